/*
 * Lists albums in a RecyclerView using three parallel arrays of ids, names and image references,
 * with index i of each describing one album. Each row is inflated from albumlistverticle, and its
 * name and image views are kept in a holder for reuse. Binding sets the name, logs the name,
 * position and id at error level, and starts an asynchronous Universal Image Loader request for
 * the image. A per-class listener animates only the first successful load of each URI.
 */
package com.music.veena.veenamusic;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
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

public class HSalbumVerticleAdapter extends RecyclerView.Adapter<HSalbumVerticleAdapter.RecylerViewHelper> {
    private LayoutInflater layoutInflater;
    private Context context;
    private List<String> data = Collections.emptyList();
    String[] strHid;
    String[] strHname;
    String[] strHimage;
    int itemposition;
    private String strURL = "http://cdn.example/logo.jpg";
    private ImageView imgView;
    private DisplayImageOptions options;

    private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

    /**
     * The id array is read only by the bind log, and the name and image arrays supply the row
     * content. All three must be at least as long as strHname, which sets the row count. A null
     * strHname makes getItemCount throw NullPointerException.
     */
    public HSalbumVerticleAdapter(Context context, String[] strHid, String[] strHname, String[] strHimage) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.strHid = strHid;
        this.strHname = strHname;
        this.strHimage = strHimage;

        // The loading, empty-URI and failure drawables stand in for the image until a bitmap is
        // ready. Memory and disk caching avoid fetching the same picture again when a row is
        // rebound.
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

            txtname = (TextView) itemView.findViewById(R.id.recALitem);
            imgAlbum = (ImageView) itemView.findViewById(R.id.recALicon1);
        }
    }

    @Override
    public RecylerViewHelper onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v = layoutInflater.inflate(R.layout.albumlistverticle, viewGroup, false);
        RecylerViewHelper recylerviewhelper = new RecylerViewHelper(v);
        // Runs once per holder created, not once per row, because RecyclerView reuses holders.
        Log.e("in onCreateViewHolder", "in adfertg");

        return recylerviewhelper;
    }

    @Override
    public void onBindViewHolder(RecylerViewHelper recylerViewHelper, final int i) {
        // getInstance returns the shared loader, which must have been initialised before the first
        // bind.
        final ImageLoader loader = ImageLoader.getInstance();

        recylerViewHelper.txtname.setText(strHname[i]);
        strURL = strHimage[i];

        // Reads strHid[i], so an id array shorter than the name array fails here before the image
        // is requested.
        Log.e("in Bind holder", ""+strHname[i]+" , position:"+i+", URL:"+strHid[i]);
        // FIT_XY stretches the bitmap to fill the view exactly, ignoring its aspect ratio.
        recylerViewHelper.imgAlbum.setScaleType(ImageView.ScaleType.FIT_XY);
        loader.displayImage(strURL, recylerViewHelper.imgAlbum, options, animateFirstListener);
    }

    @Override
    public int getItemCount() {
        return strHname.length;

    }

    private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

        /**
         * Shared by all instances of this adapter and never cleared. For example, an image at
         * position 3 fades in on its first load, but shows with no fade when the row is scrolled
         * away and back.
         */
        static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            // A null bitmap means nothing was decoded, so no animation is attempted and the URI is
            // not recorded.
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
