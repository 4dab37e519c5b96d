/*
 * Robolectric tests of buying a song, subscribing and downloading from a searched song row. They
 * check toasts, the SMS list and payment state kept by StubServer, the saved file and the download
 * notification. A buy or a subscription starts WebViewActivity, and pay carries out the payment
 * page's round trip with the gateway. It then returns the NavigationDrawer started afterwards,
 * whose state the tests read. StubServer.reset in setUp clears what the previous test recorded,
 * and setPaid(true) turns a declined payment into an approved one.
 */
package com.music.veena.veenamusic;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 13, 16 and 17: buying a song through the payment gateway, subscribing, downloading, "My Downloads". */
@RunWith(LegacyHttpRunner.class)
public class PurchaseTest {

    /**
     * The URL whose served bytes the saved download must equal.
     */
    private static final String SONG = "http://media.songcatalog.example/audio/SNG01.mp3";
    private NavigationDrawer app;

    /**
     * AppHost.idle(11) runs before the first search, so the song row the tests click exists.
     */
    @Before
    public void setUp() {
        StubServer.reset();
        // The app's AsyncTasks run their background work at once; their results wait for the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app = AppHost.launch();
        AppHost.idle(11);
    }

    /**
     * Signed out, Buy only shows a toast and starts no activity, so no payment page opens.
     */
    @Test
    public void buyWhileSignedOutAsksToSignIn() {
        songRow().findViewById(R.id.BtnSLCBuy).performClick();
        assertEquals("Please login to Buy songs.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Without setPaid the gateway declines. The return page's status is shown as a toast, and no
     * SMS or song file follows.
     */
    @Test
    public void unpaidBuyShowsTheGatewayStatusAndBuysNothing() throws Exception {
        signIn();
        songRow().findViewById(R.id.BtnSLCBuy).performClick();
        pay(app);
        assertEquals("Transaction Declined!", ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.smsSent().isEmpty());
        assertFalse(songFile().exists());
    }

    /**
     * An approved payment sends one SMS to the stored mobile with 91 in front, with an order id
     * beginning "Ord", and saves a file equal to the served bytes. Pausing and resuming the
     * returned activity must not buy a second time. Menu item 7 then opens a downloads list
     * holding only SNG01.
     */
    @Test
    public void paidBuyConfirmsDownloadsAndSendsOneSms() throws Exception {
        signIn();
        StubServer.setPaid(true);
        songRow().findViewById(R.id.BtnSLCBuy).performClick();
        ActivityController<NavigationDrawer> back = pay(app);
        back.pause().resume(); // a later resume must not buy again
        idle();

        List<String[]> sms = StubServer.smsSent();
        assertEquals(1, sms.size());
        assertEquals("919876543210", sms.get(0)[0]);
        assertTrue(sms.get(0)[1].startsWith("Thanks for order. Your OrderID: Ord"));
        assertArrayEquals(read(SONG), Files.readAllBytes(songFile().toPath()));

        ((ListView) back.get().findViewById(R.id.left_drawer)).performItemClick(null, 7, 7);
        idle();
        ListView downloads = ((FragmentListDetails) back.get().getFragmentManager().findFragmentById(R.id.content_frame)).lvSongs;
        assertEquals(1, downloads.getAdapter().getCount());
        assertEquals("SNG01", ((GetPlaylistAdp) downloads.getAdapter().getItem(0)).getSongid());
    }

    /**
     * Menu item 11 opens subscription, whose first plan goes through the same payment. Its SMS
     * order id begins "Sub" rather than "Ord".
     */
    @Test
    public void paidSubscriptionIsConfirmed() throws Exception {
        signIn();
        StubServer.setPaid(true);
        ((ListView) app.findViewById(R.id.left_drawer)).performItemClick(null, 11, 11);
        idle();
        app.findViewById(R.id.subplan1).performClick();
        pay(app);
        assertEquals("Transaction Successful!", ShadowToast.getTextOfLatestToast());
        List<String[]> sms = StubServer.smsSent();
        assertEquals(1, sms.size());
        assertTrue(sms.get(0)[1].startsWith("Thanks for order. Your OrderID: Sub"));
    }

    /**
     * The same row view is clicked twice. Signed out, it only shows a toast; signed in, it saves
     * the song, and the first notification carries the song's title and a completed text.
     */
    @Test
    public void downloadFromARowSavesTheSongAndCompletesTheNotification() throws Exception {
        View download = songRow().findViewById(R.id.SLCdownload);
        download.performClick();
        assertEquals("Please login to download songs.", ShadowToast.getTextOfLatestToast());
        assertFalse(songFile().exists());

        signIn();
        download.performClick();
        idle();
        assertArrayEquals(read(SONG), Files.readAllBytes(songFile().toPath()));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification done = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Padharo Mhare Ram", done.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Download Complete", done.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    // Signs in as sign-in does: the mobile kept in the "Login" preferences.
    private void signIn() {
        // commit writes at once, so the mobile is stored before the next click reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("Login", 0).edit().putString("mobile", "9876543210").commit();
    }

    // Searches the song from the toolbar and gives its row in the list.
    private View songRow() {
        ((EditText) app.findViewById(R.id.txtSearch)).setText("Padharo Mhare Ram");
        idle();
        // The row is built fresh from the adapter of the content fragment's list, so its buttons
        // carry the adapter's listeners.
        ListView songs = ((FragmentListDetails) app.getFragmentManager().findFragmentById(R.id.content_frame)).lvSongs;
        return songs.getAdapter().getView(0, null, songs);
    }

    // Plays the payment page's part: follows the gateway to its return page, hands that page's HTML to the
    // app, and starts the NavigationDrawer that WebViewActivity asked for.
    private ActivityController<NavigationDrawer> pay(Activity from) throws Exception {
        // WebViewActivity is built from the intent the buying activity started, so whatever the
        // app put on that intent reaches the payment page.
        ActivityController<WebViewActivity> web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        idle();
        WebView page = (WebView) web.get().findViewById(R.id.webview);
        HttpURLConnection gateway = (HttpURLConnection) new URL(shadowOf(page).getLastLoadedUrl()).openConnection();
        // Redirects are off, so the gateway's Location header, which names the return page, can be
        // read instead of followed.
        gateway.setInstanceFollowRedirects(false);
        String returnUrl = gateway.getHeaderField("Location");
        // onPageFinished is called by hand with the return URL, and the page's HTML is then handed
        // to the HTMLOUT interface through processHTML. Robolectric's WebView loads no pages, so
        // neither step would happen on its own.
        shadowOf(page).getWebViewClient().onPageFinished(page, returnUrl);
        ((WebViewActivity.MyJavaScriptInterface) shadowOf(page).getJavascriptInterface("HTMLOUT"))
                .processHTML(new String(read(returnUrl), StandardCharsets.UTF_8));
        Intent back = shadowOf(web.get()).getNextStartedActivity();
        // The NavigationDrawer is built from the intent WebViewActivity started after the HTML;
        // setup and idle let it act before the test reads the results.
        ActivityController<NavigationDrawer> drawer = Robolectric.buildActivity(NavigationDrawer.class, back).setup();
        idle();
        return drawer;
    }

    /**
     * A downloaded song is kept under Veena on external storage, named by its song id.
     */
    private static File songFile() {
        return new File(Environment.getExternalStorageDirectory(), "Veena/SNG01");
    }

    /**
     * Reads the whole body so it can be compared byte for byte.
     */
    private static byte[] read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
