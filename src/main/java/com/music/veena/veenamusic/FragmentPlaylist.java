/*
 * Lists the playlists GetPlaylistOnly returns, with title, image and song count, and opens a
 * playlist's details on tap. onCreateView reads the playlists into parallel lists, copies them to
 * arrays and hands those to CustomList. The click listener reads the same arrays by position, so
 * their order must match the adapter's rows. A tap tells the host NavigationDrawer activity which
 * playlist was picked, then swaps FragmentPlaylistDetails into content_frame with that playlist's
 * id.
 */
package com.music.veena.veenamusic;

import android.app.Fragment;
import android.app.FragmentManager;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class FragmentPlaylist extends Fragment {

    MyDBHandler mydb;
    ListView  lv1;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    TextView tv11;
    EditText et1;
    String[] strPlayid,strTitle,strImg,strNoofsongs;
    CustomList adapter;
    private String mParam1;
    private String mParam2;
    // Made here too, so that a failed query leaves them empty, not null.
    ArrayList<String> arPlayid = new ArrayList<String>(), arTitle = new ArrayList<String>(), arImg = new ArrayList<String>(), arNoofsongs = new ArrayList<String>();
    Button delete, data, previous, audio;

    public FragmentPlaylist() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View viewroot = inflater.inflate(R.layout.fragment_playlist, container, false);
        lv1=(ListView)viewroot.findViewById(R.id.listN);
        try {
            MyDBHandler dbHandler= new MyDBHandler(getActivity());
            try {
                // Cursor columns are id, title and image; the song count is the number of the
                // playlist's rows.
                Cursor cur1=dbHandler.GetPlaylistOnly();

                arPlayid = new ArrayList<String>();
                arTitle = new ArrayList<String>();
                arImg = new ArrayList<String>();
                arNoofsongs = new ArrayList<String>();
                if (cur1 != null && cur1.moveToFirst()) {
                    // An empty cursor leaves the lists empty.
                    do {
                        arPlayid.add(cur1.getString(0));
                        arTitle.add(cur1.getString(1));
                        // One extra query per playlist; its cursor is closed right after counting.
                        Cursor songs = dbHandler.GetPlaylistDetail(cur1.getString(0));
                        arNoofsongs.add(String.valueOf(songs.getCount()));
                        songs.close();
                        arImg.add(cur1.getString(2));

                    } while (cur1.moveToNext());
                }
                cur1.close();
                dbHandler.close();
            } catch (Exception ex) {
                // The failure is logged and the lists keep any rows read before it, so those are
                // still shown.
                Log.e("Exp2:", ex.toString());
            }

            // The arrays are built before the listener, which indexes them by the clicked
            // position.
            strPlayid = arPlayid.toArray(new String[arPlayid.size()]);
            strTitle = arTitle.toArray(new String[arTitle.size()]);
            strImg = arImg.toArray(new String[arImg.size()]);
            strNoofsongs = arNoofsongs.toArray(new String[arNoofsongs.size()]);
            try {
                CustomList adapter = new CustomList(getActivity(), strPlayid, strTitle, strImg, strNoofsongs);
                lv1.setAdapter(adapter);
            } catch (Exception e) {
                Log.e("Exp1:", e.toString());
            }
            lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    Toast.makeText(getActivity(), "You Clicked at " + strTitle[position], Toast.LENGTH_SHORT).show();
                    ((NavigationDrawer) getActivity())
                            .SelectPlaylist(strPlayid[position],strTitle[position],null,null);

                    // Only the playlist id is passed as an argument.
                    Fragment fragment = new FragmentPlaylistDetails();
                    Bundle args = new Bundle();
                    // addToBackStack lets Back return to this list.
                    args.putString(FragmentPlaylistDetails.Var_PlayID, strPlayid[position]);
                    fragment.setArguments(args);

                    FragmentManager fragmentManager = getFragmentManager();
                    // Replaces whatever fragment fills content_frame with the details screen.
                    fragmentManager.beginTransaction()
                            .replace(R.id.content_frame, fragment).addToBackStack(null)
                            .commit();
                }
            });

        } catch (Exception e) {
            Log.e("Exc:", e.toString());
            tv11.setText(e.toString());
        }

        return viewroot;
    }


}
