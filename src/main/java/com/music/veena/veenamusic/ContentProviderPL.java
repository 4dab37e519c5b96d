/*
 * Exposes the MyDBHandler local playlist-details table through TableContentProvider; query, insert
 * and delete always use that table and ignore the path of CONTENT_URI.
 */
package com.music.veena.veenamusic;

import android.net.Uri;

/**
 * Serves the playlistdetailslocal table.
 */
public class ContentProviderPL extends TableContentProvider {

    public static final String AUTHORITY = "com.music.veena.veenamusic.ContentProviderPL";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + MyDBHandler.TABLE_PPLAYLIST_Local);

    public ContentProviderPL() {
        super(MyDBHandler.TABLE_PPLAYLIST_Local);
    }
}
