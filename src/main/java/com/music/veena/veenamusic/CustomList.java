/*
 * Builds one list row per playlist title, filling its title, song count and picture from the
 * arrays at the same index; the picture is loaded in the background through the shared image
 * loader.
 */
package com.music.veena.veenamusic;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.music.veena.veenamusic.imageutils.ImageLoader;

/**
 * Rows of stored playlists: picture, title and song count. The four arrays are index-aligned; the
 * titles set the row count.
 */
public class CustomList extends ArrayAdapter<String> {
    private final Activity context;
    String[] playid, title, img, noofsongs;

    public CustomList(Activity context, String[] playid, String[] title, String[] img, String[] noofsongs) {
        // Only the titles go to the base adapter, so getCount is title.length and the other arrays
        // must be at least that long, or getView throws for the last rows.
        super(context, R.layout.custom_list_row, title);
        this.context = context;
        this.playid = playid;
        this.title = title;
        this.img = img;
        this.noofsongs = noofsongs;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row is filled again rather than inflated, so every field must be set on each
        // call or it would keep the old playlist's value.
        View rowView = view;
        if (rowView == null) {
            rowView = context.getLayoutInflater().inflate(R.layout.custom_list_row, parent, false);
        }
        TextView txtTitle = (TextView) rowView.findViewById(R.id.CLtitle);
        TextView txtNoofsongs = (TextView) rowView.findViewById(R.id.CLnoofSongs);
        ImageView imgPlaylist = (ImageView) rowView.findViewById(R.id.CLimg);

        txtTitle.setText(title[position]);
        // "12" is shown as "12 Songs".
        txtNoofsongs.setText(noofsongs[position] + " Songs");
        // DisplayImage returns at once, so the row is handed back before its picture has arrived.
        new ImageLoader(context).DisplayImage(img[position], imgPlaylist);
        return rowView;
    }
}
