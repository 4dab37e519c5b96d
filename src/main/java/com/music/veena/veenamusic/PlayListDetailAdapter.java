/*
 * Shows a playlist's songs as list rows built from the playlistdetail layout, with each row taking
 * its title and album name from two parallel arrays. The superclass counts rows from the title
 * array, and getView reads both arrays at the same position, so the album array must be at least
 * as long as the title array.
 */
package com.music.veena.veenamusic;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PlayListDetailAdapter extends ArrayAdapter<String>{
    Button btnPlay;
    Button btnQuee;
    Button btnStar;
	private final Activity context;
	private final String[] songtitle;
	private final String[] albumname;


	public PlayListDetailAdapter(Activity context,String[] stitle, String[] aname) {
		super(context, R.layout.playlistdetail, stitle);
		
		this.context=context;
		this.songtitle = stitle;
		this.albumname=aname;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		LayoutInflater inflater=context.getLayoutInflater();
		View rowView=inflater.inflate(R.layout.playlistdetail, null,true);
		TextView txtSongtitle = (TextView) rowView.findViewById(R.id.songTitle);
		TextView txtAlbumname = (TextView) rowView.findViewById(R.id.albumName);


        txtSongtitle.setText(songtitle[position]);
		txtAlbumname.setText(albumname[position]);
        LinearLayout linearLayout = (LinearLayout) rowView.findViewById(R.id.LayButtons);
        // The row's button strip is hidden, so each row shows only the two text fields.
        linearLayout.setVisibility(View.GONE);

		return rowView;
	}
}
