/*
 * Tab page that inflates a layout holding a frame and fills that frame with a
 * GeneralInformationFragment. newInstance returns the fragment with an empty argument Bundle. Each
 * time its view is created, onCreateView commits a replace transaction through getFragmentManager,
 * so a new inner fragment takes the frame's place.
 */
package com.dalvovia.switchplus.view.covid19;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.view.covid19.fragment.GeneralInformationFragment;

/**
 * A class that describes the dynamic general information fragments
 */
public class DynamicGeneralInformationFragment extends Fragment {

    private static final String TAG = "DynamicFragment";

    public static DynamicGeneralInformationFragment newInstance() {
        DynamicGeneralInformationFragment fragment = new DynamicGeneralInformationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dynamic_1, container, false);

        FragmentManager mFragmentManager = getFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.replace(R.id.dynamic_frame_1, new GeneralInformationFragment());
        // commit runs asynchronously, so the replace happens after the inflated view has been
        // returned and attached, when the frame id can be found.
        transaction.commit();

        return view;
    }
}
