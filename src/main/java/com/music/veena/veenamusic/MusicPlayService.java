/*
 * Runs the app's music playback as a bound and started service. It owns one MediaPlayer, a song
 * list loaded from SongsManager, and a single notification whose stop, pause, previous and next
 * buttons send intents back through onStartCommand. A fragment binds through PlayerBinder and
 * registers itself as the Callbacks client. That client then hears of each song change, each
 * play/pause change (album name "-1" for paused, "-2" for playing) and the progress every second.
 * playSong asks for audio focus, marks the song as last played in the local database, picks a file
 * in the Veena folder or the list's URL, and prepares asynchronously; onPrepared starts playback
 * and the progress loop.
 */
package com.music.veena.veenamusic;

import android.app.Fragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.music.veena.veenamusic.imageutils.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

/**
 * Implements OnCompletionListener so that, when a track ends, onCompletion picks the next song by
 * the repeat, shuffle or next-in-list rules.
 */
public class MusicPlayService extends Service implements MediaPlayer.OnCompletionListener {

    /**
     * Each notification button's PendingIntent gets its own request code.
     */
    private static final int REQUEST_CODE_NEXT = 103;
    private static final int REQUEST_CODE_PAUSE = 101;
    private static final int REQUEST_CODE_PREVIOUS = 102;
    private static final int REQUEST_CODE_STOP = 104;
    /**
     * The single notification id used by showNotification, updateNotification, stopSong and
     * stopNotification, so each post replaces the same notification and each cancel removes it.
     */
    public static int NOTIFICATION_ID = 11;

    private static int LastPlayFlag = -1;
    /**
     * While this is 0, playSong builds a fresh notification through showNotification. Otherwise it
     * only updates mNotification, which must then already have been built.
     */
    public static int NotificationFlag = 0;
    /**
     * The index playpause loads while PlayFlag is still true, and the index updatePlaylist copies
     * into currentSongIndex after a reload.
     */
    public static int LastPlayIndex1 = 0;
    /**
     * playpause sets this to 1 on a user pause and to 0 when playback is granted again.
     */
    public static int tPauseState = 0;
    private static int LastPlayIndex = 0;
    private static String LastPlaySongID = "";
    /**
     * Stays true until playSong first gets audio focus. While it is true, playpause plays by
     * loading LastPlayIndex1 through playSong, because no data source has been set yet; after that
     * it only calls mp.start().
     */
    public static boolean PlayFlag = true;
    /**
     * Built by showNotification. updateNotification edits its contentView in place and posts it
     * again, so it must exist before any state update reaches the notification.
     */
    public Notification mNotification;
    public Notification.Builder notificationBuilder;
    public int Song_index;
    public ArrayList<GetPlaylistLocal> mListSongs;
    public MediaPlayer mp;
    public int SONG_POS = 0;
    public int SONG_Duration = 0;
    public int SONG_Play = 0;
    public int SONG_CurrentPosition = 0;
    public int SONG_Repeat = 1;
    public int SONG_Shuffle = 0;
    public int SONG_Delete = 0;
    public String SONG_Delete_CurrentSong = "";
    FragmentPlayDrawer FragmentplayDrawer;
    ArrayList<String> arAudioFile;
    ArrayList<String> arSongName;
    ArrayList<String> arImg;
    ArrayList<String> arSongID;
    ArrayList<String> arLastplay;
    ArrayList<String> arAlbumName;
    ArrayList<String> arAlbumID;
    String[] strAudioFile;
    String[] strSongName;
    String[] strImg;
    String[] strSongID;
    String[] strLastplay;
    String[] strAlbumName;
    String[] strAlbumID;
    /**
     * Receives every player update. registerClient must set it before any playback, call or focus
     * event, because those paths call it without a check.
     */
    Callbacks client;
    /**
     * onBind returns this same PlayerBinder to every caller.
     */
    private final IBinder musicBind = new PlayerBinder();
    /**
     * The notification buttons send these actions to this service. onStartCommand dispatches on
     * STOP, NEXT, PREVIOUS and PAUSE, then broadcasts the same intent.
     */
    private final String ACTION_OPEN = "com.music.veena.veenamusic.OPEN";
    private final String ACTION_STOP = "com.music.veena.veenamusic.STOP";
    private final String ACTION_NEXT = "com.music.veena.veenamusic.NEXT";
    private final String ACTION_PREVIOUS = "com.music.veena.veenamusic.PREVIOUS";
    private final String ACTION_PAUSE = "com.music.veena.veenamusic.PAUSE";
    /**
     * Created with no Looper argument, so it uses the looper of the thread that builds the
     * service, and the progress task runs there.
     */
    public Handler mHandler = new Handler();
    /**
     * Set in onPrepared from getDuration, in milliseconds. The progress task sends both the long
     * and the int form to the client.
     */
    public long totalDuration;
    public int totalDurationInt;
    public SongsManager songManager;
    public int seekForwardTime = 5000;
    public int seekBackwardTime = 5000;
    /**
     * Index into songsList of the song playSong last started loading. nextSongs, previousSongs and
     * onCompletion compute the following song from it.
     */
    public int currentSongIndex = 0;
    /**
     * Read only by onCompletion, where repeat is checked before shuffle.
     */
    public boolean isShuffle = false;
    public boolean isRepeat = false;
    /**
     * updatePlaylist replaces this reference with the list songManager returns. Every index used
     * by playSong must fall inside it.
     */
    public ArrayList<GetPlaylistLocal> songsList = new ArrayList<>();
    public static final int STATE_PAUSED = 1;
    public static final int STATE_PLAYING = 2;
    /**
     * Written by playSong, playpause and the call listener: 1 after a play, 2 after a pause, 4
     * when a call paused a playing song, 5 when a call came while it was not playing. Only the
     * call listener reads it, to decide what to do when the call ends.
     */
    public int tState = 0;
    /**
     * aState is 0 after a play request or ducking and 5 after a user pause or a transient loss
     * while not playing. sState is 1 after a play request, 0 after a user pause and 2 after a load
     * failure. Focus gain restarts only when aState is 0 and sState is 1.
     */
    public int aState = 0;
    public int sState = 0;
    /**
     * Reset by every playSong and set to 1 only when a file named exactly the song ID is found in
     * the Veena folder.
     */
    int download = 0;
    /**
     * ID of the song playSong last started loading.
     */
    String SongID1 = "";
    /**
     * Pauses on ringing or off-hook and records in tState whether music was playing. At idle it
     * restarts only when tState is 4. Example: a song plays and a call rings, so it pauses with
     * tState 4; at idle it starts again with tState 1. If the song was already paused when the
     * call rang, tState becomes 5, and at idle the song stays paused with tState 2.
     */
    PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                //Incoming call: Pause music
                try {
                    if (mp != null) {
                        if (mp.isPlaying()) {
                            mp.pause();
                            tState = 4;
                            client.SliderPlayer("-1", "", "", 0);
                            updateNotification("", "", 0);
                        } else {
                            tState = 5;
                        }
                    }
                } catch (Exception e) {
                    Log.e("CALL_STATE_RINGING", e.toString());
                }
            } else if (state == TelephonyManager.CALL_STATE_IDLE) {
                //Not in call: Play music
                try {
                    if (tState == 4) {
                        if (mp != null) {
                            Log.e("play else", "Music Service in play button else");

                            mp.start();
                            tState = 1;
                            updateNotification("", "", 1);
                            client.SliderPlayer("-2", "", "", 0);
                        }
                    } else if (tState == 5) {
                        if (mp != null) {
                            mp.pause();
                            // The player was paused before the call, so it stays paused and is
                            // shown paused; tState 2 matches the value playpause() sets on a user pause.
                            tState = 2;
                            updateNotification("", "", 0);
                            client.SliderPlayer("-1", "", "", 0);
                        }
                    }
                } catch (Exception e) {
                    Log.e("CALL_STATE_IDLE", e.toString());
                }
            } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {

                //A call is dialing, active or on hold
                try {
                    if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                        if (mp != null) {
                            if (mp.isPlaying()) {
                                mp.pause();
                                tState = 4;
                                updateNotification("", "", 0);
                                client.SliderPlayer("-1", "", "", 0);
                            } else {
                                tState = 5;
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e("CALL_STATE_OFFHOOK", e.toString());
                }
            }
            super.onCallStateChanged(state, incomingNumber);
        }
    };
    private Utilities utils;
    private ImageLoader imgLoader;
    private ImageView imgView;
    private Uri mSongUri;
    /**
     * Handles changes to the focus requested in playSong and playpause. Gain brings the volume
     * back to full and restarts only when play was last requested. Permanent loss pauses and drops
     * the media button receiver. Transient loss pauses a playing song, and ducking lowers the
     * volume to 0.2. Example: a song is ducked while playing (aState 0, sState 1), so on gain the
     * volume goes back to 1 and start is called.
     */
    private AudioManager.OnAudioFocusChangeListener focusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    // resume playback
                    try {

                        mp.setVolume(1f, 1f);
                        if (mp != null) {
                            Log.e("play else", "Music Service in play button else");

                            // aState 0 with sState 1 means play was the last request, so playback
                            // restarts. aState 5 means the song was not playing when focus went,
                            // so it stays paused.
                            if (aState == 0) {
                                if (sState == 1) {
                                    mp.start();
                                }
                            } else if (aState == 5) {
                                mp.pause();
                            }
                            // the drawer and the notification show what the player does now
                            client.SliderPlayer(mp.isPlaying() ? "-2" : "-1", "", "", 0);


                            updateNotification("", "", mp.isPlaying() ? 1 : 0);
                        }
                    } catch (Exception e) {
                        Log.e("Audio_Gain", e.toString());
                    }

                    break;
                // For a permanent loss the player is paused but kept. The media button receiver
                // for this component is unregistered, and only a later playpause asks for focus
                // again.
                case AudioManager.AUDIOFOCUS_LOSS:
                    // Lost focus for an unbounded amount of time: stop playback
                    mp.pause();
                    updateNotification("", "", 0);
                    client.SliderPlayer("-1", "", "", 0);
                    ComponentName component = new ComponentName(MusicPlayService.this, MusicPlayService.class);
                    am.unregisterMediaButtonEventReceiver(component);

                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    // Lost focus for a short time, but we have to stop
                    // playback. We don't release the media player because playback
                    // is likely to resume

                    try {

                        // A song that was playing keeps the aState 0 that playSong set, so a later
                        // gain restarts it. A song that was not playing gets aState 5, so a gain
                        // leaves it paused.
                        if (mp != null) {
                            if (mp.isPlaying()) {
                                mp.pause();
                                updateNotification("", "", 0);
                                client.SliderPlayer("-1", "", "", 0);
                            } else {
                                aState = 5;
                            }
                        }
                    } catch (Exception e) {
                        Log.e("CALL_STATE_OFFHOOK", e.toString());
                    }
                    break;
                // Setting aState to 0 lets the later gain restart playback if sState is 1. The
                // gain case also brings the volume back from 0.2 to 1.
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:

                    // Lost focus for a short time, but it's ok to keep playing
                    // at an attenuated level
                    mp.setVolume(0.2f, 0.2f);
                    aState = 0;
                    break;


            }

        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        Log.d("test", "onBind Called ");
        return musicBind;
    }

    /**
     * The fragment must implement Callbacks, or this cast throws ClassCastException.
     */
    public void registerClient(Fragment client) {
        this.client = (Callbacks) client;
    }

    /**
     * Sets up the player, the playlist, the notification builder and call-state listening. Any
     * exception is logged, and the service keeps running with whatever was built.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("on create", "in selected : Music service");
        Log.e("on create", "in selected : Music service");


        try {
            mp = new MediaPlayer();
            // A partial wake lock is held during playback, so the CPU keeps running with the
            // screen off. This needs the WAKE_LOCK permission.
            mp.setWakeMode(this, PowerManager.PARTIAL_WAKE_LOCK);
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            songManager = new SongsManager(this);
            utils = new Utilities();
            // Listeners
            mp.setOnCompletionListener(this);

            // Needs songManager, created just above, to fill songsList.
            updatePlaylist();

            // showNotification reuses this builder for every notification it builds.
            notificationBuilder = new Notification.Builder(getApplicationContext());
            TelephonyManager mgr = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
            if (mgr != null) {
                mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        } catch (Exception e) {
            Log.e("MusicPlaySer Oncreate ", e.toString());
        }

        // Reached after every prepareAsync in playSong. The player can only start once it is
        // prepared, so start and the progress loop live here rather than in playSong.
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer preparedPlayer) {
                try {
                    totalDuration = mp.getDuration();
                    totalDurationInt = mp.getDuration();
                    Log.e("setOnPreparedListener: ", "Service: In duration:" + String.valueOf(totalDurationInt));
                    mp.start();
                    // Updating progress bar
                    updateProgressBar();
                    Log.e("in play function: ", "Total:12121");
                } catch (Exception e) {
                    Log.e("MusicPlaySer mp.setOn", e.toString());
                }

            }
        });

    }

    /**
     * Leaves the foreground state. When asked, it also resets and releases the player and clears
     * the field, so null checks elsewhere see that no player exists.
     */
    void relaxResources(boolean releaseMediaPlayer) {
        // stop being a foreground service
        stopForeground(true);

        // stop and release the Media Player, if it's available
        if (releaseMediaPlayer && mp != null) {
            mp.reset();
            mp.release();
            mp = null;


        }

    }

    /**
     * Toggles playback. The pause path records the paused states, sends "-1" and shows the play
     * icon. The play path acts only when audio focus is granted: it loads LastPlayIndex1 if
     * nothing has been loaded yet, or otherwise resumes the current song. Exceptions are shown as
     * a toast with their message.
     */
    public void playpause() {
        try {
            if (mp.isPlaying()) {
                Log.e("play isplaying", "Music Service in play button else");
                if (mp != null) {
                    mp.pause();
                    tPauseState = 1;
                    tState = 2;
                    aState = 5;
                    sState = 0;
                    Log.e("play pause", "Music Service in play button else");
                    client.SliderPlayer("-1", "", "", 0);
                    updateNotification("", "", 0);
                }
            } else {
                try {
                    if (mp != null) {
                        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                        // If focus is refused, nothing changes: the player stays paused and all
                        // states keep their values.
                        int result = am.requestAudioFocus(focusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                            tPauseState = 0;
                            aState = 0;
                            tState = 1;
                            sState = 1;
                            client.SliderPlayer("-2", "", "", 0);
                            Log.e("play else", "Music Service in play button else");

                            if (PlayFlag) {
                                Log.e("play if", "Music Service in play flag else");

                                // playSong posts the notification and the song details to the
                                // client itself, so this branch does no update of its own.
                                playSong(LastPlayIndex1);
                            } else {
                                Log.e("play else", "Music Service in play glag else");

                                mp.start();
                                updateNotification("", "", 1);
                            }
                        }
                    } else {
                        Log.e("play else", "Music Service in play button else");
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Wraps around the list. Example: with 5 songs and currentSongIndex 4, the test 4 < 4 fails,
     * so playSong(0) runs.
     */
    public void nextSongs() {


        // check if next song is there or not
        if (currentSongIndex < (songsList.size() - 1)) {
            playSong(currentSongIndex + 1);
        } else {
            // play first song
            playSong(0);
            currentSongIndex = 0;
        }

    }

    /**
     * Wraps the other way. Example: with 5 songs and currentSongIndex 0, playSong(4) runs and the
     * index becomes 4.
     */
    public void previousSongs() {
        if (currentSongIndex > 0) {
            playSong(currentSongIndex - 1);
        } else {
            // play last song
            playSong(songsList.size() - 1);
            currentSongIndex = songsList.size() - 1;
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.e("on startcommand", "in selected : Music service");
        // A null intent is skipped, and so is an empty or unknown action; only the four button
        // actions are handled.
        if (intent != null) {

            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                if (action.equals(ACTION_PAUSE)) {
                    Log.e("on Pause", "in selected : Music service");
                    playpause();
                    sendBroadcast(intent);
                } else if (action.equals(ACTION_NEXT)) {
                    Log.e("on startcNextommand", "in selected : Music service");
                    nextSongs();
                    sendBroadcast(intent);
                } else if (action.equals(ACTION_PREVIOUS)) {
                    Log.e("on Previos", "in selected : Music service");
                    previousSongs();
                    sendBroadcast(intent);
                } else if (action.equals(ACTION_STOP)) {
                    Log.e("on Stop", "in selected : Music service");
                    // stopSong pauses and removes the notification, and stopSelf then ends the
                    // service, which runs onDestroy.
                    stopSong();
                    stopSelf();
                    sendBroadcast(intent);
                }
            }

        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Pauses without releasing the player and cancels the notification. Needs mp to be non-null.
     */
    public void stopSong() {
        mp.pause();
        NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(NOTIFICATION_ID);
    }

    /**
     * Does exactly what stopSong does.
     */
    public void stopNotification() {
        mp.pause();
        NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(NOTIFICATION_ID);
    }

    /**
     * Function to play a song
     *
     * @param songIndex - index of song
     */
    public void playSong(int songIndex) {

        Log.e("in music Audio1", "play song");

        try {

            // playSong only starts the load. It sets the play states, asks for focus, and, when
            // focus is granted, marks the song in the database, tells the client and the
            // notification, picks a local file or the list URL and calls prepareAsync; onPrepared
            // begins the sound. The states and the index are set even when focus is refused.
            tState = 1;
            sState = 1;
            aState = 0;
            currentSongIndex = songIndex;


            AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            int result = am.requestAudioFocus(focusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

            // songIndex must be inside songsList, because get is called here before any other
            // check.
            Log.e("in music Audio1", songsList.get(songIndex).getAudiofile());

            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {

                // Play song
                PlayFlag = false;
                String songName = songsList.get(songIndex).getSongname();
                String songID = songsList.get(songIndex).getSongid();
                SongID1 = songID;
                // the queue's last-played mark follows the song that plays
                SQLiteDatabase db = new MyDBHandler(this).getWritableDatabase();
                // In SQLite, (songid = ?) evaluates to 1 for matching rows and 0 for all others,
                // so one statement clears the old mark and sets the new one. Example: rows with
                // songid A, B and C and songID B end up with lastplay 0, 1 and 0.
                db.execSQL("update playlistdetailslocal set lastplay = (songid = ?)", new Object[]{songID});
                db.close();
                String Img = songsList.get(songIndex).getImg1();
                String albumName = songsList.get(songIndex).getAlbumname();
                client.SliderPlayer(albumName, songName, Img, songIndex);

                Log.e("in music Audio2", songsList.get(songIndex).getAudiofile());

                try {
                    // The notification shows the pause icon in both branches, because a song is
                    // about to play.
                    if (NotificationFlag == 0) {
                        showNotification(songName, Img);
                    } else {
                        updateNotification(songName, Img, 1);
                    }

                } catch (Exception e) {
                    Log.e("in showNot", e.toString());
                }
                Log.e("in music Audio4", songsList.get(songIndex).getAudiofile());

                String audioURL = "";

                // the flag describes the current song only
                download = 0;

                try {
                    // A file in the Veena folder under external storage whose name is exactly the
                    // song ID counts as downloaded. The folder is created if it is missing; if
                    // that fails, download stays 0 and the list URL is used.
                    File root = Environment.getExternalStorageDirectory();

                    dir = new File(root.getAbsolutePath() + "/Veena");

                    boolean success = true;
                    if (!dir.exists()) {
                        success = dir.mkdir();
                    }
                    if (success) {
                        // listFiles can return null. The exception that follows is caught below,
                        // download stays 0, and the URL is used.
                        File[] file = dir.listFiles();
                        Log.d("Files", "Size: " + file.length);
                        int length = file.length;
                        for (int i = 0; i < file.length; i++) {
                            Log.d("Files", "FileName: " + file[i].getName());
                            if (songID.equals(file[i].getName())) {
                                download = 1;
                            }

                        }
                    } else {

                        Log.e("in exp catch ", String.valueOf(success));
                    }

                } catch (Exception e) {

                    Log.e("in exp catch", e.toString());
                }
                Log.e("in music Audio3", songsList.get(songIndex).getAudiofile());
                // reset returns the player to the idle state, so setDataSource is accepted whether
                // the previous song was playing, paused or finished.
                mp.reset();
                if (download == 1) {
                    Log.e("in music if", String.valueOf(download));
                    if (dir.exists()) {
                        File from = new File(dir, songID);
                        if (from.exists()) {
                            // The file keeps its bare song ID name, so the scan above finds it
                            // again next time.
                            audioURL = from.getPath();
                            Log.e("url: ", from.getAbsolutePath());
                            Log.e("Coni: ", from.getPath());
                        }
                    }

                    mp.setDataSource(audioURL);
                } else {
                    Log.e("in music else", String.valueOf(download));
                    mp.setDataSource(songsList.get(songIndex).getAudiofile());
                }
                // Returns at once. onPrepared starts playback when the data is ready, and an
                // OnErrorListener would be needed to hear of a failure that happens later.
                mp.prepareAsync();
            }
        } catch (IllegalArgumentException e) {
            // Argument and state errors are only printed, so the states set above stay at their
            // playing values.
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            // the song can't be loaded, so nothing plays: it is shown paused
            sState = 2;
            client.SliderPlayer("-1", "", "", 0);
            updateNotification("", "", 0);
        }


    }

    /**
     * Gives songsList a fresh list from songManager and takes LastPlayIndex1 as the current index.
     * Any exception is logged; if getPlayList throws after clear, the old list is left empty.
     */
    public void updatePlaylist() {
        Log.e("in updatePlaylist", " Music Service Bind Playlist updatePlaylist");
        try {

            if (songsList.size() > 0) {
                songsList.clear();
                songsList = songManager.getPlayList();
            } else {
                songsList = songManager.getPlayList();
            }
            // the index follows the playing song, which the drawer found in the reloaded list
            currentSongIndex = LastPlayIndex1;

        } catch (Exception e) {
            Log.e("Updateplaylist ", e.toString());
        }
    }

    public void updateProgressBar() {
        // The first update is posted after 100 ms; mUpdateTimeTask then reposts itself every 1000
        // ms. A chain left from the song before is removed first.
        mHandler.removeCallbacks(mUpdateTimeTask);
        // A player that is not playing starts no chain. onPrepared calls this right after start,
        // so a prepared song always starts the chain.
        if (mp.isPlaying()) {
            mHandler.postDelayed(mUpdateTimeTask, 100);
        }


    }

    /**
     * Set by playSong's folder scan and read again there to build the local file path.
     */
    File dir;

    /**
     * Repeat plays the same index again. Otherwise shuffle picks a random index, and with neither
     * set the next song plays, wrapping to 0 after the last.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // check for repeat is ON or OFF
        if (isRepeat) {
            playSong(currentSongIndex);
        } else if (isShuffle) {
            // shuffle is on - play a random song
            Random rand = new Random();
            // The bound reduces to nextInt(songsList.size()), which gives 0 to size - 1. Example:
            // with 5 songs it picks from 0 to 4, and the song that just ended can come up again.
            currentSongIndex = rand.nextInt((songsList.size() - 1) - 0 + 1) + 0;
            playSong(currentSongIndex);
        } else {
            // no repeat or shuffle ON - play next song
            if (currentSongIndex < (songsList.size() - 1)) {
                playSong(currentSongIndex + 1);
            } else {
                // play first song
                playSong(0);
                currentSongIndex = 0;
            }
        }


    }


    @Override
    public void onDestroy() {
        // The progress chain is stopped before the player is released, so no posted task reads the
        // position of a released player.
        mHandler.removeCallbacks(mUpdateTimeTask);
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(focusChangeListener);
        // Exceptions from the release or from unregistering the call listener are swallowed.
        try {
            relaxResources(true);
            TelephonyManager mgr = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
            if (mgr != null) {
                mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            }
        } catch (Exception e) {

        }

    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning false means onRebind is not called when clients bind again.
        return false;
    }

    /**
     * Builds the custom notification layout. The title is the song name; a tap on the image opens
     * NavigationDrawer; each button sends its action intent to this service. The image comes from
     * ImageLoader, or the app icon when no bitmap is found. The notification is ongoing and posted
     * under NOTIFICATION_ID.
     */
    public void showNotification(String songname, String img1) {


        Log.e("show Notification", "in selected : Music service");
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Using RemoteViews to bind custom layouts into Notification
        RemoteViews notificationView = new RemoteViews(
                getPackageName(),
                R.layout.notification_mediacontroller
        );

        //title
        notificationView.setTextViewText(R.id.notify_song_name, songname);

        //Open app
        Intent notificationIntent = new Intent(getApplicationContext(), NavigationDrawer.class);
        // Request code 0 and no flags for the activity intent that opens the app.
        PendingIntent pendingInt = PendingIntent.getActivity(getApplicationContext(), 0,
                notificationIntent, 0);
        notificationView.setOnClickPendingIntent(R.id.img_notification, pendingInt);

        //Stop
        Intent intent = new Intent(ACTION_STOP);
        PendingIntent pendingIntent = PendingIntent.getService(
                getApplicationContext(), REQUEST_CODE_STOP, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        notificationView.setOnClickPendingIntent(
                R.id.notify_btn_stop,
                pendingIntent
        );


        //Pause
        Intent intent1 = new Intent(ACTION_PAUSE);
        pendingIntent = PendingIntent.getService(
                getApplicationContext(), REQUEST_CODE_PAUSE, intent1,
                PendingIntent.FLAG_UPDATE_CURRENT);
        notificationView.setOnClickPendingIntent(
                R.id.notify_btn_pause,
                pendingIntent
        );

        //Previous
        Intent intent2 = new Intent(ACTION_PREVIOUS);
        pendingIntent = PendingIntent.getService(
                getApplicationContext(), REQUEST_CODE_PREVIOUS, intent2,
                PendingIntent.FLAG_UPDATE_CURRENT);
        notificationView.setOnClickPendingIntent(
                R.id.notify_btn_previous,
                pendingIntent
        );

        //Next
        Intent intent3 = new Intent(ACTION_NEXT);
        pendingIntent = PendingIntent.getService(
                getApplicationContext(), REQUEST_CODE_NEXT, intent3,
                PendingIntent.FLAG_UPDATE_CURRENT);
        notificationView.setOnClickPendingIntent(
                R.id.notify_btn_next,
                pendingIntent
        );

        //Image

        try {

            // A new ImageLoader is created on each call, and getBitmap takes the song's image
            // string. A null result or a thrown exception leaves the fallback icon or no image.
            imgLoader = new ImageLoader(getApplicationContext());
            Bitmap imgBitmap = imgLoader.getBitmap(img1);
            if (imgBitmap != null) {
                notificationView.setImageViewBitmap(R.id.img_notification, imgBitmap);
            } else {
                notificationView.setImageViewResource(R.id.img_notification,
                        R.drawable.iconveena);
            }


        } catch (Exception e) {
            Log.e("showNoti Cathc", e.toString());
        }


        // Shows the pause icon because showNotification is reached only from playSong, as a song
        // starts.
        notificationView.setImageViewResource(R.id.notify_btn_pause, R.drawable.music_pause_white);


        // Showing Notification
        mNotification = notificationBuilder.
                setSmallIcon(R.drawable.veenalogopng).
                setOngoing(true)
                .setWhen(System.currentTimeMillis())
                .setContent(notificationView)
                .setDefaults(Notification.FLAG_NO_CLEAR)
                .build();

        // Show the notification
        notificationManager.notify(NOTIFICATION_ID, mNotification);
    }


    /**
     * Changes the posted notification in place, so showNotification must already have run. Callers
     * that only change state pass "" as the name, which skips the title and image. playFlag 1
     * shows the pause icon, and any other value shows the play icon.
     */
    public void updateNotification(String songName, String img1, int playFlag) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (songName != "") {
            mNotification.contentView.setTextViewText(R.id.notify_song_name, songName);

            try {
                imgLoader = new ImageLoader(getApplicationContext());
                Bitmap imgBitmap = imgLoader.getBitmap(img1);
                if (imgBitmap != null) {
                    mNotification.contentView.setImageViewBitmap(R.id.img_notification, imgBitmap);
                } else {
                    mNotification.contentView.setImageViewResource(R.id.img_notification,
                            R.drawable.iconveena);
                }


            } catch (Exception e) {
                Log.e("showNoti Cathc", e.toString());
            }

        }

        //Play/pause button icon

        if (playFlag == 1) {
            mNotification.contentView.setImageViewResource(R.id.notify_btn_pause, R.drawable.music_pause_white);
        } else {
            mNotification.contentView.setImageViewResource(R.id.notify_btn_pause, R.drawable.music_play_white);
        }


        // Show the notification
        notificationManager.notify(NOTIFICATION_ID, mNotification);
    }


    /**
     * Hands bound clients the service object itself, so they call its public methods directly,
     * within the same process.
     */
    public class PlayerBinder extends Binder {
        public MusicPlayService getService() {
            Log.d("test", "getService()");
            return MusicPlayService.this;
        }
    }

    /**
     * Reports the playback progress to the client every second
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        // Reads the position, sends the position and the duration, in both long and int form, with
        // their timer strings to the client, then posts itself again 1000 ms later. The chain ends
        // only through removeCallbacks in updateProgressBar or onDestroy.
        public void run() {
            long currentDuration = mp.getCurrentPosition();
            int currentDurationInt = mp.getCurrentPosition();


            // Updating progress bar
            utils.getProgressPercentage(currentDuration, totalDuration);


            String curTime = "" + utils.milliSecondsToTimer(currentDuration);
            String endTime = "" + utils.milliSecondsToTimer(totalDuration);
            client.updateProgressBar1(currentDuration, totalDuration, totalDurationInt, currentDurationInt, curTime, endTime);

            // Running this again after 1000 milliseconds
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * The registered fragment implements these, and the service calls them on every song, state
     * and progress change.
     */
    public interface Callbacks {
        /**
         * For a new song, this carries the album name, song name, image and list index. For a
         * state change, the album name is "-1" for paused or "-2" for playing, with empty strings
         * and index 0.
         */
        public void SliderPlayer(String AlbumName, String SongName, String SongImage, int SongIndex);
        /**
         * Sends the position and the total duration both as long and as int, plus their timer
         * strings from Utilities.
         */
        public void updateProgressBar1(long currentDuration, long totalDuration, int totalDurationInt, int currentDurationInt, String curTime, String endTime);
    }



}
