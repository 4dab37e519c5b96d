/*
 * Holds one album record as five strings (id, name, image, release date and purpose id), each with
 * its own plain getter and setter.
 */
package com.music.veena.veenamusic;

public class GetAlbums {

    //private variables
    private String _albumid,_albumname,_img1,_releasedate,_purposeid;

    //Empty constructor
    public GetAlbums(){

    }

    //Constructor
    public GetAlbums(String albumid,String albumname,String img1,String releasedate,String purposeid){
        // The full constructor fills all five fields in parameter order; the empty constructor
        // leaves every field null until its setter runs.
        _albumid= albumid;
        _albumname=albumname;
        _img1=img1;
        _releasedate=releasedate;
        _purposeid=purposeid;

    }
    //--------------------------------setAlbumID-------------------------------
    public void setalbumid(String albumid){
        this._albumid = albumid;
    }
    //--------------------------------getAlbumID-------------------------------
    public String getalbumid(){
        return this._albumid;
    }
    //--------------------------------setAlbumName-----------------------------
    public void setalbumname(String albumname){
        this._albumname = albumname;
    }
    //--------------------------------getAlbumName-----------------------------
    public String getalbumname(){
        return this._albumname;
    }
    //--------------------------------setimage-------------------------------

    public void setimg1(String img1){
        this._img1 = img1;
    }
    //--------------------------------getimage-------------------------------

    public String getimg1(){
        return this._img1;
    }

    //--------------------------------setreleasedate-----------------------------
    public void setreleasedate(String releasedate){
        this._releasedate = releasedate;
    }
    //--------------------------------getreleasedate-----------------------------
    public String getreleasedate(){
        return this._releasedate;
    }
    //--------------------------------setpurposeid-----------------------------
    public void setpurposeid(String purposeid){
        // The value is stored exactly as given, with no check on its format.
        this._purposeid = purposeid;
    }
    //--------------------------------getpurposeid-----------------------------
    public String getpurposeid(){
        return this._purposeid;
    }

}
