/*
 * Holds a user playlist as an int id and a name, with a getter and setter for each.
 */
package com.music.veena.veenamusic;

public class GetMyPlaylist {

    //private variables
    private int _id;
    private String _name;


    //Empty Constructor
    public GetMyPlaylist(){

    }

    //Constructor
    public GetMyPlaylist(int id,String name){
        _id=id;
        _name=name;


    }

    /**
     * Name-only constructor: the id stays 0 until setID is called.
     */
    public GetMyPlaylist(String name){

        _name=name;


    }

    //--------------------------------setID-------------------------------
    public void setID(int id){
        this._id = id;
    }
    //--------------------------------getID-------------------------------
    public int getID(){
        return this._id;
    }
    //--------------------------------Name-----------------------------
    public void setname(String name){
        this._name = name;
    }
    //--------------------------------Name-----------------------------
    public String getname(){
        return this._name;
    }

}
