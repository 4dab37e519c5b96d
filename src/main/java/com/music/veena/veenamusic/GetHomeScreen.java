/*
 * Holds one home-screen entry: a record id, an item id, name, image, audio file, flag and an int
 * position. The seven-argument constructor fills everything. The four-argument one sets only the
 * item id, name, image and position, and writes an error-level log line on each call. Each field
 * has a matching getter and setter.
 */
package com.music.veena.veenamusic;

import android.util.Log;

public class GetHomeScreen {

    /**
     * _id and _hid are separate fields; the short constructor sets _hid but leaves _id null.
     */
    private String _id,_hid,_hname,_himage,_haudiofile,_hflag;
    /**
     * A plain int, so it is 0 on an object made with the empty constructor.
     */
    private int _position;



    //Empty Constructor
    public GetHomeScreen(){

    }
     public GetHomeScreen (String id, String hid, String hname, String himage, String haudiofile, String hflag, int position){
        this._id = id;
        this._hid = hid;
        this._hname = hname;
        this._himage = himage;
        this._haudiofile = haudiofile;
        this._hflag = hflag;
        this._position = position;

    }

    public GetHomeScreen (String hid, String hname, String himage,  int position){
        // This log call runs once for each object built this way.
        Log.e("inGetHomeScreen2","GET HOMESCREEN2");
        this._hid = hid;
        this._hname = hname;
        this._himage = himage;
        // _id, _haudiofile and _hflag stay null here, so callers reading them must handle null or
        // set them first.
        this._position = position;

    }

    //------------------------------------Setter-Getter------------------------------------

    //--------------------------------set id------------------------------------
    public void setid(String id) {
        this._id = id;
    }
    //--------------------------------get id------------------------------------
    public String getid(){
        return this._id;
    }

    //--------------------------------set hid------------------------------------
    public void sethid(String hid) {
        this._hid = hid;
    }
    //--------------------------------get hid------------------------------------
    public String gethid(){
        return this._hid;
    }
    //--------------------------------set hname------------------------------------
    public void sethname(String hname){
        this._hname = hname;
    }
    //--------------------------------get hname------------------------------------
    public String gethname(){
        return this._hname;
    }

    //--------------------------------set _himage------------------------------------
    public void sethimage(String himage){
        this._himage = himage;
    }
    //--------------------------------get _himage------------------------------------
    public String gethimage(){
        return this._himage;
    }

    //--------------------------------set _haudiofile------------------------------------
    public void sethaudiofile(String haudiofile){
        this._haudiofile = haudiofile;
    }
    //--------------------------------get _haudiofile------------------------------------
    public String gethaudiofile(){
        return this._haudiofile;
    }

    //--------------------------------set _hflag------------------------------------
    public void sethflag(String hflag){
        this._hflag = hflag;
    }
    //--------------------------------get _hflag------------------------------------
    public String gethflag(){
        return this._hflag;
    }

    //--------------------------------set position------------------------------------
    public void setPosition(int position){
        this._position = position;
    }
    //--------------------------------get position------------------------------------
    public int getPosition(){
        return this._position;
    }



}
