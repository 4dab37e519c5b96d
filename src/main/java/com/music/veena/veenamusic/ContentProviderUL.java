/*
 * Exposes the MyDBHandler local user table through TableContentProvider; query, insert and delete
 * always use that table and ignore the path of CONTENT_URI.
 */
package com.music.veena.veenamusic;

import android.net.Uri;

/**
 * Serves the userlocal table.
 */
public class ContentProviderUL extends TableContentProvider {

    public static final String AUTHORITY = "com.music.veena.veenamusic.ContentProviderUL";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + MyDBHandler.TABLE_USER_Local);

    public ContentProviderUL() {
        super(MyDBHandler.TABLE_USER_Local);
    }
}
