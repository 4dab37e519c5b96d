package com.music.veena.veenamusic;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Rows of my playlists, one name per row, in the "add to playlist" dialog. The ids are
 * index-aligned with the names.
 */
public class MyPlaylistAdapter extends ArrayAdapter<String> {
    private final Activity context;
    String[] id, name;

    public MyPlaylistAdapter(Activity context, String[] id, String[] name) {
        super(context, R.layout.my_playlist_row, name);
        this.context = context;
        this.id = id;
        this.name = name;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View rowView = view;
        if (rowView == null) {
            rowView = context.getLayoutInflater().inflate(R.layout.my_playlist_row, parent, false);
        }
        TextView txtName = (TextView) rowView.findViewById(R.id.MPname);
        txtName.setText(name[position]);
        return rowView;
    }
}
