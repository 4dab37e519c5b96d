/*
 * Holds one song row for list adapters: six strings (id, name, album id, album name, audio file
 * and image) plus a public visibility flag that starts as View.GONE. toggleVisibility flips that
 * flag. FragmentVideo fills the row through the setters and puts a video URL in the audio-file
 * slot.
 */
package com.music.veena.veenamusic;

import android.view.View;

public class GetPlaylistAdp {

    //private variables
    private String _songid,_songname,_albumid,_albumname,_audiofile,_img1;
    /**
     * Public and read directly; it holds one of the View visibility constants and starts out
     * hidden.
     */
    public int visibility = View.GONE;

    //Empty Constructor
    public GetPlaylistAdp(){

    }

    //Constructor
    public GetPlaylistAdp(String songid, String songname, String albumid, String albumname, String audiofile, String img1){
        _songid=songid;
        _songname=songname;
        _albumid=albumid;
        _albumname=albumname;
        _audiofile=audiofile;
        _img1 = img1;

    }

    //--------------------------------toggleVisibility-------------------------------

    public void toggleVisibility() {
        // GONE becomes VISIBLE and VISIBLE becomes GONE. Any other value is also set to VISIBLE,
        // so two toggles starting from View.INVISIBLE end at GONE.
        if (this.visibility == View.GONE)
            this.visibility = View.VISIBLE;
        else if (this.visibility == View.VISIBLE)
            this.visibility = View.GONE;
        else
            this.visibility = View.VISIBLE;
    }
    //--------------------------------songid-------------------------------
    public void setSongid(String songid){
        this._songid = songid;
    }
    //--------------------------------songid-------------------------------
    public String getSongid(){
        return this._songid;
    }
    //--------------------------------songname-----------------------------
    public void setSongname(String songname){
        this._songname = songname;
    }
    //--------------------------------songname-----------------------------
    public String getSongname(){
        return this._songname;
    }
    //--------------------------------albumid-------------------------------
    public void setAlbumid(String albumid){
        this._albumid = albumid;
    }
    //--------------------------------albumid-----------------------------
    public String getAlbumid(){
        return this._albumid;
    }
    //--------------------------------albumname-----------------------------
    public void setAlbumname(String albumname){
        this._albumname = albumname;
    }
    //--------------------------------albumname-----------------------------
    public String getAlbumname(){
        return this._albumname;
     }
    //--------------------------------audiofile-----------------------------
    public void setAudiofile(String audiofile){
        // Stores whatever location the caller supplies; FragmentVideo stores a web URL here.
        this._audiofile = audiofile;
    }
    //--------------------------------audiofile-----------------------------
    public String getAudiofile(){
        return this._audiofile ;
    }
    //--------------------------------img1-----------------------------
    public void setImg1(String img1){
        this._img1 = img1;
    }
    //--------------------------------img1-----------------------------
    public String getImg1(){
        return this._img1 ;
    }
}
