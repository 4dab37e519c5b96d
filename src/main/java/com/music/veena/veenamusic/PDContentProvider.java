/*
 * Exposes the playlist-details table, the same one MyContentProvider serves under its own
 * authority, so writes through either are seen by both.
 */
package com.music.veena.veenamusic;

import android.net.Uri;

/**
 * Serves the playlistdetails table.
 */
public class PDContentProvider extends TableContentProvider {

    public static final String AUTHORITY = "com.music.veena.veenamusic.PDContentProvider";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + MyDBHandler.TABLE_PLAYLIST_Details);

    public PDContentProvider() {
        super(MyDBHandler.TABLE_PLAYLIST_Details);
    }
}
