/*
 * Holds one playlist summary as four strings: id, title, image and song count. The four-argument
 * constructor sets all of them, while the three-argument one leaves the song count null.
 */
package com.music.veena.veenamusic;

public class GetData {

    //private variables
    private String _playid,_title,_img,_noofsongs;


    //Empty constructor
    public GetData(){

    }

    //Constructor
    public GetData(String playid,String title,String img,String noofsongs){
        _playid=playid;
        _title=title;
        _img=img;
        // The song count is kept as text, so callers that need a number must parse it.
        _noofsongs= noofsongs;

    }

    /**
     * This form omits the song count, so getNoofsongs returns null until setNoofsongs is called.
     */
    public GetData(String playid,String title,String img){
        _playid=playid;
        _title=title;
       _img=img;

    }

    //--------------------------------setPlaylist-------------------------------
    public void setPlayID(String playid){
        this._playid = playid;
    }
    //--------------------------------getPlaylist-------------------------------
    public String getPlayID(){
        return this._playid;
    }
    //--------------------------------setTitle-----------------------------
    public void setTitle(String title){
        this._title = title;
    }
    //--------------------------------getTitle-----------------------------
    public String getTitle(){
        return this._title;
    }

    //--------------------------------setImg-----------------------------
    public void setImg(String img){
        this._img = img;
    }
    //--------------------------------getImg-----------------------------
    public String getImg(){
        return this._img;
    }

    //--------------------------------setNoofsongs-----------------------------
    public void setNoofsongs(String noofsongs){
        this._noofsongs = noofsongs;
    }
    //--------------------------------getNoofsongs-----------------------------
    public String getNoofsongs(){
        return this._noofsongs;
    }







}
