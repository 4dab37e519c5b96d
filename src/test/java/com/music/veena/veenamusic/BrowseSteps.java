package com.music.veena.veenamusic;

import android.app.Fragment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The user's steps that BrowseTest and SongListTest share, on the app as it starts, after its catalog sync. */
abstract class BrowseSteps {

    NavigationDrawer app;

    @Before
    public void start() {
        app = AppHost.launch();
        // 11 s lets the sync's 10 s wait run out.
        AppHost.idle(11);
    }

    /** The screen shown in the content frame. */
    Fragment content() {
        return app.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    <T extends View> T view(int id) {
        // This is null until the shown fragment has created its view.
        return content().getView().findViewById(id);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Taps an entry of the menu drawer. */
    void menu(int position) {
        ((ListView) app.findViewById(R.id.left_drawer)).performItemClick(null, position, position);
        // 100 ms of main-looper time lets the posted fragment change run.
        idle(100);
    }

    /** Taps the row at a position of a RecyclerView of the screen shown. */
    void tap(int listId, int position) {
        RecyclerView list = view(listId);
        // Only rows that are laid out are found. For any other position this is null and the next
        // line throws.
        View row = list.getLayoutManager().findViewByPosition(position);
        // The tap lands on the row's centre, in the list's own coordinates.
        touch(list, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
        idle(100);
    }

    static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and up share one time and point, so the list takes them as a tap and not a drag or
        // a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The song ids the song list shown (FragmentListDetails) holds, in order. */
    List<String> songIds() {
        ListAdapter adapter = ((ListView) view(R.id.ldlistSongs)).getAdapter();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            ids.add(((GetPlaylistAdp) adapter.getItem(i)).getSongid());
        }
        return ids;
    }

    static void idle(long millis) {
        // This advances the clock and runs every main-looper task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
