/*
 * Shows a song list for one artist, occasion, zoner, playlist, search, downloads, starred songs or
 * user playlist, chosen by the flag argument, and loads it in pages of 20 rows. onCreateView runs
 * the matching database query once, copies every row into parallel lists, puts the first 20 into
 * songList and binds them to the ListView; later pages come from those lists, not from the
 * database. Two paths add the next page after a 2-second delay: reaching the exact bottom of the
 * enclosing ScrollView, and a swipe on the refresh layout. Both paths advance the shared offSet
 * and rebuild the adapter from the whole songList. After each adapter change the ListView is
 * resized to the full height of its rows, so the ScrollView does the scrolling, and the scroll
 * position is kept in static fields across pause and resume.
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
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Registered as its own SwipyRefreshLayout listener in onCreateView, so onRefresh is the swipe
 * path for loading the next page.
 */
public class FragmentListDetails extends Fragment implements SwipyRefreshLayout.OnRefreshListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mId;
    private String mName;
    private String mImg;
    /**
     * Selects the database query in onCreateView and also hides the header for Search, Download
     * and Star.
     */
    private String mFlag;

    public static final String Var_ID = "param1";
    public static final String Var_Name = "param2";
    public static final String Var_Img = "param3";
    public static final String Var_Flag = "param4";

    /**
     * Replaced by a new adapter over the whole songList each time a page is added, instead of
     * being updated in place.
     */
    ListDetailAdapter adapter;

    ScrollView ScrollList;
    ListView lvSongs;
    View ListrowView;
    TextView txtAlbumTitle, txtnoofsong, txtreleasedt;
    ImageView ImgAlbum, ImgAlbum1;
    Button btnDownloadall, btnPlayall;
    RelativeLayout LayHeader;
    LinearLayout LayInner;

    String[] strImg;
    /**
     * Parallel lists filled from every query row in cursor order, so index i in each refers to the
     * same song; paging reads songs from these by index.
     */
    ArrayList<String> arAudioFile, arSongID, arSongName, arImg, arAlbumID, arAlbumName, arRelease;

    String[] strSongID, strSongName, strAlbumID, strAlbumName, strRelease, strAudioFile;
    /**
     * Set to 1 only for the Download flag and passed to every ListDetailAdapter created here.
     */
    int downloadflag;
    int positionstate;

    private ProgressBar progressBar;
    private DisplayImageOptions options;
    private ImageLoader imgLoader;
    private ImageView imgView;
    private String strURL = "http://app.musicvendor.example/images/logo225.png";


    /**
     * Static, so the position saved by the last paused instance is the one any instance restores
     * in onResume; scrollY starts at -1 before the first pause.
     */
    public static int scrollX = 0, scrollY = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keys param1 and param2 are read through the ARG_ names and param3 and param4 through the
        // Var_ names; the pairs hold the same strings, so callers can fill the bundle with the
        // Var_ names alone.
        if (getArguments() != null) {
            mId = getArguments().getString(ARG_PARAM1);
            mName = getArguments().getString(ARG_PARAM2);
            mImg = getArguments().getString(Var_Img);
            mFlag = getArguments().getString(Var_Flag);
        }
        // Assumes the hosting application is an AnalyticsApplication; the tracker taken here logs
        // a screen view in onResume.
        AnalyticsApplication application = (AnalyticsApplication) getActivity().getApplication();
        mTracker = application.getDefaultTracker();
    }

    private Tracker mTracker;

    /**
     * count11 counts page loads and is only logged. countTotal is the number of query rows, and
     * offSet is the zero-based index of the last row already copied into songList, so the next
     * page starts at offSet + 1.
     */
    int count11 = 0, countTotal = 0, offSet = 0;
    /**
     * Rows currently shown; it only grows, by up to 20 per page, until it holds all countTotal
     * rows.
     */
    ArrayList<GetPlaylistAdp> songList = new ArrayList();

    /**
     * Static pixel sizes added to the list height by the static setListViewHeightBasedOnChildren;
     * both must be set before its first call, which onCreateView does.
     */
    static int prg, playBtnHeight;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View viewroot = inflater.inflate(R.layout.fragment_list_details, container, false);
        lvSongs = (ListView) viewroot.findViewById(R.id.ldlistSongs);
        progressBar = (ProgressBar) viewroot.findViewById(R.id.progressBarList);
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.no_clipart) // resource or drawable
                .showImageForEmptyUri(R.drawable.ic_empty) // resource or drawable
                .showImageOnFail(R.drawable.ic_error) // resource or drawable
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
        txtAlbumTitle = (TextView) viewroot.findViewById(R.id.ldTitle);
        txtnoofsong = (TextView) viewroot.findViewById(R.id.ldnoofSong);
        ImgAlbum = (ImageView) viewroot.findViewById(R.id.ldImg);
        ImgAlbum1 = (ImageView) viewroot.findViewById(R.id.ldImg1);
        btnDownloadall = (Button) viewroot.findViewById(R.id.btnldDownloadAll);
        btnPlayall = (Button) viewroot.findViewById(R.id.btnldPlayAll);
        LayHeader = (RelativeLayout) viewroot.findViewById(R.id.layHeaderList);
        LayInner = (LinearLayout) viewroot.findViewById(R.id.LayInner);
        ScrollList = (ScrollView) viewroot.findViewById(R.id.ScrollList);

        // 30dp converted with dpToPx, which returns 0 if the fragment is not attached yet.
        prg = dpToPx(30);

        // Initializes the shared image loader with default settings before any displayImage call
        // below.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getActivity()));

        try {
            Point size = new Point();
            // If the fragment is not attached the size stays 0 by 0 and dpToPx also returns 0, so
            // every size below comes out 0.
            if (isAdded()) {
                Display display = getActivity().getWindowManager().getDefaultDisplay();
                display.getSize(size);
            }

            int x = size.x;
            int height = size.y;
            int topMargin = dpToPx(100);
            height = height - topMargin;
            // The header takes half of the screen height left after a 100dp top margin, and the
            // cover image half of the header: with a 1920px screen and 100dp = 200px, height is
            // 1720, HeaderSize 860 and imgSize 430. The heights are written into the views'
            // existing layout params objects.
            int HeaderSize = (height * 50) / 100;
            int halfScreenHeight = (height * 50) / 100;
            int imgSize = (HeaderSize * 50) / 100;

            ViewGroup.LayoutParams params = LayHeader.getLayoutParams();
            params.height = HeaderSize;

            LayInner.layout(0, (HeaderSize * 1) / 100, 0, (HeaderSize * 2) / 100);
            ViewGroup.LayoutParams paramsI = ImgAlbum1.getLayoutParams();
            paramsI.height = imgSize;
        } catch (Exception ex) {
            Log.e("FRGListOnCreate ", ex.toString());
        }


        // Defined here but attached to the ScrollView's observer only on the first touch, by the
        // touch listener below.
        ViewTreeObserver.OnScrollChangedListener onScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {

            // This is where you listen for when the user scrolls to the bottom
            @Override
            public void onScrollChanged() {
                Log.e("onScrollChanged",
                        "Current Y is : " + String.valueOf(ScrollList.getScrollY()) + ", " + String.valueOf(ScrollList.getBottom()));

                // The ScrollView's content is its last child; diff is how far that child's bottom
                // lies below the visible window.
                View view = ScrollList.getChildAt(ScrollList.getChildCount() - 1);
                if (view != null) {
                    // Example: content bottom 3000, view height 1200 and scrollY 1800 give 0,
                    // meaning the view is scrolled fully to the end.
                    int diff = view.getBottom() - (ScrollList.getHeight() + ScrollList.getScrollY());
                    Log.e("Diff: ", String.valueOf(diff));

                    // Only an exact 0 starts a load; each scroll event that lands at the bottom
                    // schedules its own delayed load, and each continues from the offSet left by
                    // the one before it.
                    if (diff == 0) {
                        Log.e("in if Diff: ", String.valueOf(diff));
                        progressBar.setVisibility(View.VISIBLE);
                        // The Handler is created on the thread running this listener and fires
                        // after 2000 ms; isAdded covers the fragment being detached in between.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isAdded()) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        public void run() {
                                            //code to execute on the UI thread
                                            try {
                                                Log.e("countTotal: ", String.valueOf(countTotal));
                                                Log.e("offSet: ", String.valueOf(offSet));
                                                // Loading needs at least 20 rows in total and a last
                                                // loaded index inside the list; with fewer than 20
                                                // rows the first page already held them all.
                                                if (countTotal > 19 && offSet <= countTotal - 1 && offSet != 0) {
                                                    count11 = count11 + 1;
                                                    // The page ends 20 rows later, clamped to the last
                                                    // index: with 45 rows and offSet 19 it loads 20 to
                                                    // 39, then 40 to 44, after which the loop is empty
                                                    // and offSet stays at 44.
                                                    int count = offSet + 20;
                                                    if (count > countTotal - 1) {
                                                        count = countTotal - 1;
                                                    }
                                                    Log.e("Count1: ", String.valueOf(count));
                                                    Log.e("Count1: ", String.valueOf(count11));
                                                    // keeps the current offset when nothing is left
                                                    // to load, as onRefresh does
                                                    int j = offSet;
                                                    // Copies rows offSet + 1 through count from the
                                                    // parallel lists into songList, leaving j on the
                                                    // last index copied.
                                                    for (int i = offSet + 1; i <= count; i++) {
                                                        Log.e("Count: ", String.valueOf(i));

                                                        GetPlaylistAdp song = new GetPlaylistAdp();
                                                        song.setSongid(arSongID.get(i));
                                                        song.setSongname(arSongName.get(i));
                                                        song.setAlbumid(arAlbumID.get(i));
                                                        song.setAlbumname(arAlbumName.get(i));
                                                        song.setImg1(arImg.get(i));
                                                        song.setAudiofile(arAudioFile.get(i));

                                                        Log.e("ArrData", arSongID.get(i) + ", " + arSongName.get(i));
                                                        songList.add(song);
                                                        j = i;
                                                    }
                                                    offSet = j;

                                                    // Built from a fresh array of the whole songList, so
                                                    // every page so far is shown, and the list is then
                                                    // resized to fit it.
                                                    adapter = new ListDetailAdapter(getActivity(), songList.toArray(new GetPlaylistAdp[songList.size()]), downloadflag);
                                                    lvSongs.setAdapter(adapter);
                                                    Log.e("SongListSize ", String.valueOf(songList.size()));
                                                    Log.e("SongListLength ", String.valueOf(songList.toArray(new GetPlaylistAdp[songList.size()]).length));
                                                    setListViewHeightBasedOnChildren(lvSongs);
                                                }
                                            } catch (Exception ex) {
                                                Log.e("expList: ", ex.toString());
                                            }
                                            // Hidden after the attempt whether a page was loaded,
                                            // nothing was left or an exception was caught.
                                            progressBar.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }
                        }, 2000);

                    }
                }
            }


        };

        final ScrollView scrollView = (ScrollView) viewroot.findViewById(R.id.ScrollList);
        scrollView.setOnTouchListener(new View.OnTouchListener() {

            private ViewTreeObserver observer;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The scroll listener is attached on the first touch. An observer dies only when
                // the view is attached and it is merged, listeners included, into the window's
                // observer, so then only the live observer is taken.
                if (observer == null) {
                    observer = (scrollView).getViewTreeObserver();
                    observer.addOnScrollChangedListener(onScrollChangedListener);
                } else if (!observer.isAlive()) {

                    observer = (scrollView).getViewTreeObserver();
                }

                // Returning false leaves the touch to the ScrollView, so it still scrolls.
                return false;
            }
        });


        btnDownloadall.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                if (isAdded()) {
                    // Both header buttons only show a toast, and only while the fragment is
                    // attached.
                    Toast.makeText(getActivity(), "Download Click", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnPlayall.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                if (isAdded()) {
                    Toast.makeText(getActivity(), "Play Click", Toast.LENGTH_SHORT).show();
                }

            }
        });


        try {

            MyDBHandler dbHandler = new MyDBHandler(getActivity());


            try {

                Cursor cur1 = null;
                // Reset before the flag check so only the Download branch sets it to 1.
                downloadflag = 0;

                // Search passes the name argument, Download and Star pass nothing, and the rest
                // pass the id. A flag that matches none of these leaves cur1 null, which gives
                // empty lists, countTotal 0 and no rows.
                if ("Artist".equals(mFlag)) {
                    cur1 = dbHandler.GetSongsArtists(mId);
                } else if ("Occasion".equals(mFlag)) {
                    cur1 = dbHandler.GetSongsPurpose(mId);
                } else if ("Zoner".equals(mFlag)) {
                    cur1 = dbHandler.GetSongsZoner(mId);
                } else if ("Playlist".equals(mFlag)) {
                    cur1 = dbHandler.GetPlaylistDetail(mId);
                } else if ("Search".equals(mFlag)) {
                    Log.e("search: ", mName);
                    cur1 = dbHandler.GetSongsSearch(mName);
                } else if ("Download".equals(mFlag)) {
                    Log.e("Download: ", mName);
                    downloadflag = 1;
                    cur1 = dbHandler.GetSongsDownloaded();
                } else if ("Star".equals(mFlag)) {
                    Log.e("Star: ", mName);
                    cur1 = dbHandler.GetStarLocalOnly();
                } else if ("MyPlaylist".equals(mFlag)) {
                    Log.e("MyPlaylist: ", mName);
                    cur1 = dbHandler.GetMyPlaylistSongs(mId);
                }

                arImg = new ArrayList<String>();
                arSongID = new ArrayList<String>();
                arSongName = new ArrayList<String>();
                arAlbumID = new ArrayList<String>();
                arAlbumName = new ArrayList<String>();
                arAudioFile = new ArrayList<String>();
                // Recreated so a repeated onCreateView starts from an empty page instead of
                // appending to the old one.
                songList = new ArrayList();

                // i is the 1-based number of the row being read; it ends one past the row count.
                int i = 1;
                if (cur1 != null && cur1.moveToFirst()) {
                    // An empty result reads no row, leaving countTotal at 0 and the list empty.
                    do {
                        // Only the first 20 rows become list items now; offSet ends at 19, or at
                        // the last index if fewer rows came back.
                        if (i <= 20) {

                            GetPlaylistAdp song = new GetPlaylistAdp();
                            song.setSongid(cur1.getString(0));
                            song.setSongname(cur1.getString(1));
                            song.setAlbumid(cur1.getString(2));
                            song.setAlbumname(cur1.getString(3));
                            song.setImg1(cur1.getString(4));
                            song.setAudiofile(cur1.getString(5));
                            songList.add(song);
                            offSet = i - 1;
                        }
                        // Every row, the first 20 included, goes into the parallel lists with the
                        // same column order: 0 song id, 1 song name, 2 album id, 3 album name, 4
                        // image, 5 audio file.
                        arSongID.add(cur1.getString(0));
                        arSongName.add(cur1.getString(1));
                        arAlbumID.add(cur1.getString(2));
                        arAlbumName.add(cur1.getString(3));
                        arImg.add(cur1.getString(4));
                        arAudioFile.add(cur1.getString(5));
                        i = i + 1;
                    } while (cur1.moveToNext());


                }
                if (cur1 != null) {
                    cur1.close();
                }

                // Example: 45 rows leave i at 46, so countTotal is 45 and the valid indexes are 0
                // to 44.
                countTotal = i - 1;

            } catch (Exception e1) {
                Log.e("Exp2:", e1.toString());
            }


            // Array copies of all rows, taken after the cursor is closed.
            strSongID = arSongID.toArray(new String[arSongID.size()]);
            strSongName = arSongName.toArray(new String[arSongName.size()]);
            strAlbumID = arAlbumID.toArray(new String[arAlbumID.size()]);
            strAlbumName = arAlbumName.toArray(new String[arAlbumName.size()]);
            strAudioFile = arAudioFile.toArray(new String[arAudioFile.size()]);
            strImg = arImg.toArray(new String[arImg.size()]);


            try {
                GetPlaylistAdp[] adps = songList.toArray(new GetPlaylistAdp[songList.size()]);

                List<String> emptyList = new ArrayList<String>();
                // The first adapter is set only while attached, since ListDetailAdapter takes the
                // activity.
                if (isAdded()) {
                    adapter = new ListDetailAdapter(getActivity(), songList.toArray(new GetPlaylistAdp[songList.size()]), downloadflag);
                    lvSongs.setAdapter(adapter);

                }

                mSwipyRefreshLayout = (SwipyRefreshLayout) viewroot.findViewById(R.id.swipyrefreshlayout);
                // Swipes on this layout call onRefresh, which loads the next page.
                mSwipyRefreshLayout.setOnRefreshListener(this);


                // Search, Download and Star lists show no header; the others show the name, the
                // count of all rows rather than only the loaded page, and the cover from the image
                // argument.
                if (mFlag.equals("Search")) {
                    LayHeader.setVisibility(View.GONE);
                } else if (mFlag.equals("Download")) {
                    LayHeader.setVisibility(View.GONE);
                } else if (mFlag.equals("Star")) {
                    LayHeader.setVisibility(View.GONE);
                } else {
                    String counter = String.valueOf(arSongID.size());
                    txtnoofsong.setText(counter + " Songs");
                    txtAlbumTitle.setText(mName);
                    strURL = mImg;

                    imgView = (ImageView) viewroot.findViewById(R.id.ldImg);
                    imgView.setScaleType(ImageView.ScaleType.FIT_XY);
                    ImageLoader.getInstance().displayImage(strURL, imgView, options, animateFirstListener);
                    // ImageView.setAlpha(int) takes 0 to 255, so 35 leaves this background copy of
                    // the cover faint; the same image is drawn at full opacity in ImgAlbum1.
                    imgView.setAlpha(35);

                    ImageLoader.getInstance().displayImage(strURL, ImgAlbum1, options, animateFirstListener);
                }

                // Set before the resize below, which adds it to the list height.
                playBtnHeight = dpToPx(40);
                setListViewHeightBasedOnChildren(lvSongs);
            } catch (Exception e) {
                Log.e("Exp1:", e.toString());
            }

            lvSongs.setOnTouchListener(new ListView.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    Log.e("in LISST VIEW", "TOUCH EVENT FIRED");
                    // The list has its full height, so the ScrollView may take over a drag on it.
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
            });

            lvSongs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                }
            });


        } catch (Exception ex) {
            Log.e("Exc:", ex.toString());
        }

        return viewroot;
    }


    /**
     * Saves the ScrollView position into the static fields when the fragment pauses, for onResume
     * to restore.
     */
    @Override
    public void onPause() {
        super.onPause();
        scrollX = ScrollList.getScrollX();
        scrollY = ScrollList.getScrollY();
    }

    private SwipyRefreshLayout mSwipyRefreshLayout;

    /**
     * Runs on a swipe in either direction and loads the next page of up to 20 rows after 2
     * seconds, by the same steps as the scroll path but without its offSet != 0 test.
     */
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        Log.d("MainActivity", "Refresh triggered at "
                + (direction == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom"));

        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the fragment was detached during the delay nothing runs, including the call
                // that stops the refresh indicator.
                if (isAdded()) {
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            //code to execute on the UI thread
                            try {
                                Log.e("countTotal: ", String.valueOf(countTotal));
                                Log.e("offSet: ", String.valueOf(offSet));
                                // Once all rows are loaded offSet equals countTotal - 1, which
                                // still passes this test, so the adapter is rebuilt with the same
                                // rows.
                                if (countTotal > 19 && offSet <= countTotal - 1) {
                                    count11 = count11 + 1;
                                    int count = offSet + 20;
                                    if (count > countTotal - 1) {
                                        count = countTotal - 1;
                                    }
                                    Log.e("Count1: ", String.valueOf(count));
                                    Log.e("Count1: ", String.valueOf(count11));
                                    // keeps the current offset when nothing is left to load
                                    int j = offSet;
                                    for (int i = offSet + 1; i <= count; i++) {
                                        Log.e("Count: ", String.valueOf(i));

                                        GetPlaylistAdp song = new GetPlaylistAdp();
                                        song.setSongid(arSongID.get(i));
                                        song.setSongname(arSongName.get(i));
                                        song.setAlbumid(arAlbumID.get(i));
                                        song.setAlbumname(arAlbumName.get(i));
                                        song.setImg1(arImg.get(i));
                                        song.setAudiofile(arAudioFile.get(i));

                                        Log.e("ArrData", arSongID.get(i) + ", " + arSongName.get(i));
                                        songList.add(song);
                                        j = i;
                                    }
                                    offSet = j;
                                    if (isAdded()) {
                                        adapter = new ListDetailAdapter(getActivity(), songList.toArray(new GetPlaylistAdp[songList.size()]), downloadflag);
                                        lvSongs.setAdapter(adapter);
                                        Log.e("SongListSize ", String.valueOf(songList.size()));
                                        Log.e("SongListLength ", String.valueOf(songList.toArray(new GetPlaylistAdp[songList.size()]).length));
                                        setListViewHeightBasedOnChildren(lvSongs);
                                    }
                                }
                            } catch (Exception ex) {
                                Log.e("expList: ", ex.toString());
                            } catch (IllegalAccessError ex) {
                                Log.e("IllegalAccessError ", ex.toString());
                            }
                            // Stops the refresh indicator after any outcome of the load above.
                            mSwipyRefreshLayout.setRefreshing(false);
                        }
                    });
                }
            }

        }, 2000);
    }

    // Method for Set the Height of the ListView dynamically.
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // Sums the measured height of every row so the ListView can be given its full content
        // height inside the ScrollView; with no adapter the height is left as it is.
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null)
            return;

        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        View view = null;
        // One row view is reused as the convertView for each next getView call, so only the first
        // gets layout params; each row is measured with an unspecified height to get its natural
        // height.
        for (int i = 0; i < listAdapter.getCount(); i++) {
            view = listAdapter.getView(i, view, listView);
            if (i == 0) {
                view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();

        // Adds the dividers between rows plus playBtnHeight and prg: three rows of 120px with 2px
        // dividers at 2 pixels per dp give 360 + 4 + 80 + 60 = 504. With no rows the divider term
        // is minus one divider height.
        params.height = totalHeight + ((listAdapter.getCount() - 1) * listView.getDividerHeight()) + playBtnHeight + prg;
        listView.setLayoutParams(params);
    }


    public int dpToPx(int dp) {
        int px = 0;
        if (isAdded()) {
            DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
            // Scales by the screen's horizontal dpi over the default 160: at xdpi 320, 30dp
            // becomes 60px. Returns 0 while the fragment is not attached.
            px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        }
        return px;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties the static list of faded-in URIs, so images fade in again the next time any
        // instance shows them.
        AnimateFirstDisplayListener.displayedImages.clear();
    }

    private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

        /**
         * Static, so shared by every listener instance, and wrapped in a synchronized list so each
         * add and contains call is synchronized.
         */
        static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                // Only the first completed load of a given URI fades in over 500 ms; a later load
                // of the same URI, such as the second cover view, appears without animation. A
                // null bitmap is skipped.
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }

    /**
     * One listener shared by both cover views of this fragment.
     */
    private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();


    public int pxToDp(int px) {
        int dp = 0;
        if (isAdded()) {
            DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
            // Inverse of dpToPx with the same xdpi scale: 60px at xdpi 320 gives 30dp; also 0
            // while not attached.
            dp = Math.round(px / (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        }
        return dp;
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.e("OnResume: ", "X" + String.valueOf(scrollX) + " Y:" + String.valueOf(scrollY));
        // Posted to the view's queue so the restore runs after the work already queued there, such
        // as layout.
        ScrollList.post(new Runnable() {
            @Override
            public void run() {
                ScrollList.scrollTo(scrollX, scrollY);
            }
        });

        // Logs a screen view named with the id and name arguments each time the fragment resumes.
        mTracker.setScreenName("List Detail: [" + mId + "] " + "Name:" + mName);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }


}
