/*
 * Exposes the MyDBHandler my-playlist table through TableContentProvider; query, insert and delete
 * always use that table and ignore the path of CONTENT_URI.
 */
package com.music.veena.veenamusic;

import android.net.Uri;

/**
 * Serves the myplaylist table.
 */
public class ContentProviderMP extends TableContentProvider {

    public static final String AUTHORITY = "com.music.veena.veenamusic.ContentProviderMP";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + MyDBHandler.TABLE_MyPlaylist);

    public ContentProviderMP() {
        super(MyDBHandler.TABLE_MyPlaylist);
    }
}
