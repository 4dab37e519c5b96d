/*
 * Exposes the MyDBHandler home screen table through TableContentProvider; query, insert and delete
 * always use that table and ignore the path of CONTENT_URI.
 */
package com.music.veena.veenamusic;

import android.net.Uri;

/**
 * Serves the homescreen table.
 */
public class HSContentProvider extends TableContentProvider {

    public static final String AUTHORITY = "com.music.veena.veenamusic.HSContentProvider";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + MyDBHandler.TABLE_HOMESCREEN);

    public HSContentProvider() {
        super(MyDBHandler.TABLE_HOMESCREEN);
    }
}
