package com.music.veena.veenamusic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches the app, lets the catalog sync fill it, reopens home, writes target/home.png
 * and prints what each home row holds. Run it by name:
 * mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppLauncher {

    /** The eleven rows of fragment_home_screen, top to bottom. */
    static final int[] HOME_ROWS = {R.id.recTopSongs, R.id.recTopAlbums, R.id.recTopPlaylist, R.id.recOccassion,
            R.id.recWedding, R.id.recZoner, R.id.recArtist, R.id.recRajDevotional, R.id.recHinDevotional,
            R.id.recHindiSongs, R.id.recInstrumental};

    @Test
    public void start() throws IOException {
        NavigationDrawer activity = AppHost.launch();
        // 11 s covers the catalog sync's 10 s wait.
        AppHost.idle(11);
        // Home is reopened after the sync so that its rows are built again on the filled catalog.
        openHome(activity);

        View decor = activity.getWindow().getDecorView();
        // With w360dp-h640dp at xxhdpi (3 px per dp), the decor and this bitmap are 1080 x 1920 px
        // at most.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The buildDir property, or "target" if it is unset, is resolved against the working
        // directory.
        File png = new File(System.getProperty("buildDir", "target"), "home.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen: " + png.getAbsolutePath());
        for (int id : HOME_ROWS) {
            RecyclerView row = activity.findViewById(id);
            String[] titles = titles(row.getAdapter());
            System.out.println(activity.getResources().getResourceEntryName(id) + " (" + row.getAdapter().getItemCount()
                    + "): " + Arrays.toString(titles));
        }
    }

    /** Opens home as the user does, from the menu's first entry. */
    static void openHome(NavigationDrawer activity) {
        ListView menu = activity.findViewById(R.id.left_drawer);
        // Entry 0 of the menu is home.
        shadowOf(menu).performItemClick(0);
        AppHost.idle(1);
    }

    static String[] titles(RecyclerView.Adapter<?> adapter) {
        // Every row adapter that is not an HSsongsAdapter is cast to HSalbumAdapter. A third
        // adapter type would throw ClassCastException.
        return adapter instanceof HSsongsAdapter ? ((HSsongsAdapter) adapter).strHname : ((HSalbumAdapter) adapter).strHname;
    }
}
