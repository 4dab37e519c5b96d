/*
 * Shows a dialog listing the user's playlists and adds the song set through SetSongid to the one
 * tapped, by appending that playlist's id to the song's myplaylistid column. Rows from
 * GetMyPlaylistAllData are copied into parallel id and name lists, then turned into arrays for the
 * adapter, so a tapped position indexes both. The New text closes this dialog and opens
 * MyplaylistNewDialogClass to create a playlist.
 */
package com.music.veena.veenamusic;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class MyplaylistDialogClass extends Dialog {

    public Activity c;
    public Dialog d;
    public ListView myplaylist;
    public TextView playlistNew;
    public Button yes, no;
    public String songid;
    /**
     * Parallel lists: the entries at one index in each come from the same playlist row.
     */
    ArrayList<String> arID;
    ArrayList<String> arName;
    String[] strID, strName;

    public MyplaylistDialogClass(Activity a) {
        super(a);
        this.c = a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.myplaylist_dialog);
        playlistNew = (TextView) findViewById(R.id.txt_playlistNew);
        myplaylist = (ListView) findViewById(R.id.listMyplaylist);
        arID = new ArrayList<String>();
        arName = new ArrayList<String>();
        final MyDBHandler dbHandler = new MyDBHandler(c);

        int myplayCount = 0;
        try {
            Cursor cur1 = dbHandler.GetMyPlaylistAllData();
            // The count decides below whether the list gets an adapter and a click listener.
            myplayCount = cur1.getCount();
            if (cur1 != null && cur1.moveToFirst()) {
                // An empty cursor reads no row.
                do {
                    // Column 0 is read as an int and kept as text, so it goes straight into the
                    // SQL parameter later.
                    arID.add( String.valueOf(cur1.getInt(0)));
                    arName.add(cur1.getString(1));
                } while (cur1.moveToNext());
            }
            cur1.close();
        }catch (Exception e){
            Log.e("MyPlaylistExp:",e.toString());
        }


        try {
            // With no playlists the list stays empty and only the New link is wired.
            if (myplayCount>0) {
                strID = arID.toArray(new String[arID.size()]);
                strName = arName.toArray(new String[arName.size()]);
                MyPlaylistAdapter adapter = new MyPlaylistAdapter(c, strID, strName);
                myplaylist.setAdapter(adapter);
                myplaylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        SQLiteDatabase db = dbHandler.getWritableDatabase();
                        String checkNull = "";
                        // songid is read when an item is tapped, so SetSongid must have been
                        // called by then. Inside this listener the local cursor c hides the
                        // Activity field c.
                        Cursor c = db.rawQuery("SELECT * FROM songs where songid=?", new String[]{String.valueOf(songid)});
                        c.moveToFirst();
                        while (!c.isAfterLast()) {
                            Log.e("BEZRA",String.valueOf(c.getString(c.getColumnIndex("myplaylistid"))));
                            Log.e("BEZRA",String.valueOf(c.getString(c.getColumnIndex("songname"))));
                            // String.valueOf turns a null column into the text "null", which the
                            // check below relies on. With several matching rows the last one wins;
                            // with none, checkNull stays empty and the append branch runs.
                            checkNull = String.valueOf(c.getString(c.getColumnIndex("myplaylistid")));
                            c.moveToNext();
                        }
                        c.close();
                        // myplaylistid holds playlist ids between commas: a null column becomes
                        // ",3," and later additions append "7,", giving ",3,7,".
                        if (checkNull.equals("null")) {
                            String query = "update songs set myplaylistid=? where songid=?";
                            db.execSQL(query, new Object[]{"," + strID[position] + ",", String.valueOf(songid)});
                        } else {
                            String query = "update songs set myplaylistid=myplaylistid || ? where songid=?";
                            db.execSQL(query, new Object[]{strID[position] + ",", String.valueOf(songid)});
                        }
                        // Reads the row back after the update only to log it.
                        Cursor c2 = db.rawQuery("SELECT * FROM songs where songid=?", new String[]{String.valueOf(songid)});
                        c2.moveToFirst();
                        while (!c2.isAfterLast()) {
                            Log.e("BEZRA2",String.valueOf(c2.getString(c2.getColumnIndex("myplaylistid"))));
                            Log.e("BEZRA2",String.valueOf(c2.getString(c2.getColumnIndex("songname"))));
                            c2.moveToNext();
                        }
                        c2.close();
                        db.close();
                        dismiss();
                    }
                });
            }
            // Closes this dialog before opening the create dialog, which uses the same Activity.
            playlistNew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    MyplaylistNewDialogClass cdd = new MyplaylistNewDialogClass(c);
                    cdd.show();
                }
            });
        }catch (Exception e){
            Log.e("Exp: ",e.toString());
        }
    }

    /**
     * Sets the song a tapped playlist receives.
     */
    public void SetSongid(String song){
        songid = song;
    }
}
