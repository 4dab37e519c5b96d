/*
 * Exposes the MyDBHandler local star table through TableContentProvider; query, insert and delete
 * always use that table and ignore the path of CONTENT_URI.
 */
package com.music.veena.veenamusic;

import android.net.Uri;

/**
 * Serves the starlocal table.
 */
public class ContentProviderST extends TableContentProvider {

    public static final String AUTHORITY = "com.music.veena.veenamusic.ContentProviderST";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + MyDBHandler.TABLE_STAR_Local);

    public ContentProviderST() {
        super(MyDBHandler.TABLE_STAR_Local);
    }
}
