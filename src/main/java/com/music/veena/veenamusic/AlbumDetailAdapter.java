package com.music.veena.veenamusic;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

/**
 * Rows of one album's songs. Each row shows the song name; its Play and Queue buttons hand the song,
 * with this album's id and name, to NavigationDrawer.AddPlaylistLocal. The song arrays are
 * index-aligned.
 */
public class AlbumDetailAdapter extends ArrayAdapter<String> {
    /**
     * This must be a NavigationDrawer, because both buttons cast it to one.
     */
    private final Activity context;
    String[] songid, songname, img, audiofile;
    String albumid, albumname;

    public AlbumDetailAdapter(Activity context, String[] songid, String[] songname, String[] img,
                              String[] audiofile, String albumid, String albumname) {
        // songname is the item list, so its length sets the row count. songid, img and audiofile
        // must be at least as long.
        super(context, R.layout.album_detail_row, songname);
        this.context = context;
        this.songid = songid;
        this.songname = songname;
        this.img = img;
        this.audiofile = audiofile;
        this.albumid = albumid;
        this.albumname = albumname;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        View rowView = view;
        if (rowView == null) {
            // A null view means there is no row to reuse. attachToRoot is false because the
            // ListView attaches the row itself.
            rowView = context.getLayoutInflater().inflate(R.layout.album_detail_row, parent, false);
        }
        TextView txtSongname = (TextView) rowView.findViewById(R.id.ADRsongName);
        Button btnPlay = (Button) rowView.findViewById(R.id.BtnADRPlay);
        Button btnQueue = (Button) rowView.findViewById(R.id.BtnADRQueue);

        txtSongname.setText(songname[position]);

        // The listeners are set again on every call, so a reused row acts on its new position.
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NavigationDrawer) context).AddPlaylistLocal(songid[position], songname[position], albumid,
                        albumname, audiofile[position], img[position], "Play");
            }
        });
        btnQueue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NavigationDrawer) context).AddPlaylistLocal(songid[position], songname[position], albumid,
                        albumname, audiofile[position], img[position], "Queue");
            }
        });
        return rowView;
    }
}
