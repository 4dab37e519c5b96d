/*
 * Reads the locally stored playlist from the database into GetPlaylistLocal objects. getPlayList
 * walks the cursor from GetPlaylistLocalOnly, copies seven columns per row into a new object and
 * appends it to the songsList field, which it returns. An inner filter accepts file names ending
 * in .mp3 or .MP3.
 */
package com.music.veena.veenamusic;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;

public class SongsManager {
    // SDCard Path
    final String MEDIA_PATH = new String(
            Environment.getExternalStorageDirectory().toString());
    Context context1;
    public SongsManager(Context ct){
        context1 = ct;
    }

    private ArrayList<GetPlaylistLocal> songsList = new ArrayList<GetPlaylistLocal>();

    /**
     * Reads the local playlist from the database
     * and stores the songs in an ArrayList
     * */
    public ArrayList<GetPlaylistLocal> getPlayList(){

        Log.e("in updatePlaylist", "Bind Playlist updatePlaylist");
        MyDBHandler dbHandler = new MyDBHandler(context1);
        try {
            Cursor cur1 = dbHandler.GetPlaylistLocalOnly();
            Log.e("in updatePlaylist: ", String.valueOf(cur1.getCount()));

             // moveToFirst is false for an empty cursor, so no rows are added.
             if (cur1 != null && cur1.moveToFirst()) {
            do {
                GetPlaylistLocal song = new GetPlaylistLocal();
                // Columns are read by index, so the query's order must be song id, name, album id,
                // album name, audio file, image, then the last-play integer.
                song.setSongid(cur1.getString(0));
                song.setSongname(cur1.getString(1));
                song.setAlbumid(cur1.getString(2));
                song.setAlbumname(cur1.getString(3));
                song.setAudiofile(cur1.getString(4));
                song.setImg1(cur1.getString(5));
                song.setLastplay(cur1.getInt(6));

                songsList.add(song);
            }
             while (cur1.moveToNext());
             }
            cur1.close();
        }catch (Exception e){
            // A database error is logged, and any rows already added are still returned.
            Log.e("Exp2:", e.toString());
        }

        return songsList;
    }

    /**
     * Class to filter files which are having .mp3 extension
     * */
    class FileExtensionFilter implements FilenameFilter {
        public boolean accept(File dir, String name) {
            return (name.endsWith(".mp3") || name.endsWith(".MP3"));
        }
    }
}
