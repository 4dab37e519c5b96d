/*
 * Binds playlist summaries held in parallel arrays to RecyclerView rows from the recylerlist
 * layout. onCreateViewHolder inflates a row and wraps it in the inner holder, which looks up the
 * title, detail and image views once. onBindViewHolder then fills those views from the arrays at
 * the given position and passes the row's image URL to an ImageLoader. The row count comes from
 * the title array, so the count and image arrays must be at least as long.
 */
package com.music.veena.veenamusic;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.music.veena.veenamusic.imageutils.ImageLoader;

import java.util.Collections;
import java.util.List;

public class RecylerAdapter extends RecyclerView.Adapter<RecylerAdapter.RecylerViewHelper> {
    private LayoutInflater layoutInflater;
    private List<String> data = Collections.emptyList();
    int itemposition;
    private ImageView imgView;
    private String strURL = "http://app.songcatalog.example/logo.jpg";
    private ImageLoader imgLoader;
    private Context context;

    String[] strPlayid;
    String[] strTitle;
    String[] strImg;
    String[] strNoofsongs;

    public RecylerAdapter(Context ct, String[] strPlayid, String[] strTitle, String[] strImg, String[] strNoofsongs) {
        layoutInflater = LayoutInflater.from(ct);
        this.context = ct;
        this.strPlayid = strPlayid;
        this.strTitle = strTitle;
        this.strImg = strImg;
        this.strNoofsongs = strNoofsongs;
    }

    @Override
    public RecylerViewHelper onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = layoutInflater.inflate(R.layout.recylerlist, viewGroup, false);
        RecylerViewHelper helper = new RecylerViewHelper(v);
        return helper;
    }

    @Override
    public void onBindViewHolder(RecylerViewHelper recylerViewHelper, int i) {
        recylerViewHelper.txtname.setText(strTitle[i]);
        // The literal word is appended, so a count of 12 shows as "12 Songs".
        recylerViewHelper.txtdetails.setText(strNoofsongs[i] + " Songs");
        strURL = strImg[i];
        // A new ImageLoader is built on each bind, and DisplayImage gets this row's URL and image
        // view.
        imgLoader = new ImageLoader(context);
        imgLoader.DisplayImage(strURL, recylerViewHelper.imgAlbum);
    }


    @Override
    public int getItemCount() {
        return strTitle.length;
    }

    /**
     * ViewHelper
     */

    public class RecylerViewHelper extends RecyclerView.ViewHolder {

        private TextView txtname;
        private TextView txtdetails;
        private ImageView imgAlbum;

        public RecylerViewHelper(View itemView) {
            super(itemView);
            txtname = (TextView) itemView.findViewById(R.id.recitem);
            txtdetails = (TextView) itemView.findViewById(R.id.rectextView11);
            imgAlbum = (ImageView) itemView.findViewById(R.id.recicon1);
            // Each new holder overwrites the adapter-wide imgView with its own image view, so the
            // field refers to the most recently created row.
            imgView = imgAlbum;
        }


    }
}
