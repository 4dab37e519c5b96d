/*
 * Exposes the MyDBHandler zoners table through TableContentProvider; query, insert and delete
 * always use that table and ignore the path of CONTENT_URI.
 */
package com.music.veena.veenamusic;

import android.net.Uri;

/**
 * Serves the zoners table.
 */
public class ContentProviderZoners extends TableContentProvider {

    public static final String AUTHORITY = "com.music.veena.veenamusic.ContentProviderZoners";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + MyDBHandler.TABLE_ZONERS);

    public ContentProviderZoners() {
        super(MyDBHandler.TABLE_ZONERS);
    }
}
