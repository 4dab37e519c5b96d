package com.music.veena.veenamusic.imageutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Loads pictures by URL through Universal Image Loader's shared loader, which it sets up on first
 * use.
 */
public class ImageLoader {
    private com.nostra13.universalimageloader.core.ImageLoader loader;

    public ImageLoader(Context context) {
        loader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        // init must run before any display or load call. The first wrapper made does it with the
        // library defaults.
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(context));
        }
    }

    /**
     * Loads the picture in the background and shows it in imageView.
     */
    public void DisplayImage(String url, ImageView imageView) {
        loader.displayImage(url, imageView);
    }

    /**
     * Loads the picture on the calling thread. Returns null when it cannot be loaded.
     */
    public Bitmap getBitmap(String url) {
        // This blocks the calling thread until the picture is loaded or fails.
        return loader.loadImageSync(url);
    }
}
