/*
 * Runs as a started service that, each time it is created, fetches playlist details from a SOAP
 * web service and rewrites the local playlistdetails table. onCreate starts a background
 * HandlerThread and posts the Copydata runnable to it, so the network call and database writes run
 * off the main thread. onDestroy stops that thread's looper. Copydata sends the credentials and a
 * flag, clears the table if the response has any children, then inserts one GetPlaylistDetails per
 * child object through dbHandler.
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

public class ServicePlaylist extends Service {

    private static final String SOAP_ADDRESS = "https://app.songcatalog.example/Service.asmx";
    private static final String WSDL_TARGET_NAMESPACE = "http://app.songcatalog.example/";
    private static final String username = "<API_USER>";
    private static final String password = "<API_PASSWORD>";
    /**
     * Created in onCreate before Copydata is posted, because the runnable inserts its rows through
     * this handler.
     */
    MyDBHandler dbHandler;

    // the network call runs on its own thread, never on the main thread
    private final HandlerThread copyThread = new HandlerThread("ServicePlaylist");
    private Handler handler;
    public int counter = 0;

    public int counter1 = 1;

    public ServicePlaylist() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    long datacount = 0;
    @Override
    public void onCreate() {
        super.onCreate();

        Toast.makeText(this, "Service created ...", Toast.LENGTH_LONG).show();
        dbHandler = new MyDBHandler(this);
        // The thread must be started before getLooper is called, since getLooper returns null for
        // a thread that has not started.
        copyThread.start();
        handler = new Handler(copyThread.getLooper());
        // Drops any pending Copydata post before a fresh one is queued.
        handler.removeCallbacks(Copydata);
        // Runs Copydata on the handler's thread, copyThread.
        handler.post(Copydata);
    }
    // Downloads the playlist details and replaces the local playlistdetails table
    private Runnable Copydata = new Runnable() {
        public void run() {

            counter1++;
            try {
                String SOAP_ACTION = "http://app.songcatalog.example/GetPlaylistdetails";
                String OPERATION_NAME = "GetPlaylistdetails";

                SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);

                PropertyInfo pi = new PropertyInfo();
                pi.type = PropertyInfo.STRING_CLASS;

                pi.name = "apiuser";
                pi.name = "apipass";
                pi.name = "flag";


                request.addProperty("apiuser", username);
                request.addProperty("apipass", password);
                request.addProperty("flag", "5");

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                // Sets the envelope to the encoding style that an ASP.NET web service expects.
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);

                HttpTransportSE aht = new HttpTransportSE(SOAP_ADDRESS);

                try {
                    // With debug on, the transport keeps the raw exchange, which responseDump then
                    // exposes.
                    aht.debug = true;
                    aht.call(SOAP_ACTION, envelope);


                    String strdebug = aht.responseDump;

                    SoapObject response = (SoapObject) envelope.getResponse();
                    SQLiteDatabase db = new MyDBHandler(ServicePlaylist.this).getWritableDatabase();

                    // The table is cleared only when the response has children, so an empty reply
                    // leaves the old rows in place.
                    if (response.getPropertyCount() > 0) {

                        db.execSQL("delete from playlistdetails");
                    }
                    for (int i = 0; i < response.getPropertyCount(); i++) {
                        Object property = response.getProperty(i);
                        // Children that are not objects, such as plain values, are skipped.
                        if (property instanceof SoapObject) {


                            SoapObject playListObj = (SoapObject) property;

                            String strplayid = playListObj.getProperty("playid").toString();
                            String strtitle = playListObj.getProperty("title").toString();
                            String strsongid = playListObj.getProperty("songid").toString();
                            String strsongname = playListObj.getProperty("songname").toString();
                            String stralbumid = playListObj.getProperty("albumid").toString();
                            String stralbumname = playListObj.getProperty("albumname").toString();
                            String straudiofile = playListObj.getProperty("audiofile").toString();
                            String strnoofsongs = playListObj.getProperty("noofsongs").toString();
                            String strimg = playListObj.getProperty("img").toString();
                            // A non-numeric position throws NumberFormatException, which the
                            // enclosing catch logs. That ends the loop for the remaining rows and
                            // skips db.close.
                            int intposition = Integer.parseInt(playListObj.getProperty("position").toString());
                            String stringimg = "test";
                            try {

                                GetPlaylistDetails getplaylistdetails = new GetPlaylistDetails(strplayid, strtitle, strsongid, strsongname, stralbumid, stralbumname, straudiofile, strnoofsongs, strimg, intposition, stringimg);
                                // Each insert goes through dbHandler, not the db opened above. A
                                // failing insert is logged and the loop continues with the next
                                // child.
                                dbHandler.addPlaylistDetails(getplaylistdetails);

                            } catch (Exception e) {
                                Log.e("Catch detail", e.toString());
                            }


                        }
                    }
                    db.close();

                } catch (Exception ex) {
                    // Network, parsing and cast failures are logged here, and the runnable ends
                    // without being posted again.
                    Log.e("Http1", ex.toString());
                }
            } catch (Exception ex) {
                Log.e("Http2", ex.toString());
            }
        }



};
    @Override
    public void onDestroy() {

        super.onDestroy();
        // Stops the background looper, but quit does not interrupt a Copydata run that is already
        // in progress.
        copyThread.quit();
        Toast.makeText(this, "Service destroyed .. ", Toast.LENGTH_LONG).show();
    }
}
