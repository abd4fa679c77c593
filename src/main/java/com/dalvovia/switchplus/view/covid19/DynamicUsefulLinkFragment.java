/*
 * Tab page that inflates a layout holding a frame and shows a new UsefulLinkFragment in it.
 * newInstance attaches an empty argument Bundle. On each view creation onCreateView commits a
 * replace through getFragmentManager, so the inner fragment is rebuilt each time.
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
import com.dalvovia.switchplus.view.covid19.fragment.UsefulLinkFragment;

/**
 * A class describing the useful link fragment
 */
public class DynamicUsefulLinkFragment extends Fragment {

    private static final String TAG = "DynamicFragment";

    public static DynamicUsefulLinkFragment newInstance() {
        DynamicUsefulLinkFragment fragment = new DynamicUsefulLinkFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dynamic_2, container, false);

        FragmentManager mFragmentManager = getFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.replace(R.id.dynamic_frame_2, new UsefulLinkFragment());
        // Asynchronous commit; the replace runs after this view is returned and attached, when the
        // frame id can be found.
        transaction.commit();

        return view;
    }
}
