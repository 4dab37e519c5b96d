/*
 * Holds one playlist together with, optionally, one of its songs. The playlist fields are id,
 * title, song count and image; the song fields are id, name, album id, album name, audio file and
 * song image; an int position completes the record. The eleven-argument constructor fills
 * everything. The five-argument one sets only the playlist fields and position, leaving all six
 * song fields null. Every field has its own getter and setter.
 */
package com.music.veena.veenamusic;

public class GetPlaylistDetails {

    //private variables
    private String _playid,_title,_noofsongs,_img,_songid,_songname,_albumid,_albumname,_audiofile,_songimg;
    /**
     * position is 0 on an object made with the empty constructor.
     */
    private int _position;


    //Empty Constructor
    public GetPlaylistDetails(){

    }

    //Constructor
    public GetPlaylistDetails(String playid,String title,String songid,String songname, String albumid,String albumname,String audiofile, String noofsongs,String img,int position, String songimg){
        // The argument order differs from the field order. The song fields come before noofsongs
        // and img, and songimg comes last, after position, so calls must follow this parameter
        // list rather than the field list.
        _playid=playid;
        _title=title;
        _songid=songid;
        _songname=songname;
        _albumid=albumid;
        _albumname=albumname;
         _audiofile=audiofile;
        _noofsongs= noofsongs;
        _img=img;
        _position = position;
        _songimg = songimg;

    }

    /**
     * Playlist-only form: songid through songimg remain null, so every song getter returns null on
     * these objects until its setter runs.
     */
    public GetPlaylistDetails(String playid,String title,String noofsongs,String img,int position){
        _playid=playid;
        _title=title;
        _noofsongs= noofsongs;
        _img=img;
        _position=position;


    }
    //--------------------------------Playlist-------------------------------
    public void setPlayID(String playid){
        this._playid = playid;
    }
    //--------------------------------Playlist-------------------------------
    public String getPlayID(){
        return this._playid;
    }
    //--------------------------------Title-----------------------------
    public void setTitle(String title){
        this._title = title;
    }
    //--------------------------------Title-----------------------------
    public String getTitle(){
        return this._title;
    }
    //--------------------------------Playlist songid-----------------------------
    public void setSongid(String songid){
        this._songid = songid;
    }
    //--------------------------------Playlist songid-----------------------------
    public String getSongid(){
        return this._songid;
    }
    //--------------------------------Playlist songname-----------------------------
    public void setSongname(String songname){
        this._songname = songname;
    }
    //--------------------------------Playlist songname-----------------------------
    public String getSongname(){
        return this._songname;
    }
    //--------------------------------Playlist albumid-----------------------------
    public void setAlbumid(String albumid){
        this._albumid = albumid;
    }
    //--------------------------------Playlist albumid-----------------------------
    public String getAlbumid(){
        return this._albumid;
    }
    //--------------------------------Playlist albumname-----------------------------
    public void setAlbumname(String albumname){
        this._albumname = albumname;
    }
    //--------------------------------Playlist albumname-----------------------------
    public String getAlbumname(){
        return this._albumname;
    }
    //--------------------------------Playlist audiofile-----------------------------
    public void setAudiofile(String audiofile){
        this._audiofile = audiofile;
    }
    //--------------------------------Playlist audiofile-----------------------------
    public String getAudiofile(){
        return this._audiofile;
    }

    //--------------------------------Img-----------------------------
    public void setImg(String img){
        this._img = img;
    }
    //--------------------------------Img-----------------------------
    public String getImg(){
        return this._img;
    }

    //--------------------------------Song Img-----------------------------
    public void setSongImg(String songimg){
        // Kept apart from _img, so one object can carry both a playlist image and a song image.
        this._songimg = songimg;
    }
    //--------------------------------Song Img-----------------------------
    public String getSongImg(){
        return this._songimg;
    }
    //--------------------------------Noofsongs-----------------------------
    public void setNoofsongs(String noofsongs){
        this._noofsongs = noofsongs;
    }
    //--------------------------------Noofsongs-----------------------------
    public String getNoofsongs(){
        return this._noofsongs;
    }
    //--------------------------------Position-----------------------------
    public void setPosition(int position){
        this._position = position;
    }
    //--------------------------------Position-----------------------------
    public int getPosition(){
    return this._position;
}

}
