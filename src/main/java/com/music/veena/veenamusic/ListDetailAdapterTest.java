/*
 * Fills a list with one row per GetPlaylistAdp entry, showing a shortened title and album name, a
 * serial number counting from 1 and a round thumbnail loaded through the shared ImageLoader.
 * Tapping a row's detail area toggles that row's button bar: visiblePos holds the one open row,
 * and notifyDataSetChanged makes getView redraw every row against it. The Play, Queue and Star
 * buttons pass the row's song fields to the hosting activity, which must be a NavigationDrawer for
 * the cast in those handlers to succeed.
 */
package com.music.veena.veenamusic;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ListDetailAdapterTest extends ArrayAdapter<GetPlaylistAdp> {

    int visible=0;
    /**
     * Position of the row whose button bar is shown, or -1 when none is open; a single int means
     * at most one row is open at a time.
     */
    int visiblePos = -1;
    Button btnPlay,btnQuee,btnStar;
    ImageView btnSongview,btnSongdownload;
    private final Activity context;
    View view1;
    LinearLayout laybutton;
    RelativeLayout laysongdetails;
    private LayoutInflater inflater;
    public GetPlaylistAdp[] iteminarow;
    private DisplayImageOptions options;

    /**
     * Fades an image in over 500 ms the first time its URI finishes loading, and shows it at once
     * on later loads of the same URI.
     */
    private static class AnimateFirstDisplayListener extends
            SimpleImageLoadingListener {

        /**
         * Static, so every instance of this adapter shares the record of URIs already shown for
         * the life of the process; nothing removes entries, so it grows by one per distinct URI.
         */
        static final List<String> displayedImages = Collections
                .synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view,
                                      Bitmap loadedImage) {
            // A failed load gives a null bitmap, which is neither animated nor recorded, so a
            // later successful load of that URI still fades in.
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

    /**
     * Display options are built once per adapter: placeholder drawables for loading, an empty URI
     * and failure, memory and disk caching, EXIF orientation, and a circular crop with a white
     * border of width 5.
     */
    public ListDetailAdapterTest(Activity context, GetPlaylistAdp[] iteminarow) {
        super(context, R.layout.songslist_common, iteminarow);
        this.context = context;
        this.iteminarow = iteminarow;
        options=new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub)
                .showImageForEmptyUri(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_error)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).displayer(new CircleBitmapDisplayer(Color.WHITE, 5)).build();
    }

    private ImageLoadingListener animateFirstListener =new AnimateFirstDisplayListener();

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final GetPlaylistAdp item=getItem(position);
        LayoutInflater inflater = context.getLayoutInflater();
        final View rowView;
        // With a null parent the attach flag has no effect and the inflated root itself is
        // returned; a new row is built on every call.
        rowView = inflater.inflate(R.layout.songslist_common, null, true);

        try
        {
            TextView txtSongtitle = (TextView) rowView.findViewById(R.id.SLCsongTitle);
            TextView txtAlbumName = (TextView) rowView.findViewById(R.id.SLCalbumName);
            TextView txtSrno=(TextView) rowView.findViewById(R.id.SLCsrno);

            final ImageView imageView = (ImageView) rowView.findViewById(R.id.SLCicon);

            txtSongtitle.setText(getSafeSubstring(item.getSongname(),25));
            txtAlbumName.setText(getSafeSubstring(item.getAlbumname(),25));
            // Positions start at 0, so the first row is labelled "1. ".
            txtSrno.setText(String.valueOf(position+1)+". ");
            btnPlay=(Button) rowView.findViewById(R.id.BtnSLCPlay);
            btnQuee=(Button) rowView.findViewById(R.id.BtnSLCQuee);
            btnStar=(Button) rowView.findViewById(R.id.BtnSLCStar);
            btnSongview=(ImageView) rowView.findViewById(R.id.SLCSongVIew);
            btnSongdownload=(ImageView) rowView.findViewById(R.id.SLCdownload);

            laybutton=(LinearLayout) rowView.findViewById(R.id.LaySLCButtons);
            // Each toggle triggers a redraw, so this check is what actually shows or hides the
            // bar.
            if(visiblePos==position)
            {
                laybutton.setVisibility(View.VISIBLE);
            }
            else
            {
                laybutton.setVisibility(View.GONE);
            }

            laysongdetails=(RelativeLayout) rowView.findViewById(R.id.LaySLCSongDetail);

            // load the row image from its URL
            String imgurl=item.getImg1();
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            ImageLoader.getInstance().displayImage(imgurl, imageView, options,
                    animateFirstListener);
        }
        catch (Exception e)
        {
            // A failure while binding is only logged; the row is still returned with whatever was
            // set before it.
            Log.e("error",e.toString());
        }

        // The click only changes visiblePos, and the redraw then closes any other open row.
        // Example: with row 3 open, tapping row 5 sets visiblePos to 5, and tapping row 5 again
        // sets it back to -1.
        laysongdetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("layout ","Clicled");
                LinearLayout laybutton=(LinearLayout) rowView.findViewById(R.id.LaySLCButtons);

                    if (visiblePos == position)
                {
                    visiblePos=-1;

                } else {

                    visiblePos=position;
                }
                notifyDataSetChanged();


            }
        });
        btnSongview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("Button View", "Clicled Button View");
            }
        });
        btnSongdownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("Button Download", "Clicled Button Download");
            }
        });


        // Sends the song's id, name, album id, album name, audio file and image URL with the
        // action "Play"; the Queue button sends the same fields with "Queue".
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("Butto Play","Clicled");

                ((NavigationDrawer)context).AddPlaylistLocal(iteminarow[position].getSongid(), iteminarow[position].getSongname(),
                        iteminarow[position].getAlbumid(), iteminarow[position].getAlbumname(),
                        iteminarow[position].getAudiofile(), iteminarow[position].getImg1(), "Play");

            }
        });



        btnQuee.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Log.e("Butto Quee","Clicled");


                        ((NavigationDrawer) context).AddPlaylistLocal(iteminarow[position].getSongid(), iteminarow[position].getSongname(),
                                iteminarow[position].getAlbumid(), iteminarow[position].getAlbumname(),
                                iteminarow[position].getAudiofile(), iteminarow[position].getImg1(), "Queue");
                    }
                });

        // Stars go through AddStarLocal instead of AddPlaylistLocal, with the same six song fields
        // and the tag "Star".
        btnStar.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Log.e("Butto Quee","Clicled");


                        ((NavigationDrawer) context).AddStarLocal(iteminarow[position].getSongid(), iteminarow[position].getSongname(),
                                iteminarow[position].getAlbumid(), iteminarow[position].getAlbumname(),
                                iteminarow[position].getAudiofile(), iteminarow[position].getImg1(), "Star");
                    }
                });

        return rowView;

    };




    /**
     * Cuts s to its first length characters and appends "..." when s has at least length
     * characters; null or empty strings come back unchanged. Example: with length 25, a
     * 30-character name becomes 28 characters, and a name of exactly 25 characters also gains the
     * ellipsis.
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
