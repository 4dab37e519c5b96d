/*
 * Shows songs in a RecyclerView from parallel arrays of ids, names, image references and audio
 * files, all indexed by row position. Rows come from home_songslist, and a holder caches the name
 * text and the icon. Each bind sets the name and passes the image reference to Universal Image
 * Loader, which fills the icon asynchronously, using placeholder, empty and error drawables and
 * caching in memory and on disk. A static listener fades an icon in only on the first completed
 * load of its URI.
 */
package com.music.veena.veenamusic;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class HSsongsAdapter extends RecyclerView.Adapter<HSsongsAdapter.RecylerViewHelper> {
    private LayoutInflater layoutInflater;
    private Context context;
    private List<String> data = Collections.emptyList();
    String[] strHid;
    String[] strHname;
    String[] strHaudiofile;
    String[] strPosition;
    String[] strHimage;
    int itemposition;
    private String strURL = "http://cdn.example/logo.jpg";
    private ImageView imgView;
    private DisplayImageOptions options;

    private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

    /**
     * Binding reads only strHname and strHimage, and the row count is strHname.length. strHimage
     * must therefore be at least as long as strHname, or binding throws
     * ArrayIndexOutOfBoundsException.
     */
    public HSsongsAdapter(Context context, String[] strHid, String[] strHname, String[] strHimage, String[] strHaudiofile) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.strHid = strHid;
        this.strHname = strHname;
        this.strHimage = strHimage;
        this.strHaudiofile = strHaudiofile;
        this.options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.no_clipart_n)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_error)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
    }

    public class RecylerViewHelper extends RecyclerView.ViewHolder {
        private TextView txtname;
        private ImageView imgAlbum;

        public RecylerViewHelper(View itemView) {
            super(itemView);

            txtname = (TextView) itemView.findViewById(R.id.recSitem);
            imgAlbum = (ImageView) itemView.findViewById(R.id.recSicon1);
        }
    }

    @Override
    public RecylerViewHelper onCreateViewHolder(ViewGroup viewGroup, int i) {

        // The parent is passed so that the row gets its layout parameters, and attachToRoot is
        // false because RecyclerView attaches the view itself.
        View v = layoutInflater.inflate(R.layout.home_songslist, viewGroup, false);
        RecylerViewHelper recylerviewhelper = new RecylerViewHelper(v);

        return recylerviewhelper;
    }

    @Override
    public void onBindViewHolder(RecylerViewHelper recylerViewHelper, final int i) {
        // The shared loader must already be initialised with a configuration, or displayImage
        // throws IllegalStateException.
        final ImageLoader loader = ImageLoader.getInstance();

        recylerViewHelper.txtname.setText(strHname[i]);
        strURL = strHimage[i];

        recylerViewHelper.imgAlbum.setScaleType(ImageView.ScaleType.FIT_XY);
        // The request is asynchronous, so the placeholder shows until the listener receives the
        // loaded bitmap.
        loader.displayImage(strURL, recylerViewHelper.imgAlbum, options, animateFirstListener);
    }

    @Override
    public int getItemCount() {
        return strHname.length;

    }

    private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

        /**
         * The list is synchronised because completion callbacks may arrive on other threads. Being
         * static, it is shared by every instance of this adapter and grows with each new URI.
         * contains scans it linearly.
         */
        static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            // The view is cast to ImageView, which holds because this listener is only passed with
            // the holder's ImageView.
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


}
