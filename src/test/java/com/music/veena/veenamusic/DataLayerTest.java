/*
 * Exercises MyDBHandler directly, with no screen involved: each test makes a handler on the
 * application, writes rows through its add methods, and reads them back through its query cursors.
 * The shared names() joins one column of a cursor, which turns each check into a single string
 * comparison.
 */
package com.music.veena.veenamusic;

import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The data layer as the app calls it: MyDBHandler through the content providers. */
@RunWith(LegacyHttpRunner.class)
public class DataLayerTest {

    private MyDBHandler db;

    @Before
    public void setUp() {
        db = new MyDBHandler(RuntimeEnvironment.getApplication());
    }

    @Test
    public void songsStoredAreFoundByGenreAndSearch() {
        // Both SNG01 and SNG23 list ZOM17, SNG23 among two entries, so the ZOM17 lookup below must
        // return both.
        db.addSongs(new GetSongs("SNG01", "Padharo Mhare Ram", "ALB01", "Raj Bhakti Sagar", "i1", "a1", "SIN01,", "MUS01,", "ZOM17,", "POM26,"));
        db.addSongs(new GetSongs("SNG17", "Raga Bhairav Alap", "ALB03", "Strings of Dawn", "i17", "a17", "SIN04,", "MUS03,", "ZOM19,", ""));
        db.addSongs(new GetSongs("SNG23", "Banna Re Banna", "ALB04", "Shubh Vivah Geet", "i23", "a23", "SIN01,", "MUS01,", "ZOM17,ZOM25,", "POM24,"));

        // The expected order is not the insertion order: SNG23 went in last but comes first.
        assertEquals("Banna Re Banna,Padharo Mhare Ram", names(db.GetSongsZoner("ZOM17"), 1));
        // The lowercase search term must match the capitalised song name; column 0 is the song id.
        assertEquals("SNG17", names(db.GetSongsSearch("bhairav"), 0));
    }

    @Test
    public void idListsMatchWholeEntriesOnly() {
        db.addSongs(new GetSongs("SNG01", "One", "ALB01", "Album One", "i1", "a1", "1,", "MUS01,", "1,", "3,"));
        // SNG02's lists hold "11," "13," and "30," which contain the ids looked up below only as
        // parts of longer entries, so SNG01 alone must match each lookup.
        db.addSongs(new GetSongs("SNG02", "Two", "ALB02", "Album Two", "i2", "a2", "11,", "MUS01,", "11,", "13,30,"));

        // The album lookup takes its id with the trailing comma, while the song lookups take the
        // bare id.
        assertEquals("Album One", names(db.GetAlbumsPurpose("3,"), 1));
        assertEquals("One", names(db.GetSongsPurpose("3"), 1));
        assertEquals("One", names(db.GetSongsZoner("1"), 1));
        assertEquals("One", names(db.GetSongsArtists("1"), 1));
    }

    @Test
    public void playlistsGroupToOneRowEach() {
        // Four detail rows, two per playlist, written with PL02 first and the playlists
        // interleaved.
        db.addPlaylistDetails(new GetPlaylistDetails("PL02", "Wedding Hits", "SNG23", "Banna Re Banna", "ALB04", "Shubh Vivah Geet", "a23", "2", "p2", 2, "i23"));
        db.addPlaylistDetails(new GetPlaylistDetails("PL01", "Morning Bhakti", "SNG01", "Padharo Mhare Ram", "ALB01", "Raj Bhakti Sagar", "a1", "2", "p1", 1, "i1"));
        db.addPlaylistDetails(new GetPlaylistDetails("PL02", "Wedding Hits", "SNG24", "Mehendi Geet", "ALB04", "Shubh Vivah Geet", "a24", "2", "p2", 2, "i24"));
        db.addPlaylistDetails(new GetPlaylistDetails("PL01", "Morning Bhakti", "SNG09", "Prabhu Tero Naam", "ALB02", "Hindi Bhajan Sandhya", "a9", "2", "p1", 1, "i9"));

        // The grouping gives one row per playlist, here in name order rather than the order the
        // rows went in.
        assertEquals("Morning Bhakti,Wedding Hits", names(db.GetPlaylistOnly(), 1));
    }

    @Test
    public void queuedSongIsReadBack() {
        db.addPlaylistLocal(new GetPlaylistLocal("SNG09", "Prabhu Tero Naam", "ALB02", "Hindi Bhajan Sandhya", "a9", "i9", 1));

        Cursor c = db.GetPlaylistLocalOnly();
        c.moveToFirst();
        assertEquals(1, c.getCount());
        // All seven columns read back in the order the constructor took them, the last one as an
        // int.
        assertEquals("SNG09|Prabhu Tero Naam|ALB02|Hindi Bhajan Sandhya|a9|i9|1", c.getString(0) + "|" + c.getString(1) + "|"
                + c.getString(2) + "|" + c.getString(3) + "|" + c.getString(4) + "|" + c.getString(5) + "|" + c.getInt(6));
    }

    /** The given column of every row, comma-joined. */
    static String names(Cursor c, int column) {
        // The separator is left out while the builder is still empty; a cursor with no rows gives
        // "".
        StringBuilder s = new StringBuilder();
        while (c.moveToNext()) {
            s.append(s.length() == 0 ? "" : ",").append(c.getString(column));
        }
        // The cursor is closed here, so callers pass a fresh one and must not read it afterwards.
        c.close();
        return s.toString();
    }
}
