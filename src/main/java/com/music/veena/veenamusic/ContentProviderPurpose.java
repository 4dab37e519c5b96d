/*
 * Exposes the MyDBHandler purpose table through TableContentProvider; query, insert and delete
 * always use that table and ignore the path of CONTENT_URI.
 */
package com.music.veena.veenamusic;

import android.net.Uri;

/**
 * Serves the purpose table.
 */
public class ContentProviderPurpose extends TableContentProvider {

    public static final String AUTHORITY = "com.music.veena.veenamusic.ContentProviderPurpose";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + MyDBHandler.TABLE_PURPOSE);

    public ContentProviderPurpose() {
        super(MyDBHandler.TABLE_PURPOSE);
    }
}
