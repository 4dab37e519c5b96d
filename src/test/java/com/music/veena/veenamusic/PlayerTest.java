/*
 * Robolectric tests that drive the launched NavigationDrawer and its bound MusicPlayService the
 * way a user would. A toolbar search fills the song list, and row buttons queue or play songs into
 * the player drawer's queue. Drawer buttons, notification buttons, call states and audio focus
 * changes then act on the service. Each test checks the service's MediaPlayer through its shadow
 * (the data source it was given and whether it plays) and the play icons of the drawer and the
 * mini player. Going by the assertions, search row 0 is SNG10, row 1 is SNG02 and row 2 is SNG08,
 * and the traces below rely on that.
 */
package com.music.veena.veenamusic;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The player drawer, its queue and MusicPlayService (job 9), and the media notification (job 10). */
@RunWith(LegacyHttpRunner.class)
public class PlayerTest {

    // The search "Aarti" lists, by name: Mangal Aarti, Ramdevji Ri Aarti, Sanjh Ri Aarti.
    private static final String AUDIO = "http://media.songcatalog.example/audio/";

    /**
     * The activity from AppHost.launch; setUp replaces it, so a test that calls setUp again works
     * on the new one.
     */
    private NavigationDrawer app;

    /**
     * Runs before each test and once more inside the restart test. PlayFlag is static, so it
     * outlives an activity and a service in the same JVM and must be set back. AsyncTask
     * background work runs inline on the caller, and AppHost.idle(11) runs before any search.
     */
    @Before
    public void setUp() {
        MusicPlayService.PlayFlag = true; // a new process: nothing has played yet
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app = AppHost.launch();
        AppHost.idle(11);
    }

    /**
     * Queuing alone sets no data source. Play on row 2 both starts SNG08 and appends it, so the
     * queue grows from 2 to 3. When that song ends, the queue wraps from its last row to row 0
     * (SNG10). With repeat on, the song started from queue row 1 (SNG02) starts again at its end
     * instead of moving on.
     */
    @Test
    public void playOnAListRowPlaysItAndTheNextQueueRowAfterIt() {
        searchAarti();
        click(listRow(0), R.id.BtnSLCQuee);
        click(listRow(1), R.id.BtnSLCQuee);
        assertEquals(2, queue().getCount());
        // A null data source shows that queuing never hands a song to the player.
        assertNull(shadowOf(service().mp).getDataSource());

        click(listRow(2), R.id.BtnSLCPlay);
        assertPlaying("SNG08");
        assertEquals("Sanjh Ri Aarti", title());
        assertEquals(3, queue().getCount());

        AppHost.idle(61); // the song ends: the queue wraps to its first row
        assertPlaying("SNG10");

        app.findViewById(R.id.btnRepeat).performClick();
        click(queueRow(1), R.id.laySLPD);
        AppHost.idle(61);
        assertPlaying("SNG02");
    }

    /**
     * From queue row 1 (SNG02), next goes to row 2 (SNG08), and previous steps back twice, first
     * to SNG02 and then to row 0 (SNG10).
     */
    @Test
    public void nextPreviousAndTheSeekBarMoveTheServicesPlayer() {
        queueAarti();
        click(queueRow(1), R.id.laySLPD);
        app.findViewById(R.id.btnNext).performClick();
        idle();
        assertPlaying("SNG08");

        app.findViewById(R.id.btnPrevious).performClick();
        idle();
        assertPlaying("SNG02");
        app.findViewById(R.id.btnPrevious).performClick();
        idle();
        assertPlaying("SNG10");

        AppHost.idle(2); // the service reports the song's length to the drawer
        SeekBar bar = app.findViewById(R.id.songProgressBar);
        // A progress of 50 must seek to 30000 ms, which ties 50 to half of the length the service
        // reported. onStopTrackingTouch is called by hand because setProgress from code does not
        // end a touch.
        bar.setProgress(50);
        drawer().onStopTrackingTouch(bar);
        idle();
        assertEquals(30000, service().mp.getCurrentPosition());
    }

    /**
     * Each notification button's PendingIntent is delivered to the service. Pause toggles between
     * paused and playing, next moves from SNG02 to SNG08, and stop halts playback and cancels the
     * notification. The drawer's two play icons follow every change.
     */
    @Test
    public void notificationButtonsActOnTheServiceAndTheDrawerFollows() {
        queueAarti();
        click(queueRow(1), R.id.laySLPD);

        notificationButton(R.id.notify_btn_pause);
        assertFalse(service().mp.isPlaying());
        assertIcons(R.drawable.btn_play, R.drawable.music_play_white);
        notificationButton(R.id.notify_btn_pause);
        assertTrue(service().mp.isPlaying());
        assertIcons(R.drawable.btn_pause, R.drawable.music_pause_white);

        notificationButton(R.id.notify_btn_next);
        assertPlaying("SNG08");

        notificationButton(R.id.notify_btn_stop);
        assertFalse(service().mp.isPlaying());
        assertIcons(R.drawable.btn_play, R.drawable.music_play_white);
        assertNull(notification());
    }

    /**
     * Stopping the activity must leave the connection unbound, and the service must stop itself
     * and drop its notification. After the service is destroyed and setUp launches afresh, the
     * drawer shows the last played title. A PAUSE intent then starts that song (SNG02) instead of
     * pausing.
     */
    @Test
    public void notificationPlayAfterARestartStartsTheLastPlayedSong() {
        queueAarti();
        click(queueRow(1), R.id.laySLPD);
        AppHost.screen.pause().stop().destroy(); // a new process: the queue and its last-played mark are kept
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
        assertTrue(shadowOf(service()).isStoppedBySelf());
        assertNull(notification());
        AppHost.player.destroy();
        // Calling setUp again sets PlayFlag back as a fresh process would have it and launches a
        // new activity over the kept data.
        setUp();
        assertEquals("Ramdevji Ri Aarti", title());

        deliver(new Intent("com.music.veena.veenamusic.PAUSE")); // the pause button of a notification left shown
        assertPlaying("SNG02");
    }

    /**
     * Queuing while SNG02 plays leaves its title and pause icon as they were. Next follows the
     * playing song's place in the queue, so it moves from SNG02 to SNG08. Queuing row 0 again adds
     * SNG10 at the end, after which next from SNG08 gives SNG10.
     */
    @Test
    public void aQueueWhileASongPlaysKeepsItsTitleIconAndNext() {
        searchAarti();
        click(listRow(0), R.id.BtnSLCQuee);
        click(listRow(1), R.id.BtnSLCPlay);
        click(listRow(2), R.id.BtnSLCQuee);
        assertEquals("Ramdevji Ri Aarti", title());
        assertEquals(R.drawable.music_pause_white, icon(R.id.PDBtnPlay));
        app.findViewById(R.id.btnNext).performClick();
        idle();
        assertPlaying("SNG08");

        click(listRow(0), R.id.BtnSLCQuee); // queued again, now at the end
        assertEquals("Sanjh Ri Aarti", title());
        app.findViewById(R.id.btnNext).performClick();
        idle();
        assertPlaying("SNG10");
    }

    /**
     * A ringing call pauses playback, and the call's end resumes it only if it was playing before
     * the ring. After the user's own pause, neither the call's end nor a transient focus loss
     * followed by a focus gain may start it.
     */
    @Test
    public void aCallOrAFocusLossEndingResumesOnlyWhatWasPlaying() {
        queueAarti();
        click(queueRow(0), R.id.laySLPD);
        // The service's own TelephonyManager is used, since its shadow's setCallState reaches the
        // listeners registered on it.
        TelephonyManager phone = (TelephonyManager) service().getSystemService(Context.TELEPHONY_SERVICE);

        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        idle();
        assertIcons(R.drawable.btn_play, R.drawable.music_play_white);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        idle();
        assertTrue(service().mp.isPlaying());
        assertIcons(R.drawable.btn_pause, R.drawable.music_pause_white);

        app.findViewById(R.id.btnPlay).performClick(); // paused by the user before the next call
        idle();
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        idle();
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        idle();
        assertFalse(service().mp.isPlaying());
        assertIcons(R.drawable.btn_play, R.drawable.music_play_white);

        // The listener is taken from the service's last focus request, so focus changes go
        // straight to the service's handler.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio()).getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        idle();
        assertFalse(service().mp.isPlaying());
        assertIcons(R.drawable.btn_play, R.drawable.music_play_white);
    }

    /**
     * The registered exception makes the shadow player fail on SNG08's data source. Moving to that
     * song must then end paused, with play icons, rather than in a playing state.
     */
    @Test
    public void aSongThatCantBeLoadedIsShownPaused() {
        ShadowMediaPlayer.addException(DataSource.toDataSource(AUDIO + "SNG08.mp3"), new IOException("unreachable"));
        queueAarti();
        click(queueRow(1), R.id.laySLPD);
        app.findViewById(R.id.btnNext).performClick();
        idle();
        assertFalse(service().mp.isPlaying());
        assertIcons(R.drawable.btn_play, R.drawable.music_play_white);
    }

    /**
     * Clicking three queue rows in turn must not leave three progress chains running. After the
     * client is wrapped to count updateProgressBar1 calls, AppHost.idle(3) must give exactly
     * three. Destroying the service must abandon the very focus listener it requested, and no
     * update may follow.
     */
    @Test
    public void oneProgressUpdateASecondAndNoneAfterTheServiceEnds() {
        queueAarti();
        for (int i = 0; i < 3; i++) {
            click(queueRow(i), R.id.laySLPD);
        }
        final MusicPlayService.Callbacks drawer = service().client;
        final int[] updates = {0};
        // The wrapper forwards SliderPlayer to the real drawer, so the drawer still gets those
        // calls while only progress calls are counted.
        service().client = new MusicPlayService.Callbacks() {
            public void SliderPlayer(String album, String song, String img, int index) {
                drawer.SliderPlayer(album, song, img, index);
            }

            public void updateProgressBar1(long cur, long total, int totalInt, int curInt, String curTime, String endTime) {
                updates[0]++;
            }
        };
        AppHost.idle(3);
        assertEquals(3, updates[0]);

        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio()).getLastAudioFocusRequest().listener;
        AppHost.player.destroy();
        AppHost.idle(3); // a chain left behind would read the released player and throw here
        assertEquals(focus, shadowOf(audio()).getLastAbandonedAudioFocusListener());
    }

    /**
     * SNG02 plays from row 1, and removing row 0 moves it to row 0. Its end must then go to the
     * row after it, now row 1 (SNG08). Using the old index plus one would point past the two
     * remaining rows.
     */
    @Test
    public void aSongEndsIntoTheNextRowAfterARowAboveItWasRemoved() {
        queueAarti();
        click(queueRow(1), R.id.laySLPD);
        click(queueRow(0), R.id.SLPDDelete);
        assertEquals(2, queue().getCount());

        AppHost.idle(61);
        assertPlaying("SNG08");
    }

    /**
     * Row 0 is rebuilt from the adapter after each removal, so three removals take every row and
     * the count reaches 0, with nothing played first.
     */
    @Test
    public void removingEveryQueueRowEmptiesTheQueue() {
        queueAarti();
        for (int i = 0; i < 3; i++) {
            click(queueRow(0), R.id.SLPDDelete);
        }
        assertEquals(0, queue().getCount());
    }

    /**
     * An empty file named by the song id under Veena on external storage marks SNG02 as
     * downloaded, so playing it uses the file path as the data source. After next plays SNG08 from
     * its URL, playing SNG02 again must return to the file.
     */
    @Test
    public void aDownloadedSongPlaysFromItsFileAgainAfterASkip() throws Exception {
        File song = new File(Environment.getExternalStorageDirectory(), "Veena/SNG02");
        song.getParentFile().mkdirs();
        new FileOutputStream(song).close();
        queueAarti();

        click(queueRow(1), R.id.laySLPD);
        assertEquals(DataSource.toDataSource(song.getPath()), shadowOf(service().mp).getDataSource());
        app.findViewById(R.id.btnNext).performClick();
        idle();
        assertPlaying("SNG08");
        click(queueRow(1), R.id.laySLPD);
        assertEquals(DataSource.toDataSource(song.getPath()), shadowOf(service().mp).getDataSource());
    }

    /** Types "Aarti" into the toolbar's search: the song list of the three matches. */
    private void searchAarti() {
        ((EditText) app.findViewById(R.id.txtSearch)).setText("Aarti");
        idle();
    }

    /** Queues the three search matches, in the list's order. */
    private void queueAarti() {
        searchAarti();
        for (int i = 0; i < 3; i++) {
            click(listRow(i), R.id.BtnSLCQuee);
        }
    }

    private View listRow(int position) {
        return row(app.findViewById(R.id.ldlistSongs), position);
    }

    private View queueRow(int position) {
        return row(queue(), position);
    }

    /**
     * getView with a null convertView builds a fresh row wired to the adapter's listeners. Clicks
     * therefore reach the adapter's handlers without the list being laid out.
     */
    private View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private String title() {
        return ((TextView) app.findViewById(R.id.PDsongTitle)).getText().toString();
    }

    private ListView queue() {
        return app.findViewById(R.id.PlayDrawerlistSongs);
    }

    /**
     * Runs the main looper after each click, so the service's posted work and the drawer's
     * callbacks finish before the next step.
     */
    private void click(View row, int id) {
        row.findViewById(id).performClick();
        idle();
    }

    /** Clicks a button of the service's notification: its PendingIntent goes to the service. */
    private void notificationButton(int id) {
        // RemoteViews.apply inflates the notification layout. The interaction handler catches each
        // click's PendingIntent and delivers its saved intent instead of sending it, and returning
        // true marks the click handled.
        notification().contentView.apply(app, new FrameLayout(app), (view, pendingIntent, response) -> {
            deliver(shadowOf(pendingIntent).getSavedIntent());
            return true;
        }).findViewById(id).performClick();
    }

    /** Delivers an intent to the service as the system does; Robolectric's startService refuses an
     *  implicit service intent, which the system accepts for the app's targetSdk 22. */
    private void deliver(Intent intent) {
        // Start flags 0 and start id 1.
        AppHost.player.withIntent(intent).startCommand(0, 1);
        idle();
    }

    private Notification notification() {
        // The player's notification is read under id 11; this returns null once it is cancelled.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(11);
    }

    private AudioManager audio() {
        return (AudioManager) service().getSystemService(Context.AUDIO_SERVICE);
    }

    private MusicPlayService service() {
        return AppHost.player.get();
    }

    private FragmentPlayDrawer drawer() {
        return (FragmentPlayDrawer) app.getFragmentManager().findFragmentById(R.id.drawer_frame);
    }

    /**
     * Both checks are needed, because a song can be set but paused, and then only the second check
     * fails.
     */
    private void assertPlaying(String songId) {
        assertEquals(DataSource.toDataSource(AUDIO + songId + ".mp3"), shadowOf(service().mp).getDataSource());
        assertTrue(service().mp.isPlaying());
    }

    private void assertIcons(int drawerButton, int miniPlayerButton) {
        assertEquals(drawerButton, icon(R.id.btnPlay));
        assertEquals(miniPlayerButton, icon(R.id.PDBtnPlay));
    }

    private int icon(int id) {
        // getCreatedFromResId gives the drawable resource the ImageView's image was made from, so
        // icons are compared as R.drawable ids.
        return shadowOf(((ImageView) app.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void idle() {
        // Runs the main looper tasks due now without moving the clock; delayed work such as a
        // song's end needs AppHost.idle instead.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
