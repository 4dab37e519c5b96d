/*
 * Builds one row per GetPlaylistAdp entry from the songslist_video layout, with the title and
 * album name shortened to 25 characters and a serial number counting from 1. The constructor
 * registers songslist_common with the superclass, but getView inflates its own layout, so that
 * superclass layout is not what is drawn.
 */
package com.music.veena.veenamusic;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ListDetailAdapterVideo extends ArrayAdapter<GetPlaylistAdp> {


    int visible=0;
    int visiblePos = -1;
    Button btnPlay,btnQuee,btnStar;
    ImageView btnSongview,btnSongdownload;
    private final Activity context;
    View view1;
    LinearLayout laybutton;
    RelativeLayout laysongdetails;

    public GetPlaylistAdp[] iteminarow;
    private DisplayImageOptions options;

    private static class AnimateFirstDisplayListener extends
            SimpleImageLoadingListener {

        /**
         * Static list shared by every instance of this adapter and kept apart from the list in the
         * other adapter's nested class of the same name; it records each URI already faded in.
         */
        static final List<String> displayedImages = Collections
                .synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view,
                                      Bitmap loadedImage) {
            // A failed load delivers a null bitmap and is skipped, so it is not recorded as shown.
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }

    public ListDetailAdapterVideo(Activity context, GetPlaylistAdp[] iteminarow) {
        super(context, R.layout.songslist_common, iteminarow);
        this.context = context;
        this.iteminarow = iteminarow;
        // Uses the same placeholders, caching and EXIF handling as the song adapter, but the
        // default displayer instead of a circular crop.
        options=new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub)
                .showImageForEmptyUri(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_error)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
    }

    private ImageLoadingListener animateFirstListener =new AnimateFirstDisplayListener();

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final GetPlaylistAdp item=getItem(position);
        LayoutInflater inflater = context.getLayoutInflater();
        final View rowView;
        // A fresh row is inflated on each call with a null parent, so the view passed in is not
        // reused.
        rowView = inflater.inflate(R.layout.songslist_video, null, true);

        try
        {
            TextView txtSongtitle = (TextView) rowView.findViewById(R.id.SLVsongTitle);

            TextView txtAlbumName = (TextView) rowView.findViewById(R.id.SLValbumName);
            TextView txtSrno=(TextView) rowView.findViewById(R.id.SLVsrno);
            txtSongtitle.setText(getSafeSubstring(item.getSongname(),25));
            txtAlbumName.setText(getSafeSubstring(item.getAlbumname(),25));
            // Position 0 is labelled "1. ".
            txtSrno.setText(String.valueOf(position+1)+". ");

            laysongdetails=(RelativeLayout) rowView.findViewById(R.id.LaySLVSongDetail);

            item.getImg1();

        }
        catch (Exception e)
        {
            // Binding errors are logged, and the partly filled row is still returned.
            Log.e("error",e.toString());
        }






        return rowView;

    };




    /**
     * Returns the first length characters plus "..." when s has length characters or more, and
     * otherwise returns s unchanged, including null or empty. Example: with length 25, a
     * 40-character album name shows as 28 characters.
     */
    public String getSafeSubstring(String s, int length) {
        if (!TextUtils.isEmpty(s)) {
            if (s.length() >= length) {
                return s.substring(0, length)+"...";
            }
        }
        return s;
    }

}
