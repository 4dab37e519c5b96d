/*
 * Reads one folder under external storage when the view is created and shows each entry's name in
 * a plain text list. onCreateView fills seven parallel arrays sized to the number of entries. The
 * name goes into the id, name and album fields, and the full path goes into strAudioFile.
 * strSongName is shown through an ArrayAdapter, and a tap reads back that row's text.
 */
package com.music.veena.veenamusic;

import android.app.Fragment;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;

/**
 * Lists the files found in the Veena folder on external storage.
 */
public class Fragment_Downloaded extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    int position1;

    static MediaPlayer mPlayer;



    ListView lvSongs;

    String url ="";
    String[] strSongID,strSongName,strAlbumID,strAlbumName,strAudioFile,strImg,strLastplay;

    /**
     * Keeps the folder that was last listed.
     */
    File dir;


    public Fragment_Downloaded() {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View viewroot =  inflater.inflate(R.layout.fragment__downloaded_files, container, false);

        lvSongs = (ListView)viewroot.findViewById(R.id.DowPlayDrawerlistSongs);

        // The folder is the external storage root plus "/Veena"; nothing here creates it, so it
        // may be absent.
        File root = Environment.getExternalStorageDirectory();
        dir = new File (root.getAbsolutePath() + "/Veena");
        File[] file = dir.listFiles();
        // listFiles() returns null when the folder does not exist
        if (file == null) {
            file = new File[0];
        }
        Log.d("Files", "Size: "+ file.length);
        // Every array is sized from this count, so row i always matches file[i]; with no folder
        // the count is 0 and the list is empty.
        int totalFiles =file.length;
        strSongID = new String[totalFiles];
        strSongName = new String[totalFiles];
        strAlbumID = new String[totalFiles];
        strAlbumName = new String[totalFiles];
        strAudioFile = new String[totalFiles];
        strImg = new String[totalFiles];
        strLastplay = new String[totalFiles];

        // listFiles gives no guaranteed order, so the rows follow whatever order the file system
        // returns.
        for (int i=0; i < file.length; i++)
        {
            Log.d("Files", "FileName: " + file[i].getName());
            strSongID[i] = file[i].getName();
            strSongName[i] = file[i].getName();
            strAlbumID[i] = file[i].getName();
            strAlbumName[i] = file[i].getName();
            // The file's own path, with its name as listed.
            strAudioFile[i] = file[i].getPath();
            strImg[i] = "";
    }


        // isAdded guards the adapter creation, which needs getActivity(); a fragment that is not
        // attached gets no adapter.
        if (isAdded()) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                    android.R.layout.simple_list_item_1, strSongName);
            lvSongs.setAdapter(adapter);
        }

        lvSongs.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {

                // The row's text is strSongName at that position, which is the entry's file name.
                String itemAtPosition = (String) lvSongs.getItemAtPosition(position);


            }
        });


        return viewroot;

    }

}
