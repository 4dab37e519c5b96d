/*
 * Downloads catalog data from a SOAP web service and copies it into local SQLite tables each time
 * the service is created. onCreate starts a background HandlerThread and posts seven Runnables to
 * it, all with the same ten-second delay. They therefore run one at a time on that thread, in
 * posting order: albums, songs, zoners, purpose, singers, playlist details, home screen. Each
 * Runnable builds a ksoap2 request carrying the API credentials and a fixed flag, calls the
 * service, opens a MyDBHandler, and inserts one row per child object of the reply; most first
 * empty their table when the reply has entries. Each Runnable is posted once per onCreate, and
 * onDestroy quits the thread, which drops any that are still queued.
 */
package com.music.veena.veenamusic;

import android.app.Service;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * VeenaService to fetch data from WS into sqlite
 */
public class VeenaService extends Service {

    // the sync's network calls run on their own thread, never on the main thread
    private final HandlerThread syncThread = new HandlerThread("VeenaService");
    /**
     * Null until onCreate binds it to syncThread's looper. Everything posted through it runs
     * serially on that one thread, so the seven syncs never overlap and never touch the main
     * thread.
     */
    private Handler handler;
    public int counter=0;
    public int counter1=1;
    long datacount=0;

    /**
     * Each action constant is the namespace followed by the matching operation name. A Runnable
     * passes the operation name to its SoapObject and the action to HttpTransportSE.call, so the
     * two must stay in step.
     */
    private static final String SOAP_ACTION1 = "http://app.songcatalog.example/GetAlbumAll";
    private static final String OPERATION_NAME1 = "GetAlbumAll";

    private static final String SOAP_ACTION2 = "http://app.songcatalog.example/GetSongsAll";
    private static final String OPERATION_NAME2 = "GetSongsAll";

    private static final String SOAP_ACTION3 = "http://app.songcatalog.example/GetZonerAll";
    private static final String OPERATION_NAME3 = "GetZonerAll";

    private static final String SOAP_ACTION4 = "http://app.songcatalog.example/GetSingerAll";
    private static final String OPERATION_NAME4 = "GetSingerAll";

    private static final String SOAP_ACTION5 = "http://app.songcatalog.example/GetPurposeAll";
    private static final String OPERATION_NAME5 = "GetPurposeAll";

    private static final String SOAP_ACTION6 = "http://app.songcatalog.example/GetPlaylistdetails";
    private static final String OPERATION_NAME6 = "GetPlaylistdetails";

    private static final String SOAP_ACTION7 = "http://app.songcatalog.example/GetHomeScreenAll";
    private static final String OPERATION_NAME7 = "GetHomeScreenAll";

    /**
     * Every request element is created in this namespace, and all seven calls post to the same
     * endpoint address.
     */
    private static final String WSDL_TARGET_NAMESPACE = "http://app.songcatalog.example/";
    private static final String SOAP_ADDRESS = "https://app.songcatalog.example/Service.asmx";

    /**
     * Sent as the apiuser and apipass properties in the body of every request, next to the
     * per-call flag.
     */
    private static final String username = "YOUR_API_USER";
    private static final String password = "YOUR_API_PASSWORD";

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Toast.makeText(this, "Service created ...", Toast.LENGTH_LONG).show();

        new MyDBHandler(this);
        // The thread must be started before getLooper, because HandlerThread.getLooper returns
        // null for a thread that is not alive; once the thread is started, getLooper waits until
        // the looper is ready.
        syncThread.start();
        handler = new Handler(syncThread.getLooper());

        handler.removeCallbacks(GetAlbumsList);
        handler.removeCallbacks(GetSongsList);
        handler.removeCallbacks(GetZonersList);
        handler.removeCallbacks(GetPurposeList);
        handler.removeCallbacks(GetSingerList);
        handler.removeCallbacks(GetPlaylist);
        handler.removeCallbacks(GetHomeScreenList);

        // All seven share one delay and are posted back to back, so their due times never
        // decrease, and the looper runs them in exactly this order. Each one finishes its network
        // call and inserts before the next begins.
        handler.postDelayed(GetAlbumsList, 10000);
        handler.postDelayed(GetSongsList, 10000);
        handler.postDelayed(GetZonersList, 10000);
        handler.postDelayed(GetPurposeList, 10000);
        handler.postDelayed(GetSingerList, 10000);
        handler.postDelayed(GetPlaylist, 10000);
        handler.postDelayed(GetHomeScreenList, 10000);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Looper quit discards queued messages without running them. If the service is destroyed
        // within the ten-second delay, no sync happens. A Runnable already running is not
        // interrupted and finishes on its own.
        syncThread.quit();
        Toast.makeText(this, "Service destroyed .. ", Toast.LENGTH_LONG).show();
    }

    //Getting playlist details from online

    private Runnable GetPlaylist = new Runnable() {
        // Replaces the playlistdetails table with the service's GetPlaylistdetails reply. It runs
        // on syncThread, so the blocking call and the database writes stay off the main thread.
        @Override
        public void run() {

            try {
                // The request element is named after the web method, and its child properties
                // become the method's parameters in the SOAP body.
                final SoapObject request6 = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME6);
                PropertyInfo pi1 = new PropertyInfo();
                pi1.setType(String.class);
                pi1.setName("apiuser");
                pi1.setName("apipass");
                pi1.setName("flag");
                request6.addProperty("apiuser", username);
                request6.addProperty("apipass", password);
                // The flag is sent as a string, like the credentials. Each sync sends its own
                // fixed value.
                request6.addProperty("flag", "5");
                // VER11 builds a SOAP 1.1 envelope, which carries the SOAPAction header that
                // HttpTransportSE.call sets from its first argument.
                final SoapSerializationEnvelope envelope6 = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                // dotNet makes ksoap2 write the parameters in the namespace-qualified form that
                // .NET ASMX services expect when binding them.
                envelope6.dotNet = true;
                envelope6.setOutputSoapObject(request6);
                HttpTransportSE transport6 = new HttpTransportSE(SOAP_ADDRESS);
                try {
                    // With debug on, the transport keeps the raw request and response text, so
                    // responseDump holds the reply body after the call.
                    transport6.debug = true;
                    // Blocks this thread until the HTTP exchange finishes. Network errors and SOAP
                    // faults surface as exceptions and land in the Http1 catch before anything is
                    // deleted.
                    transport6.call(SOAP_ACTION6, envelope6);
                    String str = transport6.responseDump;
                    // getResponse returns the result element of the reply. If that result is not a
                    // SoapObject, the cast throws and the Http1 catch runs, leaving the table
                    // untouched.
                    SoapObject resultsRequestSOAP6 = (SoapObject) envelope6.getResponse();
                    MyDBHandler db6 = new MyDBHandler(VeenaService.this);
                    SQLiteDatabase writableDb = db6.getWritableDatabase();
                    // The table is emptied only when the reply has at least one child, so an empty
                    // result keeps the previous rows instead of wiping them. For example, a reply
                    // with 12 entries deletes all old rows and then inserts up to 12 new ones.
                    if (resultsRequestSOAP6.getPropertyCount() > 0) {
                        writableDb.execSQL("delete from playlistdetails");
                    }
                    // Each direct child of the result is expected to be one record, and
                    // getPropertyCount is read again on every pass.
                    for (int i = 0; i < resultsRequestSOAP6.getPropertyCount(); i++) {
                        Object property = resultsRequestSOAP6.getProperty(i);
                        // Children that are not complex objects, such as plain text values, are
                        // skipped rather than cast.
                        if (property instanceof SoapObject) {
                            SoapObject pj = (SoapObject) property;
                            // These reads sit outside the inner try. A missing or null field makes
                            // the read throw, which jumps to the Http1 catch and ends the loop
                            // with only the rows inserted so far, after the table was already
                            // emptied.
                            String playid = pj.getProperty("playid").toString();
                            String title = pj.getProperty("title").toString();
                            String songid = pj.getProperty("songid").toString();
                            String songname = pj.getProperty("songname").toString();
                            String albumid = pj.getProperty("albumid").toString();
                            String albumname = pj.getProperty("albumname").toString();
                            String audiofile = pj.getProperty("audiofile").toString();
                            String noofsongs = pj.getProperty("noofsongs").toString();
                            String img = pj.getProperty("img").toString();
                            // position must be a plain integer string: "7" gives 7, while "7.0" or
                            // an empty value throws NumberFormatException with the same
                            // loop-ending effect as a missing field.
                            int  position = Integer.parseInt(pj.getProperty("position").toString());
                            String songimg = pj.getProperty("songimg").toString();
                            // Only building the model and the insert are guarded per row. One
                            // failing row is logged and skipped, and the loop moves on to the next
                            // child.
                            try {
                                GetPlaylistDetails resultALL = new GetPlaylistDetails(playid, title, songid, songname, albumid, albumname, audiofile, noofsongs, img, position, songimg);
                                db6.addPlaylistDetails(resultALL);
                            } catch (Exception e) {
                                Log.e("Catch detail", e.toString());
                            }
                        }
                    }
                    // Reached only when the loop ends normally; an exception anywhere above jumps
                    // straight to the catch.
                    db6.close();
                } catch (Exception e) {
                    // Catches everything from the call through the loop: network failures, SOAP
                    // faults, the result cast, and field or number parsing.
                    Log.e("Http1", e.toString());
                }

            } catch (Exception e) {
                // The outer try covers only building the request, envelope and transport, since
                // every later step already has the inner catch.
                Log.e("Http2", e.toString());
            }
        }
    };

    /**
     * Same flow as GetPlaylist, applied to albums: it calls GetAlbumAll and replaces the albums
     * table with its reply.
     */
    private Runnable GetAlbumsList = new Runnable() {
        @Override
        public void run() {

            try {
                final SoapObject request2 = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME1);
                PropertyInfo pi1 = new PropertyInfo();
                pi1.setType(String.class);
                pi1.setName("apiuser");
                pi1.setName("apipass");
                pi1.setName("flag");
                request2.addProperty("apiuser", username);
                request2.addProperty("apipass", password);
                // This call's fixed flag; the credentials are the same as in every other sync.
                request2.addProperty("flag", "6");
                final SoapSerializationEnvelope envelope2 = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope2.dotNet = true;
                envelope2.setOutputSoapObject(request2);
                HttpTransportSE transport2 = new HttpTransportSE(SOAP_ADDRESS);
                try {
                    transport2.debug = true;
                    transport2.call(SOAP_ACTION1, envelope2);
                    String str = transport2.responseDump;
                    SoapObject resultsRequestSOAP2 = (SoapObject) envelope2.getResponse();
                    MyDBHandler db = new MyDBHandler(VeenaService.this);
                    SQLiteDatabase writableDb = db.getWritableDatabase();
                    // As with playlists, the albums table is cleared only for a non-empty reply,
                    // so a failed or empty fetch keeps the old albums.
                    if (resultsRequestSOAP2.getPropertyCount() > 0) {
                        writableDb.execSQL("delete from albums");
                    }
                    for (int i = 0; i < resultsRequestSOAP2.getPropertyCount(); i++) {
                        Object property = resultsRequestSOAP2.getProperty(i);
                        if (property instanceof SoapObject) {
                            SoapObject pj = (SoapObject) property;
                            // Each album record needs all five fields present. None is parsed as a
                            // number, so only a missing or null field ends the loop early.
                            String albumid = pj.getProperty("albumid").toString();
                            String albumname = pj.getProperty("albumname").toString();
                            String img1 = pj.getProperty("img1").toString();
                            String releasedta = pj.getProperty("releasedta").toString();
                            String purposeid = pj.getProperty("purposeid").toString();
                            try {
                                GetAlbums resultALL = new GetAlbums(albumid, albumname, img1, releasedta, purposeid);
                                db.addAlbums(resultALL);
                            }catch (Exception e) {
                                    Log.e("Catch detail", e.toString());
                            }
                        }
                    }
                    // Skipped when an exception escapes the loop, because control goes straight to
                    // the Http1 catch.
                    db.close();
                }catch (Exception e) {
                    Log.e("Http1", e.toString());
                }

            }catch (Exception e) {
                Log.e("Http2", e.toString());
            }
        }
    };

    /**
     * Calls GetSongsAll and inserts each returned song through addSongs, following the same
     * request and parsing flow as the other syncs.
     */
    private Runnable GetSongsList = new Runnable() {
        @Override
        public void run() {

                try {
                    final SoapObject request3 = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME2);
                    PropertyInfo pi1 = new PropertyInfo();
                    pi1.setType(String.class);
                    pi1.setName("apiuser");
                    pi1.setName("apipass");
                    pi1.setName("flag");
                    request3.addProperty("apiuser", username);
                    request3.addProperty("apipass", password);
                    // This call's fixed flag value.
                    request3.addProperty("flag", "7");
                    final SoapSerializationEnvelope envelope3= new SoapSerializationEnvelope(SoapEnvelope.VER11);
                    envelope3.dotNet = true;
                    envelope3.setOutputSoapObject(request3);
                    HttpTransportSE transport3= new HttpTransportSE(SOAP_ADDRESS);
                    try {
                        transport3.debug = true;
                        transport3.call(SOAP_ACTION2, envelope3);
                        String str = transport3.responseDump;
                        SoapObject resultsRequestSOAP3 = (SoapObject) envelope3.getResponse();
                        // Prints the whole parsed reply to standard output before any rows are
                        // written.
                        System.out.println(resultsRequestSOAP3.toString());
                        MyDBHandler db = new MyDBHandler(VeenaService.this);
                        // Unlike the other six syncs, no delete runs here: rows already in the
                        // songs table are not cleared before these inserts.
                        SQLiteDatabase writableDb = db.getWritableDatabase();
                        for (int i = 0; i < resultsRequestSOAP3.getPropertyCount(); i++) {
                            Object property = resultsRequestSOAP3.getProperty(i);
                            if (property instanceof SoapObject) {
                                SoapObject pj = (SoapObject) property;
                                // Ten string fields are read per song and none is parsed as a
                                // number. A missing one throws into the Http1 catch and stops the
                                // loop at that song.
                                String songid = pj.getProperty("songid").toString();
                                String songname = pj.getProperty("songname").toString();
                                String albumid = pj.getProperty("albumid").toString();
                                String albumname = pj.getProperty("albumname").toString();
                                String img1 = pj.getProperty("img1").toString();
                                String audiofile = pj.getProperty("audiofile").toString();
                                String singerid = pj.getProperty("singerid").toString();
                                String musicid = pj.getProperty("musicid").toString();
                                String zonerid = pj.getProperty("zonerid").toString();
                                String purposeid = pj.getProperty("purposeid").toString();
                                try {
                                    GetSongs resultALL = new GetSongs(songid, songname, albumid, albumname, img1, audiofile, singerid, musicid, zonerid, purposeid);
                                    db.addSongs(resultALL);
                                }catch (Exception e) {
                                        Log.e("Catch detail", e.toString());
                                }
                            }
                        }
                        // Reached only when every child was read without an escaping exception.
                        db.close();
                    }catch (Exception e) {
                        Log.e("Http1", e.toString());
                    }

                }catch (Exception e) {
                    Log.e("Http2", e.toString());
                }
            }

    };

    /**
     * Calls GetZonerAll and replaces the zoners table with its entries, in the same pattern as
     * GetPlaylist.
     */
    private Runnable GetZonersList = new Runnable() {
        @Override
        public void run() {

            try {
                final SoapObject request4 = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME3);
                PropertyInfo pi1 = new PropertyInfo();
                pi1.setType(String.class);
                pi1.setName("apiuser");
                pi1.setName("apipass");
                pi1.setName("flag");
                request4.addProperty("apiuser", username);
                request4.addProperty("apipass", password);
                // This call's fixed flag value.
                request4.addProperty("flag", "8");
                final SoapSerializationEnvelope envelope4 = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope4.dotNet = true;
                envelope4.setOutputSoapObject(request4);
                HttpTransportSE transport4 = new HttpTransportSE(SOAP_ADDRESS);
                try {
                    transport4.debug = true;
                    transport4.call(SOAP_ACTION3, envelope4);
                    String str = transport4.responseDump;
                    SoapObject resultsRequestSOAP4 = (SoapObject) envelope4.getResponse();
                    MyDBHandler db = new MyDBHandler(VeenaService.this);
                    SQLiteDatabase writableDb = db.getWritableDatabase();
                    // A non-empty reply empties zoners before the inserts; an empty reply leaves
                    // the old rows in place.
                    if (resultsRequestSOAP4.getPropertyCount() > 0) {
                        writableDb.execSQL("delete from zoners");
                    }
                    for (int i = 0; i < resultsRequestSOAP4.getPropertyCount(); i++) {
                        Object property = resultsRequestSOAP4.getProperty(i);
                        if (property instanceof SoapObject) {
                            SoapObject pj = (SoapObject) property;
                            String id = pj.getProperty("id").toString();
                            String zomname = pj.getProperty("zomname").toString();
                            String zomimg = pj.getProperty("zomimg").toString();
                            // A non-integer position here, as in the other syncs, ends the loop
                            // after the table was already cleared, so zoners keeps only the rows
                            // inserted before it.
                            int  position = Integer.parseInt(pj.getProperty("position").toString());
                            try {
                                GetZoners resultALL = new GetZoners(id, zomname, zomimg, position);
                                db.addZoners(resultALL);
                            }catch (Exception e) {
                                    Log.e("Catch detail", e.toString());
                            }
                        }
                    }
                    // Skipped if an exception escapes the loop.
                    db.close();
                }catch (Exception e) {
                    Log.e("Http1", e.toString());
                }

            }catch (Exception e) {
                Log.e("Http2", e.toString());
            }
        }
    };

    /**
     * Calls GetSingerAll and stores each singer through addArtists. The rows it clears and refills
     * are in the artists table.
     */
    private Runnable GetSingerList = new Runnable() {
        @Override
        public void run() {

            try {
                final SoapObject request5 = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME4);
                PropertyInfo pi1 = new PropertyInfo();
                pi1.setType(String.class);
                pi1.setName("apiuser");
                pi1.setName("apipass");
                pi1.setName("flag");
                request5.addProperty("apiuser", username);
                request5.addProperty("apipass", password);
                // This call's fixed flag value.
                request5.addProperty("flag", "10");
                final SoapSerializationEnvelope envelope5 = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope5.dotNet = true;
                envelope5.setOutputSoapObject(request5);
                HttpTransportSE transport5 = new HttpTransportSE(SOAP_ADDRESS);
                try {
                    transport5.debug = true;
                    transport5.call(SOAP_ACTION4, envelope5);
                    String str = transport5.responseDump;
                    SoapObject resultsRequestSOAP5 = (SoapObject) envelope5.getResponse();
                    MyDBHandler db = new MyDBHandler(VeenaService.this);
                    SQLiteDatabase writableDb = db.getWritableDatabase();
                    // artists is emptied only when the reply has at least one child.
                    if (resultsRequestSOAP5.getPropertyCount() > 0) {
                        writableDb.execSQL("delete from artists");
                    }
                    for (int i = 0; i < resultsRequestSOAP5.getPropertyCount(); i++) {
                        Object property = resultsRequestSOAP5.getProperty(i);
                        if (property instanceof SoapObject) {
                            SoapObject pj = (SoapObject) property;
                            String id = pj.getProperty("id").toString();
                            // Each singer record carries its name under singername and its image
                            // under img1. These fields are read outside the per-row try.
                            String singername = pj.getProperty("singername").toString();
                            String img1 = pj.getProperty("img1").toString();
                            // Parsed like the other position fields: an integer string is
                            // required, or the loop ends in the Http1 catch.
                            int  position = Integer.parseInt(pj.getProperty("position").toString());
                            try {
                                GetArtists resultALL = new GetArtists(id, singername, img1, position);
                                db.addArtists(resultALL);
                            }catch (Exception e) {
                                Log.e("Catch detail", e.toString());
                            }
                        }
                    }
                    db.close();
                }catch (Exception e) {
                    Log.e("Http1", e.toString());
                }

            }catch (Exception e) {
                Log.e("Http2", e.toString());
            }
        }

    };

    /**
     * Calls GetPurposeAll and replaces the purpose table with its entries. It runs fourth in the
     * queue, after zoners and before singers.
     */
    private Runnable GetPurposeList = new Runnable() {
        @Override
        public void run() {

            try {
                final SoapObject request6 = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME5);
                PropertyInfo pi1 = new PropertyInfo();
                pi1.setType(String.class);
                pi1.setName("apiuser");
                pi1.setName("apipass");
                pi1.setName("flag");
                request6.addProperty("apiuser", username);
                request6.addProperty("apipass", password);
                // This call's fixed flag value.
                request6.addProperty("flag", "9");
                final SoapSerializationEnvelope envelope6 = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope6.dotNet = true;
                envelope6.setOutputSoapObject(request6);
                HttpTransportSE transport6 = new HttpTransportSE(SOAP_ADDRESS);
                try {
                    transport6.debug = true;
                    transport6.call(SOAP_ACTION5, envelope6);
                    String str = transport6.responseDump;
                    SoapObject resultsRequestSOAP6 = (SoapObject) envelope6.getResponse();
                    MyDBHandler db = new MyDBHandler(VeenaService.this);
                    SQLiteDatabase writableDb = db.getWritableDatabase();
                    // Clears purpose only for a non-empty reply, the same guard the other
                    // replacing syncs use.
                    if (resultsRequestSOAP6.getPropertyCount() > 0) {
                        writableDb.execSQL("delete from purpose");
                    }
                    for (int i = 0; i < resultsRequestSOAP6.getPropertyCount(); i++) {
                        Object property = resultsRequestSOAP6.getProperty(i);
                        if (property instanceof SoapObject) {
                            SoapObject pj = (SoapObject) property;
                            String id = pj.getProperty("id").toString();
                            String pomname = pj.getProperty("pomname").toString();
                            String pomimg = pj.getProperty("pomimg").toString();
                            // A non-numeric position aborts the rest of the loop, leaving purpose
                            // partly filled.
                            int  position = Integer.parseInt(pj.getProperty("position").toString());
                            try {
                                GetPurpose resultALL = new GetPurpose(id, pomname, pomimg, position);
                                db.addPurpose(resultALL);
                            }catch (Exception e) {
                                Log.e("Catch detail", e.toString());
                            }
                        }
                    }
                    db.close();
                }catch (Exception e) {
                    Log.e("Http1", e.toString());
                }

            }catch (Exception e) {
                Log.e("Http2", e.toString());
            }
        }

    };

    /**
     * Calls GetHomeScreenAll and replaces the homescreen table. It is the last job queued, so it
     * runs after all six other syncs have finished or failed.
     */
    private Runnable GetHomeScreenList = new Runnable() {
        @Override
        public void run() {

            try {
                final SoapObject request7 = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME7);
                request7.addProperty("apiuser", username);
                request7.addProperty("apipass", password);
                // Credentials and the flag are added directly; no PropertyInfo is built for this
                // request.
                request7.addProperty("flag", "11");
                final SoapSerializationEnvelope envelope7 = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope7.dotNet = true;
                envelope7.setOutputSoapObject(request7);
                // Debug is not enabled on this transport, so no raw response text is kept for this
                // call.
                HttpTransportSE transport7 = new HttpTransportSE(SOAP_ADDRESS);
                try {
                    transport7.call(SOAP_ACTION7, envelope7);
                    SoapObject resultsRequestSOAP7 = (SoapObject) envelope7.getResponse();
                    MyDBHandler db = new MyDBHandler(VeenaService.this);
                    SQLiteDatabase writableDb = db.getWritableDatabase();
                    // homescreen is emptied only when the reply has entries; an empty reply keeps
                    // the current home screen rows.
                    if (resultsRequestSOAP7.getPropertyCount() > 0) {
                        writableDb.execSQL("delete from homescreen");
                    }
                    for (int i = 0; i < resultsRequestSOAP7.getPropertyCount(); i++) {
                        Object property = resultsRequestSOAP7.getProperty(i);
                        if (property instanceof SoapObject) {
                            SoapObject pj = (SoapObject) property;
                            String id = pj.getProperty("id").toString();
                            // Each entry has both an id and an hid field, read separately and
                            // passed to GetHomeScreen in that order, along with hflag as a string.
                            String hid = pj.getProperty("hid").toString();
                            String hname = pj.getProperty("hname").toString();
                            String himage = pj.getProperty("himage").toString();
                            String haudiofile = pj.getProperty("haudiofile").toString();
                            String hflag = pj.getProperty("hflag").toString();
                            // Parsed like the other position fields. A bad value stops the loop in
                            // the Http1 catch after the earlier rows were inserted.
                            int  position = Integer.parseInt(pj.getProperty("position").toString());
                            try {
                                GetHomeScreen resultALL = new GetHomeScreen(id, hid, hname, himage, haudiofile, hflag, position);
                                db.addHomeScreen(resultALL);
                            }catch (Exception e) {
                                Log.e("Catch detail", e.toString());
                            }
                        }
                    }
                    // Closes this helper only after a loop that ended without an escaping
                    // exception.
                    db.close();
                }catch (Exception e) {
                    Log.e("Http1", e.toString());
                }

            }catch (Exception e) {
                Log.e("Http2", e.toString());
            }
        }

    };

}
