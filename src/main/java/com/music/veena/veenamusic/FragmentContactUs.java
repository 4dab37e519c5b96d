package com.music.veena.veenamusic;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The Contact Us screen: a text from the layout's string resource.
 */
public class FragmentContactUs extends Fragment {

    public FragmentContactUs() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is not attached here. The fragment manager puts it in the container.
        return inflater.inflate(R.layout.fragment_contact_us, container, false);
    }
}
