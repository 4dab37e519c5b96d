/*
 * Gives each subclass a content provider over one fixed table of the app database. The subclass
 * names the table in its constructor, onCreate opens the database helper, and query, insert and
 * delete pass their arguments straight to SQLite on that table.
 */
package com.music.veena.veenamusic;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

/**
 * Serves one table of MyDBHandler's veenadb.db; each provider of the app names its table.
 */
public abstract class TableContentProvider extends ContentProvider {

    private final String table;
    private MyDBHandler dbHandler;

    protected TableContentProvider(String table) {
        this.table = table;
    }

    @Override
    public boolean onCreate() {
        // Each provider instance has its own helper; the system calls onCreate before query,
        // insert or delete, so dbHandler is set when those run.
        dbHandler = new MyDBHandler(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables(table);
        // Selection, its arguments and the sort order go to SQLite unchanged; grouping and having
        // are not used.
        Cursor cursor = queryBuilder.query(dbHandler.getReadableDatabase(), projection, selection, selectionArgs, null, null, sortOrder);
        // Registers the cursor on the caller's uri, so it can be told to reload when a change is
        // announced on that uri.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = dbHandler.getWritableDatabase().insert(table, null, values);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Returns the number of rows deleted; a null selection deletes every row of the table.
        return dbHandler.getWritableDatabase().delete(table, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getType(Uri uri) {
        throw new UnsupportedOperationException();
    }
}
