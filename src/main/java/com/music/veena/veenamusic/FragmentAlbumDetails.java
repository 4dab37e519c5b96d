/*
 * Shows one album: a header with title, song count and cover art, sized from the screen height,
 * and below it a list of the album's songs read from the local database by album id. onCreate
 * reads the album id, name and image URL from the arguments and takes the analytics tracker.
 * onCreateView copies the cursor rows into parallel song arrays and hands them to
 * AlbumDetailAdapter. It then stretches the ListView to the height of all its rows, and onResume
 * reports a screen view.
 */
package com.music.veena.veenamusic;

import android.app.Fragment;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class FragmentAlbumDetails extends Fragment {
    /**
     * ARG_PARAM1 and ARG_PARAM2 hold the same strings as Var_AlbumID and Var_AlbumName, so
     * arguments that callers store under the public keys are read back here under the private
     * ones.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public static final String Var_AlbumID = "param1";
    public static final String Var_AlbumName = "param2";
    public static final String Var_AlbumImg = "param3";
    private String mAlbumid;
    private String mAlbumname;
    private String mAlbumimg;
    /**
     * Parallel lists filled row by row from the song cursor; index i in each list refers to the
     * same song.
     */
    ArrayList<String> arSongID;
    ArrayList<String>  arSongName;
    ArrayList<String> arAudioFile;
    ArrayList<String> arImg;
    ArrayList<String> arAlbumName;
    ArrayList<String> arRelease;
    ArrayList<String> arAlbumID;
    String[] strSongID, strSongName, strAudioFile, strImg,strAlbumid, strAlbumName,strRelease;


    ListView lvSongs;
    TextView txtAlbumTitle,txtreleasedt,txtnoofsong;
    ImageView ImgAlbum,ImgAlbum1;
    View ListrowView;
    private String strURL = "http://app.albumart.example/noimage.jpg";
    private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
    private ImageView imgView;
    private Tracker mTracker;
    RelativeLayout LayHeader;
    Button btnDownloadall, btnPlayall;
    private DisplayImageOptions options;
    private ImageLoader imgLoader;
    int positionstate;
    /**
     * Static, so it is shared by all instances; it must be assigned before
     * setListViewHeightBasedOnChildren runs, because that static method adds it to the list
     * height.
     */
    static int playBtnHeight;


    public FragmentAlbumDetails() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mAlbumid = getArguments().getString(ARG_PARAM1);
            mAlbumname = getArguments().getString(ARG_PARAM2);
            mAlbumimg = getArguments().getString(Var_AlbumImg);
        }
        // The application object must be an AnalyticsApplication or this cast throws; the tracker
        // kept here is used in onResume.
        AnalyticsApplication application = (AnalyticsApplication) getActivity().getApplication();
        mTracker = application.getDefaultTracker();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View viewroot;

        viewroot = inflater.inflate(R.layout.fragment_album_details, container, false);

        // A null or empty URI shows ic_empty and a failed load shows ic_error; bitmaps are cached
        // in memory and on disk, so reopening an album reuses them.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.no_clipart_n)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_error)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();

        lvSongs = (ListView)viewroot.findViewById(R.id.alblistSongs);
        txtAlbumTitle = (TextView)viewroot.findViewById(R.id.albTitle);
        txtreleasedt = (TextView)viewroot.findViewById(R.id.albrelease);
        txtnoofsong = (TextView)viewroot.findViewById(R.id.albnoofSong);
        ImgAlbum = (ImageView)viewroot.findViewById(R.id.albImg);
        ImgAlbum1 = (ImageView)viewroot.findViewById(R.id.albImg1);

        btnDownloadall = (Button)viewroot.findViewById(R.id.btnalbDownloadAll);
        btnPlayall = (Button)viewroot.findViewById(R.id.btnalbPlayAll);
        LayHeader = (RelativeLayout)viewroot.findViewById(R.id.layHeader);


        Point size = new Point();

        Display display = null;

        // getActivity() is null while the fragment is detached; then size stays 0 by 0, dpToPx
        // also returns 0, and every height below is 0.
        if (isAdded()) {
            display = getActivity().getWindowManager().getDefaultDisplay();
            display.getSize(size);
        }

        int x = size.x;
        int height = size.y;

        int topMargin = 0;
        topMargin = dpToPx(100);

        // Worked example: a 1920 px tall display with xdpi 320 gives topMargin = round(100 * 320 /
        // 160) = 200, availableHeight = 1720, HeaderSize = 860 and imgSize = 430.
        int availableHeight = height-topMargin;

        // Header takes half of the remaining height, the album image half of the header
        int HeaderSize = (availableHeight * 50) / 100;
        int i = (availableHeight * 50) / 100;
        int imgSize = (HeaderSize * 50) / 100;

        ViewGroup.LayoutParams params = LayHeader.getLayoutParams();
        params.height = HeaderSize;

        ViewGroup.LayoutParams params1 = ImgAlbum1.getLayoutParams();
        params1.height = imgSize;

        // Both buttons show only a toast, and only while attached, since getActivity() is null
        // otherwise.
        btnDownloadall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAdded()) {
                    Toast.makeText(getActivity(), "Download Click", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnPlayall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAdded()) {
                    Toast.makeText(getActivity(), "Play Click", Toast.LENGTH_SHORT).show();
                }
            }
        });

        try
        {
            if (isAdded()) {
                MyDBHandler dbHandler = new MyDBHandler(getActivity());

                try {

                    // Columns are read by position: 0 song id, 1 song name, 2 audio file, 3 image.
                    Cursor cur1 = dbHandler.GetSongsAlbums(mAlbumid);

                    arImg = new ArrayList<String>();
                    arSongID = new ArrayList<String>();
                    arSongName = new ArrayList<String>();
                    arAudioFile = new ArrayList<String>();

                   // An empty result makes moveToFirst false, so the lists stay empty and the
                   // header later reads 0 Songs.
                   if (cur1 != null && cur1.moveToFirst()) {

                        do {

                            arSongID.add(cur1.getString(0));
                            arSongName.add(cur1.getString(1));
                            arAudioFile.add(cur1.getString(2));
                            arImg.add(cur1.getString(3));

                        } while (cur1.moveToNext());
                    }
                    cur1.close();
                } catch (Exception e) {
                    Log.e("Exp2:", e.toString());
                }


                strSongID = arSongID.toArray(new String[arSongID.size()]);
                strSongName = arSongName.toArray(new String[arSongName.size()]);
                strAudioFile = arAudioFile.toArray(new String[arAudioFile.size()]);
                strImg = arImg.toArray(new String[arImg.size()]);

                try {
                    if (isAdded()) {

                        AlbumDetailAdapter adapter = new AlbumDetailAdapter(getActivity(), strSongID, strSongName, strImg,
                                strAudioFile, mAlbumid, mAlbumname);
                        lvSongs.setAdapter(adapter);
                    }

                   String counter = String.valueOf(arSongID.size());

                    txtreleasedt.setText("Release Date");
                    txtnoofsong.setText(counter + " Songs");
                    txtAlbumTitle.setText(mAlbumname);
                    strURL = mAlbumimg;
                    imgView = (ImageView)viewroot.findViewById(R.id.albImg);
                    imgView.setScaleType(ImageView.ScaleType.FIT_XY);
                    ImageLoader.getInstance()
                            .displayImage(strURL,imgView,options, animateFirstListener);
                    // ImageView.setAlpha(int) takes 0 to 255, so 35 leaves the background cover at
                    // about 14 percent opacity.
                    imgView.setAlpha(35);

                    ImageLoader.getInstance()
                            .displayImage(strURL,ImgAlbum1,options, animateFirstListener);

                    playBtnHeight = dpToPx(40);
                    // Must follow setAdapter, because the helper returns early when the list has
                    // no adapter.
                    setListViewHeightBasedOnChildren(lvSongs);

                } catch (Exception e) {
                    Log.e("Exp1:", e.toString());
                }

            }

            lvSongs.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Log.e("in LISST VIEW", "TOUCH EVENT FIRED");

                        // The list has its full height and nothing to scroll, so the scrolling
                        // parent may take over a drag that starts on it
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    // Returning false lets the ListView handle the touch as usual.
                    return false;
                }
            });

            lvSongs.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                   if (isAdded()) {
                        // position indexes strSongName directly because the adapter was built from
                        // the same arrays in the same order.
                        Toast.makeText(getActivity(), "You Clicked at " + strSongName[position], Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }
        catch (Exception e)
        {
           Log.e("Exc:", e.toString());
        }

        return viewroot;

    }

    /**
     * Sets the list's height to the sum of its rows. Each row is fetched with the previous view as
     * convertView, measured with unspecified height and added up; then one divider per gap and
     * playBtnHeight are added. Example: three 120 px rows, 2 px dividers and playBtnHeight 80 give
     * 360 + 4 + 80 = 444. With no rows the result is playBtnHeight minus one divider.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null)
            // pre-condition
            return;

        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(),
               View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            view = listAdapter.getView(i, view, listView);
            // Only the first view gets explicit layout params; later calls may hand that same view
            // back as convertView.
            if (i == 0)
                view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount()-1)+playBtnHeight);
        listView.setLayoutParams(params);
    }
    /**
     * Scales by horizontal dpi over the 160 dpi baseline: 40 dp at xdpi 480 gives round(40 * 3.0)
     * = 120 px; returns 0 while detached.
     */
    public int dpToPx(int dp) {
        int px=0;

        if (isAdded()) {
                DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
                 px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
            }

        return px;
    }
    public int pxToDp(int px) {
        int dp=0;
        if (isAdded()) {
                DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
                 dp = Math.round(px / (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
           }
        return dp;
    }

    /**
     * Fades an image in over 500 ms only the first time its URI finishes loading in this process.
     */
    private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

        /**
         * Static and synchronized, so it is shared by every listener instance; albImg and albImg1
         * load the same URL, so only the one that finishes first fades in.
         */
        static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen name carries the album id and name taken from the arguments in onCreate.
        mTracker.setScreenName("Albums Detail: ["+mAlbumid+"] AlbumName:"+mAlbumname);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

}
