/*
 * Exposes the MyDBHandler songs table through TableContentProvider; query, insert and delete
 * always use that table, whatever the path of CONTENT_URI.
 */
package com.music.veena.veenamusic;

import android.net.Uri;

/**
 * Serves the songs table.
 */
public class ContentProviderSongs extends TableContentProvider {

    public static final String AUTHORITY = "com.music.veena.veenamusic.ContentProviderSongs";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + MyDBHandler.TABLE_SONGS);

    public ContentProviderSongs() {
        super(MyDBHandler.TABLE_SONGS);
    }
}
