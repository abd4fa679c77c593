/*
 * Serves a caller-supplied list of fragments to a ViewPager by position. The list is kept by
 * reference, so its size at each getCount call sets the page count.
 */
package com.dalvovia.switchplus.view.foodsnap.foodsnapDetail;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The meal pages of the food snap detail screen, in the order given.
 */
public class FoodsnapPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> fragments;

    public FoodsnapPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        // With this behavior only the page on screen reaches the resumed state; the other created
        // pages are held at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
