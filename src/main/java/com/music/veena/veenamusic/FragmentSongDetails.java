/*
 * Shows one song's detail screen. onCreate reads the album and song fields from the arguments
 * bundle and gets the analytics tracker. onCreateView shows the title, album name and cover image,
 * then calls getSongData. getSongData reads the song's comma-separated singer, zoner and purpose
 * id lists from the database, looks up a name for each id, and fills three list views through
 * CustomSongDetailList, each sized to its full content by setListViewHeightBasedOnChildren. Errors
 * at each stage are logged and swallowed, so a failure leaves part of the screen empty instead of
 * ending the screen.
 */
package com.music.veena.veenamusic;

import android.app.Fragment;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class FragmentSongDetails extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Set from the arguments in onCreate; all of them stay null if the fragment was created
     * without arguments, and the text views, log lines and screen name then receive null.
     */
    private String mAlbumid;
    private String mAlbumname;
    private String mAlbumimg;
    private String mSongid;
    private String mSongname;
    private String mAudiofile;

    /**
     * Raw comma-separated id lists copied from columns 0 to 3 of the song's row, in the order
     * singer, music, zoner, purpose; they stay null when the cursor has no row.
     */
    String strSingerValue;
    String strMusicValue;
    String strZonerValue;
    String strPurposeValue;



    ListView lvSingers,lvMusic,lvZoner,lvPurpose;
    TextView txtAlbumTitle,txtSongName,txtAlbumID,txtSongID,txtPlaylistAdd;
    ImageView ImgAlbum;

    private DisplayImageOptions options;
    private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
    /**
     * Ids split from the values above. Each id array is parallel by index to the matching name
     * array, so position i in both refers to the same entry.
     */
    String[] strSingers;
    String[] strMusic;
    String[] strZoner;
    String[] strPurpose;
    ArrayList<String> arSingers;
    ArrayList<String> arMusic;
    ArrayList<String> arZoner;
    ArrayList<String> arPurpose;



    private Tracker mTracker;

/** GetSingers, GetMusics, GetZoners, GetPurpose Names **/
    ArrayList<String> arSingersName;
    ArrayList<String> arMusicName;
    ArrayList<String> arZonerName;
    ArrayList<String> arPurposeName;

    String[] strSingersName;
    String[] strMusicName;
    String[] strZonerName;
    String[] strPurposeName;

    /**
     * Bundle keys read in onCreate; a caller building the arguments must use these same constants.
     * Var_AlbumID and Var_AlbumName share their strings with ARG_PARAM1 and ARG_PARAM2.
     */
    public static final String Var_AlbumID = "param1";
    public static final String Var_AlbumName = "param2";
    public static final String Var_AlbumImg = "param3";
    public static final String Var_SongID = "param4";
    public static final String Var_SongName = "param5";
    public static final String Var_Audiofile = "param6";

    ArrayAdapter<String> ardSingers;
    ArrayAdapter<String> ardMusic;
    ArrayAdapter<String> ardZoner;
    ArrayAdapter<String> ardPurpose;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Album id, name, image
            mAlbumid = getArguments().getString(Var_AlbumID);
            mAlbumname = getArguments().getString(Var_AlbumName);
            mAlbumimg = getArguments().getString(Var_AlbumImg);

            // Specific Song
            mSongname = getArguments().getString(Var_SongName);
            mSongid = getArguments().getString(Var_SongID);
            mAudiofile = getArguments().getString(Var_Audiofile);
        }
        // The cast requires the host activity's application object to be an AnalyticsApplication,
        // otherwise onCreate throws ClassCastException.
        AnalyticsApplication application = (AnalyticsApplication) getActivity().getApplication();
        mTracker = application.getDefaultTracker();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching to container, because the fragment manager
        // attaches it. The image options built next use stub, empty and error drawables for
        // loading, a missing URI and failure, and cache images in memory and on disk.
        View viewroot = inflater.inflate(R.layout.fragment_song_details, container, false);
        // initials
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_stub) // resource or drawable
                .showImageForEmptyUri(R.drawable.ic_empty) // resource or drawable
                .showImageOnFail(R.drawable.ic_error) // resource or drawable
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
        lvSingers = (ListView) viewroot.findViewById(R.id.songListSinger);
        lvMusic = (ListView) viewroot.findViewById(R.id.songListMusic);
        lvZoner = (ListView) viewroot.findViewById(R.id.songListZoner);
        lvPurpose = (ListView) viewroot.findViewById(R.id.songListPurpose);
        txtAlbumTitle = (TextView) viewroot.findViewById(R.id.songAlbum);
        txtSongName = (TextView) viewroot.findViewById(R.id.songTitle);
        txtPlaylistAdd = (TextView) viewroot.findViewById(R.id.songPlaylist);
        ImgAlbum = (ImageView) viewroot.findViewById(R.id.songImg);


        Log.e("Song id:",mSongid+", img:"+mAlbumimg);
        // All set values
        txtSongName.setText(this.mSongname);
        txtAlbumTitle.setText(this.mAlbumname);
        /* PlayList Into this song */
        txtPlaylistAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isAdded guards getActivity, which returns null once the fragment is detached.
                // The dialog is handed the song id as a field before show() is called.
                if(isAdded()) {
                    try {
                        MyplaylistDialogClass cdd = new MyplaylistDialogClass(getActivity());
                        cdd.songid = mSongid;
                        cdd.show();
                    }catch (Exception e){
                        Log.e("EXP SONG:",e.toString());
                    }
                }
            }
        });
        // Image set
        ImgAlbum.setScaleType(ImageView.ScaleType.FIT_XY);
        // Loads the cover asynchronously; the listener fades it in only the first time a given URI
        // is shown in this process.
        ImageLoader.getInstance().displayImage(mAlbumimg, ImgAlbum, options, animateFirstListener);

        // Get the Data
        try {
            // Must run after the views are looked up above, since it writes straight into
            // lvSingers, lvZoner and lvPurpose.
            getSongData();
        }catch (Exception e){
            Log.e("ExpSongDetail",e.toString());
        }
        return viewroot;
    }

    /** Setting SongTitle, Singers, Zoners */
    public void getSongData(){
        try {
            // Skipped when detached, because the database helper takes the activity as its
            // context.
            if(isAdded()) {
                /** Daatabases connectivity to get all assets and details */
                MyDBHandler dbHandler = new MyDBHandler(getActivity());
                try {
                    /** Accessing/Retriving data from SQlite DB **/
                    Cursor cur1 = dbHandler.GetSongsDetails(this.mSongid);
                    // With several rows the loop keeps overwriting, so the last row's columns win.
                    // With no row the four fields keep their previous contents, which are null on
                    // the first call.
                    if (cur1 != null && cur1.moveToFirst()) {
                        do {
                            strSingerValue = cur1.getString(0);
                            strMusicValue = cur1.getString(1);
                            strZonerValue = cur1.getString(2);
                            strPurposeValue = cur1.getString(3);
                        } while (cur1.moveToNext());
                    }
                    cur1.close();

                }catch (Exception e){
                    Log.e("getData:",e.toString());
                }
                Log.e("Values:","SingerValue:"+strSingerValue+"$ MusicValue:"+strMusicValue+"$ ZonerValue:"+strZonerValue+"$ PurposeValue:"+strPurposeValue);

                // Showing details of every singer
                Log.e("strSingerValue1:",strSingerValue.toString());
                // The text "null" counts as missing as well as the empty string and anyType{}; a
                // null value throws here and aborts the rest of the method.
                if(!strSingerValue.equals("null") && !strSingerValue.isEmpty() && !strSingerValue.equals("anyType{}")) {
                    Log.e("strSingerValue:", strSingerValue.toString());
                    // Example: "3,7" gives ids "3" and "7", and the loop looks up each one in
                    // artists.
                    arSingers = new ArrayList<String>(Arrays.asList(strSingerValue.split(",")));
                    arSingersName = new ArrayList<String>();
                    for (int i = 0; i < arSingers.size(); i++) {
                        try {
                            // The database is opened and closed once per id. An id that has no row
                            // throws from simpleQueryForString and gets "Not Available", so each
                            // name stays beside its id.
                            SQLiteDatabase db = dbHandler.getWritableDatabase();
                            SQLiteStatement s = db.compileStatement("select name from artists where id=?");
                            s.bindString(1, arSingers.get(i));
                            String name = s.simpleQueryForString();
                            arSingersName.add(name);
                            db.close();
                        } catch (Exception e) {
                            Log.e("Exp2:", e.toString());
                            arSingersName.add("Not Available");
                        }
                    }
                    /** / Converting Arraylist to String Array / **/
                    strSingers = arSingers.toArray(new String[arSingers.size()]);
                    strSingersName = arSingersName.toArray(new String[arSingersName.size()]);
                }else{
                    // Show some message of SInger Not available
                    arSingers = new ArrayList<String>(Arrays.asList("Not Available"));
                }


                // Showing details of every Zoners
                Log.e("strZonerValue1:",strZonerValue.toString());
                if(!strZonerValue.equals("null") && !strZonerValue.isEmpty() && !strZonerValue.equals("anyType{}")) {
                    Log.e("strZonerValue:", strZonerValue.toString());
                    arZoner = new ArrayList<String>(Arrays.asList(strZonerValue.split(",")));
                    arZonerName = new ArrayList<String>();
                    for (int i = 0; i < arZoner.size(); i++) {
                        try {
                            Log.e("select zoner:", arZoner.size() + ", select name from zoners where id='" + arZoner.get(i) + "'");
                            SQLiteDatabase db = dbHandler.getWritableDatabase();
                            SQLiteStatement s = db.compileStatement("select name from zoners where id=?");
                            s.bindString(1, arZoner.get(i));
                            String name = s.simpleQueryForString();
                            // add(i, …) appends in practice, because every earlier index got
                            // exactly one entry from either the success branch or the failure
                            // branch.
                            arZonerName.add(i, name);
                            db.close();
                        } catch (Exception e) {
                            Log.e("Exp2:", e.toString());
                            arZonerName.add(i, "Not Available");
                        }
                    }
                    /** / Converting Arraylist to String Array / **/
                    strZoner = arZoner.toArray(new String[arZoner.size()]);
                    strZonerName = arZonerName.toArray(new String[arZonerName.size()]);
                }else{
                    // Show some message of Zoner Not available
                    arZoner = new ArrayList<String>(Arrays.asList("Not Available"));
                }
                /** Showing details of Purpose **/
                Log.e("strPurposeValue1:",strPurposeValue.toString());
                if(!strPurposeValue.equals("null") && !strPurposeValue.isEmpty() && !strPurposeValue.equals("anyType{}")) {
                    Log.e("strPurposeValue:", strPurposeValue.toString());
                    arPurpose = new ArrayList<String>(Arrays.asList(strPurposeValue.split(",")));
                    arPurposeName = new ArrayList<String>();
                    for (int i = 0; i < arPurpose.size(); i++) {
                        try {
                            Log.e("select zoner:", arPurpose.size() + ", select name from zoners where id='" + arPurpose.get(i) + "'");
                            SQLiteDatabase db = dbHandler.getWritableDatabase();
                            SQLiteStatement s = db.compileStatement("select name from purpose where id=?");
                            s.bindString(1, arPurpose.get(i));
                            String name = s.simpleQueryForString();
                            arPurposeName.add(i, name);
                            db.close();
                        } catch (Exception e) {
                            Log.e("Exp2:", e.toString());
                            arPurposeName.add(i, "Not Available");
                        }
                    }
                    /** / Converting Arraylist to String Array / **/
                    strPurpose = arPurpose.toArray(new String[arPurpose.size()]);
                    strPurposeName = arPurposeName.toArray(new String[arPurposeName.size()]);
                }else{
                    // Show some message of Purpose Not available
                    arPurpose = new ArrayList<String>(Arrays.asList("Not Available"));
                }

                // Each list is filled only when its value passes the same test as above, so the
                // arrays it uses were built during this call. isAdded is checked again because
                // getActivity supplies the adapter's context.
                try {
                    if(!strSingerValue.equals("null") && !strSingerValue.isEmpty() && !strSingerValue.equals("anyType{}") && isAdded()) {
                        CustomSongDetailList adapter = new CustomSongDetailList(getActivity(), strSingers,strSingersName);
                        lvSingers.setAdapter(adapter);
                        // Called right after setAdapter so that the height covers every row just
                        // added.
                        setListViewHeightBasedOnChildren(lvSingers);
                    }
                    if(!strZonerValue.equals("null") && !strZonerValue.isEmpty() && !strZonerValue.equals("anyType{}") && isAdded()) {
                        CustomSongDetailList adapter2 = new CustomSongDetailList(getActivity(), strZoner,strZonerName);
                        lvZoner.setAdapter(adapter2);
                        setListViewHeightBasedOnChildren(lvZoner);
                    }
                    if(!strPurposeValue.equals("null") && !strPurposeValue.isEmpty() && !strPurposeValue.equals("anyType{}") && isAdded()) {
                        CustomSongDetailList adapter3 = new CustomSongDetailList(getActivity(), strPurpose,strPurposeName);
                        lvPurpose.setAdapter(adapter3);
                        setListViewHeightBasedOnChildren(lvPurpose);
                    }




                }catch(Exception e){
                    Log.e("TryExp",e.toString());
                }

                // Listen Singer
                lvSingers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if(isAdded()) {
                            Toast.makeText(getActivity(), "You Clicked at " + strSingersName[position], Toast.LENGTH_SHORT).show();
                        }
                    }
                });


            }

        }catch (Exception e){
            Log.e("ExpGetSongData",e.toString());
        }
    }

    /**
     * Adds up every row's measured height plus the dividers between rows, then sets that total as
     * the list's height so that all rows fit at once.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            // The width goes into an UNSPECIFIED spec, so rows are measured without a width limit;
            // before layout, getWidth can be 0.
            int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
            int totalHeight = 0;
            View view = null;
            for (int i = 0; i < listAdapter.getCount(); i++) {
                // Passing the previous view back as convertView lets the adapter reuse one row
                // view for every measurement.
                view = listAdapter.getView(i, view, listView);
                // Only the first row gets layout params. A reused row keeps the params set here.
                if (i == 0)
                    view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
                totalHeight += view.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // Example: three rows of 60 px with 2 px dividers give 180 + 2 × 2 = 184. With zero
            // rows the divider term becomes -dividerHeight.
            params.height = totalHeight+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));
            listView.setLayoutParams(params);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: id 12 and name Raga give "Song Detail: [12] SongName:Raga".
        mTracker.setScreenName("Song Detail: ["+this.mSongid+"] SongName:"+this.mSongname);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Fades an image in over 500 ms on its first successful load only. The static synchronized
     * list remembers every URI already shown, is shared by all instances and lasts for the whole
     * process, so later loads of the same URI appear without animation.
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



}
