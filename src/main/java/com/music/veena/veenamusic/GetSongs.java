/*
 * Holds one song's catalogue record as ten plain strings: its own id and name, its album's id and
 * name, an image reference, an audio file reference and four further ids. An object is either
 * built empty and filled through the setters, or built in one step with the ten-argument
 * constructor. The getters return exactly what was stored, with no checks, copies or defaults, so
 * any field can be null.
 */
package com.music.veena.veenamusic;

public class GetSongs {
    private String _songid;
    private String _songname;
    private String _albumid;
    private String _albumname;
    private String _img1;
    private String _audiofile;
    private String _musicid;
    private String _singerid;
    private String _zonerid;
    private String _purposeid;

    /**
     * Leaves every field null until its setter is called.
     */
    public GetSongs () {
    }
    /**
     * The arguments take singerid before musicid, the reverse of the field declaration order, so
     * callers must pass the singer id seventh and the music id eighth. Because every argument is a
     * String, swapping them compiles and silently stores each value in the other field.
     */
    public GetSongs (String songid, String songname, String albumid, String albumname, String img1, String audiofile, String singerid, String musicid, String zonerid, String purposeid) {
        _songid = songid;
        _songname = songname;
        _albumid = albumid;
        _albumname = albumname;
        _img1 = img1;
        _audiofile = audiofile;
        _singerid = singerid;
        _musicid = musicid;
        _zonerid = zonerid;
        _purposeid = purposeid;
    }

    public void setsongid(String songid) {
        _songid = songid;
    }
    public String getsongid() {
        return _songid;
    }
    public void setsongname(String songname) {
        _songname = songname;
    }
    public String getsongname() {
        return _songname;
    }
    public void setalbumid (String albumid) {
        _albumid = albumid;
    }
    public  String getalbumid() {
        return _albumid;
    }
    public void setalbumname(String albumname) {
        _albumname = albumname;
    }
    public String getalbumname() {
        return _albumname;
    }
    public void setimg1(String img1) {
        _img1 = img1;

    }

    public String getimg1() {
        return _img1;
    }
    public void setaudiofile (String audiofile) {
        _audiofile = audiofile;
    }
    public String getaudiofile() {
        return _audiofile;
    }
    public void setsingerid (String singerid) {
        _singerid = singerid;
    }
    public String getsingerid() {
        return _singerid;
    }
    public void setmusicid (String musicid) {
        _musicid = musicid;
    }
    public String getmusicid() {
        return _musicid;
    }
    public void setzonerid (String zonerid) {
        _zonerid = zonerid;
    }
    public String getzonerid() {
        return _zonerid;
    }
    public void setpurposeid (String purposeid) {
        _purposeid = purposeid;
    }
    public String getpurposeid() {
        return _purposeid;
    }
}
