/*
 * Shows every entry of one category as a two-column staggered grid, with the category chosen by a
 * flag string in the fragment arguments. onCreate reads the flag and gets the analytics tracker.
 * onCreateView sizes the list from the screen height, queries MyDBHandler by flag, copies each
 * row's id, name and image into three parallel arrays, and passes them to HSalbumVerticleAdapter.
 * A tap uses the same flag to open FragmentAlbumDetails or FragmentListDetails with the tapped
 * row's values. onResume reports a screen view named after the flag.
 */
package com.music.veena.veenamusic;

import android.app.Fragment;
import android.app.FragmentManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass that lists all entries of one category.
 */
public class FragmentSeeAll extends Fragment {
    /**
     * Argument key under which the caller stores the category flag; onCreate reads it back into
     * mFlag.
     */
    public static final String Var_Flag = "param1";
    private RecyclerView recyclerSeeall;
    /**
     * Lists filled while walking the query cursor, then copied into the str arrays once reading
     * ends.
     */
    ArrayList<String> arid;
    ArrayList<String> arname;
    ArrayList<String> arimage;
    ArrayList<String> aralbumrelease;
    /**
     * Parallel arrays shared by the adapter and the click listener, indexed by grid position, so
     * index i in each describes the same row. They stay null if the fragment was not added when
     * the view was built.
     */
    String[] strid;
    String[] strname;
    String[] strimage;
    String[] stralbumrelease;
    /**
     * Category flag that selects both the query in onCreateView and the detail screen in the click
     * listener; null when no arguments were given.
     */
    private String mFlag;
    private String mParam1;
    private String mParam2;

    /**
     * Set in onCreate and used in onResume; the fragment lifecycle runs onCreate first, so it is
     * assigned by the time a screen view is sent.
     */
    private Tracker mTracker;

    /**
     * Android recreates fragments through this no-argument constructor, so input has to arrive
     * through setArguments rather than constructor parameters.
     */
    public FragmentSeeAll() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getString returns null when the key is absent, leaving mFlag null.
            mFlag = getArguments().getString(Var_Flag);
        }
        // The cast requires the host Application to be an AnalyticsApplication; any other class
        // throws ClassCastException here.
        AnalyticsApplication application = (AnalyticsApplication) getActivity().getApplication();
        mTracker = application.getDefaultTracker();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View viewroot = inflater.inflate(R.layout.fragment_see_all, container, false);
        recyclerSeeall = (RecyclerView) viewroot.findViewById(R.id.recSeeAll);

        // The Point starts at 0,0, so when the fragment is not added the width and height read
        // below stay zero.
        Point size = new Point();
        int width = 0, height = 0;
        if (isAdded()) {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            display.getSize(size);
        }
        width = size.x;
        height = size.y;
        // Leaves 100 dp of screen height for other views. Example: xdpi 320 gives dpToPx(100) =
        // 200 px, so a 1920 px tall display gives a list height of 1720 px.
        int addSize = dpToPx(100);
        int recSeeAllHeight = height - addSize;
        ViewGroup.LayoutParams params = recyclerSeeall.getLayoutParams();
        // The existing LayoutParams object is changed in place; the new height applies when the
        // view is laid out.
        params.height = recSeeAllHeight;

        if (isAdded()) {
            // The handler and cursor are closed at the end of the try block, so an exception
            // before that point skips both closes.
            final MyDBHandler dbHandler1 = new MyDBHandler(getActivity());

            try {
                Cursor cur1 = null;
                // mFlag is compared by value, so a flag restored from saved state still matches;
                // an unknown or missing flag falls through every branch and leaves cur1 null.
                if ("RajDev".equals(mFlag)) {
                    // The three zoner branches differ only in the code passed to GetAlbumsZoner;
                    // Wedding uses GetAlbumsPurpose with its own code.
                    cur1 = dbHandler1.GetAlbumsZoner("ZOM17,");
                } else if ("HinDev".equals(mFlag)) {
                    cur1 = dbHandler1.GetAlbumsZoner("ZOM23,");
                } else if ("Instrumental".equals(mFlag)) {
                    cur1 = dbHandler1.GetAlbumsZoner("ZOM19,");
                } else if ("Wedding".equals(mFlag)) {
                    Log.e("seeall wedding", "wedding");
                    cur1 = dbHandler1.GetAlbumsPurpose("POM24,");
                } else if ("Zoner".equals(mFlag)) {
                    // The remaining branches load whole tables of categories rather than albums,
                    // and taps on them open FragmentListDetails.
                    cur1 = dbHandler1.GetZonersAllData();
                } else if ("Occasion".equals(mFlag)) {
                    cur1 = dbHandler1.GetPurposeAllData();
                } else if ("Artist".equals(mFlag)) {

                    cur1 = dbHandler1.GetArtistsAllData();
                } else if ("Playlist".equals(mFlag)) {


                    cur1 = dbHandler1.GetPlaylistOnly();

                } else if ("MyPlaylist".equals(mFlag)) {
                    cur1 = dbHandler1.GetMyPlaylistAllData();

                }

                // Recreated on every onCreateView so a rebuilt view does not append to rows from
                // an earlier one.
                arid = new ArrayList<String>();
                arname = new ArrayList<String>();
                arimage = new ArrayList<String>();
                int datacount = cur1.getCount();
                // MyPlaylist rows carry only an id and a name, so a cover image is looked up in
                // the songs table for each playlist; every other flag reads the image straight
                // from column 2.
                if ("MyPlaylist".equals(mFlag)) {


                    if (cur1 != null && cur1.moveToFirst()) {
                        // An empty cursor reads no row, and the cursor and handler are closed below.
                        do {
                            Log.e("MyPlaylist", cur1.getString(1));
                            // Column 0 holds the id and column 1 the name in both branches.
                            arid.add(cur1.getString(0));
                            arname.add(cur1.getString(1));
                            // Stays empty if the lookup throws, so every row still adds one image
                            // and the three lists keep the same length.
                            String songImg = "";

                            try {
                                // The database is opened and closed once per playlist row;
                                // getWritableDatabase reopens it after the close at the end of the
                                // previous pass.
                                SQLiteDatabase db = dbHandler1.getWritableDatabase();
                                // Matches playlist ids stored with commas on both sides in
                                // myplaylistid, e.g. id 7 gives pattern "%,7,%", which a list
                                // holding ",17," does not match.
                                Cursor c = db.rawQuery("SELECT img1 FROM songs where myplaylistid like ? LIMIT 1 ", new String[]{"%," + cur1.getString(0) + ",%"});
                                // With LIMIT 1 the loop runs at most once; with no match
                                // moveToFirst fails, isAfterLast is true and the loop body is
                                // skipped.
                                c.moveToFirst();
                                while (c.isAfterLast() == false) {

                                    songImg = c.getString(c.getColumnIndex("img1"));
                                    Log.e("img", String.valueOf(c.getString(c.getColumnIndex("img1"))));
                                    c.moveToNext();
                                }

                                // Empty playlist: use the default logo as cover
                                int songcount = c.getCount();
                                if (songcount < 1) {
                                    songImg = "http://app.tunes-catalog.example/images/logo225.png";
                                }
                                c.close();
                                // Closing here does not affect cur1, which keeps iterating the
                                // rows it was created with.
                                db.close();

                            } catch (Exception e) {
                                // A failed cover lookup is logged and the row is kept with the
                                // image it had, usually an empty string.
                                Log.e("exp sql", e.toString());
                            }

                            arimage.add(songImg);
                        } while (cur1.moveToNext());
                    }
                } else {
                    // Assumes the cursor for these flags has at least three columns: id, name and
                    // image, in that order.
                    if (cur1 != null && cur1.moveToFirst()) {
                        do {
                            arid.add(cur1.getString(0));
                            arname.add(cur1.getString(1));
                            arimage.add(cur1.getString(2));
                            Log.e("wedding", cur1.getString(1));
                        } while (cur1.moveToNext());
                    }
                }
                // Cursor and handler are released once all rows are copied.
                cur1.close();
                dbHandler1.close();

            } catch (Exception e) {
                // Any failure is logged and rows added before it are kept, so the arrays built
                // below may hold fewer items than the query returned.
                Log.e("Exp2:", e.toString());
            }


            // Arrays are sized exactly to the row count and are the same objects the adapter and
            // click listener index into.
            strid = arid.toArray(new String[arid.size()]);
            strname = arname.toArray(new String[arname.size()]);
            strimage = arimage.toArray(new String[arimage.size()]);

        }

        try {
            if(isAdded()) {
                // The adapter is only set while the fragment is attached, because it needs the
                // activity as its context.
                recyclerSeeall.setAdapter(new HSalbumVerticleAdapter(getActivity(), strid, strname, strimage));
            }

            // The listener reads mFlag and the arrays when the tap happens, and position indexes
            // the same arrays that were given to the adapter.
            recyclerSeeall.addOnItemTouchListener(
                    new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Albums-by-category flags open FragmentAlbumDetails with id, name and
                            // image.
                            if ("RajDev".equals(mFlag)) {
                                Fragment fragment = null;
                                fragment = new FragmentAlbumDetails();
                                Bundle args = new Bundle();
                                args.putString(FragmentAlbumDetails.Var_AlbumID, strid[position]);
                                args.putString(FragmentAlbumDetails.Var_AlbumName, strname[position]);
                                args.putString(FragmentAlbumDetails.Var_AlbumImg, strimage[position]);
                                fragment.setArguments(args);
                                FragmentManager fragmentManager = getFragmentManager();
                                // The new screen replaces content_frame and is added to the back
                                // stack, so Back returns to this grid.
                                fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
                            } else if ("HinDev".equals(mFlag)) {
                                Fragment fragment = null;
                                fragment = new FragmentAlbumDetails();
                                Bundle args = new Bundle();
                                args.putString(FragmentAlbumDetails.Var_AlbumID, strid[position]);
                                args.putString(FragmentAlbumDetails.Var_AlbumName, strname[position]);
                                args.putString(FragmentAlbumDetails.Var_AlbumImg, strimage[position]);
                                fragment.setArguments(args);
                                FragmentManager fragmentManager = getFragmentManager();
                                fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();

                            } else if ("Instrumental".equals(mFlag)) {
                                Fragment fragment = null;
                                fragment = new FragmentAlbumDetails();
                                Bundle args = new Bundle();
                                args.putString(FragmentAlbumDetails.Var_AlbumID, strid[position]);
                                args.putString(FragmentAlbumDetails.Var_AlbumName, strname[position]);
                                args.putString(FragmentAlbumDetails.Var_AlbumImg, strimage[position]);
                                fragment.setArguments(args);
                                FragmentManager fragmentManager = getFragmentManager();
                                fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();

                            } else if ("Wedding".equals(mFlag)) {
                                Fragment fragment = null;
                                fragment = new FragmentAlbumDetails();
                                Bundle args = new Bundle();
                                args.putString(FragmentAlbumDetails.Var_AlbumID, strid[position]);
                                args.putString(FragmentAlbumDetails.Var_AlbumName, strname[position]);
                                args.putString(FragmentAlbumDetails.Var_AlbumImg, strimage[position]);
                                fragment.setArguments(args);
                                FragmentManager fragmentManager = getFragmentManager();
                                fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();

                            } else if ("Zoner".equals(mFlag)) {
                                // List-type flags open FragmentListDetails and pass the flag
                                // itself as Var_Flag so the detail screen knows which kind of list
                                // the id belongs to.
                                Fragment fragment = null;
                                fragment = new FragmentListDetails();
                                Bundle args = new Bundle();
                                args.putString(FragmentListDetails.Var_ID, strid[position]);
                                args.putString(FragmentListDetails.Var_Name, strname[position]);
                                args.putString(FragmentListDetails.Var_Img, strimage[position]);
                                // The literal passed here always equals mFlag in this branch, so
                                // the detail screen receives the same category name the grid was
                                // built for.
                                args.putString(FragmentListDetails.Var_Flag, "Zoner");
                                fragment.setArguments(args);
                                FragmentManager fragmentManager = getFragmentManager();
                                fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
                            } else if ("Occasion".equals(mFlag)) {
                                Fragment fragment = null;
                                fragment = new FragmentListDetails();
                                Bundle args = new Bundle();
                                args.putString(FragmentListDetails.Var_ID, strid[position]);
                                args.putString(FragmentListDetails.Var_Name, strname[position]);
                                args.putString(FragmentListDetails.Var_Img, strimage[position]);
                                args.putString(FragmentListDetails.Var_Flag, "Occasion");
                                fragment.setArguments(args);
                                FragmentManager fragmentManager = getFragmentManager();
                                fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
                            } else if ("Artist".equals(mFlag)) {
                                Fragment fragment = null;
                                fragment = new FragmentListDetails();
                                Bundle args = new Bundle();
                                args.putString(FragmentListDetails.Var_ID, strid[position]);
                                args.putString(FragmentListDetails.Var_Name, strname[position]);
                                args.putString(FragmentListDetails.Var_Img, strimage[position]);
                                args.putString(FragmentListDetails.Var_Flag, "Artist");
                                fragment.setArguments(args);
                                FragmentManager fragmentManager = getFragmentManager();
                                fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
                            } else if ("MyPlaylist".equals(mFlag)) {
                                Fragment fragment = null;
                                fragment = new FragmentListDetails();
                                Bundle args = new Bundle();
                                args.putString(FragmentListDetails.Var_ID, strid[position]);
                                args.putString(FragmentListDetails.Var_Name, strname[position]);
                                args.putString(FragmentListDetails.Var_Img, strimage[position]);
                                args.putString(FragmentListDetails.Var_Flag, "MyPlaylist");
                                fragment.setArguments(args);
                                FragmentManager fragmentManager = getFragmentManager();
                                fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
                            } else if ("Playlist".equals(mFlag)) {
                                Fragment fragment = null;
                                fragment = new FragmentListDetails();
                                Bundle args = new Bundle();
                                args.putString(FragmentListDetails.Var_ID, strid[position]);
                                args.putString(FragmentListDetails.Var_Name, strname[position]);
                                args.putString(FragmentListDetails.Var_Img, strimage[position]);
                                args.putString(FragmentListDetails.Var_Flag, "Playlist");
                                fragment.setArguments(args);
                                FragmentManager fragmentManager = getFragmentManager();
                                fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();

                            }


                        }
                    })
            );
        } catch (Exception e) {
            // Logs a failure while setting the adapter or registering the listener; the layout
            // manager below is still set and the view is still returned.
            Log.e("Exp1:", e.toString());
        }
        // Two columns that scroll vertically; items may differ in height, and each column fills
        // independently.
        StaggeredGridLayoutManager sgLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerSeeall.setLayoutManager(sgLayoutManager);
        return viewroot;
    }

    /**
     * Scales by xdpi, the physical horizontal pixels per inch, over the baseline 160 rather than
     * by the density factor. Example: xdpi 480 gives 100 dp = 100 × 3 = 300 px. Returns 0 when the
     * fragment is not attached.
     */
    public int dpToPx(int dp) {
        int px = 0;
        if (isAdded()) {
            DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
            px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        }
        return px;
    }

    /**
     * Inverse of dpToPx using the same xdpi ratio. Example: 300 px at xdpi 480 gives 300 / 3 = 100
     * dp. Returns 0 when not attached.
     */
    public int pxToDp(int px) {
        int dp = 0;
        if (isAdded()) {
            DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
            dp = Math.round(px / (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        }
        return dp;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen name carries the flag, for example "See All: Artist"; a null flag is
        // concatenated as the text "null".
        mTracker.setScreenName("See All: " + mFlag);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
