/*
 * Shows one playlist. onCreate reads the playlist id from the fragment arguments; onCreateView
 * queries the database for that playlist's rows, copies each column into parallel lists and then
 * arrays, and fills a header (title, song count, cover image) from the first row plus a list of
 * song and album names. Tapping a song row shows that row's button bar and hides the others, and
 * wires the row's Play button to pass the song's id and name to the host NavigationDrawer
 * activity. The arrays built in onCreateView are shared with the click listeners, and
 * positionstate carries the tapped position from the row click to the Play button click.
 */
package com.music.veena.veenamusic;

import android.app.Fragment;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.music.veena.veenamusic.imageutils.ImageLoader;

import java.util.ArrayList;

public class FragmentPlaylistDetails extends Fragment {
    View ListrowView;
    Bitmap bmp;
    /**
     * Position of the song row whose button bar was last shown; the row click sets it and the Play
     * button reads it later to index strSongID and strSongName.
     */
    int positionstate;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Argument key for the playlist id; FragmentRecylerView stores the id under this key and
     * onCreate reads it back.
     */
    public static final String Var_PlayID = "param1";
    public static final String Var_Title = "param2";
    public static final String Var_Songid = "param2";
    public static final String Var_Songname = "param2";
    public static final String Var_Albumid = "param2";
    public static final String Var_Albumname = "param2";
    public static final String Var_Audiofile = "param2";
    public static final String Var_Noofsongs = "param2";
    public static final String Var_Img = "param2";

    //Play list Detail
    ArrayList<String> arPlayid;
    ArrayList<String> arTitle ;
    ArrayList<String> arSongID ;
    ArrayList<String> arSongName ;
    ArrayList<String> arAlbumID;
    ArrayList<String> arAlbumName ;
    ArrayList<String> arAudioFile ;
    ArrayList<String> arNoofsongs;
    ArrayList<String> arImg ;

    /**
     * Array copies of the lists above, one entry per cursor row, so index i in every array belongs
     * to the same row; the adapter and the click listeners index these by list position.
     */
    String[] strPlayid;
    String[] strTitle ;
    String[] strSongID ;
    String[] strSongName ;
    String[] strAlbumID;
    String[] strAlbumName ;
    String[] strAudioFile ;
    String[] strNoofsongs;
    String[] strImg ;

    ListView lvSongs;
    TextView txtPlaylistTitle;
    TextView txtNoofSongs;
    ImageView ImgPlaylist;
    Button btnDownloadall, btnPlayall;

    private String mPlayid;
    private String mParam2;

    /**
     * Cover image address for the header; replaced by the first row's image column once the data
     * loads.
     */
    private String strURL="http://app.songshelf.example/noimage.jpg";
    private ImageLoader imgLoader;
    private ImageView imgView;

    public FragmentPlaylistDetails() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // With no arguments mPlayid stays null and is passed to GetPlaylistDetail as it is.
            mPlayid = getArguments().getString(Var_PlayID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View viewroot = inflater.inflate(R.layout.fragment_playlist_details, container, false);
        lvSongs = (ListView) viewroot.findViewById(R.id.listSongs);
        txtPlaylistTitle = (TextView) viewroot.findViewById(R.id.plTitle);
        txtNoofSongs = (TextView) viewroot.findViewById(R.id.plNoofsongs);
        ImgPlaylist = (ImageView) viewroot.findViewById(R.id.playlistImg);
        btnDownloadall = (Button) viewroot.findViewById(R.id.btnDownloadAll);
        btnPlayall = (Button) viewroot.findViewById(R.id.btnPlayAll);

        btnDownloadall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // isAdded guards getActivity, which returns null once the fragment is detached;
                // both header buttons only show a toast.
                if(isAdded()) {

                    Toast.makeText(getActivity(), "Download Click", Toast.LENGTH_SHORT).show();


                }

            }
        });
        btnPlayall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(isAdded()) {

                    Toast.makeText(getActivity(), "Play Click", Toast.LENGTH_SHORT).show();


                }

            }
        });

        try {

            // The whole load runs only while attached, because MyDBHandler, the adapter and the
            // image loader all take the activity as their context.
            if(isAdded()) {

                MyDBHandler dbHandler = new MyDBHandler(getActivity());
                try {

                    // Columns read below, in order: 0 playlist id, 1 title, 2 song id, 3 song
                    // name, 4 album id, 5 album name, 6 audio file, 7 number of songs, 8 image.
                    Cursor cur1 = dbHandler.GetPlaylistDetail(mPlayid);

                    // New lists on each onCreateView, so coming back to this fragment replaces the
                    // earlier load instead of appending to it.
                    arPlayid = new ArrayList<String>();
                    arTitle = new ArrayList<String>();
                    arImg = new ArrayList<String>();
                    arSongID = new ArrayList<String>();
                    arSongName = new ArrayList<String>();
                    arAlbumID = new ArrayList<String>();
                    arAlbumName = new ArrayList<String>();
                    arAudioFile = new ArrayList<String>();
                    arNoofsongs = new ArrayList<String>();

                    if (cur1 != null && cur1.moveToFirst()) {
                        // An empty cursor reads no row.
                        do {

                            arPlayid.add(cur1.getString(0));
                            arTitle.add(cur1.getString(1));
                            arSongID.add(cur1.getString(2));
                            arSongName.add(cur1.getString(3));
                            arAlbumID.add(cur1.getString(4));
                            arAlbumName.add(cur1.getString(5));
                            arAudioFile.add(cur1.getString(6));
                            arNoofsongs.add(cur1.getString(7));
                            arImg.add(cur1.getString(8));

                        } while (cur1.moveToNext());


                    }
                    // An exception while reading rows jumps to the catch below, skipping this
                    // close, and is only logged.
                    cur1.close();
                } catch (Exception e) {
                    Log.e("Exp2:", e.toString());
                }

                // For an empty playlist every array has length 0.
                strPlayid = arPlayid.toArray(new String[arPlayid.size()]);
                strTitle = arTitle.toArray(new String[arTitle.size()]);
                strSongID = arSongID.toArray(new String[arSongID.size()]);
                strSongName = arSongName.toArray(new String[arSongName.size()]);
                strAlbumID = arAlbumID.toArray(new String[arAlbumID.size()]);
                strAlbumName = arAlbumName.toArray(new String[arAlbumName.size()]);
                strAudioFile = arAudioFile.toArray(new String[arAudioFile.size()]);
                strImg = arImg.toArray(new String[arImg.size()]);
                strNoofsongs = arNoofsongs.toArray(new String[arNoofsongs.size()]);


                try {
                    if(isAdded()) {
                        // Row i of the list shows strSongName[i] and strAlbumName[i]; the other
                        // columns are kept only for the click handlers.
                        PlayListDetailAdapter adapter = new PlayListDetailAdapter(getActivity(), strSongName, strAlbumName);
                        lvSongs.setAdapter(adapter);
                    }

                    // Header values come from row 0, e.g. column 7 holding "12" shows "12 songs".
                    // With an empty playlist index 0 throws ArrayIndexOutOfBoundsException, the
                    // catch below logs it, and the title, count and image keep their inflated
                    // state.
                    txtNoofSongs.setText(strNoofsongs[0]+" songs");
                    txtPlaylistTitle.setText(strTitle[0]);
                    strURL = strImg[0];

                    // Looks up the same view as ImgPlaylist again, by the same id.
                    imgView = (ImageView) viewroot.findViewById(R.id.playlistImg);
                    imgView.setScaleType(ImageView.ScaleType.FIT_XY);

                    if (isAdded()) {
                        imgLoader = new ImageLoader(getActivity()); //ImageLoader Function For Loading the URL Image to ImageView
                        imgLoader.DisplayImage(strURL, imgView);
                    }
                    // setAlpha(int) takes 0 to 255, so 150 draws the cover at about 59 percent
                    // opacity (150 / 255).
                    imgView.setAlpha(150);


                } catch (Exception e) {
                    Log.e("Exp1:", e.toString());
                }

                // Set even when the header code above threw, since that failure is caught and
                // logged.
                lvSongs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {

                        if(isAdded()) {
                            Toast.makeText(getActivity(),
                                    "You Clicked at " + strSongName[position], Toast.LENGTH_SHORT).show();

                        /*
                          Need to hide the view that has visible
                          when clicked on any of the button
                         */
                        try {
                            LinearLayout buttonBar;
                            // Only the tapped row keeps its button bar visible; the bar is hidden
                            // on every other row shown. Child i shows the row at
                            // getFirstVisiblePosition() + i.
                            for (int i = 0; i < lvSongs.getChildCount(); i++) {
                                // For example, with first visible position 5 and a tap on position
                                // 7, child 2 is the tapped row.
                                if (lvSongs.getFirstVisiblePosition() + i == position) {
                                    // The tapped row's bar is looked up in the clicked view itself
                                    // rather than by child index.
                                    buttonBar = (LinearLayout) view.findViewById(R.id.LayButtons);
                                    buttonBar.setVisibility(View.VISIBLE);
                                    // Recorded before the Play listener below is attached, which
                                    // reads it when pressed.
                                    positionstate = position;
                                } else {
                                    buttonBar = (LinearLayout) lvSongs.getChildAt(i).findViewById(R.id.LayButtons);
                                    buttonBar.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception ex){
                            Log.e("in for", ex.toString());
                        }

                        try {

                            // Each tap on a row sets a new listener on that row's Play button,
                            // replacing the previous one; it uses positionstate at press time, not
                            // the position captured here.
                            Button Playbutton = (Button) view.findViewById(R.id.BtnPlay);
                            Playbutton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {


                                    Log.e("Butto", "Clicled");
                                    // The cast assumes the host activity is a NavigationDrawer;
                                    // any other activity makes it throw ClassCastException.
                                    if(isAdded()) {
                                        ((NavigationDrawer) getActivity()).SelectPlaylist(strSongID[positionstate], strSongName[positionstate], null, null);
                                        Toast.makeText(getActivity(), "Play button is clicked", Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                        } catch (Exception ex){
                            Log.e("in for", ex.toString());
                        }

                        }
                    }
                });
            }


        } catch (Exception e) {
            // Any exception in the load is only logged, and the inflated view is still returned,
            // possibly with an empty list and header.
            Log.e("Exc:", e.toString());
        }


        return viewroot;
    }


}
