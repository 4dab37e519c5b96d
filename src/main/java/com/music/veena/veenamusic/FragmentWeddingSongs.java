/*
 * Shows the albums tagged with one fixed purpose id as a two-column staggered grid and opens
 * FragmentAlbumDetails for the tapped album. onCreateView queries MyDBHandler.GetAlbumsPurpose
 * with Var_Purposeid and copies columns 0, 1 and 2 of each row into id, name and image lists. It
 * then turns those lists into parallel arrays. HSalbumVerticleAdapter draws those arrays, and the
 * touch listener reads the same arrays by position to fill the arguments for the detail screen.
 */
package com.music.veena.veenamusic;

import android.app.Fragment;
import android.app.FragmentManager;
import android.database.Cursor;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentWeddingSongs extends Fragment {
    private static final String ARG_PARAM2 = "param2";
    ArrayList<String> aralbumid,aralbumname,aralbumimage,aralbumrelease;
    String[] stralbumid,stralbumname,stralbumimage,stralbumrelease;

    /**
     * Passed unchanged, trailing comma included, to GetAlbumsPurpose as the filter value.
     */
    private static final String Var_Purposeid = "POM24,";
    private String mParam1;
    private String mParam2;


    private RecyclerView recyclerWeddingSongs;

    public FragmentWeddingSongs() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View viewroot =  inflater.inflate(R.layout.fragment_wedding_songs, container, false);
        recyclerWeddingSongs = (RecyclerView)viewroot.findViewById(R.id.recWeddingSongs);

        // A new handler is opened for each view creation and closed once the cursor has been read.
        MyDBHandler dbHandler1 = new MyDBHandler(getActivity());
        try  {
            Cursor cur1 = dbHandler1.GetAlbumsPurpose(Var_Purposeid);
            aralbumid =new ArrayList<String>();
            aralbumname =new ArrayList<String>();
            aralbumimage = new ArrayList<String>();

            if (cur1 != null && cur1.moveToFirst()) {
                // An empty cursor reads no row and leaves the lists empty.

                do {
                    // Columns are read by position, so the query must return album id, name and
                    // image as its first three columns in that order.
                    aralbumid.add(cur1.getString(0));
                    aralbumname.add(cur1.getString(1));
                    aralbumimage.add(cur1.getString(2));
                    Log.e("Data:", cur1.getString(1));

                } while (cur1.moveToNext());
            }
            // The cursor is closed before its database handler, so no open cursor outlives the
            // connection.
            cur1.close();
            dbHandler1.close();

        } catch (Exception e)
        {
            // A failure while querying or reading rows is only logged.
            Log.e("Exp2:", e.toString());


        }
        //===========================================================
        stralbumid = aralbumid.toArray(new String[aralbumid.size()]);
        // The arrays keep the cursor's row order, which is the position order that both the grid
        // and the click handler use.
        stralbumname = aralbumname.toArray(new String[aralbumname.size()]);
        stralbumimage = aralbumimage.toArray(new String[aralbumimage.size()]);

        try {
            // The adapter and the click handler read the same three arrays, so grid position n is
            // cursor row n.
            recyclerWeddingSongs.setAdapter(new HSalbumVerticleAdapter( getActivity(),stralbumid,stralbumname,stralbumimage));
            // RecyclerView has no item-click callback of its own; RecyclerItemClickListener hands
            // back the tapped position instead.
            recyclerWeddingSongs.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    Fragment fragment = null;
                    fragment = new FragmentAlbumDetails() ;

                    Bundle args = new Bundle();
                    // The album id, name and image reach the detail screen under the keys that
                    // FragmentAlbumDetails defines.
                    args.putString(FragmentAlbumDetails.Var_AlbumID, stralbumid[position]);
                    args.putString(FragmentAlbumDetails.Var_AlbumName, stralbumname[position]);
                    args.putString(FragmentAlbumDetails.Var_AlbumImg, stralbumimage[position]);
                    fragment.setArguments(args);

                    FragmentManager fragmentManager = getFragmentManager();
                    // replace swaps this screen out of content_frame, and addToBackStack(null)
                    // lets the Back button return to the grid.
                    fragmentManager.beginTransaction()
                                            .replace(R.id.content_frame, fragment)
                                            .addToBackStack(null)
                                            .commit();


                }
            }));
        } catch (Exception e) {
            Log.e("Exp1:", e.toString());
        }


        //Set the layout Manager to the Recycler View
        int spanCount = 2;
        // Two vertical columns; the staggered layout lets cells of different heights sit side by
        // side.
        StaggeredGridLayoutManager gridLayoutManager =new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        recyclerWeddingSongs.setLayoutManager(gridLayoutManager);
        //==========================================================


        return viewroot;
    }


}
