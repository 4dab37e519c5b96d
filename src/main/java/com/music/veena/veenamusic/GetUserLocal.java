/*
 * Keeps a user's profile as eleven strings: name, photo, mobile number, address, city, country,
 * two account fields, email id, veenaid and an update date. The eleven-argument constructor fills
 * them all at once in that order, while the empty constructor leaves them null for the setters to
 * fill one at a time. No field is parsed or validated. The update date is kept as whatever text is
 * given, so it compares and sorts only as text.
 */
package com.music.veena.veenamusic;

public class GetUserLocal {
    private String _name;
    private String _photo;
    private String _mobileno;
    private String _address;
    private String _city;
    private String _country;
    private String _fbuser;
    private String _gmail;
    private String _emailid;
    private String _veenaid;
    private String _updatedate;

    public GetUserLocal () {
    }

    /**
     * The parameter order matches the field order exactly. Since every argument is a String, the
     * compiler cannot catch two swapped values, so the position of each argument is the only
     * guard.
     */
    public GetUserLocal(String name, String photo, String mobileno, String address,
                        String city, String country, String fbuser, String gmail,
                        String emailid, String veenaid, String updatedate) {
        _name = name;
        _photo = photo;
        _mobileno = mobileno;
        _address = address;
        _city = city;
        _country = country;
        _fbuser = fbuser;
        _gmail = gmail;
        _emailid = emailid;
        _veenaid = veenaid;
        _updatedate = updatedate;
    }

    public void setname(String name) {
        _name = name;
    }
    public String getname() {
        return _name;
    }
    public void setphoto(String photo) {
        _photo = photo;
    }
    public String getphoto() {
        return _photo;
    }
    public void setmobileno(String mobileno) { _mobileno = mobileno; }
    public String getmobileno() { return _mobileno; }
    public void setaddress(String address) { _address = address; }
    public String getaddress() { return _address; }
    public void setcity(String city) {
        _city = city;
    }
    public String getcity() {
        return _city;
    }
    public void setcountry(String country) {
        _country = country;
    }
    public String getcountry() {
        return _country;
    }
    public void setfbuser(String fbuser) { _fbuser = fbuser; }
    public String getfbuser() { return _fbuser; }
    public void setgmail (String gmail) { _gmail = gmail; }
    public String getgmail() { return _gmail; }
    public void setemailid (String emailid) { _emailid = emailid; }
    public String getemailid() { return _emailid; }
    public void setveenaid (String veenaid) { _veenaid = veenaid; }
    public String getveenaid() { return _veenaid; }
    public void setupdatedate(String updatedate) { _updatedate = updatedate; }
    public String getupdatedate() { return _updatedate; }
}
