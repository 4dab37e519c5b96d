/*
 * Robolectric tests of the song lists and the song details, using BrowseSteps to open screens,
 * find views and run the looper. The artist list shows its total but loads twenty rows, and the
 * rest arrive through a bottom swipe or a scroll to the end. Every path is checked to add each
 * song id once. The details tests read the singer, zoner and purpose lists, including after the
 * test writes unmatched ids and the value "anyType{}" into the songs table.
 */
package com.music.veena.veenamusic;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The song lists (FragmentListDetails) and the song details (FragmentSongDetails), reached from NavigationDrawer. */
@RunWith(LegacyHttpRunner.class)
public class SongListTest extends BrowseSteps {

    /**
     * The header counts all 22 songs, the list holds the first 20, and one swipe brings the other
     * 2 with no repeats.
     */
    @Test
    public void artistListShowsTwentySongsAndASwipeAddsTheRest() {
        openArtist();
        assertEquals("22 Songs", text(view(R.id.ldnoofSong)));
        assertEquals(20, songIds().size());
        swipe();
        assertDistinct(22);
    }

    /**
     * Popping back from a song's details must show 20 distinct rows, not the first page added a
     * second time. A swipe must still end at 22.
     */
    @Test
    public void theListAfterBackFromASongsDetailsHoldsEachSongOnce() {
        openArtist();
        ((ListView) view(R.id.ldlistSongs)).getChildAt(0).findViewById(R.id.SLCSongVIew).performClick();
        idle(100);
        app.getFragmentManager().popBackStack(); // what back does on a device
        idle(100);
        assertDistinct(20);
        swipe();
        assertDistinct(22);
    }

    /**
     * A second scroll to the end and a swipe after the list is complete must add nothing.
     */
    @Test
    public void scrollingToTheEndAddsTheRestAndASwipeAfterwardsAddsNoDuplicates() {
        openArtist();
        scrollToEnd();
        assertDistinct(22);
        scrollToEnd();
        swipe();
        assertDistinct(22);
    }

    /**
     * The touch lands while the scroll view is off its parent; paging must still work once the
     * view is attached again.
     */
    @Test
    public void scrollingStillPagesAfterTheListWasTouchedWhileDetached() {
        openArtist();
        ScrollView scroll = view(R.id.ScrollList);
        ViewGroup parent = (ViewGroup) scroll.getParent();
        parent.removeView(scroll);
        touch(scroll, 10, 10);
        parent.addView(scroll);
        scrollToEnd();
        assertDistinct(22);
    }

    @Test
    public void songDetailsListItsSingersGenresAndOccasions() {
        openDetails("Khamma");
        assertEquals("Khamma Ghani Bhajan", text(view(R.id.songTitle)));
        assertEquals(Arrays.asList("Meera Nandan", "Bhanwar Rathore"), rows(R.id.songListSinger));
        assertEquals(Arrays.asList("Rajasthani Devotional", "Folk"), rows(R.id.songListZoner));
        assertEquals(Arrays.asList("Festival"), rows(R.id.songListPurpose));
    }

    /**
     * SNG03's lists gain an unmatched id in front of a known one, plus a trailing comma. Each
     * unmatched id must show "Not Available", and the known name must stay in its own row rather
     * than shift. SNG04's singer value becomes "anyType{}", which must give an empty singer list.
     */
    @Test
    public void songDetailsKeepEachNameBesideItsIdAndShowNoSingerForAnEmptyValue() {
        new MyDBHandler(app).getWritableDatabase().execSQL(
                "update songs set singerid=?, zonerid=?, purposeid=? where songid=?",
                new Object[]{"SIN09,SIN02,", "ZOM99,ZOM25,", "POM99,POM26,", "SNG03"});
        new MyDBHandler(app).getWritableDatabase().execSQL(
                "update songs set singerid=? where songid=?", new Object[]{"anyType{}", "SNG04"});
        openDetails("Khamma");
        assertEquals(Arrays.asList("Not Available", "Bhanwar Rathore"), rows(R.id.songListSinger));
        assertEquals(Arrays.asList("Not Available", "Folk"), rows(R.id.songListZoner));
        assertEquals(Arrays.asList("Not Available", "Festival"), rows(R.id.songListPurpose));
        openDetails("Marudhar");
        assertEquals(new ArrayList<String>(), rows(R.id.songListSinger));
    }

    /**
     * Comparing the list's size with the size of a set of the same ids catches repeats; for
     * example, 22 rows in which two repeat give 22 and 20.
     */
    private void assertDistinct(int count) {
        List<String> ids = songIds();
        assertEquals(count, ids.size());
        assertEquals(count, new LinkedHashSet<>(ids).size());
    }

    /** Opens home from the menu, then the first singer of its artist row: SIN01, with 22 songs. */
    private void openArtist() {
        menu(0);
        tap(R.id.recArtist, 0);
    }

    /** Searches from the toolbar and opens the first song's details with its View button. */
    private void openDetails(String search) {
        app.findViewById(R.id.BtnSearch).performClick();
        ((EditText) app.findViewById(R.id.txtSearch)).setText(search);
        idle(100);
        ListView songs = view(R.id.ldlistSongs);
        songs.getChildAt(0).findViewById(R.id.SLCSongVIew).performClick();
        idle(100);
    }

    /**
     * A list with no adapter yet counts as empty. Otherwise each row is built fresh and its
     * CSDname text is read.
     */
    private List<String> rows(int listId) {
        ListAdapter adapter = ((ListView) view(listId)).getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            rows.add(text(adapter.getView(i, null, (ListView) view(listId)).findViewById(R.id.CSDname)));
        }
        return rows;
    }

    /** A user's swipe up at the end of the list: the layout calls its refresh listener. */
    private void swipe() {
        ((FragmentListDetails) content()).onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        // onRefresh is called with BOTTOM, then the looper runs so the added page lands.
        idle(2100);
    }

    /** A touch, a scroll to the end, and the frame's scroll notice (a device draws; Robolectric does not). */
    private void scrollToEnd() {
        ScrollView scroll = view(R.id.ScrollList);
        touch(scroll, 10, 10);
        // The content height minus the viewport height is the last scroll offset, which puts the
        // bottom of the list on screen.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight() - scroll.getHeight());
        // dispatchOnScrollChanged is not public, so it is called through reflection.
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
        idle(2100);
    }
}
