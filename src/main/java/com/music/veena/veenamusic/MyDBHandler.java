/*
 * Keeps the app's local SQLite data: it names every table and column, creates twelve tables on
 * first open and, when the schema version rises, drops and rebuilds them all. Most add methods
 * copy a model object's getters into ContentValues and insert through the ContentResolver. The
 * album, song, zoner, purpose and artist adders first count rows with the same id on this helper's
 * own writable database, and update that row in place when one exists. Most Get methods build a
 * projection, a selection and a sort order and hand back the resolver's Cursor unread, so the
 * caller must close it. Several lookups search comma-separated id lists with LIKE patterns, so
 * those columns must hold comma-terminated entries.
 */
package com.music.veena.veenamusic;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDoneException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

/**
 * SQLiteOpenHelper opens veenadb.db lazily, so onCreate and onUpgrade run only when this helper's
 * getWritableDatabase or getReadableDatabase is first called, not in the constructor. Writes reach
 * the tables by two routes: provider URIs through the ContentResolver, and this helper's own
 * connection for count checks, updates and addMyPlaylist.
 */
public class MyDBHandler extends SQLiteOpenHelper {

    /**
     * Resolver taken from the constructor's Context. Every insert, query and delete aimed at a
     * provider URI goes through it, while the count-then-update paths and addMyPlaylist use this
     * helper's database directly.
     */
    private ContentResolver myCR;
    // all Database Details
    private static final int DATABASE_VERSION = 2;
    /**
     * File name SQLiteOpenHelper opens in the app's database directory. Raising the version
     * constant above the stored version makes onUpgrade wipe and rebuild every table in this file.
     */
    private static final String DATABASE_NAME = "veenadb.db";
    /**
     * These strings are the raw SQL identifiers. The same string appears in CREATE text, UPDATE
     * text and ContentValues keys, so renaming one changes the schema and every query that uses
     * it.
     */
    public static final String TABLE_PLAYLIST_Details = "playlistdetails";
    public static final String TABLE_HOMESCREEN = "homescreen";
    public static final String TABLE_ALBUMS = "albums";
    public static final String TABLE_SONGS = "songs";
    public static final String TABLE_ZONERS = "zoners";
    public static final String TABLE_PURPOSE = "purpose";
    public static final String TABLE_MyPlaylist = "myplaylist";
    public static final String TABLE_ARTISTS = "artists";
    public static final String TABLE_PLAYLIST = "playlist";
    public static final String TABLE_PPLAYLIST_Local = "playlistdetailslocal";
    public static final String TABLE_STAR_Local = "starlocal";
    public static final String TABLE_USER_Local = "userlocal";
    public static final String TABLE_VIDEO_Links = "videolinks";



    // play details
    public static final String COLUMN_PD_Playid = "playid";
    /**
     * Rows written by addPlaylistDetails carry the playlist header fields (playid, title, img,
     * noofsongs) together with one song's fields. The header values therefore repeat on every song
     * row of the same playlist, which is why GetPlaylistOnly groups by playid.
     */
    public static final String COLUMN_PD_Title = "title";
    public static final String COLUMN_PD_Songid = "songid";
    public static final String COLUMN_PD_Songname = "songname";
    public static final String COLUMN_PD_Albumid = "albumid";
    public static final String COLUMN_PD_Albumname = "albumname";
    public static final String COLUMN_PD_Audiofile = "audiofile";
    public static final String COLUMN_PD_Noofsongs = "noofsongs";
    public static final String COLUMN_PD_Img = "img";
    public static final String COLUMN_PD_Position = "position";
    public static final String COLUMN_PD_Songimg = "songimg";

    // home screen

    public static final String COLUMN_HS_Id = "id";
    /**
     * Homescreen rows are sorted into sections by hflag. All text fields are VARCHAR, and position
     * is an INT that orders the rows within each section.
     */
    public static final String COLUMN_HS_Hid = "hid";
    public static final String COLUMN_HS_Hname = "hname";
    public static final String COLUMN_HS_Himage = "himage";
    public static final String COLUMN_HS_Haudiofile = "haudiofile";
    public static final String COLUMN_HS_Hflag = "hflag";   // 0-top songs, 1-top Albums, 2-topPlaylist, 3-Occassion, 4-Wedding,
    // 5-Zoners, 6-Artists, 7-RajDevotional, 8-HinDevotional, 9-HindiSongs, 10-Instrumental
    public static final String COLUMN_HS_Position = "position";


    // Albums
    public static final String COLUMN_A_Albumid = "albumid";
    /**
     * purposeid holds a comma-separated list that GetAlbumsPurposeData matches entry by entry, so
     * each entry must end with a comma.
     */
    public static final String COLUMN_A_Albumname = "albumname";
    public static final String COLUMN_A_Img1 = "img1";
    public static final String COLUMN_A_Releasedate = "releasedate";
    public static final String COLUMN_A_Purposeid = "purposeid";

    // Songs
    public static final String COLUMN_S_Songid = "songid";
    /**
     * albumid and albumname are copied into each song row, which lets GetAlbumsPurpose and
     * GetAlbumsZoner build album lists from songs alone. singerid, zonerid and purposeid are
     * comma-separated id lists searched with LIKE.
     */
    public static final String COLUMN_S_Songname = "songname";
    public static final String COLUMN_S_Albumid = "albumid";
    public static final String COLUMN_S_Albumname = "albumname";
    public static final String COLUMN_S_Img1 = "img1";
    public static final String COLUMN_S_Audiofile = "audiofile";
    public static final String COLUMN_S_Singerid = "singerid";
    public static final String COLUMN_S_Musicid = "musicid";
    public static final String COLUMN_S_Zonerid = "zonerid";
    public static final String COLUMN_S_Purposeid = "purposeid";
    /**
     * Integer flag that GetSongsDownloaded selects on the value 1. addSongs neither sets it on
     * insert nor changes it on update, so it keeps whatever value another writer gives it.
     */
    public static final String COLUMN_S_DownloadFlag = "downloadflag";

    // ZOnelst

    public static final String COLUMN_Z_Id = "id";
    /**
     * The zoners, purpose and artists tables share one shape: a text id, a name, an image and an
     * INT position. GetZonersAllData, GetPurposeAllData and GetArtistsAllData sort by that
     * position.
     */
    public static final String COLUMN_Z_Name = "name";
    public static final String COLUMN_Z_Img1 = "img1";
    public static final String COLUMN_Z_Position = "position";

    // Puprpose
    public static final String COLUMN_P_Id = "id";
    public static final String COLUMN_P_Name = "name";
    public static final String COLUMN_P_Img1 = "img1";
    public static final String COLUMN_P_Position = "position";

    // Artists
    public static final String COLUMN_AR_Id = "id";
    public static final String COLUMN_AR_Name = "name";
    public static final String COLUMN_AR_Img1 = "img1";
    public static final String COLUMN_AR_Position = "position";

    // User Local Playlist
    public static final String COLUMN_PL_Srno = "srno";
    /**
     * The local playlist and star tables have identical columns, so addPlaylistLocal and
     * addStarLocal both take GetPlaylistLocal. lastplay is an INT that GetPlaylistLocalLastPlay
     * selects on the value 1.
     */
    public static final String COLUMN_PL_Songid = "songid";
    public static final String COLUMN_PL_Songname = "songname";
    public static final String COLUMN_PL_Albumid = "albumid";
    public static final String COLUMN_PL_Albumname = "albumname";
    public static final String COLUMN_PL_Audiofile = "audiofile";
    public static final String COLUMN_PL_Img1 = "img1";
    public static final String COLUMN_PL_Lastplay = "lastplay";

    // Star Local
    public static final String COLUMN_ST_Srno = "srno";
    public static final String COLUMN_ST_Songid = "songid";
    public static final String COLUMN_ST_Songname = "songname";
    public static final String COLUMN_ST_Albumid = "albumid";
    public static final String COLUMN_ST_Albumname = "albumname";
    public static final String COLUMN_ST_Audiofile = "audiofile";
    public static final String COLUMN_ST_Img1 = "img1";
    public static final String COLUMN_ST_Lastplay = "lastplay";

    // User Local
    public static final String COLUMN_UL_Srno = "srno";
    /**
     * GetUserLocal reads back only name, mobileno and updatedate. updatedate is declared VARCHAR,
     * so a date is stored as whatever text the caller supplies.
     */
    public static final String COLUMN_UL_Name = "name";
    public static final String COLUMN_UL_Photo = "photo";
    public static final String COLUMN_UL_Mobileno = "mobileno";
    public static final String COLUMN_UL_address = "address";
    public static final String COLUMN_UL_city = "city";
    public static final String COLUMN_UL_Country = "country";
    public static final String COLUMN_UL_Fbuser = "fbuser";
    public static final String COLUMN_UL_Gmail = "gmail";
    public static final String COLUMN_UL_EmailID = "emailid";
    public static final String COLUMN_UL_VeenaID = "veenaid";
    public static final String COLUMN_UL_UpdateDate = "updatedate";

    // Video Links
    public static final String COLUMN_V_Songname = "songname";
    /**
     * Video links have no id column. Rows are found only by a song-name search in
     * GetVideoLinksSearch or read all at once by GetVideoLinksOnly.
     */
    public static final String COLUMN_V_Albumname = "albumname";
    public static final String COLUMN_V_Linkurl = "linkurl";


    // MyPlaylist
    public static final String COLUMN_MP_Id = "id";
    /**
     * id is INTEGER PRIMARY KEY, so it aliases SQLite's rowid. It receives the next rowid whenever
     * an insert leaves it out, as addMyPlaylist does.
     */
    public static final String COLUMN_MP_Name = "name";


    /**
     * These four names equal the COLUMN_PD_ names with the same suffix, so either set addresses
     * the same playlistdetails columns.
     */
    public static final String COLUMN_Noofsongs = "noofsongs";
    public static final String COLUMN_Img = "img";
    public static final String COLUMN_Title = "title";
    public static final String COLUMN_Playid = "playid";


    /**
     * Creates no tables itself. It passes the name and version to SQLiteOpenHelper and keeps the
     * Context's resolver for the provider calls below.
     */
    public MyDBHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        myCR = context.getContentResolver();
    }

    /**
     * Runs once, when the database file does not exist yet. Only myplaylist.id is a key, so every
     * other table accepts repeated ids; only the adders' count check keeps albums, songs, zoners,
     * purpose and artists to one row per id.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Create tables
        String CREATE_Homescreen_TABLE = "CREATE TABLE " + TABLE_HOMESCREEN + "("
                + COLUMN_HS_Id + " VARCHAR,"
                + COLUMN_HS_Hid + " VARCHAR,"
                + COLUMN_HS_Hname + " VARCHAR,"
                + COLUMN_HS_Himage + " VARCHAR,"
                + COLUMN_HS_Haudiofile + " VARCHAR,"
                + COLUMN_HS_Hflag + " VARCHAR,"
                + COLUMN_HS_Position + " INT" + ")";


        // position is INT so playlist rows sort numerically, and the header fields sit beside each
        // song's fields on the same row.
        String CREATE_Playlistdetails_TABLE = "CREATE TABLE " + TABLE_PLAYLIST_Details + "("
                + COLUMN_PD_Playid + " VARCHAR,"
                + COLUMN_PD_Title + " VARCHAR,"
                + COLUMN_PD_Songid + " VARCHAR,"
                + COLUMN_PD_Songname + " VARCHAR,"
                + COLUMN_PD_Albumid + " VARCHAR,"
                + COLUMN_PD_Albumname + " VARCHAR,"
                + COLUMN_PD_Audiofile + " VARCHAR,"
                + COLUMN_PD_Noofsongs + " VARCHAR,"
                + COLUMN_PD_Img + " VARCHAR,"
                + COLUMN_PD_Position + " INT,"
                + COLUMN_PD_Songimg + " VARCHAR" + ")";

        String CREATE_Albums_TABLE = "CREATE TABLE " + TABLE_ALBUMS + "("
                + COLUMN_A_Albumid + " VARCHAR,"
                + COLUMN_A_Albumname + " VARCHAR,"
                + COLUMN_A_Img1 + " VARCHAR,"
                + COLUMN_A_Releasedate + " VARCHAR,"
                + COLUMN_A_Purposeid + " VARCHAR" + ")";


        // myplaylistid has no name constant; GetMyPlaylistSongs refers to it by the same literal,
        // so both must change together. It holds a list with commas on both sides of each id.
        String CREATE_Songs_TABLE = "CREATE TABLE " + TABLE_SONGS + "("
                + COLUMN_S_Songid + " VARCHAR,"
                + COLUMN_S_Songname + " VARCHAR,"
                + COLUMN_S_Albumid + " VARCHAR,"
                + COLUMN_S_Albumname + " VARCHAR,"
                + COLUMN_S_Img1 + " VARCHAR,"
                + COLUMN_S_Audiofile + " VARCHAR,"
                + COLUMN_S_Singerid + " VARCHAR,"
                + COLUMN_S_Musicid + " VARCHAR,"
                + COLUMN_S_Zonerid + " VARCHAR,"
                + COLUMN_S_Purposeid + " VARCHAR,"
                + "myplaylistid VARCHAR,"
                + COLUMN_S_DownloadFlag + " int" + ")";

        String CREATE_Zoners_TABLE = "CREATE TABLE " + TABLE_ZONERS + "("
                + COLUMN_Z_Id + " VARCHAR,"
                + COLUMN_Z_Name + " VARCHAR,"
                + COLUMN_Z_Img1 + " VARCHAR,"
                + COLUMN_Z_Position + " INT" + ")";

        String CREATE_Purpose_TABLE = "CREATE TABLE " + TABLE_PURPOSE + "("
                + COLUMN_P_Id + " VARCHAR,"
                + COLUMN_P_Name + " VARCHAR,"
                + COLUMN_P_Img1 + " VARCHAR,"
                + COLUMN_P_Position + " INT" + ")";

        String CREATE_Artists_TABLE = "CREATE TABLE " + TABLE_ARTISTS + "("
                + COLUMN_AR_Id + " VARCHAR,"
                + COLUMN_AR_Name + " VARCHAR,"
                + COLUMN_AR_Img1 + " VARCHAR,"
                + COLUMN_AR_Position + " INT" + ")";


        // SQLite gives the type name "int identity" integer affinity. The column is not a primary
        // key, so SQLite assigns it no value of its own.
        String CREATE_Playlistlocal_TABLE = "CREATE TABLE " + TABLE_PPLAYLIST_Local + "("
                + COLUMN_PL_Srno + " int identity,"
                + COLUMN_PL_Songid + " VARCHAR,"
                + COLUMN_PL_Songname + " VARCHAR,"
                + COLUMN_PL_Albumid + " VARCHAR,"
                + COLUMN_PL_Albumname + " VARCHAR,"
                + COLUMN_PL_Audiofile + " VARCHAR,"
                + COLUMN_PL_Img1 + " VARCHAR,"
                + COLUMN_PL_Lastplay + " INT" + ")";

        String CREATE_Starlocal_TABLE = "CREATE TABLE " + TABLE_STAR_Local + "("
                + COLUMN_ST_Srno + " int identity,"
                + COLUMN_ST_Songid + " VARCHAR,"
                + COLUMN_ST_Songname + " VARCHAR,"
                + COLUMN_ST_Albumid + " VARCHAR,"
                + COLUMN_ST_Albumname + " VARCHAR,"
                + COLUMN_ST_Audiofile + " VARCHAR,"
                + COLUMN_ST_Img1 + " VARCHAR,"
                + COLUMN_ST_Lastplay + " INT" + ")";

        String CREATE_Userlocal_TABLE = "CREATE TABLE " + TABLE_USER_Local + "("
                + COLUMN_UL_Srno + " int identity,"
                + COLUMN_UL_Name + " VARCHAR,"
                + COLUMN_UL_Photo + " VARCHAR,"
                + COLUMN_UL_Mobileno + " VARCHAR,"
                + COLUMN_UL_address + " VARCHAR,"
                + COLUMN_UL_city + " VARCHAR,"
                + COLUMN_UL_Country + " VARCHAR,"
                + COLUMN_UL_Fbuser + " VARCHAR,"
                + COLUMN_UL_Gmail + " VARCHAR,"
                + COLUMN_UL_EmailID + " VARCHAR,"
                + COLUMN_UL_VeenaID + " VARCHAR,"
                + COLUMN_UL_UpdateDate + " VARCHAR" + ")";

        String CREATE_VideoLinks_TABLE = "CREATE TABLE " + TABLE_VIDEO_Links + "("
                + COLUMN_V_Songname + " VARCHAR,"
                + COLUMN_V_Albumname + " VARCHAR,"
                + COLUMN_V_Linkurl + " VARCHAR" + ")";

        // Only table with a declared key; the other eleven tables have no key.
        String CREATE_MyPlaylist_TABLE = "CREATE TABLE " + TABLE_MyPlaylist + "("
                + COLUMN_MP_Id + " INTEGER PRIMARY KEY,"
                + COLUMN_MP_Name + " VARCHAR" + ")";

        // The tables are independent, with no foreign keys between them, so the order of these
        // statements does not matter.
        db.execSQL(CREATE_Homescreen_TABLE);
        db.execSQL(CREATE_Playlistdetails_TABLE);
        db.execSQL(CREATE_Albums_TABLE);
        db.execSQL(CREATE_Songs_TABLE);
        db.execSQL(CREATE_Zoners_TABLE);
        db.execSQL(CREATE_Purpose_TABLE);
        db.execSQL(CREATE_Artists_TABLE);
        db.execSQL(CREATE_Playlistlocal_TABLE);
        db.execSQL(CREATE_Starlocal_TABLE);
        db.execSQL(CREATE_Userlocal_TABLE);
        db.execSQL(CREATE_VideoLinks_TABLE);
        db.execSQL(CREATE_MyPlaylist_TABLE);
        Log.i("JJJ","Tab Created");

    }

    /**
     * Upgrading discards every row, including the local playlist, stars, user details and
     * my-playlists, because all twelve tables are dropped before onCreate rebuilds them, whatever
     * the old and new version numbers are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        Log.i("JJJ","Tab Drop");
        // IF EXISTS keeps a drop from failing when a table was never created under the older
        // schema.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PLAYLIST_Details);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_HOMESCREEN);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ALBUMS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SONGS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ZONERS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PURPOSE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ARTISTS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PPLAYLIST_Local);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_STAR_Local);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_USER_Local);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_VIDEO_Links);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MyPlaylist);

        // create Tables again
        onCreate(db);
    } 

    /**
     * Writes only the playlist header fields to the MyContentProvider URI; the provider decides
     * which table receives them. findProduct, findProduct1 and deleteProduct read and clear the
     * same URI.
     */
    public void addPlaylist(GetData getdata) {

        // 1. Resolver Playlist New Data provider Code
        ContentValues values = new ContentValues();
        values.put(COLUMN_PD_Playid, getdata.getPlayID());
        values.put(COLUMN_PD_Title, getdata.getTitle());
        values.put(COLUMN_PD_Img, getdata.getImg());
        values.put(COLUMN_PD_Noofsongs, getdata.getNoofsongs());

        myCR.insert(MyContentProvider.CONTENT_URI, values);
    }

    /**
     * Inserts one song row of a playlist with the header fields copied onto it. No duplicate check
     * is made, so calling it twice for the same song adds two rows.
     */
    public void addPlaylistDetails(GetPlaylistDetails getplaylistdetails) {
        // 2. PlayList Details Insert new Content Provider

        ContentValues values = new ContentValues();
        values.put(COLUMN_PD_Playid, getplaylistdetails.getPlayID());
        values.put(COLUMN_PD_Title, getplaylistdetails.getTitle());
        values.put(COLUMN_PD_Songid, getplaylistdetails.getSongid());
        values.put(COLUMN_PD_Songname, getplaylistdetails.getSongname());
        values.put(COLUMN_PD_Albumid, getplaylistdetails.getAlbumid());
        values.put(COLUMN_PD_Albumname, getplaylistdetails.getAlbumname());
        values.put(COLUMN_PD_Audiofile, getplaylistdetails.getAudiofile());
        values.put(COLUMN_PD_Noofsongs, getplaylistdetails.getNoofsongs());
        values.put(COLUMN_PD_Img, getplaylistdetails.getImg());
        values.put(COLUMN_PD_Position, getplaylistdetails.getPosition());
        values.put(COLUMN_PD_Songimg, getplaylistdetails.getSongImg());

        myCR.insert(PDContentProvider.CONTENT_URI, values);

    }

    /**
     * Appends to the local playlist without checking for an existing songid. GetPlaylistLocalCheck
     * can be used first to see whether the song is already there.
     */
    public void addPlaylistLocal(GetPlaylistLocal getplaylistlocal) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_PL_Songid, getplaylistlocal.getSongid());
        values.put(COLUMN_PL_Songname, getplaylistlocal.getSongname());
        values.put(COLUMN_PL_Albumid, getplaylistlocal.getAlbumid());
        values.put(COLUMN_PL_Albumname, getplaylistlocal.getAlbumname());
        values.put(COLUMN_PL_Audiofile, getplaylistlocal.getAudiofile());
        values.put(COLUMN_PL_Img1, getplaylistlocal.getImg1());
        values.put(COLUMN_PL_Lastplay, getplaylistlocal.getLastplay());

        myCR.insert(ContentProviderPL.CONTENT_URI, values);
    }

    /**
     * Logs the song name and link, then inserts. Like the other plain adders it does not check for
     * duplicates.
     */
    public void addVideoLinks(GetVideoLinks getVideoLinks) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_V_Songname, getVideoLinks.getSongname());
        values.put(COLUMN_V_Albumname, getVideoLinks.getAlbumname());
        values.put(COLUMN_V_Linkurl, getVideoLinks.getLinkurl());
        Log.e("GetVideoLinks: ", getVideoLinks.getSongname() + ", " + getVideoLinks.getLinkurl());
        myCR.insert(ContentProviderV.CONTENT_URI, values);
    }

    /**
     * Takes the same GetPlaylistLocal type as addPlaylistLocal but writes the ST columns through
     * the star provider. GetStarLocalCheck finds an existing song.
     */
    public void addStarLocal(GetPlaylistLocal getplaylistlocal) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_ST_Songid, getplaylistlocal.getSongid());
        values.put(COLUMN_ST_Songname, getplaylistlocal.getSongname());
        values.put(COLUMN_ST_Albumid, getplaylistlocal.getAlbumid());
        values.put(COLUMN_ST_Albumname, getplaylistlocal.getAlbumname());
        values.put(COLUMN_ST_Audiofile, getplaylistlocal.getAudiofile());
        values.put(COLUMN_ST_Img1, getplaylistlocal.getImg1());
        values.put(COLUMN_ST_Lastplay, getplaylistlocal.getLastplay());

        myCR.insert(ContentProviderST.CONTENT_URI, values);
    }

    /**
     * Inserts one homescreen row with no duplicate check. The GetHomeScreen methods later select
     * rows by this hflag value and sort them by this position.
     */
    public void addHomeScreen(GetHomeScreen gethomescreen) {
        Log.e("Add HomeScree", "in Add homescreen MyDbHandler");

        // 3. Resolver HomeScreen New Data provider Code
        ContentValues values = new ContentValues();
        values.put(COLUMN_HS_Id, gethomescreen.getid());
        values.put(COLUMN_HS_Hid, gethomescreen.gethid());
        values.put(COLUMN_HS_Hname, gethomescreen.gethname());
        values.put(COLUMN_HS_Himage, gethomescreen.gethimage());
        values.put(COLUMN_HS_Haudiofile, gethomescreen.gethaudiofile());
        values.put(COLUMN_HS_Hflag, gethomescreen.gethflag());
        values.put(COLUMN_HS_Position, gethomescreen.getPosition());

        myCR.insert(HSContentProvider.CONTENT_URI, values);

    }

    /**
     * Upsert keyed on albumid. A count of rows with that id decides between an in-place UPDATE of
     * the other four columns and a provider insert. The count and the update run on this helper's
     * writable database, while the insert goes through the resolver.
     */
    public void addAlbums(GetAlbums getalbums) {

        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String sql = "select count(*) from albums where albumid=?";
            SQLiteStatement s = db.compileStatement(sql);
            // The id is bound as text. Because albumid is a VARCHAR column, an id of 5 is compared
            // as the string "5".
            s.bindString(1, String.valueOf(getalbums.getalbumid()));
            // count(*) always returns exactly one row: 0 for a new id, and 1 or more when the id
            // is present, including repeats left by earlier inserts.
            long count = s.simpleQueryForLong();
            s.close();

            Log.e("add album: ", String.valueOf(count));
            // Any non-zero count takes the update branch. For example, a count of 2 means two rows
            // share the id, and the UPDATE rewrites both because it matches on albumid alone.
            if (count != 0) {
                Log.e("add album: ", "try update albumname:" + getalbums.getalbumname());
                String str = "update albums set " + COLUMN_A_Albumname + "=?"
                        + ",img1=?"
                        + ",releasedate=?"
                        + ",purposeid=?"
                        + " where albumid=?";
                // Arguments follow placeholder order: name, img1, releasedate and purposeid, then
                // the id for the WHERE clause.
                db.execSQL(str, new Object[]{getalbums.getalbumname(), getalbums.getimg1(),
                        getalbums.getreleasedate(), getalbums.getpurposeid(),
                        String.valueOf(getalbums.getalbumid())});
                // Closing ends this helper's connection; the next getWritableDatabase call opens a
                // fresh one.
                db.close();

            } else {
                Log.e("add album: ", "in add");
                ContentValues values = new ContentValues();
                values.put(COLUMN_A_Albumid, getalbums.getalbumid());
                values.put(COLUMN_A_Albumname, getalbums.getalbumname());
                values.put(COLUMN_A_Img1, getalbums.getimg1());
                values.put(COLUMN_A_Releasedate, getalbums.getreleasedate());
                values.put(COLUMN_A_Purposeid, getalbums.getpurposeid());
                // New albums go through the albums provider, with the values as the GetAlbums
                // getters return them.
                myCR.insert(ContentProviderAlbums.CONTENT_URI, values);
            }
        } catch (SQLiteDoneException e) {
            // Any failure is logged and swallowed, so the caller gets no sign that the album was
            // not stored.
            Log.e("add album: ", "in add");


        }catch(Exception e){
            Log.e("Exp add album: ", e.toString());
        }

    }

    /**
     * Same count-then-update-or-insert pattern as addAlbums, keyed on songid. The update rewrites
     * every column except songid, myplaylistid and downloadflag, so refreshing the catalogue keeps
     * those two values. Exceptions are caught without logging, so a failed write looks like a
     * success.
     */
    public void addSongs(GetSongs getsongs) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String sql = "select count(*) from songs where songid=?";

            SQLiteStatement s = db.compileStatement(sql);
            s.bindString(1, String.valueOf(getsongs.getsongid()));
            long count = s.simpleQueryForLong();
            s.close();

            Log.e("add songs: ", String.valueOf(count));
            // A matching songid in any number of rows takes the update branch; an unseen id takes
            // the insert branch.
            if (count != 0) {
                Log.e("add songs: ", "try update songname:" + getsongs.getsongname());
                String str = "update songs set " + COLUMN_S_Songname + "=?"
                        + ",albumid=?"
                        + ",albumname=?"
                        + ",img1=?"
                        + ",audiofile=?"
                        + ",singerid=?"
                        + ",musicid=?"
                        + ",zonerid=?"
                        + ",purposeid=?"
                        + " where songid=?";

                // Ten arguments: nine values in the order of the SET placeholders, then the songid
                // for the WHERE clause.
                db.execSQL(str, new Object[]{getsongs.getsongname(), getsongs.getalbumid(),
                        getsongs.getalbumname(), getsongs.getimg1(), getsongs.getaudiofile(),
                        getsongs.getsingerid(), getsongs.getmusicid(), getsongs.getzonerid(),
                        getsongs.getpurposeid(), String.valueOf(getsongs.getsongid())});
                db.close();
            } else {
                // 4. Resolver Songs New Data provider Code
                Log.e("Add Songs", "in Add songs MyDbHandler");
                ContentValues values = new ContentValues();
                values.put(COLUMN_S_Songid, getsongs.getsongid());
                values.put(COLUMN_S_Albumid, getsongs.getalbumid());
                values.put(COLUMN_S_Albumname, getsongs.getalbumname());
                values.put(COLUMN_S_Songname, getsongs.getsongname());
                values.put(COLUMN_S_Img1, getsongs.getimg1());
                values.put(COLUMN_S_Audiofile, getsongs.getaudiofile());
                values.put(COLUMN_S_Singerid, getsongs.getsingerid());
                values.put(COLUMN_S_Musicid, getsongs.getmusicid());
                values.put(COLUMN_S_Zonerid, getsongs.getzonerid());
                values.put(COLUMN_S_Purposeid, getsongs.getpurposeid());

                // New rows get no downloadflag or myplaylistid, so both stay NULL until another
                // write sets them. A NULL downloadflag is not picked up by GetSongsDownloaded.
                myCR.insert(ContentProviderSongs.CONTENT_URI, values);
            }
        }catch(SQLiteDoneException e){

        }catch(Exception e){

        }


    }

    /**
     * Upsert keyed on id for the zoners table. Position is part of the update, so a new order from
     * the caller replaces the stored one. Exceptions are caught and dropped without logging.
     */
    public void addZoners(GetZoners getzoners) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String sql = "select count(*) from zoners where id=?";

            SQLiteStatement s = db.compileStatement(sql);
            s.bindString(1, String.valueOf(getzoners.getid()));
            long count = s.simpleQueryForLong();
            s.close();

            Log.e("add zoner: ", String.valueOf(count));
            if (count != 0) {
                Log.e("add zoner: ", "try update zoner:" + getzoners.getname());
                String str = "update zoners set " + COLUMN_Z_Name + "=?"
                        + ",img1=?"
                        + ",position=?"
                        + " where id=?";
                // Order: name, img1, position, then id for the WHERE clause.
                db.execSQL(str, new Object[]{getzoners.getname(), getzoners.getimg1(),
                        getzoners.getposition(), String.valueOf(getzoners.getid())});
                db.close();
            } else {

                // 5. Resolver Zoners New Data provider Code
                Log.e("Add Zoner", "in Add Zoner MyDbHandler");
                ContentValues values = new ContentValues();
                values.put(COLUMN_Z_Id, getzoners.getid());
                values.put(COLUMN_Z_Name, getzoners.getname());
                values.put(COLUMN_Z_Img1, getzoners.getimg1());
                values.put(COLUMN_Z_Position, getzoners.getposition());

                myCR.insert(ContentProviderZoners.CONTENT_URI, values);


            }

        }catch(SQLiteDoneException e){

        }catch(Exception e){

        }

    }

    /**
     * Same shape as addZoners for the purpose table. It updates name, img1 and position, or
     * inserts through the provider when no row has the id.
     */
    public void addPurpose(GetPurpose getpurpose) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String sql = "select count(*) from purpose where id=?";

            SQLiteStatement s = db.compileStatement(sql);
            s.bindString(1, String.valueOf(getpurpose.getid()));
            long count = s.simpleQueryForLong();
            s.close();

            Log.e("add purpose: ", String.valueOf(count));
            if (count != 0) {
                Log.e("add purpose: ", "try update purpose:" + getpurpose.getname());
                String str = "update purpose set " + COLUMN_P_Name + "=?"
                        + ",img1=?"
                        + ",position=?"
                        + " where id=?";
                // Order: name, img1, position, then id for the WHERE clause.
                db.execSQL(str, new Object[]{getpurpose.getname(), getpurpose.getimg1(),
                        getpurpose.getposition(), String.valueOf(getpurpose.getid())});
                db.close();

            } else {

                // 6. Resolver Purpose New Data provider Code
                Log.e("Add purpose", "in Add purpose MyDbHandler");
                ContentValues values = new ContentValues();
                values.put(COLUMN_P_Id, getpurpose.getid());
                values.put(COLUMN_P_Name, getpurpose.getname());
                values.put(COLUMN_P_Img1, getpurpose.getimg1());
                values.put(COLUMN_P_Position, getpurpose.getposition());

                myCR.insert(ContentProviderPurpose.CONTENT_URI, values);

            }
        } catch (SQLiteDoneException e) {

        } catch (Exception e) {

        }
    }

    /**
     * Same shape as addZoners for the artists table. An existing id is updated here, and an unseen
     * id is inserted through the artists provider.
     */
    public void addArtists(GetArtists getartists) {

        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String sql = "select count(*) from artists where id=?";

            SQLiteStatement s = db.compileStatement(sql);
            s.bindString(1, String.valueOf(getartists.getid()));
            long count = s.simpleQueryForLong();
            s.close();
            Log.e("add artist: ", String.valueOf(count));
            if (count != 0) {
                Log.e("add artists: ", "try update artists:" + getartists.getname());
                String str = "update artists set " + COLUMN_AR_Name + "=?"
                        + ",img1=?"
                        + ",position=?"
                        + " where id=?";
                // Order: name, img1, position, then id for the WHERE clause.
                db.execSQL(str, new Object[]{getartists.getname(), getartists.getimg1(),
                        getartists.getposition(), String.valueOf(getartists.getid())});
                db.close();

            } else {

                // 7. Resolver Artists New Data provider Code
                Log.e("Add Artists", "in Add Artists MyDbHandler");
                ContentValues values = new ContentValues();
                values.put(COLUMN_AR_Id, getartists.getid());
                values.put(COLUMN_AR_Name, getartists.getname());
                values.put(COLUMN_AR_Img1, getartists.getimg1());
                values.put(COLUMN_AR_Position, getartists.getposition());

                myCR.insert(ContentProviderArtists.CONTENT_URI, values);

            }
        } catch (SQLiteDoneException e) {

        } catch (Exception e) {

        }
    }

    /**
     * Each call adds another user row without checking for an existing one. GetUserLocal returns
     * every such row, in no set order.
     */
    public void addUserLocal(GetUserLocal getuserlocal) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_UL_Name, getuserlocal.getname());
        values.put(COLUMN_UL_Photo, getuserlocal.getphoto());
        values.put(COLUMN_UL_Mobileno, getuserlocal.getmobileno());
        values.put(COLUMN_UL_address, getuserlocal.getaddress());
        values.put(COLUMN_UL_city, getuserlocal.getcity());
        values.put(COLUMN_UL_Country, getuserlocal.getcountry());
        values.put(COLUMN_UL_Fbuser, getuserlocal.getfbuser());
        values.put(COLUMN_UL_Gmail, getuserlocal.getgmail());
        values.put(COLUMN_UL_EmailID, getuserlocal.getemailid());
        values.put(COLUMN_UL_VeenaID, getuserlocal.getveenaid());
        values.put(COLUMN_UL_UpdateDate, getuserlocal.getupdatedate());
        myCR.insert(ContentProviderUL.CONTENT_URI, values);


    }

    /**
     * Writes directly through this helper's database rather than a provider. The INSERT lists only
     * name, so SQLite fills id with the next rowid; for example, id 4 when ids 1, 2 and 3 already
     * exist. The connection is closed afterwards.
     */
    public void addMyPlaylist(GetMyPlaylist getMyPlaylist) {
        ContentValues values = new ContentValues();
        String str = "INSERT INTO " + TABLE_MyPlaylist + " (name) VALUES (?);";
        values.put(COLUMN_MP_Name, getMyPlaylist.getname());
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(str, new Object[]{getMyPlaylist.getname()});
        db.close();


    }

    // *********************************  Get functions *****************************************************

    public Cursor GetHomeScreenTopSongs() {

        // The projection leaves out id and hflag, so callers read hid, hname, himage, haudiofile
        // and position at indexes 0 to 4.
        String[] projection = new String[]{COLUMN_HS_Hid, COLUMN_HS_Hname,
                COLUMN_HS_Himage, COLUMN_HS_Haudiofile, COLUMN_HS_Position};
        // The value sits in double quotes. SQLite takes "0" as a string literal because no column
        // has that name, so this is a text comparison with the VARCHAR flag.
        String selection = COLUMN_HS_Hflag + " = \"" + "0" + "\"";
        // Sorting by position gives the section's display order; rows flagged for other sections
        // never appear here.
        Cursor cursor = myCR.query(HSContentProvider.CONTENT_URI, projection, selection, null,COLUMN_HS_Position);
        return cursor;
    }

    public Cursor GetHomeScreenTopAlbums() {
        Log.e("Get Top Albums", "in Get Top Albums MyDbHandler");


        String[] projection = new String[]{COLUMN_HS_Hid, COLUMN_HS_Hname,
                COLUMN_HS_Himage, COLUMN_HS_Haudiofile, COLUMN_HS_Position};
        // Same query as GetHomeScreenTopSongs, with the flag text "1".
        String selection = COLUMN_HS_Hflag + " = \"" + "1" + "\"";
        Cursor cursor = myCR.query(HSContentProvider.CONTENT_URI, projection, selection, null,COLUMN_HS_Position);
        return cursor;
    }

    public Cursor GetHomeScreenPlaylist() {
        Log.e("Get Top Playlist", "in Get Top Playlist MyDbHandler");


        String[] projection = new String[]{COLUMN_HS_Hid,
                COLUMN_HS_Hname, COLUMN_HS_Himage,
                COLUMN_HS_Haudiofile, COLUMN_HS_Position};
        // Same query as GetHomeScreenTopSongs, with the flag text "2".
        String selection = COLUMN_HS_Hflag + " = \"" + "2" + "\"";
        Cursor cursor = myCR.query(HSContentProvider.CONTENT_URI, projection, selection, null,COLUMN_HS_Position);
        return cursor;
    }

    public Cursor GetHomeScreenOccassion() {

        String[] projection = new String[]{COLUMN_HS_Hid, COLUMN_HS_Hname,
                COLUMN_HS_Himage, COLUMN_HS_Haudiofile, COLUMN_HS_Position};
        // Same query as GetHomeScreenTopSongs, with the flag text "3".
        String selection = COLUMN_HS_Hflag + " = \"" + "3" + "\"";
        Cursor cursor = myCR.query(HSContentProvider.CONTENT_URI, projection, selection, null,COLUMN_HS_Position);
        return cursor;
    }

    public Cursor GetAlbumsPurpose(String purposeid) {

        // DISTINCT applies to the whole select list, so one row comes back per different albumid,
        // albumname and img1 triple. Songs of one album whose img1 differs give more than one row.
        String[] projection = new String[]{"Distinct " + COLUMN_S_Albumid, COLUMN_S_Albumname, COLUMN_S_Img1};
        // The list is matched entry by entry: a comma is put before it, and the caller's id comes
        // with its trailing comma ("3,"), so "3" does not match "13," or "30,".
        String selection = "',' || " + COLUMN_S_Purposeid + " like ?";
        // With purposeid "3," the pattern is "%,3,%", and a song whose purposeid is "1,3," is
        // tested as ",1,3,", which contains ",3,".
        String[] selectionArgs = new String[]{"%," + purposeid + "%"};
        Cursor cursor = myCR.query(ContentProviderSongs.CONTENT_URI, projection, selection, selectionArgs,COLUMN_S_Albumname);
        return cursor;
    }

    public Cursor GetAlbumsZoner(String zonerid) {

        // As in GetAlbumsPurpose, DISTINCT covers all three columns, so one album can appear more
        // than once if its songs carry different images.
        String[] projection = new String[]{"Distinct " + COLUMN_S_Albumid, COLUMN_S_Albumname, COLUMN_S_Img1};
        // matched entry by entry, as in GetAlbumsPurpose
        String selection = "',' || " + COLUMN_S_Zonerid + " like ?";
        // With zonerid "2," the pattern is "%,2,%": a stored "2,5," (tested as ",2,5,") matches,
        // while "12," (tested as ",12,") does not.
        String[] selectionArgs = new String[]{"%," + zonerid + "%"};
        Cursor cursor = myCR.query(ContentProviderSongs.CONTENT_URI, projection, selection, selectionArgs,COLUMN_S_Albumname);
        return cursor;
    }

    public Cursor GetHomeScreenWedding() {

        String[] projection = new String[]{COLUMN_HS_Hid, COLUMN_HS_Hname,
                COLUMN_HS_Himage, COLUMN_HS_Haudiofile, COLUMN_HS_Position};
        // Same query as GetHomeScreenTopSongs, with the flag text "4".
        String selection = COLUMN_HS_Hflag + " = \"" + "4" + "\"";
        Cursor cursor = myCR.query(HSContentProvider.CONTENT_URI, projection, selection, null,COLUMN_HS_Position);
        return cursor;
    }

    public Cursor GetHomeScreenZoners() {
        String[] projection = new String[]{COLUMN_HS_Hid, COLUMN_HS_Hname,
                COLUMN_HS_Himage, COLUMN_HS_Haudiofile, COLUMN_HS_Position};
        // Same query as GetHomeScreenTopSongs, with the flag text "5".
        String selection = COLUMN_HS_Hflag + " = \"" + "5" + "\"";
        Cursor cursor = myCR.query(HSContentProvider.CONTENT_URI, projection, selection, null,COLUMN_HS_Position);
        return cursor;
    }

    public Cursor GetHomeScreenArtist() {
        String[] projection = new String[]{COLUMN_HS_Hid, COLUMN_HS_Hname,
                COLUMN_HS_Himage, COLUMN_HS_Haudiofile, COLUMN_HS_Position};
        // Same query as GetHomeScreenTopSongs, with the flag text "6".
        String selection = COLUMN_HS_Hflag + " = \"" + "6" + "\"";
        Cursor cursor = myCR.query(HSContentProvider.CONTENT_URI, projection, selection, null,COLUMN_HS_Position);
        return cursor;
    }

    public Cursor GetHomeScreenRajDevotional() {

        String[] projection = new String[]{COLUMN_HS_Hid, COLUMN_HS_Hname,
                COLUMN_HS_Himage, COLUMN_HS_Haudiofile, COLUMN_HS_Position};
        // Same query as GetHomeScreenTopSongs, with the flag text "7".
        String selection = COLUMN_HS_Hflag + " = \"" + "7" + "\"";
        Cursor cursor = myCR.query(HSContentProvider.CONTENT_URI, projection, selection, null,COLUMN_HS_Position);
        return cursor;
    }

    public Cursor GetHomeScreenHinDevotional() {

        String[] projection = new String[]{COLUMN_HS_Hid, COLUMN_HS_Hname,
                COLUMN_HS_Himage, COLUMN_HS_Haudiofile, COLUMN_HS_Position};
        // Same query as GetHomeScreenTopSongs, with the flag text "8".
        String selection = COLUMN_HS_Hflag + " = \"" + "8" + "\"";
        Cursor cursor = myCR.query(HSContentProvider.CONTENT_URI, projection, selection, null,COLUMN_HS_Position);
        return cursor;
    }

    public Cursor GetHomeScreenHindiSongs() {

        String[] projection = new String[]{COLUMN_HS_Hid, COLUMN_HS_Hname,
                COLUMN_HS_Himage, COLUMN_HS_Haudiofile, COLUMN_HS_Position};
        // Same query as GetHomeScreenTopSongs, with the flag text "9".
        String selection = COLUMN_HS_Hflag + " = \"" + "9" + "\"";
        Cursor cursor = myCR.query(HSContentProvider.CONTENT_URI, projection, selection, null,COLUMN_HS_Position);
        return cursor;
    }

    public Cursor GetHomeScreenInstrumental() {

        String[] projection = new String[]{COLUMN_HS_Hid, COLUMN_HS_Hname,
                COLUMN_HS_Himage, COLUMN_HS_Haudiofile, COLUMN_HS_Position};
        // The flag is compared as text, so "10" matches only the stored string "10", never "1".
        String selection = COLUMN_HS_Hflag + " = \"" + "10" + "\"";
        Cursor cursor = myCR.query(HSContentProvider.CONTENT_URI, projection, selection, null,COLUMN_HS_Position);
        return cursor;
    }

    public Cursor GetAlbumsAllData() {


        // Reads every album with no filter, sorted by name. releasedate and purposeid are left out
        // of the projection.
        String[] projection = new String[]{COLUMN_A_Albumid, COLUMN_A_Albumname, COLUMN_A_Img1};
        Cursor cursor = myCR.query(ContentProviderAlbums.CONTENT_URI, projection, null, null,COLUMN_A_Albumname);
        return cursor;
    }

    public Cursor GetAlbumsPurposeData(String purposeid) {
        Log.e("Get AlbumsData", "in Get AlbumsData MyDbHandler");


        String[] projection = new String[]{COLUMN_A_Albumid, COLUMN_A_Albumname, COLUMN_A_Img1};
        // The list is matched entry by entry against the comma-terminated list with a comma put
        // before it; for example purposeid "3" matches "1,3," but not "13," nor a list whose last
        // item lacks the trailing comma.
        String selection = "',' || " + COLUMN_A_Purposeid + " like ?";
        String[] selectionArgs = new String[]{"%," + purposeid + ",%"};
        Cursor cursor = myCR.query(ContentProviderAlbums.CONTENT_URI, projection, selection, selectionArgs,COLUMN_A_Albumname);
        return cursor;
    }

    public Cursor GetAlbumsDetails(String albumid) {
        Log.e("Get AlbumsData", "in Get AlbumsData MyDbHandler");


        // Equality on albumid returns one row per stored copy of the id; addAlbums' count check
        // keeps that to one for albums it writes.
        String[] projection = new String[]{COLUMN_A_Albumid, COLUMN_A_Albumname, COLUMN_A_Img1, COLUMN_A_Releasedate};
        String selection = COLUMN_A_Albumid + " = ?";
        String[] selectionArgs = new String[]{String.valueOf(albumid)};
        Cursor cursor = myCR.query(ContentProviderAlbums.CONTENT_URI, projection, selection, selectionArgs,COLUMN_A_Albumname);
        return cursor;
    }

    public Cursor GetSongsDetails(String songid) {
        Log.e("Get Songs Data", "in Get SongsData MyDbHandler");


        // Returns only the four id-list columns for one song, with no ordering, so a caller can
        // find that song's singers, music, zoners and purposes.
        String[] projection = new String[]{COLUMN_S_Singerid, COLUMN_S_Musicid, COLUMN_S_Zonerid, COLUMN_S_Purposeid};
        String selection = COLUMN_S_Songid + " = ?";
        String[] selectionArgs = new String[]{String.valueOf(songid)};
        Cursor cursor = myCR.query(ContentProviderSongs.CONTENT_URI, projection, selection, selectionArgs, null);
        return cursor;
    }

    public Cursor GetSongsZoner(String zonerid) {
        Log.e("Get Songs Zoner Data", "in Get Songs Zoner Data MyDbHandler");


        String[] projection = new String[]{COLUMN_S_Songid, COLUMN_S_Songname, COLUMN_S_Albumid,
                COLUMN_S_Albumname, COLUMN_S_Img1, COLUMN_S_Audiofile};
        // The stored zonerid list ends each id with a comma and a comma is put before it, so "2"
        // does not match "12,".
        String selection = "',' || " + COLUMN_S_Zonerid + " like ?";
        String[] selectionArgs = new String[]{"%," + zonerid + ",%"};
        // Sorted by song name. The six projected columns are the same list, in the same index
        // order, as the other song-list queries.
        Cursor cursor = myCR.query(ContentProviderSongs.CONTENT_URI, projection, selection, selectionArgs,COLUMN_S_Songname);
        return cursor;
    }

    public Cursor GetSongsDownloaded() {
        Log.e("Get Songs Zoner Data", "in Get Songs Zoner Data MyDbHandler");


        String[] projection = new String[]{COLUMN_S_Songid, COLUMN_S_Songname, COLUMN_S_Albumid,
                COLUMN_S_Albumname, COLUMN_S_Img1, COLUMN_S_Audiofile};
        // downloadflag is an int column, so the literal 1 compares numerically; rows holding NULL
        // or 0 are left out.
        String selection = COLUMN_S_DownloadFlag + " = 1" ;
        Cursor cursor = myCR.query(ContentProviderSongs.CONTENT_URI, projection, selection, null,COLUMN_S_Songname);
        return cursor;
    }

    public Cursor GetMyPlaylistSongs(String myplayid) {
        Log.e("Get Songs myplaylistid", "in Get Songs myplaylistid Data MyDbHandler");


        String[] projection = new String[]{COLUMN_S_Songid, COLUMN_S_Songname, COLUMN_S_Albumid,
                COLUMN_S_Albumname, COLUMN_S_Img1, COLUMN_S_Audiofile};
        String selection = "myplaylistid like ?";
        // myplaylistid is matched as a list entry with commas on both sides (",3,7,"), so id 1
        // does not also match 11; the column exists only in the songs table schema.
        String[] selectionArgs = new String[]{"%," + myplayid + ",%"};
        Cursor cursor = myCR.query(ContentProviderSongs.CONTENT_URI, projection, selection, selectionArgs,COLUMN_S_Songname);
        return cursor;
    }

    public Cursor GetSongsPurpose(String purposeid) {
        Log.e("Get Songs Purpose Data", "in Get Songs Purpose Data MyDbHandler");


        String[] projection = new String[]{COLUMN_S_Songid, COLUMN_S_Songname, COLUMN_S_Albumid,
                COLUMN_S_Albumname, COLUMN_S_Img1, COLUMN_S_Audiofile};
        // A comma is put before the stored purposeid and the pattern has commas on both sides. So
        // "3" matches a stored "1,3," (tested as ",1,3,") but not "13," (tested as ",13,").
        String selection = "',' || " + COLUMN_S_Purposeid + " like ?";
        String[] selectionArgs = new String[]{"%," + purposeid + ",%"};
        Cursor cursor = myCR.query(ContentProviderSongs.CONTENT_URI, projection, selection, selectionArgs,COLUMN_S_Songname);
        return cursor;
    }

    public Cursor GetSongsArtists(String artistid) {
        Log.e("Get Songs Zoner Data", "in Get Songs Zoner Data MyDbHandler");


        String[] projection = new String[]{COLUMN_S_Songid, COLUMN_S_Songname, COLUMN_S_Albumid,
                COLUMN_S_Albumname, COLUMN_S_Img1, COLUMN_S_Audiofile};
        String selection = "',' || " + COLUMN_S_Singerid + " like ?";
        // Artists are matched against the singerid column, entry by entry as the other list
        // lookups.
        String[] selectionArgs = new String[]{"%," + artistid + ",%"};
        Cursor cursor = myCR.query(ContentProviderSongs.CONTENT_URI, projection, selection, selectionArgs,COLUMN_S_Songname);
        return cursor;
    }

    public Cursor GetSongsSearch(String searchstr) {
        Log.e("Get Songs Search Data", "in Get Songs Search Data MyDbHandler");


        String[] projection = new String[]{COLUMN_S_Songid, COLUMN_S_Songname, COLUMN_S_Albumid,
                COLUMN_S_Albumname, COLUMN_S_Img1, COLUMN_S_Audiofile};
        // SQLite's LIKE ignores ASCII case, and a % or _ typed in searchstr acts as a wildcard;
        // for example, "a_b" also matches "axb".
        String selection = COLUMN_S_Songname + " like ?";
        // Percent signs on both sides find the text anywhere in the name. An empty searchstr gives
        // "%%", which matches every song with a non-NULL name.
        String[] selectionArgs = new String[]{"%" + searchstr + "%"};
        Cursor cursor = myCR.query(ContentProviderSongs.CONTENT_URI, projection, selection, selectionArgs,COLUMN_S_Songname);
        return cursor;
    }

    public Cursor GetSongsAlbums(String albumid) {
        Log.e("Get Songs Albums Data", "in Get Songs Albums Data MyDbHandler");


        // Finds an album's songs by exact albumid text, sorted by song name. The column order here
        // is songid, songname, audiofile, img1, which differs from the six-column song lists.
        String[] projection = new String[]{COLUMN_S_Songid, COLUMN_S_Songname, COLUMN_S_Audiofile, COLUMN_S_Img1};
        String selection = COLUMN_S_Albumid + " = ?";
        String[] selectionArgs = new String[]{String.valueOf(albumid)};
        Cursor cursor = myCR.query(ContentProviderSongs.CONTENT_URI, projection, selection, selectionArgs,COLUMN_S_Songname);
        return cursor;
    }
    public Cursor GetSongsAlbumDetail(String songid) {
        Log.e("Get Songs  Data", "in Get Songs  Data MyDbHandler");


        // Finds the album a song belongs to. At most one row comes back per stored copy of the
        // songid.
        String[] projection = new String[]{COLUMN_S_Albumid, COLUMN_S_Albumname};
        String selection = COLUMN_S_Songid + " = ?";
        String[] selectionArgs = new String[]{String.valueOf(songid)};
        Cursor cursor = myCR.query(ContentProviderSongs.CONTENT_URI, projection, selection, selectionArgs,COLUMN_S_Songname);
        return cursor;
    }

    public Cursor GetZonersAllData() {
        Log.e("Get ZonersData", "in Get ZonersData MyDbHandler");


        // Sorted by position rather than name, so the order follows the position values written by
        // addZoners.
        String[] projection = new String[]{COLUMN_Z_Id,COLUMN_Z_Name,  COLUMN_Z_Img1};
        Cursor cursor = myCR.query(ContentProviderZoners.CONTENT_URI, projection, null, null, COLUMN_Z_Position);
        return cursor;
    }

    /**
     * If the query throws, the error is logged and null is returned, so callers must check for
     * null before reading.
     */
    public Cursor GetMyPlaylistAllData() {
        Cursor cursor = null;
        try {
            Log.e("Get MyPlaylist", "in Get MyPlaylist MyDbHandler");


            String[] projection = new String[]{COLUMN_MP_Id, COLUMN_MP_Name};
            // Sorted alphabetically by name, not by id or creation order.
            cursor = myCR.query(ContentProviderMP.CONTENT_URI, projection, null, null, COLUMN_MP_Name);

        } catch (Exception e) {
            Log.e("EXP DB HAND", e.toString());
        }
        return cursor;
    }

    public Cursor GetPurposeAllData() {
        Log.e("Get PurposeData", "in Get PurposeData MyDbHandler");


        // Sorted by position, as written by addPurpose; the position column itself is not
        // returned.
        String[] projection = new String[]{COLUMN_P_Id, COLUMN_P_Name, COLUMN_P_Img1};
        Cursor cursor = myCR.query(ContentProviderPurpose.CONTENT_URI, projection, null, null, COLUMN_P_Position);
        return cursor;

    }

    public Cursor GetArtistsAllData() {
        Log.e("Get ArtistsData", "in Get ArtistsData MyDbHandler");


        // Sorted by position, as written by addArtists; the position column itself is not
        // returned.
        String[] projection = new String[]{COLUMN_AR_Id, COLUMN_AR_Name, COLUMN_AR_Img1};
        Cursor cursor = myCR.query(ContentProviderArtists.CONTENT_URI, projection, null, null, COLUMN_AR_Position);
        return cursor;

    }

    /**
     * Copies the four header columns of the first row the MyContentProvider URI returns into a
     * GetData, and returns null when there are no rows.
     */
    public GetData findProduct(String productname) {
        String[] projection = new String[]{COLUMN_PD_Playid, COLUMN_PD_Title, COLUMN_PD_Img, COLUMN_PD_Noofsongs};
        Cursor cursor = myCR.query(MyContentProvider.CONTENT_URI, projection, null, null, null);
        GetData playlist = new GetData();
        if (cursor.moveToFirst()) {
            cursor.moveToFirst();
            playlist.setPlayID(cursor.getString(0));
            playlist.setTitle(cursor.getString(1));
            playlist.setImg(cursor.getString(2));
            playlist.setNoofsongs(cursor.getString(3));


            // The cursor is closed after its values are copied into the GetData.
            cursor.close();
        } else {
            playlist = null;
        }
        return playlist;
    }

    /**
     * Runs the same header query as findProduct but returns the Cursor, so the caller can step
     * through every row and must close it.
     */
    public Cursor findProduct1(String productname) {
        String[] projection = new String[]{COLUMN_PD_Playid, COLUMN_PD_Title, COLUMN_PD_Img, COLUMN_PD_Noofsongs};
        Cursor cursor = myCR.query(MyContentProvider.CONTENT_URI, projection, null, null, null);

        return cursor;
    }

    /**
     * Reads the header and position columns of every playlistdetails row, in no set order. A
     * playlist with n songs contributes n rows that share one playid.
     */
    public Cursor GetPlaylist(String productname) {
        String[] projection = new String[]{COLUMN_PD_Playid, COLUMN_PD_Title, COLUMN_PD_Noofsongs, COLUMN_PD_Img, COLUMN_PD_Position};

        Cursor cursor = myCR.query(PDContentProvider.CONTENT_URI, projection, null, null,null);

        return cursor;
    }

    /**
     * Returns one playlist's song rows by exact playid, sorted by song name. It reads songimg, the
     * per-song image, rather than the header img.
     */
    public Cursor GetPlaylistDetail(String playid) {
        String[] projection = new String[]{COLUMN_PD_Songid, COLUMN_PD_Songname,
                COLUMN_PD_Albumid, COLUMN_PD_Albumname, COLUMN_PD_Songimg, COLUMN_PD_Audiofile};
        String selection = COLUMN_PD_Playid + " = ?";
        String[] selectionArgs = new String[]{String.valueOf(playid)};
        Cursor cursor = myCR.query(PDContentProvider.CONTENT_URI, projection, selection, selectionArgs, COLUMN_PD_Songname);

        return cursor;
    }

    // the selection closes the WHERE bracket early to append a GROUP BY on playid
    public Cursor GetPlaylistOnly() {

        // DISTINCT together with the GROUP BY yields one row per playid; title and img come from
        // one of that playlist's rows.
        String[] projection = new String[]{"DISTINCT " + COLUMN_PD_Playid, COLUMN_PD_Title, COLUMN_PD_Img};

        // Traced assuming the provider wraps the selection in parentheses after WHERE: the query
        // becomes WHERE (playid IS NOT NULL) GROUP BY (playid) ORDER BY position.
        Cursor cursor = myCR.query(PDContentProvider.CONTENT_URI, projection, COLUMN_PD_Playid + " IS NOT NULL) GROUP BY (" + COLUMN_PD_Playid, null, COLUMN_PD_Position);

        return cursor;
    }

    public Cursor GetPlaylistLocalOnly() {

        // Returns every local playlist row, sorted by srno. Column order is songid, songname,
        // albumid, albumname, audiofile, img1, lastplay.
        String[] projection = new String[]{COLUMN_PL_Songid,
                COLUMN_PL_Songname,
                COLUMN_PL_Albumid,
                COLUMN_PL_Albumname,
                COLUMN_PL_Audiofile,
                COLUMN_PL_Img1,
                COLUMN_PL_Lastplay
        };

        Cursor cursor = myCR.query(ContentProviderPL.CONTENT_URI, projection, null, null, COLUMN_PL_Srno);

        return cursor;
    }

    public Cursor GetStarLocalOnly() {


        Cursor cursor = null;
        try {
            // img1 comes before audiofile here, unlike GetPlaylistLocalOnly, so the indexes of
            // those two columns differ between the two cursors.
            String[] projection = new String[]{COLUMN_ST_Songid,
                    COLUMN_ST_Songname,
                    COLUMN_ST_Albumid,
                    COLUMN_ST_Albumname,
                    COLUMN_ST_Img1,
                    COLUMN_ST_Audiofile,
                    COLUMN_ST_Lastplay
            };

            cursor = myCR.query(ContentProviderST.CONTENT_URI, projection, null, null, COLUMN_ST_Srno);
        } catch (Exception e) {
            // If the query throws, the error is logged and the method returns null instead of a
            // cursor.
            Log.e("GetStarLocalOnly: ", e.toString());
        }
        return cursor;
    }

    public Cursor GetVideoLinksOnly() {

        Cursor cursor = null;
        try {
            String[] projection = new String[]{COLUMN_V_Songname,
                    COLUMN_V_Albumname,
                    COLUMN_V_Linkurl
            };

            // No sort order is given, so rows come back in the database's order. Null is returned
            // if the query throws.
            cursor = myCR.query(ContentProviderV.CONTENT_URI, projection, null, null, null);
        } catch (Exception e) {
            Log.e("GetVideoLinksOnly: ", e.toString());
        }
        return cursor;
    }


    public Cursor GetVideoLinksSearch(String searchstr) {
        Log.e("Get Video Search Data", "in Get Songs Search Data MyDbHandler");


        String[] projection = new String[]{COLUMN_V_Songname,
                COLUMN_V_Albumname,
                COLUMN_V_Linkurl
        };
        // Matches anywhere in the song name, as GetSongsSearch does; the album name and link are
        // not searched. Results are sorted by song name.
        String selection = COLUMN_V_Songname + " like ?";
        String[] selectionArgs = new String[]{"%" + searchstr + "%"};
        Cursor cursor = myCR.query(ContentProviderV.CONTENT_URI, projection, selection, selectionArgs, COLUMN_V_Songname);
        return cursor;
    }

    /**
     * An empty cursor means the songid is not in the local playlist; more than one row means it
     * was added more than once.
     */
    public Cursor GetPlaylistLocalCheck(String songid) {
        String[] projection = new String[]{COLUMN_PL_Songid,
                COLUMN_PL_Songname,
                COLUMN_PL_Albumid,
                COLUMN_PL_Albumname,
                COLUMN_PL_Img1};
        String selection = COLUMN_PL_Songid + " = ?";
        String[] selectionArgs = new String[]{String.valueOf(songid)};
        Cursor cursor = myCR.query(ContentProviderPL.CONTENT_URI, projection, selection, selectionArgs, null);
        return cursor;
    }

    /**
     * An empty cursor means the song is not starred; more than one row means addStarLocal was
     * called more than once for it.
     */
    public Cursor GetStarLocalCheck(String songid) {
        String[] projection = new String[]{COLUMN_ST_Songid,
                COLUMN_ST_Songname,
                COLUMN_ST_Albumid,
                COLUMN_ST_Albumname,
                COLUMN_ST_Img1};
        String selection = COLUMN_ST_Songid + " = ?";
        String[] selectionArgs = new String[]{String.valueOf(songid)};
        Cursor cursor = myCR.query(ContentProviderST.CONTENT_URI, projection, selection, selectionArgs, null);
        return cursor;
    }

    public Cursor GetPlaylistLocalLastPlay() {
        String[] projection = new String[]{COLUMN_PL_Songid,
                COLUMN_PL_Songname,
                COLUMN_PL_Albumid,
                COLUMN_PL_Albumname,
                COLUMN_PL_Img1};
        // lastplay is an INT, so this selects rows holding exactly 1; several rows can match if
        // several hold 1.
        String selection = COLUMN_PL_Lastplay + " = 1";
        Cursor cursor = myCR.query(ContentProviderPL.CONTENT_URI, projection, selection, null, null);
        return cursor;
    }

    public Cursor GetUserLocal() {
        String[] projection = new String[]{COLUMN_UL_Name,
                COLUMN_UL_Mobileno,
                COLUMN_UL_UpdateDate
        };

        // No sort order is given, so with several user rows the order is the database's.
        Cursor cursor = myCR.query(ContentProviderUL.CONTENT_URI, projection, null, null, null);
        return cursor;
    }


    /* ************************************  Delete Section  *********************************************
    *
    * */

    public boolean deleteProduct(String productname) {
        // With a null selection and null arguments, the provider is asked to delete every row at
        // the MyContentProvider URI, not just one playlist. The result is true when at least one
        // row was removed and false when the table was already empty.
        boolean result = false;
        int rowsDeleted  = myCR.delete(MyContentProvider.CONTENT_URI,null,null);
        if (rowsDeleted > 0) {
            result = true;

        }
        return result;
    }


}
