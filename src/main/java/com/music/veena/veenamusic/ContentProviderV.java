/*
 * Exposes the MyDBHandler video links table through TableContentProvider; query, insert and delete
 * always use that table and ignore the path of CONTENT_URI.
 */
package com.music.veena.veenamusic;

import android.net.Uri;

/**
 * Serves the videolinks table.
 */
public class ContentProviderV extends TableContentProvider {

    public static final String AUTHORITY = "com.music.veena.veenamusic.ContentProviderV";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + MyDBHandler.TABLE_VIDEO_Links);

    public ContentProviderV() {
        super(MyDBHandler.TABLE_VIDEO_Links);
    }
}
