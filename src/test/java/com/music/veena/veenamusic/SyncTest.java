/*
 * Robolectric tests of the catalog sync. Launching the app starts VeenaService, and after
 * AppHost.idle(11) the tables that MyDBHandler reads hold the synced albums, songs, zoners,
 * purposes, artists, playlists and home rows. Names are compared as comma-joined column values
 * from DataLayerTest.names. A second sync is run by creating another VeenaService; user data must
 * survive it, while synced fields are written again.
 */
package com.music.veena.veenamusic;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static com.music.veena.veenamusic.DataLayerTest.names;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The catalog sync: VeenaService, started with the app, fills the tables from the web-service stand-in. */
@RunWith(LegacyHttpRunner.class)
public class SyncTest {

    private NavigationDrawer activity;
    private MyDBHandler db;

    @Before
    public void syncOnStart() {
        activity = AppHost.launch();
        // The handler is made before the idle, but every read comes after it, so the reads see
        // what the sync wrote.
        db = new MyDBHandler(activity);
        AppHost.idle(11);
    }

    @Test
    public void syncFillsEveryTable() {
        assertEquals("Hindi Bhajan Sandhya,Raj Bhakti Sagar,Shubh Vivah Geet,Strings of Dawn", names(db.GetAlbumsAllData(), 1));
        assertEquals("2015-03-10", names(db.GetAlbumsDetails("ALB01"), 3));
        assertEquals(30, count(db.GetSongsSearch("")));
        // The stored musicid keeps its trailing comma.
        assertEquals("MUS02,", DatabaseUtils.stringForQuery(db.getReadableDatabase(), "select musicid from songs where songid = ?", new String[]{"SNG09"}));
        assertEquals("Flute Meditation,Raga Bhairav Alap,Raga Yaman Gat,Santoor Morning,Sarangi Evening,Sitar Dawn",
                names(db.GetSongsZoner("ZOM19"), 1));
        assertEquals("Rajasthani Devotional,Instrumental,Hindi Devotional,Folk,Hindi Songs", names(db.GetZonersAllData(), 1));
        assertEquals("Wedding,Festival,Morning Prayer", names(db.GetPurposeAllData(), 1));
        assertEquals("Meera Nandan,Bhanwar Rathore,Shyam Sundar,Sitar Sangam Ensemble", names(db.GetArtistsAllData(), 1));
        assertEquals("Morning Bhakti,Wedding Hits,Calm Strings", names(db.GetPlaylistOnly(), 1));
        assertEquals(5, count(db.GetPlaylistDetail("PL02")));
        assertEquals("Padharo Mhare Ram,Prabhu Tero Naam,Banna Re Banna,Raga Bhairav Alap", names(db.GetHomeScreenTopSongs(), 1));
        // The cursors are in hflag order, 1 to 10, which the failure message numbers.
        Cursor[] rows = {db.GetHomeScreenTopAlbums(), db.GetHomeScreenPlaylist(), db.GetHomeScreenOccassion(), db.GetHomeScreenWedding(),
                db.GetHomeScreenZoners(), db.GetHomeScreenArtist(), db.GetHomeScreenRajDevotional(), db.GetHomeScreenHinDevotional(),
                db.GetHomeScreenHindiSongs(), db.GetHomeScreenInstrumental()};
        int[] expected = {4, 3, 3, 1, 5, 4, 2, 1, 3, 1};
        for (int i = 0; i < rows.length; i++) {
            assertEquals("hflag " + (i + 1), expected[i], count(rows[i]));
        }
    }

    /**
     * Before a second sync, the test adds SNG09 to a user playlist, flags SNG23 as downloaded and
     * renames SNG09. Afterwards the membership and the flag must remain, and the name must be back
     * to the synced "Prabhu Tero Naam". The song total must stay 30, so no rows are doubled.
     */
    @Test
    public void secondSyncKeepsPlaylistMembershipAndDownloadFlag() {
        // The playlist is added with id 0, but the test reads it back under "1".
        db.addMyPlaylist(new GetMyPlaylist(0, "Evening"));
        MyplaylistDialogClass dialog = new MyplaylistDialogClass(activity);
        dialog.SetSongid("SNG09");
        dialog.show();
        // "Evening" is the dialog's first row, so item 0 adds SNG09 to it.
        shadowOf(dialog.myplaylist).performItemClick(0);
        SQLiteDatabase sql = db.getWritableDatabase();
        sql.execSQL("update songs set downloadflag=1 where songid=?", new Object[]{"SNG23"});
        sql.execSQL("update songs set songname=? where songid=?", new Object[]{"renamed", "SNG09"});

        Robolectric.buildService(VeenaService.class).create();
        AppHost.idle(11);

        assertEquals("Prabhu Tero Naam", names(db.GetMyPlaylistSongs("1"), 1));
        assertEquals("SNG23", names(db.GetSongsDownloaded(), 0));
        assertEquals(30, count(db.GetSongsSearch("")));
    }

    /**
     * Closes each cursor after reading its size, since one test opens many cursors.
     */
    private static int count(Cursor c) {
        int n = c.getCount();
        c.close();
        return n;
    }
}
