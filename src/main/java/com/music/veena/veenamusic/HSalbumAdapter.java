/*
 * Feeds a RecyclerView with album rows taken from parallel string arrays, where index i of each
 * array describes the same album. onCreateViewHolder inflates a home_albumlist row and caches its
 * text and image views in a holder. onBindViewHolder then writes the name at index i and hands the
 * image reference at index i to Universal Image Loader, which loads it asynchronously with
 * placeholders and caching. A listener shared by all rows fades each image in only the first time
 * its URI finishes loading.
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

public class HSalbumAdapter extends RecyclerView.Adapter<HSalbumAdapter.RecylerViewHelper> {
    private LayoutInflater layoutInflater;
    private Context context;
    private List<String> data = Collections.emptyList();
    String[] strHid;
    String[] strHname;
    String[] strHimage;
    String[] strHaudiofile;
    String[] strPosition;
    int itemposition;
    private String strURL = "http://cdn.example/logo.jpg";
    private ImageView imgView;
    private DisplayImageOptions options;

    private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

    /**
     * Only the name and image arrays are read while binding. The row count comes from strHname, so
     * strHimage needs at least that many entries, or binding throws
     * ArrayIndexOutOfBoundsException.
     */
    public HSalbumAdapter(Context context, String[] strHid, String[] strHname, String[] strHimage, String[] strHaudiofile) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.strHid = strHid;
        this.strHname = strHname;
        this.strHimage = strHimage;
        this.strHaudiofile = strHaudiofile;
        // Shows one drawable while loading, another for an empty or null URI and a third on
        // failure. It keeps results in memory and on disk so that recycled rows reload quickly,
        // and it honours EXIF orientation.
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

            txtname = (TextView) itemView.findViewById(R.id.recAitem);
            imgAlbum = (ImageView) itemView.findViewById(R.id.recAicon1);
        }
    }

    @Override
    public RecylerViewHelper onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v = layoutInflater.inflate(R.layout.home_albumlist, viewGroup, false);
        RecylerViewHelper recylerviewhelper = new RecylerViewHelper(v);

        return recylerviewhelper;
    }

    @Override
    public void onBindViewHolder(RecylerViewHelper recylerViewHelper, final int i) {
        // The loader is a process-wide singleton and must already be initialised with a
        // configuration, otherwise displayImage throws.
        final ImageLoader loader = ImageLoader.getInstance();

        recylerViewHelper.txtname.setText(strHname[i]);
        // The field is overwritten on every bind before it is read, so its initial value never
        // reaches the loader.
        strURL = strHimage[i];

        recylerViewHelper.imgAlbum.setScaleType(ImageView.ScaleType.FIT_XY);
        // The call returns at once, and the bitmap arrives later through the listener.
        loader.displayImage(strURL, recylerViewHelper.imgAlbum, options, animateFirstListener);
    }

    @Override
    public int getItemCount() {
        return strHname.length;

    }

    private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

        /**
         * The list is static, so one list spans every instance of this adapter for the life of the
         * process. Once a URI is recorded, later loads of it, including cache hits after scrolling
         * back, appear without the fade.
         */
        static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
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
