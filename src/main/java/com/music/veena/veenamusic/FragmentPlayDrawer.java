/*
 * Runs the player drawer screen: it binds to and starts MusicPlayService, then registers itself as
 * the service's client so the service can push the current song header (SliderPlayer) and playback
 * progress (updateProgressBar1) back into the views. The play, seek, next, previous, repeat and
 * shuffle controls act directly on the service and its MediaPlayer, using currentSongIndex,
 * songsList and the last pushed position and duration as shared state. The playlist is read from
 * SongsManager into songsList plus parallel string arrays that feed the list adapter.
 * updatesongslist takes play, remove and reload requests, and updateData writes the matching
 * database change off the main thread before reloading the playlist. Notification buttons send
 * broadcasts that a receiver catches while the fragment is resumed.
 */
package com.music.veena.veenamusic;

import android.app.Fragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.SeekBar;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.music.veena.veenamusic.imageutils.ImageLoader;

import java.util.ArrayList;

public class FragmentPlayDrawer extends Fragment implements SeekBar.OnSeekBarChangeListener, MusicPlayService.Callbacks{

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private  Context context;
    ArrayList<GetPlaylistLocal> mListSongs;

    int positionstate=-1;
    int defaultPlay=1;

    /**
     * Built again in every onResume and unregistered in onPause; the same instance that was
     * registered must be the one unregistered.
     */
    private BroadcastReceiver mReceiver;
   private Intent playIntent;
    /**
     * Null until onServiceConnected runs and set back to null in onDestroy; most button handlers
     * dereference it directly.
     */
    private MusicPlayService servicePlayMusic;

    public static final String Var1 = "planet_number";
    public static final String Var2 = "planet_Name";

    RelativeLayout relPlay;
    LinearLayout relPlayHide;
    public SlidingDrawer drawer;
    private Button handle;
    LinearLayout layPlayList;
    private  ImageButton btnNext;
    private  ImageButton btnPrevious;
    private  ImageButton btnPlay;

    private ImageButton btnForward;
    private ImageButton btnBackward;
    private ImageButton btnPlaylist;
    private ImageButton btnRepeat;
    private ImageButton btnShuffle;
    LinearLayout LayHandle;
    private View mHandle;
    String albumname;
    private SeekBar songProgressBar;
    private TextView songTitleLabel;
    private TextView songCurrentDurationLabel;
    private TextView songTotalDurationLabel;
    TextView txtsongname, txtalbumname;
    private TextView songCurrentTime;
    static MediaPlayer mPlayer;
    static MediaPlayer MPlayer;
    private boolean isShuffle = false;
    private boolean isRepeat = false;
    /**
     * Replaced on each updatePlaylist; its indices are the positions passed to playSong and stored
     * in currentSongIndex.
     */
    private  ArrayList<GetPlaylistLocal> songsList = new ArrayList<GetPlaylistLocal>();
    /**
     * Index into songsList of the song shown in the header, written by SliderPlayer,
     * updatePlaylist, updatesongslist and the next/previous wrap-around branches.
     */
    private  int currentSongIndex = 0;
    private static  int Songposition=0;

    /**
     * Parallel arrays rebuilt together in updatePlaylist: index i of each describes
     * songsList.get(i).
     */
    String[] strSongID;
    String[] strSongName;
    String[] strAlbumID;
    String[] strAlbumName;
    String[] strImg;
    String[] strAudioFile;
    String[] strLastplay;

    private static int ArrTotalSize = 0;
    private static String Songid = "";
    private SongsManager songManager;
    private static int repeatflag = 1;
    private static int shuffleflag = 0;
    private   static long TotalAudioDuration1=0;
    private   static  int TotalAudioDuration=0;


    private Utilities utils;
    /**
     * Last total duration pushed by updateProgressBar1, used as the clamp for the forward button
     * and for converting seek bar progress back to a position; 0 until the first update arrives.
     */
    private  int TotalDuration1;
    /**
     * Last playback position pushed by updateProgressBar1; the forward and backward buttons step
     * from this value rather than reading the player.
     */
    private  int CurrentPosition;
    private ImageLoader imgLoader;
    private ImageButton BtnPlay;

    private static int NotificationFlag = 0;
    private  static int LastPlayIndex1=0;
    /**
     * Playlist row whose lastplay column is 1, or 0 when none is; the play button restarts from
     * this row when MusicPlayService.PlayFlag is set.
     */
    private  static int LastPlayIndex=0;
    private static String LastPlaySongID="";

    //for notification
    private  ImageButton BtnPlaySong;
    private  ImageButton BtnNext;
    private Notification mNotification;
    private ImageButton BtnPrevious;
    /**
     * One request code per notification button, so each PendingIntent.getBroadcast call yields its
     * own pending intent.
     */
    private static final int REQUEST_CODE_PAUSE= 101;
    private static final int REQUEST_CODE_PREVIOUS = 102;
    private static final int REQUEST_CODE_NEXT = 103;
    private static final int REQUEST_CODE_STOP = 104;
    private static boolean PlayFlag = true;
    /**
     * These action strings must match between the pending intents built in showNotification and
     * the IntentFilters registered in onResume, or button taps never reach the receiver.
     */
    private  final String ACTION_STOP = "com.music.veena.veenamusic.STOP";
    private  final String ACTION_NEXT = "com.music.veena.veenamusic.NEXT";
    private  final String ACTION_PREVIOUS = "com.music.veena.veenamusic.PREVIOUS";
    private  final String ACTION_PAUSE = "com.music.veena.veenamusic.PAUSE";

    private final static String isPlaying = "Media is Playing";
    private final static String notPlaying = "Media has stopped Playing";
    private static String startTime = "";
    private static String endTime = "";

    private  String strURL = "http://app.audio-store.example/noimage.jpg";

    ImageView playSongImage,playSongImage1, ImgAlbum, ImgAlbum1;
    private ImageView imgView;
    View ListrowView;
    Button btnPlayall;
    TextView txtAlbumTitle;
    TextView txtTimeStart;
    TextView txtTimeEnd;
    Button btnDownloadall;
    String songname,filename;
    private Handler mHandler = new Handler();
    /**
     * Reused in onInterceptTouchEvent to receive each child's hit rectangle, so no Rect is
     * allocated per touch event.
     */
    private  final Rect mFrame = new Rect();

    Uri uri;
    String url1 = "http://app.audio-store.example/downloads/testtrack_03.mp3";
    String NetworkState = "";
    /**
     * Selects the work updateData does: 0 moves the lastplay marker to SongID, 1 deletes SongID's
     * rows; it must be set before the task is executed.
     */
    private int DBflag;
    /**
     * Song id read by updateData's background thread; updatesongslist stores it before starting
     * the task.
     */
    private String SongID = "";

    private SeekBar seek;   // create seek bar control variable
    private MediaPlayer mp;
    private TextView text1;
    private Button clickMe;



    /**
     * The same id is used by showNotification and updateNotification, so an update replaces the
     * posted notification instead of adding a second one.
     */
    public static int NOTIFICATION_ID = 11;
    private Notification.Builder notificationBuilder;

    /**
     * Step for the forward and backward buttons, in the milliseconds that MediaPlayer.seekTo
     * takes.
     */
    private int seekForwardTime = 5000; // 5000 milliseconds
    private int seekBackwardTime = 5000; // 5000 milliseconds
    ListView lvSongs;
    private int Song_index;

    private MusicService serviceMusic;

    private AdView mAdView;
    private AdView mAdViewContent;

    //analytics
    private Tracker mTracker;


    public FragmentPlayDrawer() {
        // Required empty public constructor
    }

    /**
     * Binds for direct method calls through the binder and also starts the service, so it keeps
     * running on its own and not only while bound; the analytics tracker is fetched here for
     * onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null);

        // playIntent is null only on this instance's first onCreate, so binding and starting
        // happen once per fragment instance.
        if(playIntent == null)
        {
            Log.e("in onCreate","in Frag");
            playIntent = new Intent(getActivity(), MusicPlayService.class);
            getActivity().bindService(playIntent,musicConnection, Context.BIND_AUTO_CREATE);
            getActivity().startService(playIntent);
        }

        // Get default tracker
            AnalyticsApplication application = (AnalyticsApplication)getActivity().getApplication();
            mTracker = application.getDefaultTracker();

    }


    /**
     * Until onServiceConnected runs, servicePlayMusic is null; registering this fragment as a
     * client is what lets the service call SliderPlayer and updateProgressBar1.
     */
    private ServiceConnection musicConnection = new ServiceConnection(){

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.e("in musicConnection","in Navigation");
            MusicPlayService.PlayerBinder binder = (MusicPlayService.PlayerBinder)service;
            //get service
            servicePlayMusic = binder.getService();
            servicePlayMusic.registerClient(FragmentPlayDrawer.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Wraps to the start: with 5 songs and currentSongIndex 4 the else branch plays index 0 and
     * stores 0. In the other branch currentSongIndex is left unchanged here; SliderPlayer is where
     * a new position is stored.
     */
    public  void nextSong()
    {
        Log.e("in next Frag","in selected : Music service");
        if (currentSongIndex < (songsList.size() - 1)) {

            servicePlayMusic.playSong(currentSongIndex + 1);

        } else {
            servicePlayMusic.playSong(0);
            currentSongIndex = 0;
        }

    }

    /**
     * Sends the screen view to analytics, then builds one receiver and registers it once per
     * action. Because all four filters share that receiver, the single unregisterReceiver in
     * onPause removes every registration.
     */
    @Override
    public void onResume() {
        super.onResume();

        IntentFilter intentFilter = new IntentFilter(ACTION_NEXT);
        IntentFilter intentFilter1 = new IntentFilter(ACTION_PREVIOUS);
        IntentFilter intentFilter2 = new IntentFilter(ACTION_STOP);
        IntentFilter intentFilter3 = new IntentFilter(ACTION_PAUSE);

        // Set screen name.
        mTracker.setScreenName("Play List Open");
        // Send a screen view.
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());


        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                Log.e("play Frag Notification", "in play button else");
                if (intent != null) {
                    String action = intent.getAction();

                    if (!TextUtils.isEmpty(action)) {
                        // This branch only mirrors the player's current state in both play
                        // buttons; it never pauses or starts playback itself.
                        if (action.equals(ACTION_PAUSE)) {


                            Log.e("play pause Notification", "in play button else");
                            if (!servicePlayMusic.mp.isPlaying()) {
                                if (servicePlayMusic.mp != null) {
                                    Log.e("pause Notification", "in play button else");
                                    btnPlay.setImageResource(R.drawable.btn_play);
                                    BtnPlaySong.setImageResource(R.drawable.music_play_white);
                                }
                            } else {


                                Log.e("play Notification", "in play glag else");
                                btnPlay.setImageResource(R.drawable.btn_pause);
                                BtnPlaySong.setImageResource(R.drawable.music_pause_white);



                            }
                        }

                        else if(action.equals(ACTION_NEXT))
                        {

                            Log.e("Next Notification", "in play glag else");



                        } else if(action.equals(ACTION_PREVIOUS))
                        {

                            Log.e("Previous Notification", "in play glag else");

                        } else if(action.equals(ACTION_STOP))
                        {

                            // Stop only resets the two play icons to their paused look.
                            stopSong();

                            Log.e("Stop Notification", "in play glag else");

                        }
                    }
                }

            }
        };

        // getActivity is null when the fragment is detached, so registration is skipped then.
        if(isAdded())
        {
            getActivity().registerReceiver(mReceiver,intentFilter);
            getActivity().registerReceiver(mReceiver,intentFilter3);
            getActivity().registerReceiver(mReceiver,intentFilter1);
            getActivity().registerReceiver(mReceiver,intentFilter2);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Mirrors the registration in onResume, so the receiver is active only while the fragment
        // is resumed.
        if(isAdded())
        {
          getActivity().unregisterReceiver(mReceiver);

        }
    }

    /**
     * Looks up every view, loads the banner ad with the content ad hidden, creates SongsManager
     * and fills the playlist. updatePlaylist needs songManager and the header views, so it has to
     * run after them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View viewroot = inflater.inflate(R.layout.fragment_play_drawer, container, false);

        lvSongs = (ListView)viewroot.findViewById(R.id.PlayDrawerlistSongs);

        drawer = (SlidingDrawer) viewroot.findViewById(R.id.slidingDrawer);
        relPlay = (RelativeLayout) viewroot.findViewById(R.id.PDRelPlayer);

        LayHandle = (LinearLayout) viewroot.findViewById(R.id.handle);
        mHandle = LayHandle;

        txtsongname = (TextView) viewroot.findViewById(R.id.PDsongTitle);
        txtalbumname = (TextView) viewroot.findViewById(R.id.PDalbumName);
        songCurrentTime = (TextView) viewroot.findViewById(R.id.PDcurrentTime);
        playSongImage = (ImageView) viewroot.findViewById(R.id.PDicon);

        BtnPlaySong = (ImageButton) viewroot.findViewById(R.id.PDBtnPlay);
        BtnPlaySong.setImageResource(R.drawable.music_play_white);

        layPlayList = (LinearLayout) viewroot.findViewById(R.id.laySLPD);

        btnPlay = (ImageButton)viewroot.findViewById(R.id.btnPlay);
        btnForward = (ImageButton)viewroot.findViewById(R.id.btnForward);
        btnBackward = (ImageButton)viewroot.findViewById(R.id.btnBackward);
        btnNext = (ImageButton)viewroot.findViewById(R.id.btnNext);
        btnPrevious = (ImageButton)viewroot.findViewById(R.id.btnPrevious);
        btnRepeat = (ImageButton)viewroot.findViewById(R.id.btnRepeat);
        btnShuffle = (ImageButton)viewroot.findViewById(R.id.btnShuffle);


        songProgressBar = (SeekBar)viewroot.findViewById(R.id.songProgressBar);
        songCurrentDurationLabel = (TextView)viewroot.findViewById(R.id.songCurrentDurationLabel);
        songTotalDurationLabel = (TextView)viewroot.findViewById(R.id.songTotalDurationLabel);

        mAdView = (AdView) viewroot.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // load content ad
        mAdViewContent = (AdView) viewroot.findViewById(R.id.adViewContent);
        mAdViewContent.setVisibility(View.GONE);




        // SongsManager needs the activity; if the fragment is detached, songManager stays null and
        // updatePlaylist ends in its catch block.
        if(isAdded()) {
            songManager = new SongsManager(getActivity());
        }
        utils = new Utilities();

        // Listeners
        songProgressBar.setOnSeekBarChangeListener(this); // Important

        // The bar works in percent, 0 to 100; updateProgressBar1 converts positions to that scale
        // and onStopTrackingTouch converts back.
        songProgressBar.setProgress(0);
        songProgressBar.setMax(100);

        // This can run before the service connects, which is why updatePlaylist checks
        // servicePlayMusic for null before choosing the mini-player icon.
        updatePlaylist();



        // Play / pause button listener
        btnPlay.setOnClickListener(new View.OnClickListener() {
            // If the player is playing, it is paused with sState 2. Otherwise sState becomes 1,
            // and either the last-played row is started fresh through playSong when
            // MusicPlayService.PlayFlag is set, or the paused player resumes with start and the
            // icons are switched here. Nothing happens while the service is not connected.
            public void onClick(View arg0) {

                if (servicePlayMusic != null && servicePlayMusic.mp != null && servicePlayMusic.mp.isPlaying()) {
                    if (servicePlayMusic.mp != null) {
                        servicePlayMusic.mp.pause();
                        // Changing button image to play button
                        servicePlayMusic.sState = 2;
                        servicePlayMusic.tState = 1;
                        btnPlay.setImageResource(R.drawable.btn_play);
                        BtnPlaySong.setImageResource(R.drawable.music_play_white);
                    }
                } else {

                    if (servicePlayMusic != null && servicePlayMusic.mp != null) {
                        // Resume song
                        Log.e("play else", "in play button else");
                        // Changing button image to pause button
                        servicePlayMusic.sState = 1;
                        servicePlayMusic.tState = 1;

                        if (MusicPlayService.PlayFlag) {
                            Log.e("play if", "in play flag else");
                            servicePlayMusic.playSong(LastPlayIndex1);
                        } else
                        {
                            Log.e("play else", "in play glag else");
                            servicePlayMusic.mp.start();
                            btnPlay.setImageResource(R.drawable.btn_pause);
                            BtnPlaySong.setImageResource(R.drawable.music_pause_white);

                        }
                    } else {
                        Log.e("play else", "in play button else");

                    }
                }

            }
        });

        // Clamps to the end: at CurrentPosition 58000 of TotalDuration1 60000, 58000 + 5000 =
        // 63000 exceeds 60000, so it seeks to 60000. Any exception, such as a null service, is
        // only logged.
        btnForward.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                try {
                    if (CurrentPosition + seekForwardTime <= TotalDuration1) {
                        // forward song
                        servicePlayMusic.mp.seekTo(CurrentPosition + seekForwardTime);
                    } else {
                        // forward to end position
                        servicePlayMusic.mp.seekTo(TotalDuration1);
                    }
                } catch (Exception e) {
                    Log.e("forward", e.toString());
                }

            }
        });

        // Clamps to the start: at CurrentPosition 3000, 3000 - 5000 = -2000 is below 0, so it
        // seeks to 0.
        btnBackward.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                try {
                    // check if seekBackward time is greater than 0 sec
                    if (CurrentPosition - seekBackwardTime >= 0) {
                        // backward song
                        servicePlayMusic.mp.seekTo(CurrentPosition - seekBackwardTime);
                    } else {
                        // backward to starting position
                        servicePlayMusic.mp.seekTo(0);
                    }
                } catch (Exception e) {
                    Log.e("backward", e.toString());
                }

            }
        });

        // Same wrap-around rule as nextSong.
        btnNext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // check if next song is there or not
                if (currentSongIndex < (songsList.size() - 1)) {

                    servicePlayMusic.playSong(currentSongIndex + 1);

                } else {
                    // play first song
                    servicePlayMusic.playSong(0);
                    currentSongIndex = 0;
                }

            }
        });

        // Wraps to the end: with 5 songs and currentSongIndex 0 it plays index 4 and stores 4.
        btnPrevious.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                if (currentSongIndex > 0) {
                    servicePlayMusic.playSong(currentSongIndex - 1);
                } else {
                    // play last song
                    servicePlayMusic.playSong(songsList.size() - 1);
                    currentSongIndex = songsList.size() - 1;
                }

            }
        });

        // Repeat and shuffle are kept exclusive: turning repeat on also clears shuffle and its
        // icon, while turning it off leaves shuffle as it is.
        btnRepeat.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                if(isAdded()) {
                    if (servicePlayMusic.isRepeat) {
                        servicePlayMusic.isRepeat = false;
                        Toast.makeText(getActivity(), "Repeat is OFF", Toast.LENGTH_SHORT).show();
                        btnRepeat.setImageResource(R.drawable.btn_repeat);
                    } else {
                        // make repeat to true
                        servicePlayMusic.isRepeat = true;
                        Toast.makeText(getActivity(), "Repeat is ON", Toast.LENGTH_SHORT).show();
                        // make shuffle to false
                        servicePlayMusic.isShuffle = false;
                        btnRepeat.setImageResource(R.drawable.btn_repeat_focused);
                        btnShuffle.setImageResource(R.drawable.btn_shuffle);
                    }
                }
            }
        });


        // The mirror of the repeat toggle: turning shuffle on clears repeat and its icon.
        btnShuffle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                if(isAdded()) {
                    if (servicePlayMusic.isShuffle) {
                        servicePlayMusic.isShuffle = false;
                        Toast.makeText(getActivity(), "Shuffle is OFF", Toast.LENGTH_SHORT).show();
                        btnShuffle.setImageResource(R.drawable.btn_shuffle);
                    } else {
                        // make shuffle to true
                        servicePlayMusic.isShuffle = true;
                        Toast.makeText(getActivity(), "Shuffle is ON", Toast.LENGTH_SHORT).show();
                        // make repeat to false
                        servicePlayMusic.isRepeat = false;
                        btnShuffle.setImageResource(R.drawable.btn_shuffle_focused);
                        btnRepeat.setImageResource(R.drawable.btn_repeat);
                    }
                }

            }
        });


        Log.e("drawer","Drawer on Create view");
        // Drawer
        drawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {
            // An open drawer shrinks the handle's layout height to 50 dp and swaps the banner ad
            // for the content ad, requesting a fresh content ad each time.
            public void onDrawerOpened() {
                Log.e("setOnDrawerOpenListener", "setOnDrawerOpenListener");

                    ViewGroup.LayoutParams params = LayHandle.getLayoutParams();
                    params.height = dpToPx(50);
                mAdView.setVisibility(View.GONE);
                mAdViewContent.setVisibility(View.VISIBLE);
                AdRequest adRequestContent = new AdRequest.Builder().build();
                mAdViewContent.loadAd(adRequestContent);


            }
        });

        drawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
            // Undoes the open state: the banner returns with a new request and the handle height
            // goes back to 100 dp.
            public void onDrawerClosed() {
                Log.e("setOnDrawerCloseLi", "setOnDrawerCloseListener");

                mAdViewContent.setVisibility(View.GONE);
                mAdView.setVisibility(View.VISIBLE);
                AdRequest adRequestContent = new AdRequest.Builder().build();
                mAdView.loadAd(adRequestContent);
                ViewGroup.LayoutParams params = LayHandle.getLayoutParams();
                params.height = dpToPx(100);
            }
        });

        // The mini-player button only logs a tap; play and pause go through btnPlay.
        BtnPlaySong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.e("on BtnPlaySong btn", "btn BtnPlaySong click");

            }
        });

        return viewroot;
    }
// For user defined touch
public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
    // Translates the event into the handle's coordinates by subtracting the handle's position,
    // e.g. an event at (120, 30) with the handle at (20, 0) becomes (100, 30). It then offers the
    // event to each child of the handle whose hit rectangle contains that point and returns false
    // as soon as a child consumes it; otherwise, or after any exception, it returns true.
    Log.e("onIntercept","onIntercept");
    try {
        View mHandle = this.mHandle;
        int x = (int)(motionEvent.getX () - mHandle.getX ());
        int y = (int)(motionEvent.getY () - mHandle.getY ());

        Log.e("onIntercept11",String.valueOf(x)+" : "+String.valueOf(y));

        if ((mHandle instanceof ViewGroup)) {
            ViewGroup vg = (ViewGroup)mHandle;
            int count = vg.getChildCount();
            for (int i = 0; i < count; i++) {
                View v = vg.getChildAt(i);
                v.getHitRect(mFrame);
                if (mFrame.contains(x,y) && v.onTouchEvent(motionEvent)){
                    return false;
                }
            }
        }
    }
    catch (Exception e){
        Log.e("catch: ", e.toString());
    }
    return true;
}


    /**
     * Uses the horizontal physical dpi against DisplayMetrics.DENSITY_DEFAULT (160): with xdpi
     * 320, 50 dp gives round(50 * 2.0) = 100 px. A detached fragment gets 0.
     */
    public int dpToPx(int dp) {
        if(isAdded()) {
            DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
            int px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
            return px;
        }
        else
        {
            return 0;
        }
    }

    /**
     * Service callback. A non-empty song name updates the header text, stores position as
     * currentSongIndex, shows the pause icons and loads the image. Any exception, such as a null
     * Albumname, is swallowed.
     */
    @Override
    public void SliderPlayer(String Albumname, String SongName, String img, int position) {

        try {
            if (!"".equals(SongName)) {

                Log.e("Slider player", "albumname:" + Albumname + ", Song:" + SongName + ", img:" + img + ", position:" + String.valueOf(position));

                currentSongIndex = position;

                txtalbumname.setText(Albumname);
                txtsongname.setText(SongName);
                BtnPlaySong.setImageResource(R.drawable.music_pause_white);
                btnPlay.setImageResource(R.drawable.btn_pause);

                // keep the scale type same for all layout
                playSongImage.setScaleType(ImageView.ScaleType.FIT_XY);

                if (isAdded())
                {
                    imgLoader = new ImageLoader(getActivity());
                    imgLoader.DisplayImage(img, playSongImage);
                }

            }

            // Album "-1" forces the paused icons and album "-2" forces the playing icons. These
            // checks run even when SongName is empty and the header block above was skipped.
            if (Albumname.equals("-1")) {
                BtnPlaySong.setImageResource(R.drawable.music_play_white);
                btnPlay.setImageResource(R.drawable.btn_play);
            } else if (Albumname.equals("-2")) {
                BtnPlaySong.setImageResource(R.drawable.music_pause_white);
                btnPlay.setImageResource(R.drawable.btn_pause);
            }
        }
        catch (Exception e){}


    }


    /**
     * Reloads songsList from SongsManager, copies each row into the parallel arrays, finds the
     * last-played row, shares that index with the service, fills the header from it and rebuilds
     * the list adapter. An exception is logged and leaves whatever was assigned before it.
     */
    public void updatePlaylist()
    {
        // for update thumbnail
        Log.e("in updatePlaylist","Bind Playlist updatePlaylist");


        try {

            if(songsList.size() > 0)
            {
                songsList.clear();
            }

                songsList = songManager.getPlayList();

            //list adapter
            strSongID = new String[songsList.size()];
            strSongName = new String[songsList.size()];
            strAlbumID = new String[songsList.size()];
            strAlbumName = new String[songsList.size()];
            strAudioFile = new String[songsList.size()];
            strImg = new String[songsList.size()];
            strLastplay = new String[songsList.size()];

            LastPlayIndex1 = 0;
            for (int i = 0; i < songsList.size(); i++) {
                GetPlaylistLocal mSongDetail = songsList.get(i);

                strSongID[i] = songsList.get(i).getSongid();
                strSongName[i] = songsList.get(i).getSongname();
                strAlbumID[i] = songsList.get(i).getAlbumid();
                strAlbumName[i] = songsList.get(i).getAlbumname();
                strAudioFile[i] = songsList.get(i).getAudiofile();

                strImg[i] = songsList.get(i).getImg1();
                strLastplay[i] = String.valueOf(songsList.get(i).getLastplay());


                // If several rows carry lastplay 1, the last one wins. If none does, row 0 is
                // used below.
                if (songsList.get(i).getLastplay() == 1) {

                    LastPlayIndex1 = i;
                    Log.e("in for ", "lastplay index:" + String.valueOf(LastPlayIndex1) + ", songlist:" + songsList.get(i).getLastplay() + "songname:" + strSongName[i]);

                }

            }
            // Copied into MusicPlayService's static field so the service and this fragment share
            // the same starting row.
            MusicPlayService.LastPlayIndex1 = LastPlayIndex1;


            // An empty playlist has no song for the header; its empty list is still shown below.
            if (songsList.size() > 0) {
                txtalbumname.setText(strAlbumName[LastPlayIndex1]);
                txtsongname.setText(strSongName[LastPlayIndex1]);
                // Before the service connects servicePlayMusic is null, so the play icon is shown.
                BtnPlaySong.setImageResource(servicePlayMusic != null && servicePlayMusic.mp.isPlaying() ? R.drawable.music_pause_white : R.drawable.music_play_white);


                currentSongIndex = LastPlayIndex1;

                String strURL = strImg[LastPlayIndex1];

                // keep the scale type same for all layout

                playSongImage.setScaleType(ImageView.ScaleType.FIT_XY);

                if (isAdded())
                {
                    imgLoader = new ImageLoader(getActivity());
                    imgLoader.DisplayImage(strURL, playSongImage);
                }
            }

            if (isAdded()) {
                // The adapter receives the arrays built above and this fragment itself.
                ListDetailAdapterPlayerDrawer adapter = new ListDetailAdapterPlayerDrawer(getActivity(), strSongID, strSongName, strImg, strAlbumName, strAlbumID,strAudioFile, this);
                lvSongs.setAdapter(adapter);
            }

        }
        catch (Exception e)
        {
            Log.e("in try ", e.toString());
        }

    }

    /**
     * With a known Position, action 1 plays that index at once and then has updateData mark the
     * song as last played, while action 3 has updateData delete it; both reload the playlist when
     * the task finishes. With Position -1 the playlist is reloaded first, and for action 1 the
     * song's index is found by id before playing. Exceptions are swallowed.
     */
    public void updatesongslist(String Songid, String SongName, String Albumname, String SongImg,  int Position, int action)
    {

        // action: 1 - play song, 3 - remove song (Position != -1), 0 - reload playlist (Position == -1)
        try {

            // Kept in a field because updateData's background thread reads it.
            SongID = Songid;
            Log.e("in for: ", Songid);
            if (Position != -1) {
                if (action == 1) {

                    // Set before execute because doInBackground reads DBflag to choose the update
                    // rather than the delete.
                    DBflag = 0;

                    Log.e("in play for: ", Songid);

                    txtalbumname.setText(Albumname);
                    txtsongname.setText(SongName);
                    currentSongIndex = Position;


                    // keep the scale type same for all layout

                    playSongImage.setScaleType(ImageView.ScaleType.FIT_XY);

                    if (isAdded())
                    {
                        imgLoader = new ImageLoader(getActivity());
                        imgLoader.DisplayImage(SongImg, playSongImage);
                    }
                    servicePlayMusic.playSong(Position);

                    updateData task1 = new updateData();
                    task1.execute();

                } else if (action == 3) {


                    DBflag = 1; // 1 - remove item from database.
                    updateData task = new updateData();
                    task.execute();

                }

            } else {

                if (action == 1) {

                    Log.e("in play for: ", Songid);
                    txtalbumname.setText(Albumname);
                    txtsongname.setText(SongName);


                    // keep the scale type same for all layout

                    playSongImage.setScaleType(ImageView.ScaleType.FIT_XY);

                    if (isAdded())
                    {
                        imgLoader = new ImageLoader(getActivity());
                        imgLoader.DisplayImage(SongImg, playSongImage);
                    }

                    // The list is reloaded before the search so indices match the service's
                    // refreshed playlist; if no row matches Songid, currentSongIndex keeps the
                    // last-played row that updatePlaylist set, and with duplicate ids the last
                    // match wins.
                    updatePlaylist();
                    servicePlayMusic.updatePlaylist();

                    for (int i = 0; i < songsList.size(); i++) {
                        String id = songsList.get(i).getSongid();
                        if(id.equals(Songid))
                        {

                            currentSongIndex = i;

                        }

                    }

                    servicePlayMusic.playSong(currentSongIndex);
                } else if (action == 0) {

                    updatePlaylist();
                    servicePlayMusic.updatePlaylist();


                }
            }
        }
        catch (Exception e){}


    }

    /**
     * Service callback. It stores the int duration and position for the seek buttons and the seek
     * bar, formats the time labels for both players, and sets the bar to the percentage
     * getProgressPercentage returns.
     */
    @Override
    public void updateProgressBar1(long currentDuration, long totalDuration, int totalDurationInt, int currentPosition, String curTime, String endTime) {
        // for update seekbar

        TotalDuration1 = totalDurationInt;
        CurrentPosition = currentPosition;
        // Displaying Total Duration time
        songTotalDurationLabel.setText("" + utils.milliSecondsToTimer(totalDuration));
        // Displaying time completed playing
        songCurrentDurationLabel.setText("" + utils.milliSecondsToTimer(currentDuration));

        // mini player time
        songCurrentTime.setText("" + utils.milliSecondsToTimer(currentDuration));

        // Updating progress bar
        int progress = utils.getProgressPercentage(currentDuration, totalDuration);
        songProgressBar.setProgress(progress);


    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Seeks only when the user lets go of the thumb: the percentage is converted back to
     * milliseconds against TotalDuration1 and passed to the player.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int currentPosition = utils.progressToTimer(seekBar.getProgress(), TotalDuration1);

        // forward or backward to certain seconds
        servicePlayMusic.mp.seekTo(currentPosition);
    }


    /**
     * Unbinds, removes the service's notification and stops the service; the catch ensures
     * super.onDestroy still runs when any of these fails.
     */
    @Override
    public void onDestroy() {


        try {
            // the service is let go and stopped before its reference is dropped
            getActivity().unbindService(musicConnection);
            servicePlayMusic.stopNotification();
            servicePlayMusic.stopSelf();
            servicePlayMusic = null;

            if (mp != null) {
                mp.release();
            }
        }
        catch (Exception e){}
        super.onDestroy();
    }

    /**
     * Changes only the two play icons; the player itself is not touched here.
     */
    public void stopSong()
    {

        btnPlay.setImageResource(R.drawable.btn_play);
        BtnPlaySong.setImageResource(R.drawable.music_play_white);

    }

    /**
     * Builds an ongoing custom notification showing the name of the song at currentSongIndex, with
     * stop, pause, previous and next buttons that send the ACTION_ broadcasts caught by the
     * receiver from onResume. currentSongIndex must be a valid index into songsList, or get
     * throws.
     */
    public void showNotification(){

        Log.e("show Notification", "in selected : Music service");
        if (isAdded())
        {
            NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(getActivity().NOTIFICATION_SERVICE);


            // notification layout
            RemoteViews notificationView = new RemoteViews(getActivity().getPackageName(), R.layout.notification_mediacontroller);
            // The song name is taken from the playlist at the playing song's index.
            notificationView.setTextViewText(R.id.notify_song_name, songsList.get(currentSongIndex).getSongname());

            // notification button broadcasts
            Intent intent = new Intent(ACTION_STOP);
            // FLAG_UPDATE_CURRENT reuses an existing pending intent with the same request code and
            // replaces its extras, so calling this again does not pile up pending intents.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), REQUEST_CODE_STOP, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            notificationView.setOnClickPendingIntent(R.id.notify_btn_stop, pendingIntent);

            Intent intent1 = new Intent(ACTION_PAUSE);
            pendingIntent = PendingIntent.getBroadcast(getActivity(), REQUEST_CODE_PAUSE, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
            notificationView.setOnClickPendingIntent(R.id.notify_btn_pause, pendingIntent);

            Intent intent2 = new Intent(ACTION_PREVIOUS);
            pendingIntent = PendingIntent.getBroadcast(getActivity(), REQUEST_CODE_PREVIOUS, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
            notificationView.setOnClickPendingIntent(R.id.notify_btn_previous, pendingIntent);

            Intent intent3 = new Intent(ACTION_NEXT);
            pendingIntent = PendingIntent.getBroadcast(getActivity(), REQUEST_CODE_NEXT, intent3, PendingIntent.FLAG_UPDATE_CURRENT);
            notificationView.setOnClickPendingIntent(R.id.notify_btn_next, pendingIntent);

            ///not removable
            mNotification = new Notification.Builder(getActivity())
                    .setSmallIcon(R.drawable.iconveena)
                    .setOngoing(true)
                    .setWhen(System.currentTimeMillis())
                    .setContent(notificationView)
                    .setDefaults(Notification.FLAG_NO_CLEAR)
                    .build();
            notificationManager.notify(NOTIFICATION_ID, mNotification);
            NotificationFlag = 1;
        }



    }


    /**
     * Changes the song name in the RemoteViews held by mNotification and posts it again under the
     * same id, replacing the shown notification. showNotification must have run first, since
     * mNotification is only created there.
     */
    public void updateNotification(String songname) {

        ///for update playlist

        Log.e("update notication", "in selected : Music service");
        if (isAdded())
        {
            NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(getActivity().NOTIFICATION_SERVICE);

            mNotification.contentView.setTextViewText(R.id.notify_song_name, songname);

            // Change the view.
            notificationManager.notify(NOTIFICATION_ID, mNotification);
        }



    }


    /**
     * Sets NetworkState to a label for the mobile data subtype, then overwrites it with "wifi"
     * when Wi-Fi is connected or connecting, so with LTE and Wi-Fi both up the result is "wifi".
     * When neither is up, NetworkState keeps its previous value.
     */
    public void CheckConnection()
    {

        if (isAdded())
        {

            ConnectivityManager conMan = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo.State mobile = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
            NetworkInfo.State wifi = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();

            if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {

                TelephonyManager teleMan = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                int networkType = teleMan.getNetworkType();
                switch (networkType) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        NetworkState = "1xRTT";
                        break;
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                        NetworkState = "CDMA";
                        break;
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        NetworkState = "EDGE";
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        NetworkState = "EVDO rev. 0";
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        NetworkState = "EVDO rev. A";
                        break;
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        NetworkState = "GPRS";
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                        NetworkState = "HSDPA";
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        NetworkState = "HSPA";
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                        NetworkState = "HSUPA";
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        NetworkState = "UMTS";
                        break;
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        NetworkState = "eHRPD";
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        NetworkState = "EVDO rev. B";
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        NetworkState = "3G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        NetworkState = "2G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        NetworkState = "4G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                        NetworkState = "Unknown";
                        break;
                    default:
                        // a network type not listed here, such as a newer radio, is not known by name
                        NetworkState = "Unknown";
                        break;
                }

            }
            if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {
                NetworkState = "wifi";
            }


        }

    }


    public void CheckImei() {
        TelephonyManager mngr = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        String imei = mngr.getDeviceId();

        String androidVersion = Build.VERSION.RELEASE;
        String devicemodel = Build.MODEL;
        String manufacturer = Build.MANUFACTURER;

        //for wifi address
        WifiManager wm = (WifiManager) getActivity().getSystemService(Context.WIFI_SERVICE);
        String ipAddress = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
    }

    /**
     * SlidingDrawer.close shuts the drawer at once, without the animation that animateClose would
     * play.
     */
    public void closeDrawer()
    {
        drawer.close();
    }

    /**
     * doInBackground runs the database change chosen by DBflag off the main thread; onPostExecute
     * then runs on the main thread and reloads this fragment's and the service's playlists so both
     * reflect the change.
     */
    private class updateData extends AsyncTask<Void, Void, Void> {

        public updateData() {
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(Void result) {
            // Reload runs even when doInBackground caught an exception, so the list is refreshed
            // from whatever the database now holds.
            updatePlaylist();
            servicePlayMusic.updatePlaylist();

        }

        @Override
        protected Void doInBackground(Void... params) {

            try {

                if (DBflag == 0) {

                    MyDBHandler mydb = new MyDBHandler(getActivity());


                    SQLiteDatabase db = mydb.getWritableDatabase();

                    // for last played update
                    String query = "update playlistdetailslocal set lastplay=0 where lastplay=1";
                    db.execSQL(query);

                    // for new record update
                    String querynew = "update playlistdetailslocal set lastplay=1 where songid=?";
                    // SongID is passed as a bound argument instead of being concatenated into the
                    // SQL text.
                    db.execSQL(querynew, new Object[]{SongID});


                    db.close();
                    mydb.close();

                } else if (DBflag == 1) {


                    MyDBHandler mydb = new MyDBHandler(getActivity());


                    SQLiteDatabase db = mydb.getWritableDatabase();


                    // for new record remove
                    String querynew = "delete from playlistdetailslocal where songid=?";
                    db.execSQL(querynew, new Object[]{SongID});


                    db.close();
                    mydb.close();

                }
            } catch (Exception e) {
                // A failed open or statement is only logged; the task still returns and
                // onPostExecute still reloads.
                Log.e("Http2", e.toString());
            }


            return null;
        }


    }




}
