/*
 * Lists songs chosen by a flag and an id or name passed as arguments, twenty at a time. onCreate
 * reads the arguments and the analytics tracker. onCreateView sizes the header from the screen
 * height, runs the database query the flag selects, copies every row into parallel string lists
 * and builds songList from the first twenty. A swipe refresh waits two seconds, appends up to
 * twenty more rows from those lists to songList, rebuilds the adapter and resizes the list.
 * offSet, countTotal, the lists and songList are filled by onCreateView and read by onRefresh, so
 * a refresh relies on onCreateView having run.
 */
package com.music.veena.veenamusic;

import android.app.Fragment;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Registers itself as the refresh listener of the swipe layout in onCreateView, so swipes arrive
 * in onRefresh.
 */
public class FragmentListDetailsTest extends Fragment implements  SwipyRefreshLayout.OnRefreshListener {
    /**
     * Pixel height added below the list for the play button area, set to 40dp in onCreateView; it
     * is static because the static height method reads it.
     */
    static int playBtnHeight;
    private ImageLoader imgLoader;
    ListView lvSongs;
    RelativeLayout LayHeader;
    LinearLayout LayInner;
    Button btnDownloadall;
    Button btnPlayall;
    View ListrowView;
    /**
     * Replaced by the image argument before display whenever the header is shown.
     */
    private String strURL = "http://cdn.songhub.example/noimage.jpg";
    private ImageView imgView;
    int positionstate;
    private SwipyRefreshLayout mSwipyRefreshLayout;
    TextView txtAlbumTitle, txtnoofsong, txtreleasedt;
    String[] strSongID,strSongName,strAlbumID,strAlbumName,strRelease,strImg,strAudioFile;
    ArrayList<String> arSongID,arSongName,arAlbumID,arAlbumName,arRelease,arImg,arAudioFile;
    ImageView ImgAlbum,ImgAlbum1;
    ListDetailAdapterTest   adapter;
    /**
     * Counts refreshes that reached the append step; it is only logged.
     */
    int count11 = 0;
    /**
     * Total rows the query returned; the refresh only appends when this is above 19.
     */
    int countTotal = 0;
    /**
     * Zero-based index into the ar lists of the last row already in songList, so the next refresh
     * starts at offSet + 1.
     */
    int offSet=0;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Argument keys read in onCreate; Var_ID and Var_Name hold the same strings as ARG_PARAM1 and
     * ARG_PARAM2.
     */
    public static final String Var_ID = "param1";
    public static final String Var_Name = "param2";
    public static final String Var_Img = "param3";
    public static final String Var_Flag = "param4";
    private String mId;
    private String mName;
    private String mImg;
    /**
     * Selects the query: Artist, Occasion, Zoner, Playlist, Search or Star; any other value runs
     * no query and leaves the list empty.
     */
    private String mFlag;
    /**
     * Rows currently handed to the adapter; grows by up to twenty per refresh.
     */
    ArrayList<GetPlaylistAdp> songList = new ArrayList<GetPlaylistAdp>();
    private Tracker mTracker;

    public FragmentListDetailsTest() {
        // Required empty public constructor
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments all four stay null, so no flag check matches and no query runs.
        if (getArguments() != null) {
            mId = getArguments().getString(Var_ID);
            mName = getArguments().getString(Var_Name);
            mImg = getArguments().getString(Var_Img);
            mFlag = getArguments().getString(Var_Flag);
        }
        // The cast needs the app's Application class to be AnalyticsApplication; the tracker is
        // used in onResume.
        AnalyticsApplication application = (AnalyticsApplication) getActivity().getApplication();
        mTracker = application.getDefaultTracker();

    }



    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View viewroot = inflater.inflate(R.layout.fragment_list_details, container,
                false);

        lvSongs=(ListView) viewroot.findViewById(R.id.ldlistSongs);
        txtAlbumTitle=(TextView)viewroot.findViewById(R.id.ldTitle);
        txtnoofsong=(TextView)viewroot.findViewById(R.id.ldnoofSong);
        ImgAlbum=(ImageView) viewroot.findViewById(R.id.ldImg);
        ImgAlbum1=(ImageView) viewroot.findViewById(R.id.ldImg1);
        btnDownloadall=(Button) viewroot.findViewById(R.id.btnldDownloadAll);
        btnPlayall=(Button) viewroot.findViewById(R.id.btnldPlayAll);
        LayHeader=(RelativeLayout) viewroot.findViewById(R.id.layHeaderList);
        LayInner=(LinearLayout) viewroot.findViewById(R.id.LayInner);

        // Sets up the shared ImageLoader with default settings before the header images are
        // displayed.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getActivity()));

        Display display = getActivity().getWindowManager().getDefaultDisplay();

        // Getting screen size
        Point size = new Point();
        display.getSize(size);
        int x = size.x;
        int y = size.y;
        // The header takes 40% and the album image half of that of the height left after 100dp:
        // with a 1920px screen and 100dp at 200px, h is 1720, the header 688 and the image 344.
        int topMargin=dpToPx(100);
        int h=y-topMargin;
        int defaultHeaderHeight=(h*40)/100;
        int defaultListHeight=(h*60)/100;
        int HeightImg=(defaultHeaderHeight*50)/100;

        ViewGroup.LayoutParams params = LayHeader.getLayoutParams();
        // The params object belongs to the header, so the new height is used when the header is
        // laid out.
        params.height= defaultHeaderHeight;
        int left=0;
        // Top and bottom are 1% and 2% of the header height, which is 6 and 13 px for a 688px
        // header after integer division.
        int top=(defaultHeaderHeight*1)/100;
        int  right = 0;
        int bottom = (defaultHeaderHeight*2)/100;
        LayInner.layout(left, top, right, bottom);

        ViewGroup.LayoutParams params1 = ImgAlbum1.getLayoutParams();
        params1.height= HeightImg;

        // Both buttons only show a toast.
        btnDownloadall.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Toast.makeText(getActivity(),"Download Click", Toast.LENGTH_SHORT).show();
            }
        });

        btnPlayall.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Toast.makeText(getActivity(),"Play Click",Toast.LENGTH_SHORT).show();
            }
        });
        try {
            MyDBHandler dbHandler = new MyDBHandler(getActivity());
            try {
                Cursor cur1=null;
                // Putting the constant first makes a null flag match nothing, leaving cur1 null.
                if("Artist".equals(mFlag))
                {
                    cur1 = dbHandler.GetSongsArtists(mId);
                }
                else  if("Occasion".equals(mFlag))
                {
                    cur1 = dbHandler.GetSongsPurpose(mId);
                }
                else  if("Zoner".equals(mFlag))
                {
                    cur1 = dbHandler.GetSongsZoner(mId);
                }
                else  if("Playlist".equals(mFlag))
                {
                    cur1 = dbHandler.GetPlaylistDetail(mId);
                }
                else  if("Search".equals(mFlag))
                {
                    // Search queries by the name argument, not the id.
                    Log.e("search: " , mName);
                    cur1 = dbHandler.GetSongsSearch(mName);
                }
                else  if("Star".equals(mFlag))
                {
                    Log.e("Star: " , mName);
                    // The Star query uses neither the id nor the name argument.
                    cur1 = dbHandler.GetStarLocalOnly();
                }

                arImg = new ArrayList<String>();
                arSongID = new ArrayList<String>();
                arSongName = new ArrayList<String>();
                arAlbumID = new ArrayList<String>();
                arAlbumName = new ArrayList<String>();
                arAudioFile = new ArrayList<String>();
                songList = new ArrayList<GetPlaylistAdp>();

                // count is the one-based row number, so after the loop it is one past the row
                // count.
                int count = 1;
                if (cur1 != null && cur1.moveToFirst()) {
                    // An empty cursor reads no row and leaves countTotal at 0.
                    do {
                        // Only the first 20 songs are shown initially; the rest load on refresh
                        if(count<=20)
                        {
                            GetPlaylistAdp song = new GetPlaylistAdp();
                            song.setSongid(cur1.getString(0));
                            song.setSongname(cur1.getString(1));
                            song.setAlbumid(cur1.getString(2));
                            song.setAlbumname(cur1.getString(3));
                            song.setImg1(cur1.getString(4));
                            song.setAudiofile(cur1.getString(5));
                            songList.add(song);
                            // After the twentieth row offSet is 19, the index of the last shown
                            // row in the ar lists.
                            offSet=count-1;
                        }

                        // Every row, shown or not, goes into the parallel lists that onRefresh
                        // reads by index.
                        arSongID.add(cur1.getString(0));
                        arSongName.add(cur1.getString(1));
                        arAlbumID.add(cur1.getString(2));
                        arAlbumName.add(cur1.getString(3));
                        arImg.add(cur1.getString(4));
                        arAudioFile.add(cur1.getString(5));
                        count++;
                    } while (cur1.moveToNext());
                }
                if (cur1 != null) {
                    cur1.close();
                }
                // With 25 rows count ends at 26, so countTotal is 25 while offSet is 19.
                countTotal=count-1;
            } catch (Exception ex) {
                // If the lists were already created, rows read before the failure stay in them and
                // are still shown.
                Log.e("Exp2:", ex.toString());
            }

            strSongID = arSongID.toArray(new String[arSongID.size()]);
            strSongName = arSongName.toArray(new String[arSongName.size()]);
            strAlbumID = arAlbumID.toArray(new String[arAlbumID.size()]);
            strAlbumName = arAlbumName.toArray(new String[arAlbumName.size()]);
            strAudioFile = arAudioFile.toArray(new String[arAudioFile.size()]);
            strImg = arImg.toArray(new String[arImg.size()]);
            try {
                GetPlaylistAdp[] strSong0 = songList.toArray(new GetPlaylistAdp[songList.size()]);

                ArrayList<String> a1 = new ArrayList<String>();

                // The adapter gets an array snapshot of songList, so later additions only appear
                // once a new adapter is built, as onRefresh does.
                adapter = new ListDetailAdapterTest(getActivity(), songList.toArray(new GetPlaylistAdp[songList.size()]));
                lvSongs.setAdapter(adapter);


                mSwipyRefreshLayout = (SwipyRefreshLayout)viewroot.findViewById(R.id.swipyrefreshlayout);
                mSwipyRefreshLayout.setOnRefreshListener(this);

                // Search and Star results hide the header with its title, count and image.
                if(mFlag.equals("Search"))
                {
                    LayHeader.setVisibility(View.GONE);
                }
                else  if(mFlag.equals("Star"))
                {
                    LayHeader.setVisibility(View.GONE);
                }
                else {
                    // The count shows every row returned, not only the twenty displayed.
                    String counter = String.valueOf(arSongID.size());
                    txtnoofsong.setText(counter + " Songs");
                    txtAlbumTitle.setText(mName);

                    strURL = mImg;
                    imgView = (ImageView) viewroot.findViewById(R.id.ldImg);
                    imgView.setScaleType(ImageView.ScaleType.FIT_XY);
                    // The same URL goes to both header images; imgView is the same view as
                    // ImgAlbum, found by the same id.
                    ImageLoader.getInstance().displayImage(strURL, imgView);
                    ImageLoader.getInstance().displayImage(strURL, ImgAlbum1);

                }

                // playBtnHeight has to be set before the height call, which adds it to the list
                // height.
                playBtnHeight=dpToPx(40);
                // Gives the list the full height of all its current rows plus the button space.
                setListViewHeightBasedOnChildren(lvSongs);

            } catch (Exception e) {
                Log.e("Exp1:", e.toString());
            }
            lvSongs.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Log.e("in LISST VIEW", "TOUCH EVENT FIRED");
                    // The list has its full height, so its parents may take over the touch gesture;
                    // returning false lets the ListView still handle it.
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
            });

            lvSongs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                }
            });
        } catch (Exception e) {
            Log.e("Exc:", e.toString());
        }
        return viewroot;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Forgets which image URIs have faded in, so they fade again the next time they load.
        AnimateFirstDisplayListener.displayedImages.clear();
    }

    /**
     * Fades an image in over 500 ms the first time its URI finishes loading, tracking URIs in one
     * list shared by every instance.
     */
    private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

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
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        Log.d("MainActivity", "Refresh triggered at "
                + (direction == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom"));

        // Loads the next batch of songs and calls setRefreshing(false) when finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This method will be executed once the timer is over, unless the screen was left
                if (!isAdded()) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            Log.e("countTotal: ", String.valueOf(countTotal));
                            Log.e("offSet: ", String.valueOf(offSet));

                            // With 19 or fewer rows everything is already shown, so nothing is
                            // appended.
                            if (countTotal>19) {

                                if (offSet<=countTotal-1) {
                                    count11 = count11 + 1;
                                    int lastAddedIndex = offSet;
                                    // With 25 rows and offSet 19, Count1 is 39 and is clamped to
                                    // 24, so rows 20 to 24 are added and offSet becomes 24.
                                    int Count1 = offSet + 20;
                                    if(Count1>countTotal-1)
                                    {
                                        Count1=countTotal-1;
                                    }
                                    Log.e("Count1: ", String.valueOf(Count1));
                                    Log.e("Count1: ", String.valueOf(count11));
                                    for (int i = offSet+1; i <= Count1; i++) {

                                        Log.e("Count: ",String.valueOf(i));

                                        GetPlaylistAdp song = new GetPlaylistAdp();
                                        song.setSongid(arSongID.get(i));
                                        song.setSongname(arSongName.get(i));
                                        song.setAlbumid(arAlbumID.get(i));
                                        song.setAlbumname(arAlbumName.get(i));
                                        song.setImg1(arImg.get(i));
                                        song.setAudiofile(arAudioFile.get(i));
                                        Log.e("ArrData",arSongID.get(i) + ", "+arSongName.get(i));
                                        songList.add(song);
                                        lastAddedIndex = i;
                                    }
                                    // If no row was added, lastAddedIndex stays at offSet, so a refresh once
                                    // every row is visible changes nothing.
                                    offSet = lastAddedIndex;
                                    // Rebuilt from the grown songList, then the list height is
                                    // recomputed to fit the new rows.
                                    adapter = new ListDetailAdapterTest(getActivity(), songList.toArray(new GetPlaylistAdp[songList.size()]));
                                    lvSongs.setAdapter(adapter);

                                    Log.e("SongListSize ", String.valueOf(songList.size()));
                                    Log.e("SongListLength ", String.valueOf( songList.toArray(new GetPlaylistAdp[songList.size()]).length));

                                    setListViewHeightBasedOnChildren(lvSongs);

                                }
                            }
                        }
            catch(Exception Ex){
                Log.e("expList: ", Ex.toString());
            }
            // Outside the try, so the refresh spinner stops even when appending throws.
            mSwipyRefreshLayout.setRefreshing(false);
        }
    });
}
    },2000);
    }

    /*
**** Method for Setting the Height of the ListView dynamically.
***/
public static void setListViewHeightBasedOnChildren(ListView listView) {
    ListAdapter listAdapter = listView.getAdapter();
    if (listAdapter == null) {
        // pre-condition
        return;
    }

    int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
    int totalHeight = 0;
    View view = null;
    // Each row is built by the adapter, reusing the previous row view, and measured with no height
    // limit.
    for (int i = 0; i < listAdapter.getCount(); i++) {
        view = listAdapter.getView(i, view, listView);
        if (i == 0)
            view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, LinearLayout.LayoutParams.WRAP_CONTENT));

        view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
        totalHeight += view.getMeasuredHeight();
    }

    ViewGroup.LayoutParams params = listView.getLayoutParams();
    // Three 120px rows, 2px dividers and 80px of button space give 360 + 4 + 80 = 444; with no
    // rows the divider term is minus one divider.
    params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1))+playBtnHeight;
    listView.setLayoutParams(params);
}

public int dpToPx(int dp) {
    DisplayMetrics displayMetrics =getActivity().getResources().getDisplayMetrics();
    // Uses the physical horizontal dpi, not the density bucket: at 320 xdpi, 100dp is 200px.
    int px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    return px;
}

public int pxToDp(int px) {
    DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
    // The inverse of dpToPx, rounded: at 320 xdpi, 200px is 100dp.
    int dp = Math.round(px / (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    return dp;
}

    @Override
    public void onResume() {
        super.onResume();
        // Each resume sends one screen view tagged with the id and name arguments.
        mTracker.setScreenName("List Detail: [" + mId + "] Name:" +mName);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
    }
