/*
 * Shows a fixed set of videos as a list and plays the tapped one inside an embedded WebView on the
 * same screen. onCreateView walks the parallel urls and videoname arrays. For each index it builds
 * one GetPlaylistAdp and appends matching entries to parallel ArrayLists, which are then copied
 * into String arrays. The list is drawn by ListDetailAdapterVideo, and the click listener loads
 * strAudioFile[position] into the WebView, so row order and array order must stay the same.
 * onCreate reads the optional arguments and takes the analytics Tracker from the Application
 * object.
 */
package com.music.veena.veenamusic;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;

public class FragmentVideo extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    static int prg;
    private WebView mWebview;
    private ProgressBar progressBar;
    private String mParam1;
    private String mParam2;
    ScrollView ScrollList;

    ListDetailAdapterVideo adapter;
    ListView lvSongs;
//================================================
    ArrayList<String> arSongID,arSongName,arAlbumID,arAlbumName,arAudioFile,arImg,arRelease;
    String[] strSongID,strSongName,strAlbumID,strAlbumName,strAudioFile,strImg,strRelease;

    /**
     * countTotal ends up holding the last index of the built list, not the number of entries.
     */
    int count11 =0,countTotal=0,offSet=0;

    ArrayList<GetPlaylistAdp> songList = new ArrayList <GetPlaylistAdp>();

    /**
     * Entry i here pairs with videoname[i]. The build loop indexes videoname by the urls index, so
     * both arrays must keep the same length or the loop throws past the end of the shorter one.
     */
    String[] urls = new String[]{
            "https://www.youtube.com/embed/hGSIl_9-Ia8",
            "https://www.youtube.com/embed/f2VoX9Gjj2M",
            "https://www.youtube.com/embed/uO8iyH4RkdM",
            "https://www.youtube.com/embed/PlEchkA66Jk",
            "https://www.youtube.com/embed/MaV0TPPJMa4",
            "https://www.youtube.com/embed/nHhRWgkkpMk",
            "https://www.youtube.com/embed/Tv4ezoLYp-o",
            "https://www.youtube.com/embed/YLI6CKdcg2A",
            "https://www.youtube.com/embed/s2HWvU0Wrmc",
            "https://www.youtube.com/embed/48YDaY0vWvk",
            "http://www.dailymotion.com/embed/video/x150ez2"

    };
    /**
     * Display labels, one per URL, in the same order as urls.
     */
    String[] videoname = new String[]{
            "Test1",
            "Test2",
            "Test3",
            "Test4",
            "Test5",
            "Test6",
            "Test7",
            "Test8",
            "Test9",
            "Test10",
            "Test11 Daily"
    };

    private Tracker mTracker;


    public FragmentVideo() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        // Obtain the shared Tracker instance.
        AnalyticsApplication application = (AnalyticsApplication) getActivity().getApplication();
        // getDefaultTracker is called on the application object cast just above, so the app's
        // Application class has to be AnalyticsApplication or that cast throws.
        mTracker = application.getDefaultTracker();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        final View viewroot =  inflater.inflate(R.layout.fragment_video, container, false);

        lvSongs = (ListView)viewroot.findViewById(R.id.ldVlistSongs);
        progressBar = (ProgressBar) viewroot.findViewById(R.id.progressBarList);

        mWebview = (WebView) viewroot.findViewById(R.id.webviewvideo);
        // JavaScript is enabled so the embed pages loaded on a tap can run their player scripts.
        mWebview.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps navigation inside this WebView instead of handing URLs to
        // an outside browser; load errors are only logged.
        mWebview.setWebViewClient(new WebViewClient() {
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.e("onReceivedError: ", description);
            }
        });

        try {

            // The parallel string lists are created anew on each call to onCreateView; arRelease
            // is not filled here.
            arImg = new ArrayList<String>();
            arSongID = new ArrayList<String>();
            arSongName = new ArrayList<String>();
            arAlbumID = new ArrayList<String>();
            arAlbumName = new ArrayList<String>();
            arAudioFile = new ArrayList<String>();

            int count =0;
            // Each of the 11 URLs yields one row whose id, names and image all carry the display
            // label, while the audio-file slot carries the URL.
            for (count =0; count < urls.length; count ++ ) {

                GetPlaylistAdp song = new GetPlaylistAdp();
                Log.e("urls.length: ",String.valueOf(urls.length));
                song.setSongid(videoname[count]);
                song.setSongname(videoname[count]);
                song.setAlbumid(videoname[count]);
                song.setAlbumname(videoname[count]);
                song.setImg1(videoname[count]);
                song.setAudiofile(urls[count]);
                songList.add(song);

                arSongID.add(videoname[count]);
                arSongName.add(videoname[count]);
                arAlbumID.add(videoname[count]);
                arAlbumName.add(videoname[count]);
                arImg.add(videoname[count]);
                arAudioFile.add(urls[count]);


            }

            // After the loop, count equals urls.length, so with 11 URLs countTotal becomes 10.
            countTotal  = count -1;
        } catch (Exception e) {
            Log.e("Exp2:", e.toString());
        }


        // These arrays are what the click listener indexes; strAudioFile[i] is the URL of row i.
        strSongID = arSongID.toArray(new String[arSongID.size()]);
        strSongName = arSongName.toArray(new String[arSongName.size()]);
        strAlbumID = arAlbumID.toArray(new String[arAlbumID.size()]);
        strAlbumName = arAlbumName.toArray(new String[arAlbumName.size()]);
        strAudioFile = arAudioFile.toArray(new String[arAudioFile.size()]);
        strImg = arImg.toArray(new String[arImg.size()]);

        try {
            Log.e("In Adapter", "Adapter Frag Video");
            GetPlaylistAdp[] StdArray = songList.toArray(new GetPlaylistAdp[songList.size()]);
            ArrayList<GetPlaylistAdp> StdArray1;

            StdArray1  = new ArrayList<GetPlaylistAdp>();

            // The adapter receives a fresh array built from songList, so later additions to
            // songList do not reach the list view.
            adapter = new ListDetailAdapterVideo(getActivity(), songList.toArray(new GetPlaylistAdp[songList.size()]));
            lvSongs.setAdapter(adapter);

        } catch (Exception e) {
            Log.e("Exp1:", e.toString());
        }


        lvSongs.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // position is the row index, which matches the index in strAudioFile because both
                // come from the same loop order.
                Log.e("in lz onclick", strAudioFile[position] + ", Position: " + String.valueOf(position));
                // Loading a new URL replaces whatever the WebView was showing, and the client set
                // above keeps the page inside this view.
                mWebview.loadUrl(strAudioFile[position]);
                }

        });


        return viewroot;

    }


}
