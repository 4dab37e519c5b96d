/*
 * Lists albums from the database in a two-column staggered grid and opens an album's details on
 * tap. onCreateView queries MyDBHandler.GetAlbumsZoner with a fixed string, copies ids, names and
 * images into parallel arrays, and hands them to an HSalbumVerticleAdapter. A tap builds a
 * FragmentAlbumDetails whose arguments are that album's id, name and image, swaps it into
 * content_frame and keeps the grid on the back stack. The adapter and the tap listener share the
 * arrays and index them by the same position.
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

public class FragmentRajDevotional extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    ArrayList<String> aralbumid;
    ArrayList<String> aralbumname ;
    ArrayList<String> aralbumimage ;
    ArrayList<String> aralbumrelease ;

    String[] stralbumid;
    String[] stralbumname ;
    String[] stralbumimage ;
    String[] stralbumrelease ;

    private String mParam1;
    private String mParam2;

    private RecyclerView recyclerRajDevSongs;

    public FragmentRajDevotional() {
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

        View viewroot = inflater.inflate(R.layout.fragment_raj_devotional, container, false);
        recyclerRajDevSongs = (RecyclerView) viewroot.findViewById(R.id.recRajDevSongs);

        // The load needs the activity as the handler's context; when not attached, the arrays stay
        // null and no adapter is set below.
        if(isAdded()) {

            MyDBHandler dbHandler1 = new MyDBHandler(getActivity());
            try {
                Cursor cur1 = dbHandler1.GetAlbumsZoner("ZOM17,");

                aralbumid = new ArrayList<String>();
                aralbumname = new ArrayList<String>();
                aralbumimage = new ArrayList<String>();

                // The cursor's column order is 0 album id, 1 name, 2 image.
                if (cur1 != null && cur1.moveToFirst()) {
                    do {
                        aralbumid.add(cur1.getString(0));
                        aralbumname.add(cur1.getString(1));
                        aralbumimage.add(cur1.getString(2));
                        Log.e("Data:", cur1.getString(1));
                    } while (cur1.moveToNext());

                }
                cur1.close();
                // The handler is closed only after the cursor; an exception while reading skips
                // both closes and is only logged by the catch.
                dbHandler1.close();
            } catch (Exception e) {
                Log.e("Exp2:", e.toString());
            }

            // Element i of each array comes from the same cursor row, so one position indexes all
            // three consistently.
            stralbumid = aralbumid.toArray(new String[aralbumid.size()]);
            stralbumname = aralbumname.toArray(new String[aralbumname.size()]);
            stralbumimage = aralbumimage.toArray(new String[aralbumimage.size()]);

        }

        try {

            if(isAdded()) {
                recyclerRajDevSongs.setAdapter(new HSalbumVerticleAdapter(getActivity(), stralbumid, stralbumname, stralbumimage));
            }
            // position is the adapter position of the tapped cell and indexes all three arrays, so
            // they must match the adapter's data in length and order.
            recyclerRajDevSongs.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    Fragment fragment = new FragmentAlbumDetails();

                    final Bundle args = new Bundle();
                    args.putString(FragmentAlbumDetails.Var_AlbumID, stralbumid[position]);
                    args.putString(FragmentAlbumDetails.Var_AlbumName, stralbumname[position]);
                    args.putString(FragmentAlbumDetails.Var_AlbumImg, stralbumimage[position]);
                    fragment.setArguments(args);
                    // replace swaps the grid out of content_frame; addToBackStack(null) lets Back
                    // bring the grid back.
                    FragmentManager fragmentManager = getFragmentManager();
                    fragmentManager.beginTransaction()
                            .replace(R.id.content_frame, fragment)
                            .addToBackStack(null)
                            .commit();
                }
            }));
        } catch (Exception e) {
            Log.e("Exp1:", e.toString());
        }

        // Two spans, filled vertically; cells of unequal height pack into the columns without
        // aligning into rows.
        StaggeredGridLayoutManager _sGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerRajDevSongs.setLayoutManager(_sGridLayoutManager);

        return viewroot;
    }

}
