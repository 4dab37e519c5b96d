/*
 * Plays a list of local songs in a bound background service and mirrors playback in an ongoing
 * notification with stop, pause, previous and next buttons. A client binds, gets the instance
 * through PlayerBinder, then calls setSelectedSong or setDefaultSelectedSong. Those load the list
 * from the database, pick SONG_POS, post the notification and start the track. startSong resets
 * the shared MediaPlayer and prepares it asynchronously; onPrepared starts it, and onCompletion
 * moves SONG_POS on and prepares the next track. Notification buttons come back through
 * onStartCommand as intents carrying the action strings, which call the same methods a bound
 * client uses.
 */
package com.music.veena.veenamusic;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import java.util.ArrayList;

//start and bind service to the controller
public class MusicService extends Service implements
        MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnCompletionListener {

    /**
     * Null until setSongList runs, and replaced on each reload; nextSong, previousSong, startSong
     * and the notification methods index it with SONG_POS, so it must be loaded and non-empty
     * before they are called.
     */
    public ArrayList<GetPlaylistLocal> mListSongs;
    /**
     * SONG_POS indexes mListSongs and wraps at both ends. SONG_Play is 1 after startSong or a
     * resume and 0 after a pause or stop. SONG_Repeat 1 makes onCompletion go to the next song;
     * any other value stops. SONG_Delete 1 makes the next completion look up
     * SONG_Delete_CurrentSong in a fresh list before advancing.
     */
    public int SONG_POS = 0, SONG_Duration = 0, SONG_Play = 0, SONG_CurrentPosition = 0,
            SONG_Repeat = 1, SONG_Shuffle = 0, SONG_Delete = 0;
    public MediaPlayer mPlayer;
    public String SONG_Delete_CurrentSong = "";
    public static final int STATE_PAUSED = 1;
    public static final int STATE_PLAYING = 2;
    /**
     * Static and overwritten by setSelectedSong and setDefaultSelectedSong; show, update and stop
     * all use the current value, so a changed id leaves the earlier notification in place and
     * posts a separate one.
     */
    public static int NOTIFICATION_ID = 11;
    /**
     * Distinct request codes keep the four button PendingIntents apart from one another.
     */
    private static final int REQUEST_CODE_PAUSE = 101;
    private static final int REQUEST_CODE_PREVIOUS = 102;
    private static final int REQUEST_CODE_NEXT = 103;
    private static final int REQUEST_CODE_STOP = 104;
    /**
     * The position of the first row flagged as last played, found again at each load of the list;
     * -1 when no row is flagged.
     */
    private static int lastPlayPosition = -1;
    private Uri mSongUri;
    private final IBinder musicBind = new PlayerBinder();
    /**
     * Hands the running service object to a bound client, which then calls its public methods and
     * reads its fields directly.
     */
    public class PlayerBinder extends Binder {
        public MusicService getService() {
            Log.d( "test", "getService()");
            return MusicService.this;
        }
    }

    @Override
	public IBinder onBind(Intent intent) {
        Log.d("test", "onBind Called ");
        return musicBind;
    }

    @Override
	public void onCreate() {
        // create the service
        super.onCreate();
        //create player
        Log.e("on create", "in selected : Music service");
        mPlayer = new MediaPlayer();
        initPlayer();
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnErrorListener(this);
        notificationBuilder = new Notification.Builder(getApplicationContext());
    }

    /**
     * Handles taps on the notification buttons, whose PendingIntents start this service with one
     * of the ACTION_ strings. After handling, the same intent is sent again as a broadcast so
     * receivers registered for that action can follow the change. A null intent or one without an
     * action does nothing.
     */
    @Override
	public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("on startcommand", "in selected : Music service");
        if (intent != null) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                if (action.equals(ACTION_PAUSE)) {
                    playPauseSong();
                    this.sendBroadcast(intent);
                }else if (action.equals(ACTION_NEXT)) {
                    nextSong();
                    this.sendBroadcast(intent);
                }else if (action.equals(ACTION_PREVIOUS)) {
                    previousSong();
                    this.sendBroadcast(intent);
                }else if (action.equals(ACTION_STOP)) {
                    stopSong();
                    stopSelf();
                    this.sendBroadcast(intent);
                }
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
	public boolean onUnbind(Intent intent) {
        // Service Unbinding
        // Need to stop the player methods
        mPlayer.stop();
        // reset, not release: a client that binds again without a new onCreate reuses mPlayer,
        // which is released in onDestroy.
        mPlayer.reset();
        // Returning false tells the system not to call onRebind when a client binds again.
        return false;
    }

    @Override
    public void onDestroy() {
        // Frees the player's native resources; mPlayer cannot be used after this.
        mPlayer.release();
        super.onDestroy();
    }

    /**
     * Called when a track ends, and also after a playback error because onError returns false.
     */
    @Override
	public void onCompletion(MediaPlayer mp) {
        Log.e("on completeion", "in selected : Music service");
        // Reset returns the player to idle so a new data source is accepted.
        mPlayer.reset();
        try {
            // With repeat on, the next index wraps: with 5 songs, position 4 goes to 0.
            if (SONG_Repeat==1){
                if (SONG_Delete==1){
                    // After a deletion the list is reloaded and SONG_POS becomes the index of the
                    // last entry whose id equals SONG_Delete_CurrentSong, then moves on by one:
                    // ids [a, b, c] with b current give 1, then 2. If no id matches, SONG_POS
                    // keeps its earlier value before advancing.
                    setSongList();
                    int SongSize = mListSongs.size();
                    for (int i=0; i <= SongSize -1; i++)
                    {
                        String song1 = mListSongs.get(i).getSongid();
                        if (song1.equals(SONG_Delete_CurrentSong)){
                            Log.e("in Completion", " Music service, Song ID:" + SONG_Delete_CurrentSong + ", mListSongs songid:" + mListSongs.get(i).getSongid());
                            SONG_POS = i;
                        }
                    }
                    if (SONG_POS != mListSongs.size() - 1) {
                        SONG_POS++;
                    } else {
                        SONG_POS = 0;
                    }
                    Uri songuri = Uri.parse(mListSongs.get(SONG_POS).getAudiofile());
                    mPlayer.setDataSource(getApplicationContext(),songuri);
                    // Clears the flag so later completions take the plain advance below.
                    SONG_Delete = 0;
                }else {
                    if (SONG_POS != mListSongs.size() - 1) {
                        SONG_POS++;
                    } else {
                        SONG_POS = 0;
                    }
                    Uri songuri = Uri.parse(mListSongs.get(SONG_POS).getAudiofile());
                    mPlayer.setDataSource(getApplicationContext(), songuri);
                }
            }else{
                // stopSong ends the process, so the lines after it do not run on this path.
                stopSong();
            }
            // Runs only when setDataSource succeeded; onPrepared starts playback once preparation
            // finishes.
            mPlayer.prepareAsync();
        }catch(Exception e1)
        {
            Log.e("MUSIC SERVICE", "Error setting data source", e1);
        }
        // Runs even when the try block failed, so the notification shows the name at SONG_POS
        // whether or not that song reached the player.
        updateNotification(mListSongs.get(SONG_POS).getSongname());
    }

    /**
     * Returning false makes MediaPlayer call onCompletion next, so a track that fails moves on
     * like one that ended.
     */
    @Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }

    /**
     * Duration is read here because it is only known once preparation is done; SONG_Duration keeps
     * the previous value until then.
     */
    @Override
	public void onPrepared(MediaPlayer mp) {
        mPlayer.start();
        SONG_Duration = mPlayer.getDuration();
    }

    private void initPlayer() {
        Log.e("init player", "in selected : Music service");
        // A partial wake lock keeps the CPU running during playback with the screen off; it needs
        // the WAKE_LOCK permission.
        mPlayer.setWakeMode(getApplicationContext(),
                PowerManager.PARTIAL_WAKE_LOCK);
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    /**
     * Needs mListSongs loaded and showNotification already called, since the first log line reads
     * the list at SONG_POS and updateNotification edits mNotification. The uri and name to play
     * come from the arguments, not from the list.
     */
    public void startSong(Uri songuri, String songName) {
        Log.e("start song: ", mListSongs.get(SONG_POS).getSongname());
        try {
            mPlayer.reset();
            mState = STATE_PLAYING;
            SONG_Play =1;
            mSongUri = songuri;
            // A failure here is only logged and prepareAsync still runs; if that throws, the outer
            // catch also skips updateNotification.
            try {
                mPlayer.setDataSource(getApplicationContext(), mSongUri);
            }catch(Exception e1)
            {
                Log.e("MUSIC SERVICE", "Error setting data source", e1);
            }
            // Playback begins in onPrepared, not here.
            mPlayer.prepareAsync();
            updateNotification(songName);
        }catch(Exception e1){
            Log.e("in Start song", e1.toString());
        }
    }

    /**
     * Toggles on mState rather than asking the player: STATE_PAUSED resumes, and any other value
     * pauses.
     */
    public void playPauseSong()
    {
        Log.e("play pausesong", "in selected : Music service");
        if (mState == STATE_PAUSED) {
            mState = STATE_PLAYING;
            mPlayer.start();
            SONG_Play = 1;
        } else {
            mState = STATE_PAUSED;
            mPlayer.pause();
            SONG_Play = 0;
        }
    }

    /**
     * Stops the player, removes the notification under NOTIFICATION_ID, then ends the whole
     * process with exit code 0, so no caller code after it runs.
     */
    public void stopSong()
    {
        mPlayer.stop();
        SONG_Play = 0;
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(NOTIFICATION_ID);
        System.exit(0);
    }

    public void seekToSong(int duration)
    {
        Log.e("in seekToSong","Next click");
    }

    /**
     * Steps SONG_POS forward with wrap-around and starts that song; any exception, such as from an
     * unloaded list, is caught and logged.
     */
    public void nextSong()
    {
        Log.e("in nextsong", "Next click");
            try {
                if (SONG_POS != mListSongs.size() - 1) {
                    SONG_POS++;
                } else {
                    SONG_POS = 0;
                }
                Uri songuri = Uri.parse(mListSongs.get(SONG_POS).getAudiofile());
                startSong(songuri, mListSongs.get(SONG_POS).getSongname());
            }catch(Exception e1) {
                Log.e("in nextsong ex:", e1.toString());
            }
    }

    /**
     * Steps back with wrap-around, so position 0 goes to the last index. mListSongs must be loaded
     * and non-empty, because no exception is caught here.
     */
    public void previousSong()
    {
        Log.e("in previousSong","Previous click");
            if (SONG_POS != 0) {
                SONG_POS--;
            } else {
                SONG_POS = mListSongs.size() - 1;
            }
            Uri songuri = Uri.parse(mListSongs.get(SONG_POS).getAudiofile());
            startSong(songuri, mListSongs.get(SONG_POS).getSongname());
        Log.e("previous song: ", mListSongs.get(SONG_POS).getSongname());

    }

    public void setSongURI(Uri uri) {
        Log.e("set songuri", "in selected : Music service");
        mSongUri = uri;
    }

    /**
     * notification_id becomes NOTIFICATION_ID. showNotification runs before startSong because
     * startSong's updateNotification edits the notification that showNotification builds.
     */
    public void setDefaultSelectedSong(int notification_id) {
        setSongList();
        int  Songposition = 0 ;
        int SongSize = mListSongs.size();
        Log.e("set selected", " Music service, Song position:" + String.valueOf(Songposition) + ", Lastplay:" + String.valueOf(lastPlayPosition));
       // lastPlayPosition is the cursor position of the first row whose column 6 equals 1; it stays -1
       // when no row has that flag, and then position 0 is used, as in setSelectedSong.
       SONG_POS = lastPlayPosition == -1 ? 0 : lastPlayPosition;
        NOTIFICATION_ID = notification_id;
        Log.e("set selected", "Total:" + mListSongs.size());
        Uri songuri = Uri.parse(mListSongs.get(SONG_POS).getAudiofile());
        Log.e("set selected", "audiofile:" + mListSongs.get(SONG_POS).getAudiofile());
        Log.e("set selected", "songname:" + mListSongs.get(SONG_POS).getSongname());
        setSongURI(songuri);
        showNotification();
        startSong(songuri, mListSongs.get(SONG_POS).getSongname());
    }

    /**
     * Reloads the list and plays the song whose id equals songid, taking the last matching index,
     * or index 0 if none matches; pos is only logged. For ids [x, y, z] and songid z, SONG_POS
     * becomes 2.
     */
    public void setSelectedSong(int pos, int notification_id, String songid){
        setSongList();
        int  Songposition = 0 ;
        int SongSize = mListSongs.size();
        for (int i=0; i <= SongSize -1; i++)
        {
             String song1 = mListSongs.get(i).getSongid();
             if (song1.equals(songid)){
                 Log.e("in if set equal", " Music service, Song ID:" + songid + ", mListSongs songid:" + mListSongs.get(i).getSongid());
                 Songposition = i;
             }
        }
        Log.e("set selected", " Music service, Song position:" + String.valueOf(Songposition) + ", Lastplay:" + String.valueOf(lastPlayPosition));
        SONG_POS = Songposition;
        NOTIFICATION_ID = notification_id;
        Log.e("set selected", "position:" + SONG_POS + ",pos:" + pos);
        Log.e("set selected", "Total:" + mListSongs.size());
        Uri songuri = Uri.parse(mListSongs.get(SONG_POS).getAudiofile());
        Log.e("set selected", "audiofile:" + mListSongs.get(SONG_POS).getAudiofile());
        Log.e("set selected", "songname:" + mListSongs.get(SONG_POS).getSongname());
        setSongURI(songuri);
        showNotification();
        startSong(songuri, mListSongs.get(SONG_POS).getSongname());
    }

    public void setSongList()
    {
        Log.e("set songlist", "in selected : Music service");
        // listAllSongs gives null when there are no rows, so mListSongs can be null after this.
        mListSongs = listAllSongs();
    }

    /**
     * Reads the local playlist rows in cursor order, feeding columns 0 to 6 into setSongid through
     * setLastplay, and records lastPlayPosition along the way. Returns null, not an empty list,
     * when the cursor is null or empty or reading fails.
     */
    public ArrayList<GetPlaylistLocal> listAllSongs()
    {
        ArrayList<GetPlaylistLocal> songList = new ArrayList<GetPlaylistLocal>();
        MyDBHandler dbHandler = new MyDBHandler(this);
        // found again in each load, so it follows the list as it is now
        lastPlayPosition = -1;
        try {
            Cursor cur1 = dbHandler.GetPlaylistLocalOnly();
            if (cur1 != null && cur1.moveToFirst()) {
                //Read all and assign
                do {
                    GetPlaylistLocal song = new GetPlaylistLocal();
                    song.setSongid(cur1.getString(0));
                    song.setSongname(cur1.getString(1));
                    song.setAlbumid(cur1.getString(2));
                    song.setAlbumname(cur1.getString(3));
                    song.setAudiofile(cur1.getString(4));
                    song.setImg1(cur1.getString(5));
                    song.setLastplay(cur1.getInt(6));
                    // Only the first flagged row counts; its cursor position equals its list index
                    // because every row is added.
                    if (lastPlayPosition==-1){
                        if (cur1.getInt(6)==1) {
                            lastPlayPosition = cur1.getPosition();
                        }
                    }
                    songList.add(song);
                } while (cur1.moveToNext());
                cur1.close();
                return songList;
            }
            // Reached when the cursor is null or empty, because the path with rows returns first.
            cur1.close();
        }catch(Exception e){
            Log.e("Exp arrlist navigation:",e.toString());
        }
        return null;
    }
    /**
     * Holds STATE_PLAYING or STATE_PAUSED once set; it starts at 0, which is neither, so the first
     * playPauseSong call pauses.
     */
    public int mState = 0;
    /**
     * Built by showNotification and edited in place by updateNotification; null until
     * showNotification runs.
     */
    private Notification mNotification;
    /**
     * Created once in onCreate and reused, so each showNotification call reconfigures the same
     * builder.
     */
    private Notification.Builder notificationBuilder;

    /**
     * Builds the notification from a custom layout showing the song at SONG_POS and wires each
     * button to a PendingIntent that starts this service with the matching action.
     */
    public void showNotification() {
        Log.e("show Notification", "in selected : Music service");
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        RemoteViews notificationView = new RemoteViews( getPackageName(), R.layout.notification_mediacontroller );
        notificationView.setTextViewText(R.id.notify_song_name, mListSongs.get(SONG_POS).getSongname());

        // The intents carry only an action, which is how onStartCommand tells the buttons apart.
        Intent stopIntent = new Intent(ACTION_STOP);
        PendingIntent stopPendingIntent = PendingIntent.getService(getApplicationContext(),REQUEST_CODE_STOP, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationView.setOnClickPendingIntent(R.id.notify_btn_stop, stopPendingIntent);

        Intent pauseIntent = new Intent(ACTION_PAUSE);
        PendingIntent pausePendingIntent = PendingIntent.getService(getApplicationContext(), REQUEST_CODE_PAUSE , pauseIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationView.setOnClickPendingIntent(R.id.notify_btn_pause, pausePendingIntent);

        Intent previousIntent = new Intent(ACTION_PREVIOUS);
        PendingIntent previousPendingIntent = PendingIntent.getService(getApplicationContext(),REQUEST_CODE_PREVIOUS , previousIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationView.setOnClickPendingIntent(R.id.notify_btn_previous, previousPendingIntent);

        Intent nextIntent = new Intent(ACTION_NEXT);
        PendingIntent nextPendingIntent = PendingIntent.getService(getApplicationContext(), REQUEST_CODE_NEXT , nextIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationView.setOnClickPendingIntent(R.id.notify_btn_next, nextPendingIntent);

        mNotification = notificationBuilder.setSmallIcon( R.drawable.iconveena ) // 설정할 아이콘 이미지, 그 외 다양한 속성이 존재
                .setOngoing( true ) // 드래그로 없어지지 않게 한다.
                .setWhen( System.currentTimeMillis() ) // 알림 표시 시간 등록 : 표시되는 포맷팅 설정
                .setContent( notificationView )
                .setDefaults(Notification.FLAG_NO_CLEAR)
                .build();
        notificationManager.notify(NOTIFICATION_ID, mNotification);
    }

    /**
     * Shared by the notification intents and onStartCommand, so both sides match on the same
     * strings.
     */
    private final String ACTION_STOP               = "com.music.veena.veenamusic.STOP";
    private final String ACTION_NEXT               = "com.music.veena.veenamusic.NEXT";
    private final String ACTION_PREVIOUS           = "com.music.veena.veenamusic.PREVIOUS";
    private final String ACTION_PAUSE              = "com.music.veena.veenamusic.PAUSE";

    /**
     * Changes only the song name on the existing content view and posts it again under the same
     * id, replacing the shown notification; needs showNotification to have set mNotification.
     */
    public void updateNotification(String songName) {
        Log.e("update notication", "in selected : Music service");
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotification.contentView.setTextViewText(R.id.notify_song_name, songName);
        notificationManager.notify(NOTIFICATION_ID, mNotification);
    }
}
