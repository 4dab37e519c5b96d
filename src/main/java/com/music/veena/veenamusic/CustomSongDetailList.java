package com.music.veena.veenamusic;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Rows of ids and names, one name per row (a song's singers, genres or occasions). The ids are
 * index-aligned with the names.
 */
public class CustomSongDetailList extends ArrayAdapter<String> {
    private final Activity context;
    String[] id, name;

    public CustomSongDetailList(Activity context, String[] id, String[] name) {
        // name is the item list and sets the row count. id is never shown and is only kept aligned
        // with name by position.
        super(context, R.layout.custom_song_detail_row, name);
        this.context = context;
        this.id = id;
        this.name = name;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View rowView = view;
        if (rowView == null) {
            rowView = context.getLayoutInflater().inflate(R.layout.custom_song_detail_row, parent, false);
        }
        TextView txtName = (TextView) rowView.findViewById(R.id.CSDname);
        // Only the name is shown, and it is set on every call so a reused row shows its new item.
        txtName.setText(name[position]);
        return rowView;
    }
}
