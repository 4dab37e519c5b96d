/*
 * Exposes the MyDBHandler artists table through TableContentProvider; query, insert and delete
 * always use that table and ignore the path of CONTENT_URI.
 */
package com.music.veena.veenamusic;

import android.net.Uri;

/**
 * Serves the artists table.
 */
public class ContentProviderArtists extends TableContentProvider {

    public static final String AUTHORITY = "com.music.veena.veenamusic.ContentProviderArtists";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + MyDBHandler.TABLE_ARTISTS);

    public ContentProviderArtists() {
        super(MyDBHandler.TABLE_ARTISTS);
    }
}
