package com.music.veena.veenamusic;

import android.app.Activity;

/**
 * Rows of my playlists, one name per row, in the "add to playlist" dialog: the same rows of ids and
 * names as a song's singers, genres and occasions.
 */
public class MyPlaylistAdapter extends CustomSongDetailList {

    public MyPlaylistAdapter(Activity context, String[] id, String[] name) {
        // This adds nothing. The type only names the rows' use in the add-to-playlist dialog.
        super(context, id, name);
    }
}
