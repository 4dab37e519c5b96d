/*
 * Shows the albums for another fixed zone code in the same two-column staggered grid and opens
 * FragmentAlbumDetails for a tapped album. Unlike the devotional grid, the query and the adapter
 * are guarded by isAdded(), so while detached no query runs and no adapter is set. Rows go into
 * parallel id, name and image arrays, which both the adapter and the click handler index by
 * position.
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

public class FragmentInstrumental extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    // Made here too, so that a failed query leaves them empty, not null.
    ArrayList<String> aralbumid = new ArrayList<String>();
    ArrayList<String> aralbumname = new ArrayList<String>();
    ArrayList<String> aralbumimage = new ArrayList<String>();
    ArrayList<String> aralbumrelease;
    String[] stralbumid, stralbumname,stralbumimage,stralbumrelease;
    private RecyclerView recyclerInstrumentalSongs;

    public FragmentInstrumental() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View viewroot;

        viewroot = inflater.inflate(R.layout.fragment_instrumental, container, false);
        recyclerInstrumentalSongs = (RecyclerView)viewroot.findViewById(R.id.recInstrumentalSongs);

        if (isAdded()) {

            MyDBHandler dbHandler1 = new MyDBHandler(getActivity());

            try {

                // Each row gives column 0 album id, 1 album name and 2 image URL.
                Cursor cur1 = dbHandler1.GetAlbumsZoner("ZOM19,");

        // Replaced by fresh lists only once the query has returned a cursor.
        aralbumid = new ArrayList<String>();
        aralbumname = new ArrayList<String>();
        aralbumimage = new ArrayList<String>();

        // An empty result makes moveToFirst false and leaves the lists empty.
        if (cur1 != null && cur1.moveToFirst()) {

            do {
                aralbumid.add(cur1.getString(0));
                aralbumname.add(cur1.getString(1));
                aralbumimage.add(cur1.getString(2));

                Log.e("Data:", cur1.getString(1));
            } while (cur1.moveToNext());
        }
                cur1.close();
                dbHandler1.close();

        } catch (Exception e) {
        Log.e("Exp2:", e.toString());

         }
        // Built after the try inside the isAdded block, so the arrays exist even when the query
        // fails.
        stralbumid = aralbumid.toArray(new String[aralbumid.size()]);
        stralbumname = aralbumname.toArray(new String[aralbumname.size()]);
        stralbumimage = aralbumimage.toArray(new String[aralbumimage.size()]);

    }

        try {

            if (isAdded()) {

                recyclerInstrumentalSongs.setAdapter(new HSalbumVerticleAdapter(getActivity(), stralbumid, stralbumname,
                        stralbumimage));
            }

            // Each tap passes that album's id, name and image URL to a new FragmentAlbumDetails
            // under its public keys.
            recyclerInstrumentalSongs.addOnItemTouchListener(
                    new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Create new fragment and transaction
                            Fragment fragment = new FragmentAlbumDetails();
                            Bundle args = new Bundle();
                            args.putString(FragmentAlbumDetails.Var_AlbumID, stralbumid[position]);
                            args.putString(FragmentAlbumDetails.Var_AlbumName, stralbumname[position]);
                            args.putString(FragmentAlbumDetails.Var_AlbumImg,stralbumimage[position]);

                            fragment.setArguments(args);

                            // replace together with addToBackStack lets Back return to this grid.
                            FragmentManager fragmentManager = getFragmentManager();
                            fragmentManager.beginTransaction()
                                    .replace(R.id.content_frame, fragment)
                                    .addToBackStack(null)
                                    .commit();

                        }
                    })
            );

        } catch (Exception e) {
            Log.e("Exp1:", e.toString());

        }

        // Two columns, laid out top to bottom; the manager is set just before the view is
        // returned.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerInstrumentalSongs.setLayoutManager(gridLayoutManager);

        return viewroot;


    }


}
