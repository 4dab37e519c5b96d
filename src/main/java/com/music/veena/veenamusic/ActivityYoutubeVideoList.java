package com.music.veena.veenamusic;

import android.app.Activity;
import android.os.Bundle;

/**
 * The video gallery opened from the menu: it shows FragmentVideo, the list of videos and their
 * player.
 */
public class ActivityYoutubeVideoList extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the transaction, since the fragment goes into its
        // video_frame container.
        setContentView(R.layout.activity_youtube_video_list);
        // After a re-creation the fragment manager brings the fragment back by itself.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.video_frame, new FragmentVideo()).commit();
        }
    }
}
