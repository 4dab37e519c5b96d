/*
 * Holds one artist as id, name and image strings plus an int position, with a plain getter and
 * setter for each.
 */
package com.music.veena.veenamusic;

public class GetArtists {

    //private variables
    private String _id,_name,_img1;
    /**
     * An int defaults to 0, so an artist built with the empty constructor reports position 0, the
     * same as the first entry.
     */
    private int _position;

    //Empty constructor
    public GetArtists(){

    }

    //Constructor
    public GetArtists(String id,String name,String img1,int position){
        // Values are stored as passed; null is accepted for any string.
        _id= id;
        _name=name;
        _img1=img1;
        _position=position;

    }
    //--------------------------------setid-------------------------------
    public void setid(String id) {
        this._id = id;
    }
    //--------------------------------getid-------------------------------
    public String getid(){
        return this._id;
    }
    //--------------------------------setname-----------------------------
    public void setname(String name){
        this._name = name;
    }
    //--------------------------------getname-----------------------------
    public String getname(){
        return this._name;
    }
    //--------------------------------setimage-------------------------------

    public void setimg1(String img1){
        this._img1 = img1;
    }
    //--------------------------------getimage-------------------------------

    public String getimg1(){
        return this._img1;
    }

    //--------------------------------setPosition-----------------------------
    public void setposition(int position){
        this._position = position;
    }
    //--------------------------------getposition-----------------------------
    public int getposition(){
        return this._position;
    }

}
