/*
 * Drives the browsing screens as a user would, on the catalog the app holds after launch and its
 * 11-second sync (set up in BrowseSteps). Each test taps menu entries, home rows, see-all links
 * and buttons, or feeds touch events. It then checks the shown fragment's views, the player
 * drawer, the local database through MyDBHandler, the intents the activity records as started, and
 * toasts. The private names() reads the see-all grid by binding every adapter position itself, so
 * it covers rows that are not laid out. Every test here runs under LegacyHttpRunner.
 */
package com.music.veena.veenamusic;

import android.app.SearchManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The browsing screens, each reached from NavigationDrawer as the app starts it, on the stand-in's catalog. */
@RunWith(LegacyHttpRunner.class)
public class BrowseTest extends BrowseSteps {

    /**
     * Artist names in the order the artist see-all grid lists them; shared by the see-all test and
     * the state-restore test, so both expect the same list.
     */
    private static final String ARTISTS = "Meera Nandan,Bhanwar Rathore,Shyam Sundar,Sitar Sangam Ensemble";

    @Test
    public void homeRowsPlayASongAndOpenAnAlbumAndAPlaylist() {
        // Opens home first, because tap() and view() look only inside the fragment now in the
        // content frame.
        menu(0);
        tap(R.id.recTopSongs, 0);
        assertEquals("Padharo Mhare Ram", text(app.findViewById(R.id.PDsongTitle)));
        // Playing a home song also writes it once into the local playlist table, so the lookup by
        // its id yields exactly one row.
        assertEquals(1, new MyDBHandler(app).GetPlaylistLocalCheck("SNG01").getCount());
        tap(R.id.recTopAlbums, 0);
        assertEquals("Raj Bhakti Sagar", text(view(R.id.albTitle)));
        // Home again: the album screen from the previous tap replaced home, so the playlist row is
        // not in view until home is reopened.
        menu(0);
        tap(R.id.recTopPlaylist, 0);
        assertEquals("Morning Bhakti", text(view(R.id.ldTitle)));
        assertEquals("4 Songs", text(view(R.id.ldnoofSong)));
    }

    @Test
    public void seeAllListsEachCategoryAndOpensARow() {
        // Each pair holds a label, used only as the assertion message, and the comma-joined names
        // that the see-all grid should show; the first four are album categories.
        String[][] modes = {
                {"RajDev", "Raj Bhakti Sagar,Shubh Vivah Geet"},
                {"HinDev", "Hindi Bhajan Sandhya,Shubh Vivah Geet"},
                {"Instrumental", "Strings of Dawn"},
                {"Wedding", "Shubh Vivah Geet"},
                {"Zoner", "Rajasthani Devotional,Instrumental,Hindi Devotional,Folk,Hindi Songs"},
                {"Occasion", "Wedding,Festival,Morning Prayer"},
                {"Artist", ARTISTS},
                {"Playlist", "Morning Bhakti,Wedding Hits,Calm Strings"}};
        // Kept in the same order as modes, so links[i] is the see-all link for modes[i].
        int[] links = {R.id.seeAllRajDev, R.id.seeAllHinDev, R.id.seeAllInstrumental, R.id.seeAllWedding,
                R.id.seeAllZoner, R.id.seeAllOccassion, R.id.seeAllArtist, R.id.seeAllPlaylist};
        for (int i = 0; i < modes.length; i++) {
            // Each round starts from home, since the previous round left an album or song list
            // shown.
            menu(0);
            view(links[i]).performClick();
            idle(100);
            List<String> names = Arrays.asList(modes[i][1].split(","));
            assertEquals(modes[i][0], names, names());
            tap(R.id.recSeeAll, 0);
            // the album modes open the album, the others its song list
            assertEquals(modes[i][0], names.get(0), text(view(i < 4 ? R.id.albTitle : R.id.ldTitle)));
        }
        // A stored playlist written straight to the database; menu entry 8 must list just this
        // one.
        new MyDBHandler(app).addMyPlaylist(new GetMyPlaylist("Evening"));
        menu(8);
        assertEquals(Arrays.asList("Evening"), names());
        tap(R.id.recSeeAll, 0);
        assertEquals("Evening", text(view(R.id.ldTitle)));
    }

    @Test
    public void seeAllListsItsCategoryAgainAfterItsStateIsRestored() {
        // Opens the artist see-all from home, the screen whose state is saved below.
        view(R.id.seeAllArtist).performClick();
        idle(100);
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(app, state);
        // the state goes through bytes, as when the system restarts the app, so its strings are new objects
        Parcel saved = Parcel.obtain();
        state.writeToParcel(saved, 0);
        byte[] bytes = saved.marshall();
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // unmarshall leaves the read position at the end of the data, so it is rewound before the
        // Bundle is read back.
        parcel.setDataPosition(0);
        // The field now points at the rebuilt activity, so content(), view() and names() read the
        // restored screen rather than the old one.
        app = Robolectric.buildActivity(NavigationDrawer.class).setup(Bundle.CREATOR.createFromParcel(parcel)).get();
        idle(100);
        assertEquals(Arrays.asList(ARTISTS.split(",")), names());
        tap(R.id.recSeeAll, 0);
        assertEquals("Meera Nandan", text(view(R.id.ldTitle)));
    }

    @Test
    public void searchFromTheToolbarListsTheMatchingSongs() {
        // The search button reveals the search field; typing into it runs the search, and the 100
        // ms idle lets the posted result show.
        app.findViewById(R.id.BtnSearch).performClick();
        EditText search = app.findViewById(R.id.txtSearch);
        assertEquals(View.VISIBLE, search.getVisibility());
        search.setText("Aarti");
        idle(100);
        // The ids come in the order the song list holds them, which is not their numeric order.
        assertEquals(Arrays.asList("SNG10", "SNG02", "SNG08"), songIds());
    }

    @Test
    public void albumDetailsListItsSongsToPlayOrQueue() {
        menu(0);
        tap(R.id.recTopAlbums, 0);
        ListView songs = view(R.id.alblistSongs);
        assertEquals("8 Songs", text(view(R.id.albnoofSong)));
        assertEquals("Dhora Ri Vandana", text(songs.getChildAt(0).findViewById(R.id.ADRsongName)));
        // Play on the first row sets the player's title, and Queue on the second adds that song,
        // which is why the drawer list then holds 2 songs.
        songs.getChildAt(0).findViewById(R.id.BtnADRPlay).performClick();
        songs.getChildAt(1).findViewById(R.id.BtnADRQueue).performClick();
        idle(100);
        assertEquals("Dhora Ri Vandana", text(app.findViewById(R.id.PDsongTitle)));
        assertEquals(2, ((ListView) app.findViewById(R.id.PlayDrawerlistSongs)).getAdapter().getCount());

        // a drag that starts on the songs scrolls the page
        ScrollView page = (ScrollView) content().getView();
        int[] list = new int[2], top = new int[2];
        songs.getLocationInWindow(list);
        page.getLocationInWindow(top);
        // Window positions map the drag to page coordinates: a list at window y 400 inside a page
        // at y 80 gives y = 330, 10 px into the first row.
        float x = 20, y = list[1] - top[1] + 10; // on the first song's name
        long now = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Five moves, 30 px up every 20 ms, end 150 px above the start, as the final UP at 120 ms
        // does; a page still at scroll 0 would mean the list kept the drag.
        for (int i = 1; i <= 5; i++) {
            page.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, MotionEvent.ACTION_MOVE, x, y - 30 * i, 0));
        }
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, x, y - 150, 0));
        assertTrue(page.getScrollY() > 0);
    }

    @Test
    public void videoGalleryListsItsVideosAndLoadsOne() {
        // Menu entry 5 starts an activity instead of swapping a fragment, and Robolectric only
        // records it, so the test builds the gallery from the recorded intent.
        menu(5);
        Intent started = shadowOf(app).getNextStartedActivity();
        ActivityYoutubeVideoList gallery = Robolectric.buildActivity(ActivityYoutubeVideoList.class, started).setup().get();
        ListView videos = gallery.findViewById(R.id.ldVlistSongs);
        assertEquals(11, videos.getAdapter().getCount());
        // Tapping the second video loads its embed page, read back as the web view's last loaded
        // address.
        videos.performItemClick(videos.getChildAt(1), 1, 1);
        WebView page = gallery.findViewById(R.id.webviewvideo);
        assertEquals("https://www.youtube.com/embed/f2VoX9Gjj2M", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aboutUsAndContactUsShowTheirTexts() {
        menu(9);
        assertEquals(app.getString(R.string.about_us_text), text(view(R.id.txt_about_us)));
        // Opening About Us also sets the toolbar title.
        assertEquals("About Us", text(app.findViewById(R.id.titletool)));
        menu(10);
        assertEquals(app.getString(R.string.contact_us_text), text(view(R.id.txt_contact_us)));
    }

    @Test
    public void shareButtonOffersTheStoreLinkAndTheMenuSearchesTheWeb() {
        // The share button starts a chooser that wraps an ACTION_SEND intent carrying the store
        // link as text.
        app.findViewById(R.id.BtnShare).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.music.veena.veenamusic",
                send.getStringExtra(Intent.EXTRA_TEXT));
        // Registers one activity for the web-search intent, so that the package manager finds a
        // handler for it.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Search";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_WEB_SEARCH), browser);
        shadowOf(app).clickMenuItem(R.id.action_websearch);
        Intent search = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
        // The web search sends the text "Tune Hub" as its query.
        assertEquals("Tune Hub", search.getCharSequenceExtra(SearchManager.QUERY).toString());
    }

    @Test
    public void backClosesThePlayerDrawerThenLeavesOnTheSecondPressOnHome() {
        FragmentPlayDrawer player = (FragmentPlayDrawer) app.getFragmentManager().findFragmentById(R.id.drawer_frame);
        // The first back press must only close this open drawer and leave home shown.
        player.drawer.open();
        app.onBackPressed();
        assertFalse(player.drawer.isOpened());
        assertTrue(content() instanceof FragmentHomeScreen);
        // On home, the second press shows a toast and starts nothing; the third starts the
        // home-screen intent, which leaves the app.
        app.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        app.onBackPressed();
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void storedPlaylistsScreenListsEachPlaylistWithItsSongCount() {
        // The stored-playlists screen is built directly, not from the menu; the idle lets its list
        // fill with the playlists written by the sync.
        MainActivity2 screen = Robolectric.buildActivity(MainActivity2.class).setup().get();
        ListView list = screen.findViewById(R.id.listN);
        idle(100);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Morning Bhakti", text(list.getChildAt(0).findViewById(R.id.CLtitle)));
        assertEquals("4 Songs", text(list.getChildAt(0).findViewById(R.id.CLnoofSongs)));
        assertEquals("3 Songs", text(list.getChildAt(2).findViewById(R.id.CLnoofSongs)));
    }

    /** The names the see-all grid shows. */
    private List<String> names() {
        // Binding each position into a holder created for view type 0 reads every item, even those
        // past the laid-out area, and assumes a single view type whose layout has recALitem.
        RecyclerView list = view(R.id.recSeeAll);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            names.add(text(row.itemView.findViewById(R.id.recALitem)));
        }
        return names;
    }
}
