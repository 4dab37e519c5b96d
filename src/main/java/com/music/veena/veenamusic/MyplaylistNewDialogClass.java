/*
 * Shows a dialog with a name field: Create stores a new playlist through MyDBHandler.addMyPlaylist
 * and then closes, while Cancel just closes.
 */
package com.music.veena.veenamusic;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class MyplaylistNewDialogClass extends Dialog
        {

    public Activity c;
    public Dialog d;
    public ListView myplaylist;
    public EditText playlistName;
    public TextView playlistNew;
    public Button cancel, create;
    ArrayList<String> arID;
    ArrayList<String> arName;
    String[] strID, strName;

    public MyplaylistNewDialogClass(Activity a) {
        super(a);
        this.c = a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.myplaylist_new_dialog);
        playlistName = (EditText) findViewById(R.id.txt_playlistname);
        cancel = (Button) findViewById(R.id.btn_playlist_cancel);
        create = (Button) findViewById(R.id.btn_playlist_create);

        try {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Opens a new database handler on each tap and passes it a GetMyPlaylist built from
            // the typed name.
            create.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        MyDBHandler mydb = new MyDBHandler(c);
                        // The text goes in as typed; an empty name is not rejected here.
                        String name = playlistName.getText().toString();
                        Log.e("playlistName: ",name);
                        GetMyPlaylist getMyPlaylist = new GetMyPlaylist(name);
                        mydb.addMyPlaylist(getMyPlaylist);
                        // Dismissed only after the insert returns, so if it throws, the dialog
                        // stays open and the error is logged.
                        dismiss();
                    } catch (Exception e) {
                        Log.e("Exp11: ", e.toString());
                    }
                }
            });
        }catch (Exception e){
            Log.e("Exp: ", e.toString());
        }
    }
}
