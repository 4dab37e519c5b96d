/*
 * Tests favourite songs and user playlists through the screens: searches in the toolbar field, row
 * buttons in the song list, the add-to-playlist dialogs, and the menu. Its helpers mirror
 * BrowseSteps, but idle() runs every task queued on the main looper without advancing the clock.
 * menu() and row() also pass or return row views built from the adapter.
 */
package com.music.veena.veenamusic;

import android.app.Fragment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 11 and 12: favourite songs and my playlists. */
@RunWith(LegacyHttpRunner.class)
public class FavouritesTest {

    /**
     * The picture a user playlist gets in the see-all grid when it holds no song.
     */
    private static final String DEFAULT_PICTURE = "http://app.tunes-catalog.example/images/logo225.png";

    private NavigationDrawer activity;

    @Before
    public void setUp() {
        activity = AppHost.launch();
        AppHost.idle(11);
    }

    @Test
    public void starredSongsAreListedOnceEachInFavouriteSongs() {
        search("Aarti");
        assertEquals(Arrays.asList("SNG10", "SNG02", "SNG08"), songIds());
        // Stars the first two of the three results; the favourites list must then hold those two
        // in that order, with neither repeated.
        row(0).findViewById(R.id.BtnSLCStar).performClick();
        row(1).findViewById(R.id.BtnSLCStar).performClick();

        menu(6);
        assertEquals(Arrays.asList("SNG10", "SNG02"), songIds());
    }

    @Test
    public void playlistsOneAndElevenEachListOnlyTheirOwnSongs() {
        createPlaylists();
        // List 01 and List 11 get different songs, so a lookup of playlist 1 that matched "11"
        // would put SNG05 in List 01 as well.
        addToPlaylist("Padharo", "List 01");
        addToPlaylist("Pabuji", "List 11");

        menu(8);
        tap(0);
        assertEquals(Arrays.asList("SNG01"), songIds());
        menu(8);
        // Position 10 is List 11, as the grid lists the playlists in creation order.
        tap(10);
        assertEquals(Arrays.asList("SNG05"), songIds());
    }

    @Test
    public void aPlaylistWithoutSongsShowsTheDefaultPicture() {
        createPlaylists();
        addToPlaylist("Pabuji", "List 11");

        menu(8);
        // strimage holds one picture per grid row in row order, so index 0 is List 01, which is
        // empty, and index 10 is List 11.
        String[] pictures = ((FragmentSeeAll) content()).strimage;
        assertEquals(DEFAULT_PICTURE, pictures[0]);
        assertEquals("http://media.songcatalog.example/img/alb01.jpg", pictures[10]);
    }

    /** Creates "List 01" .. "List 11", ids 1 .. 11, from a song's "add to playlist" dialog. */
    private void createPlaylists() {
        search("Padharo");
        row(0).findViewById(R.id.SLCSongVIew).performClick();
        idle();
        for (int i = 1; i <= 11; i++) {
            // Every round opens the song's add-to-playlist dialog again, taps new, names the
            // playlist, and confirms; %02d turns 1 into "List 01" and 11 into "List 11".
            content().getView().findViewById(R.id.songPlaylist).performClick();
            ((MyplaylistDialogClass) ShadowDialog.getLatestDialog()).playlistNew.performClick();
            MyplaylistNewDialogClass create = (MyplaylistNewDialogClass) ShadowDialog.getLatestDialog();
            create.playlistName.setText(String.format("List %02d", i));
            create.create.performClick();
            idle();
        }
    }

    private void addToPlaylist(String song, String playlist) {
        search(song);
        row(0).findViewById(R.id.SLCSongVIew).performClick();
        idle();
        content().getView().findViewById(R.id.songPlaylist).performClick();
        // The dialog lists the playlists by name; each entry equal to the wanted name is clicked
        // with a row view built from the adapter, and no match clicks nothing.
        ListView lists = ((MyplaylistDialogClass) ShadowDialog.getLatestDialog()).myplaylist;
        for (int i = 0; i < lists.getCount(); i++) {
            if (lists.getItemAtPosition(i).equals(playlist)) {
                lists.performItemClick(lists.getAdapter().getView(i, null, lists), i, i);
            }
        }
        idle();
    }

    private void search(String text) {
        ((EditText) activity.findViewById(R.id.txtSearch)).setText(text);
        idle();
    }

    private void menu(int position) {
        ListView list = activity.findViewById(R.id.left_drawer);
        // Unlike BrowseSteps, the click passes a real row view built for that position instead of
        // null.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /** Taps the row at this position of the shown category list. */
    private void tap(int position) {
        RecyclerView list = content().getView().findViewById(R.id.recSeeAll);
        // Scrolling first, then idling, lays out the row, since findViewByPosition finds only rows
        // that are laid out; position 10 may be off screen.
        list.scrollToPosition(position);
        idle();
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private Fragment content() {
        return activity.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    private View row(int position) {
        ListView list = content().getView().findViewById(R.id.ldlistSongs);
        // Builds a new view for the position from the adapter, whether or not that row is on
        // screen; clicks on it reach the listeners that getView sets up.
        return list.getAdapter().getView(position, null, list);
    }

    private List<String> songIds() {
        ListAdapter adapter = ((ListView) content().getView().findViewById(R.id.ldlistSongs)).getAdapter();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            ids.add(((GetPlaylistAdp) adapter.getItem(i)).getSongid());
        }
        return ids;
    }

    private static void idle() {
        // Runs the tasks already due on the main looper, without moving the clock, unlike the
        // timed idle of BrowseSteps.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
