/*
 * Pairs a video link URL with the song name and album name it belongs to, all held as strings.
 * Unlike the other records, its accessors use camel case, such as getLinkurl, and its fields are
 * null until set.
 */
package com.music.veena.veenamusic;

public class GetVideoLinks {
    private String _songname;
    private String _albumname;
    private String _linkurl;
    public GetVideoLinks() {
    }

    public GetVideoLinks(String songname, String albumname, String linkurl) {
        _songname = songname;
        _albumname = albumname;
        _linkurl = linkurl;
    }

    public void setSongname(String songname) {
        _songname = songname;
    }

    public String getSongname() {
        return _songname;
    }

    public void setAlbumname(String albumname) {
        _albumname = albumname;
    }

    public String getAlbumname() {
        return _albumname;
    }

    public void setLinkurl(String linkurl) {
        _linkurl = linkurl;
    }

    public String getLinkurl() {
        return _linkurl;
    }


}
