/*
 * Carries a user's veenaid, name, mobile number and email id as strings. The fields are public, so
 * code can read or write them directly as well as through the setters and getters, and none of
 * these paths checks the values.
 */
package com.music.veena.veenamusic;

public class GetUDetails {
    public String _veenaid;
    public String _name;
    public String _mobile;
    public String _emailid;

    /**
     * All four fields stay null until they are set.
     */
    public GetUDetails() {}
    public GetUDetails(String veenaid, String name, String mobile, String emailid) {
        _veenaid = veenaid;
        _name = name;
        _mobile = mobile;
        _emailid = emailid;
    }

    public void setveenaid(String veenaid) {
        _veenaid = veenaid;
    }

    public String getveenaid() {
        return _veenaid;
    }

    public void setname(String name) {
        _name = name;
    }

    public String getname() {
        return _name;
    }

    public void setmobile(String mobile) {
        _mobile = mobile;
    }

    public String getmobile() {
        return _mobile;
    }

    public void setemailid(String emailid) {
        _emailid = emailid;
    }

    public String getemailid() {
        return _emailid;
    }

}
