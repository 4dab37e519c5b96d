/*
 * Describes one entry with a string id, name and image reference plus an int position.
 */
package com.music.veena.veenamusic;

public class GetZoners {
    private String _id;
    private String _name;
    private String _img1;
    /**
     * This field is a primitive, unlike the string fields, so an object built with the empty
     * constructor reports position 0 rather than null until setposition is called.
     */
    private int _position;

    public GetZoners() {
    }
    public GetZoners(String id, String name, String img1, int position) {
        _id = id;
        _name = name;
        _img1 = img1;
        _position = position;
    }

    public void setid(String id) {
        this._id = id;
    }
    public String getid() {
        return this._id;
    }
    public void setname(String name) {
        this._name = name;
    }
    public String getname() {
        return this._name;
    }
    public void setimg1(String img1) {
        this._img1 = img1;

    }

    public String getimg1() {
        return this._img1;
    }
    public void setposition (int position) {
        this._position = position;
    }
    public int getposition() {
        return this._position;
    }



}
