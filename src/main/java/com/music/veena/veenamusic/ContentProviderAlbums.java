/*
 * Exposes the MyDBHandler albums table through TableContentProvider; query, insert and delete
 * always use that table and ignore the path of CONTENT_URI.
 */
package com.music.veena.veenamusic;

import android.net.Uri;

/**
 * Serves the albums table.
 */
public class ContentProviderAlbums extends TableContentProvider {

    public static final String AUTHORITY = "com.music.veena.veenamusic.ContentProviderAlbums";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + MyDBHandler.TABLE_ALBUMS);

    public ContentProviderAlbums() {
        super(MyDBHandler.TABLE_ALBUMS);
    }
}
