/*
 * Holds one locally kept song: six strings (id, name, album id, album name, audio file and image)
 * plus an int lastplay, each with a getter and setter. The full constructor takes the strings in
 * that order and lastplay last. The empty constructor leaves the strings null and lastplay at 0.
 */
package com.music.veena.veenamusic;

public class GetPlaylistLocal {

    //private variables
    private String _songid,_songname,_albumid,_albumname,_audiofile,_img1;
    private int _lastplay;


    //Empty Constructor
    public GetPlaylistLocal(){

    }

    //Constructor
    public GetPlaylistLocal(String songid,String songname, String albumid,String albumname,String audiofile, String img1, int lastplay ){
        _songid=songid;
        _songname=songname;
        _albumid=albumid;
        _albumname=albumname;
         _audiofile=audiofile;
         _img1=img1;
        // lastplay is stored as given, and no range is enforced, so any int is accepted.
        _lastplay = lastplay;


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
    //--------------------------------setimg1-----------------------------
    public void setImg1(String img1 ){
        this._img1 = img1 ;
    }
    //--------------------------------getimg1-----------------------------
    public String getImg1(){
        return this._img1 ;
    }

    //--------------------------------Playlist setlastplay-----------------------------
    public void setLastplay(int lastplay){
        // No check is made, so zero or negative values are kept as they are.
        this._lastplay  = lastplay ;
    }
    //--------------------------------Playlist getlastplay-----------------------------
    public int getLastplay(){
        return this._lastplay ;
    }

}
