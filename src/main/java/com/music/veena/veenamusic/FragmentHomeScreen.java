/*
 * Builds a scrolling home screen of eleven horizontal rows of music items, each filled from a
 * local database query made through MyDBHandler. onCreateView inflates the layout and finds the
 * eleven RecyclerViews and eight "see all" labels, then calls fillHomeScreen. For every row,
 * fillHomeScreen copies the cursor's columns into parallel lists, turns them into arrays, and
 * installs an adapter plus a click listener that reads those same arrays by tapped position. The
 * two song rows hand the tapped track to the hosting NavigationDrawer for playback. Album-style
 * rows, list-style rows and the "see all" labels swap a detail fragment into content_frame and
 * push the home screen onto the back stack. onResume reports a screen view through the analytics
 * Tracker fetched in onCreate.
 */
package com.music.veena.veenamusic;

import android.app.Fragment;
import android.app.FragmentManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

/**
 * Uses the framework android.app.Fragment, not the support library, so getFragmentManager here
 * returns the framework manager that holds both this fragment and the detail fragments it opens.
 */
public class FragmentHomeScreen extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Top-songs data as parallel arrays. Entry i of strHid, strHname, strHimage and strHaudiofile
     * together describe the item at adapter position i, which is why the click handler can index
     * all of them with the same position. strPosition holds the fifth cursor column.
     */
    String[] strHid,strHname,strHimage,strHaudiofile,strPosition;
    /**
     * Growable buffers for the top-songs cursor rows. fillHomeScreen replaces them with fresh
     * lists on each load and then copies them into the arrays above, so the arrays are a snapshot
     * of one load.
     */
    ArrayList<String> arHid, arHname, arHimage, arHaudiofile,arPosition;

    /**
     * Top-albums row, with the same five-column layout as the songs row: id, name, image, audio
     * file, position.
     */
    String[] strHAid,strHAname,strHAimage,strHAaudiofile,strAPosition;
    ArrayList<String> arHAid, arHAname, arHAimage, arHAaudiofile,arAPosition;

    /**
     * Top-playlist row; its ids go to FragmentListDetails with the "Playlist" flag.
     */
    String[] strHPid,strHPname,strHPimage,strHPaudiofile,strPPosition;
    ArrayList<String> arHPid, arHPname, arHPimage, arHPaudiofile,arPPosition;

    /**
     * Occasion row; these field names are spelled differently from the "Occasion" flag value sent
     * with its ids.
     */
    String[] strHOid,strHOname,strHOimage,strHOaudiofile,strOPosition;
    ArrayList<String> arHOid, arHOname, arHOimage, arHOaudiofile,arOPosition;

    /**
     * Wedding row, opened in FragmentAlbumDetails like the albums row.
     */
    String[] strHWid,strHWname,strHWimage,strHWaudiofile,strWPosition;
    ArrayList<String> arHWid, arHWname, arHWimage, arHWaudiofile,arWPosition;

    /**
     * Zoner row, opened in FragmentListDetails with the "Zoner" flag.
     */
    String[] strHZid,strHZname,strHZimage,strHZaudiofile,strZPosition;
    ArrayList<String> arHZid, arHZname, arHZimage, arHZaudiofile,arZPosition;

    /**
     * Artist row, filled from GetHomeScreenArtist and opened in FragmentListDetails with the
     * "Artist" flag.
     */
    String[] strHPAid,strHPAname,strHPAimage,strHPAaudiofile,strPAPosition;
    ArrayList<String> arHPAid, arHPAname, arHPAimage, arHPAaudiofile,arPAPosition;

    /**
     * Raj devotional row, filled from GetHomeScreenRajDevotional and opened in
     * FragmentAlbumDetails.
     */
    String[] strHRDid,strHRDname,strHRDimage,strHRDaudiofile,strRDPosition;
    ArrayList<String> arHRDid, arHRDname, arHRDimage, arHRDaudiofile,arRDPosition;

    /**
     * Hindi devotional row, filled from GetHomeScreenHinDevotional and opened in
     * FragmentAlbumDetails.
     */
    String[] strHHDid,strHHDname,strHHDimage,strHHDaudiofile,strHDPosition;
    ArrayList<String> arHHDid, arHHDname, arHHDimage, arHHDaudiofile,arHDPosition;

    /**
     * Hindi songs row, the second song row; a tap plays the song directly, as in the top-songs
     * row.
     */
    String[] strHHSid,strHHSname,strHHSimage,strHHSaudiofile,strHSPosition;
    ArrayList<String> arHHSid, arHHSname, arHHSimage, arHHSaudiofile,arHSPosition;

    /**
     * Instrumental row, the last row fillHomeScreen loads, opened in FragmentAlbumDetails.
     */
    String[] strHIid,strHIname,strHIimage,strHIaudiofile,strIPosition;
    ArrayList<String> arHIid, arHIname, arHIimage, arHIaudiofile,arIPosition;


    /**
     * One horizontal list per home-screen row, found in onCreateView. fillHomeScreen dereferences
     * all of them, so it must not run before they are looked up.
     */
    private RecyclerView recyclerTopSongs;
    private RecyclerView recyclerTopAlbums;
    private RecyclerView recyclerTopPlaylist;
    private RecyclerView recyclerOccassion;
    private RecyclerView recyclerWedding;
    private RecyclerView recyclerZoners;
    private RecyclerView recyclerArtists;
    private RecyclerView recyclerRajDevotional;
    private RecyclerView recyclerHindiDevotional;
    private RecyclerView recyclerHindiSongs;
    private RecyclerView recyclerInstrumental;


    /**
     * Key names for detail-screen arguments. ARG_PARAM1 and ARG_PARAM2 resolve to "param1" and
     * "param2", the keys of the id and name that the receiving fragments read.
     */
    CustomList adapter;
    private String mParam1;
    private String mParam2;
    /**
     * Both handlers are created in onCreateView. fillHomeScreen declares its own local dbHandler,
     * which shadows this field, so the row queries in that method go through the local instance.
     */
    MyDBHandler mydb,dbHandler;
    private final Handler handler = new Handler();
    public int counter=0;
    public int counter1=1;
    long datacount=0;
    private static final String username="YOUR_USERNAME";
    private static final String password="YOUR_PASSWORD";
    private static final String WSDL_TARGET_NAMESPACE="http://app.tunes-host.example/";
    private static final String SOAP_ADDRESS="http://app.tunes-host.example/Service.asmx";
    /**
     * The eight "see all" labels. Top songs, top albums and Hindi songs have no label here, so
     * only eight categories can open FragmentSeeAll.
     */
    TextView seeAllwedding,seeAllrajdev,seeAllhindev,seeAllinstrumental,seeAlloccassion,seeAllzoners,seeAllartist,seeAllplaylist;
    /**
     * Analytics tracker, set in onCreate and used in onResume; the lifecycle always runs onCreate
     * first, so it is assigned before use.
     */
    private Tracker mTracker;
    /**
     * Fetches the application's shared Tracker. The cast requires the application class to be
     * AnalyticsApplication; any other class throws ClassCastException here, before any view is
     * built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
        // Obtain the shared Tracker instance.
        AnalyticsApplication application = (AnalyticsApplication)getActivity().getApplication();
        mTracker = application.getDefaultTracker();
    }
    /**
     * Builds and returns the home view, and the order of steps matters. Views are looked up first,
     * then the image loader and database handlers are set up, then fillHomeScreen reads the
     * database and installs adapters. Only after that are layout managers attached and listeners
     * placed on the labels. When the user comes back from a detail screen through the back stack,
     * this method runs again and reloads every row from the database.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; passing true would give the view a parent twice.
        View viewroot = inflater.inflate(R.layout.fragment_home_screen, container, false);

        // A missing id leaves the field null. fillHomeScreen's setAdapter call on it then throws,
        // and its catch only logs the error, so that row stays empty.
        recyclerTopSongs = (RecyclerView)viewroot. findViewById(R.id.recTopSongs);
        recyclerTopAlbums = (RecyclerView)viewroot. findViewById(R.id.recTopAlbums);
        recyclerTopPlaylist = (RecyclerView)viewroot. findViewById(R.id.recTopPlaylist);
        recyclerOccassion= (RecyclerView)viewroot.findViewById(R.id.recOccassion);
        recyclerWedding= (RecyclerView)viewroot.findViewById(R.id.recWedding);
        recyclerZoners= (RecyclerView)viewroot.findViewById(R.id.recZoner);
        recyclerArtists= (RecyclerView)viewroot.findViewById(R.id.recArtist);
        recyclerRajDevotional= (RecyclerView)viewroot.findViewById(R.id.recRajDevotional);
        recyclerHindiDevotional= (RecyclerView)viewroot.findViewById(R.id.recHinDevotional);
        recyclerHindiSongs= (RecyclerView)viewroot.findViewById(R.id.recHindiSongs);
        recyclerInstrumental= (RecyclerView)viewroot.findViewById(R.id.recInstrumental);


        // Every label gets a click listener further down, outside any try block. A missing id here
        // would throw NullPointerException at setOnClickListener, and nothing in this method
        // catches it.
        seeAllwedding= (TextView)viewroot.findViewById(R.id.seeAllWedding);
        seeAllrajdev= (TextView)viewroot.findViewById(R.id.seeAllRajDev);
        seeAllhindev= (TextView)viewroot.findViewById(R.id.seeAllHinDev);
        seeAllinstrumental= (TextView)viewroot.findViewById(R.id.seeAllInstrumental);
        seeAlloccassion= (TextView)viewroot.findViewById(R.id.seeAllOccassion);
        seeAllzoners= (TextView)viewroot.findViewById(R.id.seeAllZoner);
        seeAllartist= (TextView)viewroot.findViewById(R.id.seeAllArtist);
        seeAllplaylist= (TextView)viewroot.findViewById(R.id.seeAllPlaylist);

        // isAdded is true once the fragment is attached to an activity, so getActivity below is
        // non-null. When it is false, no handlers, adapters or layout managers are installed and
        // the rows stay blank.
        if (isAdded()) {
            // Configures the process-wide image loader with default settings before fillHomeScreen
            // creates any adapter.
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getActivity()));
            mydb = new MyDBHandler(getActivity());
            dbHandler = new MyDBHandler(getActivity());

            // Runs synchronously on the calling main thread, so all eleven queries finish before
            // onCreateView returns its view.
            fillHomeScreen();


            // Every RecyclerView gets its own LinearLayoutManager, because one manager can be
            // attached to only one RecyclerView and reusing it throws IllegalArgumentException.
            // HORIZONTAL with reverseLayout false lays items out left to right. Attaching the
            // manager after setAdapter is fine: a RecyclerView with no layout manager skips layout
            // and draws its items once the manager is set.
            LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            recyclerTopSongs.setLayoutManager(layoutmanager);
            LinearLayoutManager layoutmanager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            recyclerTopAlbums.setLayoutManager(layoutmanager1);
            LinearLayoutManager layoutmanager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            recyclerTopPlaylist.setLayoutManager(layoutmanager2);
            LinearLayoutManager layoutmanager3 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            recyclerOccassion.setLayoutManager(layoutmanager3);
            LinearLayoutManager layoutmanager4 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            recyclerWedding.setLayoutManager(layoutmanager4);
            LinearLayoutManager layoutmanager5 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            recyclerZoners.setLayoutManager(layoutmanager5);
            LinearLayoutManager layoutmanager6 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            recyclerArtists.setLayoutManager(layoutmanager6);
            LinearLayoutManager layoutmanager7 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            recyclerRajDevotional.setLayoutManager(layoutmanager7);
            LinearLayoutManager layoutmanager8 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            recyclerHindiDevotional.setLayoutManager(layoutmanager8);
            LinearLayoutManager layoutmanager9 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            recyclerHindiSongs.setLayoutManager(layoutmanager9);
            LinearLayoutManager layoutmanager10 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            recyclerInstrumental.setLayoutManager(layoutmanager10);
        }
        // Each label opens FragmentSeeAll with a fixed category string under ARG_PARAM1 and no
        // second argument, so that string is the only input the see-all screen receives from here.
        seeAllwedding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this label logs, and it logs at error level on every tap.
                Log.e("seeall wedding","wedding");
                Fragment fragment = new FragmentSeeAll();
                Bundle args = new Bundle();
                args.putString(ARG_PARAM1,"Wedding");
                fragment.setArguments(args);
                FragmentManager fragmentManager = getFragmentManager();
                // replace removes the home fragment's view from content_frame.
                // addToBackStack(null) keeps the transaction so the back button restores the home
                // screen, which then rebuilds its view through onCreateView.
                fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
            }
        });
        // Raj devotional label, sent as "RajDev".
        seeAllrajdev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new FragmentSeeAll();
                Bundle args = new Bundle();
                args.putString(ARG_PARAM1,"RajDev");
                fragment.setArguments(args);
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
            }
        });

        // Hindi devotional label, sent as "HinDev".
        seeAllhindev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new FragmentSeeAll();
                Bundle args = new Bundle();
                args.putString(ARG_PARAM1,"HinDev");
                fragment.setArguments(args);
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
            }
        });

        // Instrumental label, sent as "Instrumental".
        seeAllinstrumental.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new FragmentSeeAll();
                Bundle args = new Bundle();
                args.putString(ARG_PARAM1,"Instrumental");
                fragment.setArguments(args);
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
            }
        });
        // Zoner label, sent as "Zoner", the same string used as the Var_Flag value for zoner row
        // taps.
        seeAllzoners.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new FragmentSeeAll();
                Bundle args = new Bundle();
                args.putString(ARG_PARAM1,"Zoner");
                fragment.setArguments(args);
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
            }
        });
        seeAlloccassion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new FragmentSeeAll();
                Bundle args = new Bundle();
                // The key is spelled "Occasion", unlike the field and view names, and it matches
                // the Var_Flag value used for the occasion row below.
                args.putString(ARG_PARAM1,"Occasion");
                fragment.setArguments(args);
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
            }
        });
        // Artist label, sent as "Artist", also the Var_Flag value for artist row taps.
        seeAllartist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new FragmentSeeAll();
                Bundle args = new Bundle();
                args.putString(ARG_PARAM1,"Artist");
                fragment.setArguments(args);
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
            }
        });

        // Playlist label, sent as "Playlist", also the Var_Flag value for playlist row taps.
        seeAllplaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new FragmentSeeAll();
                Bundle args = new Bundle();
                args.putString(ARG_PARAM1,"Playlist");
                fragment.setArguments(args);
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
            }
        });

        // Returned to the fragment manager, which attaches it to container.
        return viewroot;
    }

    /**
     * Loads all eleven rows in a fixed order: top songs, top albums, playlist, occasion, wedding,
     * zoner, artist, Raj devotional, Hindi devotional, Hindi songs, instrumental. Each row follows
     * the same three steps: query into fresh lists, copy the lists into that row's arrays, then
     * set an adapter and add a click listener that indexes those arrays by tapped position. An
     * error inside a row's try blocks is logged and the load moves on. An isAdded check that fails
     * returns at once and leaves every later row unfilled. Must run after the RecyclerView fields
     * are found.
     */
    public void fillHomeScreen()
    {
        // Outer catch for anything the per-row blocks do not cover, mainly the toArray copies that
        // sit between those blocks.
        try {
            if(isAdded()) {
                //Top Songs
                MyDBHandler dbHandler = new MyDBHandler(getActivity());
                try {
                    // Columns are read by index 0 to 4 into the id, name, image, audio-file and
                    // position lists. Reordering the query's columns would shuffle the data shown
                    // in this row.
                    Cursor cur = dbHandler.GetHomeScreenTopSongs();
                    // Lists are recreated on every load, so a second call does not append to the
                    // first load's items.
                    arHid = new ArrayList<String>();
                    arHname = new ArrayList<String>();
                    arHimage = new ArrayList<String>();
                    arHaudiofile = new ArrayList<String>();
                    arPosition=new ArrayList<String>();
                    if (cur != null && cur.moveToFirst()) {
                        // An empty result leaves the lists empty. Failures land in the catch below
                        // and are only logged.
                        do {
                            // do-while is safe here because moveToFirst already confirmed one row;
                            // moveToNext returns false after the last row and ends the loop.
                            arHid.add(cur.getString(0));
                            arHname.add(cur.getString(1));
                            arHimage.add(cur.getString(2));
                            arHaudiofile.add(cur.getString(3));
                            arPosition.add(cur.getString(4));
                        } while (cur.moveToNext());
                    }
                    // With a null cursor this close throws NullPointerException. Since the lists
                    // were already created, the catch leaves the row empty rather than stale.
                    cur.close();
                    dbHandler.close();
                } catch (Exception e) {
                    Log.e("Exp2:", e.toString());
                }

                // Arrays are sized to the list contents exactly. With zero rows they are empty
                // arrays, so the adapter shows nothing and no tap can index them.
                strHid = arHid.toArray(new String[arHid.size()]);
                strHname = arHname.toArray(new String[arHname.size()]);
                strHimage = arHimage.toArray(new String[arHimage.size()]);
                strHaudiofile = arHaudiofile.toArray(new String[arHaudiofile.size()]);
                strPosition=arPosition.toArray(new String[arPosition.size()]);

                try {
                    // HSsongsAdapter receives the four parallel arrays. Its adapter positions must
                    // line up with these indices for the click handler below to pick the right
                    // song.
                    recyclerTopSongs.setAdapter(new HSsongsAdapter(getActivity(), strHid, strHname, strHimage, strHaudiofile));
                    // Item clicks arrive through an item-touch listener rather than the adapter,
                    // and the position it reports is used directly as the array index. Each call
                    // of this method adds one more listener to the RecyclerView it is given.
                    recyclerTopSongs.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Checked again at tap time because the fragment may be detached by
                            // then, and getActivity would then be null.
                            if(isAdded()) {
                                // A fresh handler per tap, closed after its cursor is read.
                                MyDBHandler dbHandler = new MyDBHandler(getActivity());
                                try {
                                    // Fetches the album id and name for the tapped song's id.
                                    Cursor cur = dbHandler.GetSongsAlbumDetail(strHid[position]);
                                    String albumid="",albumname="";
                                    // If several rows match, the loop keeps the last row's id and
                                    // name; with no match both stay empty strings and are still
                                    // passed on.
                                    if (cur != null && cur.moveToFirst()) {
                                        do {
                                            albumid=cur.getString(0);
                                            albumname=cur.getString(1);
                                        } while (cur.moveToNext());
                                    }
                                    cur.close();
                                    dbHandler.close();
                                    // Logs the values the next call hands to the host activity.
                                    // That call casts getActivity to NavigationDrawer and passes
                                    // the song with its album under the "Play" action; a host of
                                    // another type throws ClassCastException, which the catch
                                    // below logs.
                                    Log.e("in top songs", String.valueOf(position) + "," + strHid[position] + "," + strHname[position] + "," + albumid + "," + albumname + "," + strHaudiofile[position] + "," + strHimage[position]);
                                    ((NavigationDrawer) getActivity()).AddPlaylistLocal(strHid[position], strHname[position], albumid, albumname, strHaudiofile[position], strHimage[position], "Play");
                                }
                                catch (Exception e) {
                                    Log.e("Exp2:", e.toString());
                                }
                            }
                        }
                    }));
                }
                catch(Exception e)
                {
                    // Adapter or listener setup failed: the row is left without an adapter and
                    // loading goes on with the next row.
                    Log.e("Exp1:",e.toString());
                }


                //Top Albums
                try {
                    // Top albums use the same column layout and the same local handler as the
                    // songs row.
                    Cursor curA = dbHandler.GetHomeScreenTopAlbums();
                    arHAid = new ArrayList<String>();
                    arHAname = new ArrayList<String>();
                    arHAimage = new ArrayList<String>();
                    arHAaudiofile = new ArrayList<String>();
                    arAPosition=new ArrayList<String>();
                    if (curA != null && curA.moveToFirst()) {
                        do {
                            arHAid.add(curA.getString(0));
                            arHAname.add(curA.getString(1));
                            arHAimage.add(curA.getString(2));
                            arHAaudiofile.add(curA.getString(3));
                            arAPosition.add(curA.getString(4));
                        } while (curA.moveToNext());
                    }
                    curA.close();
                    dbHandler.close();
                } catch (Exception e) {
                    Log.e("Exp2:", e.toString());
                }

                // Same array snapshot as the songs row; these arrays back both the adapter and the
                // album click handler.
                strHAid = arHAid.toArray(new String[arHAid.size()]);
                strHAname = arHAname.toArray(new String[arHAname.size()]);
                strHAimage = arHAimage.toArray(new String[arHAimage.size()]);
                strHAaudiofile = arHAaudiofile.toArray(new String[arHAaudiofile.size()]);
                strAPosition=arAPosition.toArray(new String[arAPosition.size()]);

                try {
                    // Stops the whole load if the fragment detached while earlier rows were
                    // queried. The return sits inside try but still exits fillHomeScreen, not just
                    // this block.
                    if(!isAdded()) {
                        return;
                    }
                    // Album-style rows use HSalbumAdapter with the same four-array signature as
                    // the songs adapter.
                    recyclerTopAlbums.setAdapter(new HSalbumAdapter(getActivity(), strHAid, strHAname, strHAimage, strHAaudiofile));
                    recyclerTopAlbums.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Opens FragmentAlbumDetails with the album id under ARG_PARAM1, its
                            // name under ARG_PARAM2 and its image under Var_AlbumImg. Tapping
                            // position 2, for example, sends strHAid[2], strHAname[2] and
                            // strHAimage[2].
                            Fragment fragment = new FragmentAlbumDetails();
                            Bundle args = new Bundle();
                            args.putString(ARG_PARAM1, strHAid[position]);
                            args.putString(ARG_PARAM2, strHAname[position]);
                            args.putString(FragmentAlbumDetails.Var_AlbumImg, strHAimage[position]);
                            fragment.setArguments(args);
                            FragmentManager fragmentManager = getFragmentManager();
                            fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
                        }
                    }));
                }
                catch(Exception e)
                {
                    Log.e("Exp1:",e.toString());
                }

                //Top Playlist
                 try {
                    // Playlist row is filled from GetHomeScreenPlaylist and uses the album-style
                    // adapter, but its taps open FragmentListDetails instead.
                    Cursor curP = dbHandler.GetHomeScreenPlaylist();
                    arHPid = new ArrayList<String>();
                    arHPname = new ArrayList<String>();
                    arHPimage = new ArrayList<String>();
                    arHPaudiofile = new ArrayList<String>();
                    arPPosition=new ArrayList<String>();
                    if (curP != null && curP.moveToFirst()) {
                        do {
                            arHPid.add(curP.getString(0));
                            arHPname.add(curP.getString(1));
                            arHPimage.add(curP.getString(2));
                            arHPaudiofile.add(curP.getString(3));
                            arPPosition.add(curP.getString(4));
                        } while (curP.moveToNext());
                    }
                    curP.close();
                    dbHandler.close();
                } catch (Exception e) {
                    Log.e("Exp2:", e.toString());
                }

                // Snapshot the playlist click handler reads; it is replaced only when
                // fillHomeScreen runs again.
                strHPid = arHPid.toArray(new String[arHPid.size()]);
                strHPname = arHPname.toArray(new String[arHPname.size()]);
                strHPimage = arHPimage.toArray(new String[arHPimage.size()]);
                strHPaudiofile = arHPaudiofile.toArray(new String[arHPaudiofile.size()]);
                strPPosition=arPPosition.toArray(new String[arPPosition.size()]);

                try {
                    if(!isAdded()) {
                        return;
                    }
                    recyclerTopPlaylist.setAdapter(new HSalbumAdapter(getActivity(), strHPid, strHPname, strHPimage, strHPaudiofile));
                    recyclerTopPlaylist.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // List-style taps carry the image under Var_Img, a different key from
                            // the Var_AlbumImg used for album details.
                            Fragment fragment = new FragmentListDetails();
                            Bundle args = new Bundle();
                            args.putString(ARG_PARAM1, strHPid[position]);
                            args.putString(ARG_PARAM2, strHPname[position]);
                            args.putString(FragmentListDetails.Var_Img, strHPimage[position]);
                            // FragmentListDetails is shared by the playlist, occasion, zoner and
                            // artist rows, and Var_Flag tells it which category the id belongs to.
                            args.putString(FragmentListDetails.Var_Flag, "Playlist");
                            fragment.setArguments(args);
                            FragmentManager fragmentManager = getFragmentManager();
                            fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
                        }
                    }));
                }
                catch(Exception e)
                {
                    Log.e("Exp1:",e.toString());
                }


                //Top Occassion
                try {
                    // Occasion row reads the same five columns through the same local handler.
                    Cursor curO = dbHandler.GetHomeScreenOccassion();
                    arHOid = new ArrayList<String>();
                    arHOname = new ArrayList<String>();
                    arHOimage = new ArrayList<String>();
                    arHOaudiofile = new ArrayList<String>();
                    arOPosition=new ArrayList<String>();
                    if (curO != null && curO.moveToFirst()) {
                        do {
                            arHOid.add(curO.getString(0));
                            arHOname.add(curO.getString(1));
                            arHOimage.add(curO.getString(2));
                            arHOaudiofile.add(curO.getString(3));
                            arOPosition.add(curO.getString(4));
                            // Logs the image column of every occasion row at error level.
                            Log.e("Data:",curO.getString(2));
                        } while (curO.moveToNext());
                    }
                    curO.close();
                    dbHandler.close();
                } catch (Exception e) {
                    Log.e("Exp2:", e.toString());
                }

                // Snapshot the occasion click handler reads by position.
                strHOid = arHOid.toArray(new String[arHOid.size()]);
                strHOname = arHOname.toArray(new String[arHOname.size()]);
                strHOimage = arHOimage.toArray(new String[arHOimage.size()]);
                strHOaudiofile = arHOaudiofile.toArray(new String[arHOaudiofile.size()]);
                strOPosition=arOPosition.toArray(new String[arOPosition.size()]);

                try {
                    if(!isAdded()) {
                        return;
                    }
                    // Album-style adapter again; only the click target differs from the album
                    // rows.
                    recyclerOccassion.setAdapter(new HSalbumAdapter(getActivity(), strHOid, strHOname, strHOimage, strHOaudiofile));
                    recyclerOccassion.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Fragment fragment = new FragmentListDetails();
                            Bundle args = new Bundle();
                            args.putString(ARG_PARAM1, strHOid[position]);
                            args.putString(ARG_PARAM2, strHOname[position]);
                            args.putString(FragmentListDetails.Var_Img, strHOimage[position]);
                            args.putString(FragmentListDetails.Var_Flag, "Occasion");
                            fragment.setArguments(args);
                            FragmentManager fragmentManager = getFragmentManager();
                            fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
                        }
                    }));
                }
                catch(Exception e)
                {
                    Log.e("Exp1:",e.toString());
                }

                //Top Wedding
                try {
                    // Wedding row shows album-style items and opens them in FragmentAlbumDetails,
                    // unlike the list-style occasion row above.
                    Cursor curW = dbHandler.GetHomeScreenWedding();
                    arHWid = new ArrayList<String>();
                    arHWname = new ArrayList<String>();
                    arHWimage = new ArrayList<String>();
                    arHWaudiofile = new ArrayList<String>();
                    arWPosition=new ArrayList<String>();
                    if (curW != null && curW.moveToFirst()) {
                        do {
                            arHWid.add(curW.getString(0));
                            arHWname.add(curW.getString(1));
                            arHWimage.add(curW.getString(2));
                            arHWaudiofile.add(curW.getString(3));
                            arWPosition.add(curW.getString(4));
                        } while (curW.moveToNext());
                    }
                    curW.close();
                    dbHandler.close();
                } catch (Exception e) {
                    Log.e("Exp2:", e.toString());
                }

                strHWid = arHWid.toArray(new String[arHWid.size()]);
                strHWname = arHWname.toArray(new String[arHWname.size()]);
                strHWimage = arHWimage.toArray(new String[arHWimage.size()]);
                strHWaudiofile = arHWaudiofile.toArray(new String[arHWaudiofile.size()]);
                strWPosition=arWPosition.toArray(new String[arWPosition.size()]);

                try {
                    if(!isAdded()) {
                        return;
                    }
                    recyclerWedding.setAdapter(new HSalbumAdapter(getActivity(), strHWid, strHWname, strHWimage, strHWaudiofile));
                    recyclerWedding.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Same argument keys as the top-albums row, so FragmentAlbumDetails
                            // gets no value from here that tells it which row the tap came from.
                            Fragment fragment = new FragmentAlbumDetails();
                            Bundle args = new Bundle();
                            args.putString(ARG_PARAM1, strHWid[position]);
                            args.putString(ARG_PARAM2, strHWname[position]);
                            args.putString(FragmentAlbumDetails.Var_AlbumImg, strHWimage[position]);
                            fragment.setArguments(args);
                            FragmentManager fragmentManager = getFragmentManager();
                            fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
                        }
                    }));
                }
                catch(Exception e)
                {
                    Log.e("Exp1:",e.toString());
                }

                //Zoners
                try {
                    // Zoner row, filled from GetHomeScreenZoners.
                    Cursor curZ = dbHandler.GetHomeScreenZoners();
                    arHZid = new ArrayList<String>();
                    arHZname = new ArrayList<String>();
                    arHZimage = new ArrayList<String>();
                    arHZaudiofile = new ArrayList<String>();
                    arZPosition=new ArrayList<String>();
                    if (curZ != null && curZ.moveToFirst()) {
                        do {
                            arHZid.add(curZ.getString(0));
                            arHZname.add(curZ.getString(1));
                            arHZimage.add(curZ.getString(2));
                            arHZaudiofile.add(curZ.getString(3));
                            arZPosition.add(curZ.getString(4));
                        } while (curZ.moveToNext());
                    }
                    curZ.close();
                    dbHandler.close();
                } catch (Exception e) {
                    Log.e("Exp2:", e.toString());
                }

                strHZid = arHZid.toArray(new String[arHZid.size()]);
                strHZname = arHZname.toArray(new String[arHZname.size()]);
                strHZimage = arHZimage.toArray(new String[arHZimage.size()]);
                strHZaudiofile = arHZaudiofile.toArray(new String[arHZaudiofile.size()]);
                strZPosition=arZPosition.toArray(new String[arZPosition.size()]);

                try {
                    if(!isAdded()) {
                        return;
                    }
                    // Zoner items use the album-style adapter and open list details.
                    recyclerZoners.setAdapter(new HSalbumAdapter(getActivity(), strHZid, strHZname, strHZimage, strHZaudiofile));
                    recyclerZoners.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Fragment fragment = new FragmentListDetails();
                            Bundle args = new Bundle();
                            args.putString(ARG_PARAM1, strHZid[position]);
                            args.putString(ARG_PARAM2, strHZname[position]);
                            args.putString(FragmentListDetails.Var_Img, strHZimage[position]);
                            args.putString(FragmentListDetails.Var_Flag, "Zoner");
                            fragment.setArguments(args);
                            FragmentManager fragmentManager = getFragmentManager();
                            fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
                        }
                    }));
                }
                catch(Exception e)
                {
                    Log.e("Exp1:",e.toString());
                }

                //Artist
                try {
                    // Artist row, filled from GetHomeScreenArtist.
                    Cursor curPA = dbHandler.GetHomeScreenArtist();
                    arHPAid = new ArrayList<String>();
                    arHPAname = new ArrayList<String>();
                    arHPAimage = new ArrayList<String>();
                    arHPAaudiofile = new ArrayList<String>();
                    arPAPosition=new ArrayList<String>();
                    if (curPA != null && curPA.moveToFirst()) {
                        do {
                            arHPAid.add(curPA.getString(0));
                            arHPAname.add(curPA.getString(1));
                            arHPAimage.add(curPA.getString(2));
                            arHPAaudiofile.add(curPA.getString(3));
                            arPAPosition.add(curPA.getString(4));
                        } while (curPA.moveToNext());
                    }
                    curPA.close();
                    dbHandler.close();
                } catch (Exception e) {
                    Log.e("Exp2:", e.toString());
                }

                strHPAid = arHPAid.toArray(new String[arHPAid.size()]);
                strHPAname = arHPAname.toArray(new String[arHPAname.size()]);
                strHPAimage = arHPAimage.toArray(new String[arHPAimage.size()]);
                strHPAaudiofile = arHPAaudiofile.toArray(new String[arHPAaudiofile.size()]);
                strPAPosition=arPAPosition.toArray(new String[arPAPosition.size()]);

                try {
                    if(!isAdded()) {
                        return;
                    }
                    // Artist items use the album-style adapter and open list details with the
                    // "Artist" flag.
                    recyclerArtists.setAdapter(new HSalbumAdapter(getActivity(), strHPAid, strHPAname, strHPAimage, strHPAaudiofile));
                    recyclerArtists.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Fragment fragment = new FragmentListDetails();
                            Bundle args = new Bundle();
                            args.putString(ARG_PARAM1, strHPAid[position]);
                            args.putString(ARG_PARAM2, strHPAname[position]);
                            args.putString(FragmentListDetails.Var_Img, strHPAimage[position]);
                            args.putString(FragmentListDetails.Var_Flag, "Artist");
                            fragment.setArguments(args);
                            FragmentManager fragmentManager = getFragmentManager();
                            fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
                        }
                    }));
                }
                catch(Exception e)
                {
                    Log.e("Exp1:",e.toString());
                }

                //Raj Devotional
                try {
                    // Raj devotional row, album-style, opening FragmentAlbumDetails.
                    Cursor curRD = dbHandler.GetHomeScreenRajDevotional();
                    arHRDid = new ArrayList<String>();
                    arHRDname = new ArrayList<String>();
                    arHRDimage = new ArrayList<String>();
                    arHRDaudiofile = new ArrayList<String>();
                    arRDPosition=new ArrayList<String>();
                    if (curRD != null && curRD.moveToFirst()) {
                        do {
                            arHRDid.add(curRD.getString(0));
                            arHRDname.add(curRD.getString(1));
                            arHRDimage.add(curRD.getString(2));
                            arHRDaudiofile.add(curRD.getString(3));
                            arRDPosition.add(curRD.getString(4));
                        } while (curRD.moveToNext());
                    }
                    curRD.close();
                    dbHandler.close();
                } catch (Exception e) {
                    Log.e("Exp2:", e.toString());
                }

                strHRDid = arHRDid.toArray(new String[arHRDid.size()]);
                strHRDname = arHRDname.toArray(new String[arHRDname.size()]);
                strHRDimage = arHRDimage.toArray(new String[arHRDimage.size()]);
                strHRDaudiofile = arHRDaudiofile.toArray(new String[arHRDaudiofile.size()]);
                strRDPosition=arRDPosition.toArray(new String[arRDPosition.size()]);

                try {
                    if(!isAdded()) {
                        return;
                    }
                    // Same adapter and click pattern as the wedding row, reading the Raj
                    // devotional arrays.
                    recyclerRajDevotional.setAdapter(new HSalbumAdapter(getActivity(), strHRDid, strHRDname, strHRDimage, strHRDaudiofile));
                    recyclerRajDevotional.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Fragment fragment = new FragmentAlbumDetails();
                            Bundle args = new Bundle();
                            args.putString(ARG_PARAM1, strHRDid[position]);
                            args.putString(ARG_PARAM2, strHRDname[position]);
                            args.putString(FragmentAlbumDetails.Var_AlbumImg, strHRDimage[position]);
                            fragment.setArguments(args);
                            FragmentManager fragmentManager = getFragmentManager();
                            fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
                        }
                    }));
                }
                catch(Exception e)
                {
                    Log.e("Exp1:",e.toString());
                }

                //Hindi Devotional
                try {
                    // Hindi devotional row, album-style, opening FragmentAlbumDetails.
                    Cursor curHD = dbHandler.GetHomeScreenHinDevotional();
                    arHHDid = new ArrayList<String>();
                    arHHDname = new ArrayList<String>();
                    arHHDimage = new ArrayList<String>();
                    arHHDaudiofile = new ArrayList<String>();
                    arHDPosition=new ArrayList<String>();
                    if (curHD != null && curHD.moveToFirst()) {
                        do {
                            arHHDid.add(curHD.getString(0));
                            arHHDname.add(curHD.getString(1));
                            arHHDimage.add(curHD.getString(2));
                            arHHDaudiofile.add(curHD.getString(3));
                            arHDPosition.add(curHD.getString(4));
                        } while (curHD.moveToNext());
                    }
                    curHD.close();
                    dbHandler.close();
                } catch (Exception e) {
                    Log.e("Exp2:", e.toString());
                }

                strHHDid = arHHDid.toArray(new String[arHHDid.size()]);
                strHHDname = arHHDname.toArray(new String[arHHDname.size()]);
                strHHDimage = arHHDimage.toArray(new String[arHHDimage.size()]);
                strHHDaudiofile = arHHDaudiofile.toArray(new String[arHHDaudiofile.size()]);
                strHDPosition=arHDPosition.toArray(new String[arHDPosition.size()]);

                try {
                    if(!isAdded()) {
                        return;
                    }
                    // Same adapter and click pattern as the Raj devotional row, reading the Hindi
                    // devotional arrays.
                    recyclerHindiDevotional.setAdapter(new HSalbumAdapter(getActivity(), strHHDid, strHHDname, strHHDimage, strHHDaudiofile));
                    recyclerHindiDevotional.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Fragment fragment = new FragmentAlbumDetails();
                            Bundle args = new Bundle();
                            args.putString(ARG_PARAM1, strHHDid[position]);
                            args.putString(ARG_PARAM2, strHHDname[position]);
                            args.putString(FragmentAlbumDetails.Var_AlbumImg, strHHDimage[position]);
                            fragment.setArguments(args);
                            FragmentManager fragmentManager = getFragmentManager();
                            fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
                        }
                    }));
                }
                catch(Exception e)
                {
                    Log.e("Exp1:",e.toString());
                }

                //Hindi Songs
                try {
                    // Hindi songs row, the second song row: it uses HSsongsAdapter, and a tap
                    // plays the song instead of opening a detail screen.
                    Cursor curHS = dbHandler.GetHomeScreenHindiSongs();
                    arHHSid = new ArrayList<String>();
                    arHHSname = new ArrayList<String>();
                    arHHSimage = new ArrayList<String>();
                    arHHSaudiofile = new ArrayList<String>();
                    arHSPosition=new ArrayList<String>();
                    if (curHS != null && curHS.moveToFirst()) {
                        do {
                            arHHSid.add(curHS.getString(0));
                            arHHSname.add(curHS.getString(1));
                            arHHSimage.add(curHS.getString(2));
                            arHHSaudiofile.add(curHS.getString(3));
                            arHSPosition.add(curHS.getString(4));
                        } while (curHS.moveToNext());
                    }
                    curHS.close();
                    dbHandler.close();
                } catch (Exception e) {
                    Log.e("Exp2:", e.toString());
                }

                strHHSid = arHHSid.toArray(new String[arHHSid.size()]);
                strHHSname = arHHSname.toArray(new String[arHHSname.size()]);
                strHHSimage = arHHSimage.toArray(new String[arHHSimage.size()]);
                strHHSaudiofile = arHHSaudiofile.toArray(new String[arHHSaudiofile.size()]);
                strHSPosition=arHSPosition.toArray(new String[arHSPosition.size()]);

                try {
                    if(!isAdded()) {
                        return;
                    }
                    // Song-style adapter, matching the top-songs row.
                    recyclerHindiSongs.setAdapter(new HSsongsAdapter(getActivity(), strHHSid, strHHSname, strHHSimage, strHHSaudiofile));
                    recyclerHindiSongs.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            if(isAdded()) {
                                // Same per-tap album lookup as the top-songs row, without the
                                // debug log. Album id and name default to empty strings when no
                                // row matches.
                                MyDBHandler dbHandler = new MyDBHandler(getActivity());
                                try {
                                    // Looks up the album by the Hindi song id at the tapped
                                    // position.
                                    Cursor cur = dbHandler.GetSongsAlbumDetail(strHHSid[position]);
                                    String albumid="",albumname="";
                                    if (cur != null && cur.moveToFirst()) {
                                        do {
                                            albumid=cur.getString(0);
                                            albumname=cur.getString(1);
                                        } while (cur.moveToNext());
                                    }
                                    cur.close();
                                    dbHandler.close();
                                    ((NavigationDrawer) getActivity()).AddPlaylistLocal(strHHSid[position], strHHSname[position], albumid, albumname, strHHSaudiofile[position], strHHSimage[position], "Play");
                                }
                                catch (Exception e) {
                                    // A failed lookup or a host that is not NavigationDrawer is
                                    // logged here, and nothing plays.
                                    Log.e("Exp2:", e.toString());
                                }
                            }
                        }
                    }));
                }
                catch(Exception e)
                {
                    Log.e("Exp1:",e.toString());
                }

                //Instrumental
                try {
                    // Instrumental row, the last row loaded.
                    Cursor curI = dbHandler.GetHomeScreenInstrumental();
                    arHIid = new ArrayList<String>();
                    arHIname = new ArrayList<String>();
                    arHIimage = new ArrayList<String>();
                    arHIaudiofile = new ArrayList<String>();
                    arIPosition=new ArrayList<String>();
                    if (curI != null && curI.moveToFirst()) {
                        do {
                            arHIid.add(curI.getString(0));
                            arHIname.add(curI.getString(1));
                            arHIimage.add(curI.getString(2));
                            arHIaudiofile.add(curI.getString(3));
                            arIPosition.add(curI.getString(4));
                        } while (curI.moveToNext());
                    }
                    curI.close();
                    dbHandler.close();
                } catch (Exception e) {
                    Log.e("Exp2:", e.toString());
                }

                strHIid = arHIid.toArray(new String[arHIid.size()]);
                strHIname = arHIname.toArray(new String[arHIname.size()]);
                strHIimage = arHIimage.toArray(new String[arHIimage.size()]);
                strHIaudiofile = arHIaudiofile.toArray(new String[arHIaudiofile.size()]);
                strIPosition=arIPosition.toArray(new String[arIPosition.size()]);

                try {
                    // Uses an if instead of an early return, which has the same effect because
                    // nothing follows this row.
                    if(isAdded()) {
                        recyclerInstrumental.setAdapter(new HSalbumAdapter(getActivity(), strHIid, strHIname, strHIimage, strHIaudiofile));
                        recyclerInstrumental.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Fragment fragment = new FragmentAlbumDetails();
                                Bundle args = new Bundle();
                                args.putString(ARG_PARAM1, strHIid[position]);
                                args.putString(ARG_PARAM2, strHIname[position]);
                                args.putString(FragmentAlbumDetails.Var_AlbumImg, strHIimage[position]);
                                fragment.setArguments(args);
                                FragmentManager fragmentManager = getFragmentManager();
                                fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
                            }
                        }));
                    }
                }
                catch(Exception e)
                {
                    Log.e("Exp1:",e.toString());
                }
            }
        }
        catch(Exception e)
        {
            // Catches failures outside the per-row blocks; every row after the point of failure is
            // left without an adapter.
            Log.e("Exc:",e.toString());
        }

    }

    /**
     * Sends a screen-view hit named "Home Screen" each time the fragment resumes, including when
     * the user comes back from a detail screen or returns to the app.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.i("on ResumeH","Setting screen name: " + "Home Screen ");
        // The screen name stays set on the shared tracker, so later hits sent through it carry
        // this name until another screen sets its own.
        mTracker.setScreenName("Home Screen" );
        // Builds a screen-view hit with no fields of its own; the screen name comes from the value
        // just set on the tracker.
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
