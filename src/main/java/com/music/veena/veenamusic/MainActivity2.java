/*
 * Lists the playlists stored by MyDBHandler. The id, title and image of each playlist row are
 * copied into parallel lists, and its song count comes from a second query per playlist. The lists
 * become arrays that are handed, index-aligned, to CustomList, and tapping an item shows a toast
 * with that playlist's title. Exceptions while reading or binding are logged rather than rethrown.
 */
package com.music.veena.veenamusic;

import android.database.Cursor;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class MainActivity2 extends AppCompatActivity {

    ListView lv1;
    EditText et1;
    Button previous, audio, data, delete;
    TextView tv11;
    MyDBHandler mydb;
    // Made here too, so that a failed query leaves them empty, not null.
    ArrayList<String> arPlayid = new ArrayList<String>();
    ArrayList<String> arTitle = new ArrayList<String>();
    ArrayList<String> arImg = new ArrayList<String>();
    ArrayList<String> arNoofsongs = new ArrayList<String>();
    /**
     * Array copies of the lists above, index-aligned so that entry i of each describes the same
     * playlist.
     */
    String[] strPlayid;
    String[] strTitle;
    String[] strImg;
    String[] strNoofsongs;

    CustomList adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_activity2);
        lv1 = (ListView) findViewById(R.id.listN);
        try {

            MyDBHandler dbHandler = new MyDBHandler(this);
            try {
                Cursor cur1 = dbHandler.GetPlaylistOnly();
                arPlayid = new ArrayList<String>();
                arTitle = new ArrayList<String>();
                arImg = new ArrayList<String>();
                arNoofsongs = new ArrayList<String>();
                // An empty cursor reads no row, leaving the lists empty.
                if (cur1 != null && cur1.moveToFirst()) {
                    do {
                        // Column order: 0 id, 1 title, 2 image; the song count is the number of
                        // the playlist's rows.
                        arPlayid.add(cur1.getString(0));
                        Log.i("playID:", cur1.getString(0));
                        arTitle.add(cur1.getString(1));
                        arImg.add(cur1.getString(2));
                        // One extra query per playlist; only the row count of its result is kept,
                        // stored as a string.
                        Cursor songs = dbHandler.GetPlaylistDetail(cur1.getString(0));
                        arNoofsongs.add(String.valueOf(songs.getCount()));
                        // Closed before the next playlist's query opens another cursor.
                        songs.close();
                    } while (cur1.moveToNext());
                }
                cur1.close();
            } catch (Exception ex) {
                Log.e("Exp2:", ex.toString());
            }

            // Runs even if the query threw, so the adapter receives arrays, empty if nothing was
            // read.
            strPlayid = arPlayid.toArray(new String[arPlayid.size()]);
            strTitle = arTitle.toArray(new String[arTitle.size()]);
            strImg = arImg.toArray(new String[arImg.size()]);
            strNoofsongs = arNoofsongs.toArray(new String[arNoofsongs.size()]);
            try {
                // The four arrays go to CustomList in the order id, title, image, song count.
                CustomList adapter = new CustomList(MainActivity2.this, strPlayid, strTitle, strImg, strNoofsongs);
                lv1.setAdapter(adapter);
            } catch (Exception e)
            {
                Log.e("Exp1:", e.toString());
            }

            lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                    // position comes from the list and indexes the same title array the adapter
                    // was built from.
                    Toast.makeText(MainActivity2.this, "You Clicked at " +strTitle[position], Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e)
        {
            Log.e("Exc:", e.toString());
            tv11.setText(e.toString());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main_activity2, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed here with no further action.
            return true;
        }

        // Any other item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
