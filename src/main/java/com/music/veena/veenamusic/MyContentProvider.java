/*
 * Exposes the playlist-details table, the same one PDContentProvider serves under its own
 * authority, so writes through either are seen by both.
 */
package com.music.veena.veenamusic;

import android.net.Uri;

/**
 * Serves the playlistdetails table.
 */
public class MyContentProvider extends TableContentProvider {

    public static final String AUTHORITY = "com.music.veena.veenamusic.MyContentProvider";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + MyDBHandler.TABLE_PLAYLIST_Details);

    public MyContentProvider() {
        super(MyDBHandler.TABLE_PLAYLIST_Details);
    }
}
