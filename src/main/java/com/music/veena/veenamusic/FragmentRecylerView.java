/*
 * Shows every playlist from the database in two horizontal lists that share the same data.
 * onCreateView gives each RecyclerView a horizontal LinearLayoutManager, reads the playlists with
 * GetPlaylistOnly, counts each playlist's songs with a second GetPlaylistDetail query, and passes
 * parallel arrays of ids, titles, images and counts to a RecylerAdapter for each list. Tapping an
 * item in either list tells the NavigationDrawer activity which playlist was chosen and opens
 * FragmentPlaylistDetails for that id, keeping this screen on the back stack.
 */
package com.music.veena.veenamusic;

import android.app.Fragment;
import android.app.FragmentManager;
import android.database.Cursor;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentRecylerView extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    //Play list
    ArrayList<String> arPlayid;
    ArrayList<String> arTitle ;
    ArrayList<String> arNoofsongs;
    ArrayList<String> arImg ;

    String[] strPlayid;
    String[] strTitle ;
    String[] strNoofsongs;
    String[] strImg ;

    private String mParam1;
    private String mParam2;

    private RecyclerView recyclerView;
    private RecyclerView recyclerView1;

    CustomList adapter;
    MyDBHandler mydb;

    public FragmentRecylerView() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View viewroot = inflater.inflate(R.layout.fragment_recyler_view, container, false);
        recyclerView1 = (RecyclerView) viewroot.findViewById(R.id.recView1);
        recyclerView = (RecyclerView) viewroot.findViewById(R.id.recView);

        // Each RecyclerView gets its own manager instance, because a LayoutManager attached to one
        // RecyclerView cannot be attached to a second.
        if (isAdded()) {
            LinearLayoutManager _LLManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(_LLManager);

            LinearLayoutManager _LLManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView1.setLayoutManager(_LLManager1);
        }


        try {

            if(isAdded()) {

                MyDBHandler dbHandler = new MyDBHandler(getActivity());
                try {

                    // The cursor's column order is 0 playlist id, 1 title, 2 image; the number of
                    // songs is the number of the playlist's rows.
                    Cursor cur1 = dbHandler.GetPlaylistOnly();

                    arPlayid = new ArrayList<String>();
                    arTitle = new ArrayList<String>();
                    arImg = new ArrayList<String>();
                    arNoofsongs = new ArrayList<String>();

                    if (cur1 != null && cur1.moveToFirst()) {
                        do {

                            arPlayid.add(cur1.getString(0));
                            arTitle.add(cur1.getString(1));
                            // One extra query per playlist; e.g. 12 detail rows store "12".
                            // Closing it at once keeps only one detail cursor open at a time
                            // during the loop.
                            Cursor songs = dbHandler.GetPlaylistDetail(cur1.getString(0));
                            arNoofsongs.add(String.valueOf(songs.getCount()));
                            songs.close();
                            arImg.add(cur1.getString(2));

                        } while (cur1.moveToNext());

                    }
                    cur1.close();
                } catch (Exception e) {
                    Log.e("Exp2:", e.toString());
                }

                // Element i of each array comes from the same playlist row, which the adapters and
                // tap handlers rely on.
                strPlayid = arPlayid.toArray(new String[arPlayid.size()]);
                strTitle = arTitle.toArray(new String[arTitle.size()]);
                strImg = arImg.toArray(new String[arImg.size()]);
                strNoofsongs = arNoofsongs.toArray(new String[arNoofsongs.size()]);
                // Closed only after the loop, whose per-playlist GetPlaylistDetail queries use
                // this same handler.
                dbHandler.close();

            }
            try {
                if (isAdded()) {
                    // Each list gets its own adapter instance over the same arrays, so both show
                    // the same playlists in the same order.
                    recyclerView.setAdapter(new RecylerAdapter(getActivity(), strPlayid, strTitle, strImg, strNoofsongs));
                }
                recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // SelectPlaylist runs before the details fragment replaces this screen;
                        // the cast assumes the host activity is a NavigationDrawer.
                        if (isAdded()) {
                            ((NavigationDrawer) getActivity()).SelectPlaylist(strPlayid[position], strTitle[position], null, null);

                            // Only the id is passed; FragmentPlaylistDetails reads it under
                            // Var_PlayID in onCreate and loads the rest from the database itself.
                            Fragment fragment = new FragmentPlaylistDetails();

                            final Bundle args = new Bundle();
                            args.putString(FragmentPlaylistDetails.Var_PlayID, strPlayid[position]);
                            fragment.setArguments(args);
                            // replace swaps this screen out of content_frame; addToBackStack(null)
                            // lets Back return to it.
                            FragmentManager fragmentManager = getFragmentManager();
                            fragmentManager.beginTransaction()
                                    .replace(R.id.content_frame, fragment)
                                    .addToBackStack(null)
                                    .commit();

                        }
                    }
                }));
            } catch (Exception e) {
                Log.e("Exp1:", e.toString());
            }
            try {
                if (isAdded()) {
                    // Same data and tap behaviour as the first list, so a tap in either one opens
                    // the same playlist.
                    recyclerView1.setAdapter(new RecylerAdapter(getActivity(), strPlayid, strTitle, strImg, strNoofsongs));
                }
                recyclerView1.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        if (isAdded()) {
                            ((NavigationDrawer) getActivity()).SelectPlaylist(strPlayid[position], strTitle[position], null, null);

                            Fragment fragment = new FragmentPlaylistDetails();

                            final Bundle args = new Bundle();
                            args.putString(FragmentPlaylistDetails.Var_PlayID, strPlayid[position]);
                            fragment.setArguments(args);
                            FragmentManager fragmentManager = getFragmentManager();
                            fragmentManager.beginTransaction()
                                    .replace(R.id.content_frame, fragment)
                                    .addToBackStack(null)
                                    .commit();

                        }
                    }
                }));
            } catch (Exception e) {
                Log.e("Exp1:", e.toString());
            }

        } catch (Exception e) {
            // Any exception here is only logged; the inflated view is still returned, possibly
            // with empty lists.
            Log.e("Exc:", e.toString());
        }

        return viewroot;
    }

}
