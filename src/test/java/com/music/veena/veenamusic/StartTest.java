/*
 * Robolectric tests of the first screen. They cover the toolbar title, the twelve menu entries and
 * the closed player drawer right after launch, and a play tap while the player service cannot
 * bind. They also check the item counts of home's rows after the app has idled.
 */
package com.music.veena.veenamusic;

import android.app.Application;
import android.content.ComponentName;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the launcher shows its toolbar, menu, player drawer and, once synced, home's rows. */
@RunWith(LegacyHttpRunner.class)
public class StartTest {

    @Test
    public void launcherShowsToolbarMenuAndPlayerDrawer() {
        NavigationDrawer activity = AppHost.launch();

        assertEquals("Tune Hub", ((TextView) activity.findViewById(R.id.titletool)).getText().toString());
        ListView menu = activity.findViewById(R.id.left_drawer);
        assertEquals(12, menu.getCount());
        assertEquals("Home", menu.getItemAtPosition(0));
        assertEquals("Subscription", menu.getItemAtPosition(11));
        FragmentPlayDrawer player = (FragmentPlayDrawer) activity.getFragmentManager().findFragmentById(R.id.drawer_frame);
        // The drawer must be on screen but collapsed.
        assertTrue(player.drawer.isShown());
        assertFalse(player.drawer.isOpened());
    }

    /**
     * An unbindable service makes binding fail, so the drawer never gets the service. A play tap
     * must then be ignored and leave the play icon showing.
     */
    @Test
    public void playTappedBeforeThePlayerServiceConnectsDoesNothing() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, MusicPlayService.class));
        NavigationDrawer activity = Robolectric.buildActivity(NavigationDrawer.class).setup().get();

        activity.findViewById(R.id.btnPlay).performClick();
        assertEquals(R.drawable.btn_play, shadowOf(((ImageView) activity.findViewById(R.id.btnPlay)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void homeRowsFillAfterTheSync() {
        NavigationDrawer activity = AppHost.launch();
        AppHost.idle(11);
        AppLauncher.openHome(activity);

        // One count per entry of AppLauncher.HOME_ROWS, in order; each failure message names the
        // row by its resource entry name.
        int[] expected = {4, 4, 3, 3, 1, 5, 4, 2, 1, 3, 1};
        for (int i = 0; i < expected.length; i++) {
            RecyclerView row = activity.findViewById(AppLauncher.HOME_ROWS[i]);
            assertEquals(activity.getResources().getResourceEntryName(AppLauncher.HOME_ROWS[i]), expected[i], row.getAdapter().getItemCount());
        }
        // The first title in top albums checks the row's order as well as its size.
        assertEquals("Raj Bhakti Sagar", AppLauncher.titles(((RecyclerView) activity.findViewById(R.id.recTopAlbums)).getAdapter())[0]);
    }
}
