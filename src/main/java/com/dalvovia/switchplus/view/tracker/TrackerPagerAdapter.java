/*
 * Feeds a ViewPager from a caller-supplied list of fragments, held by reference rather than
 * copied, with optional tab titles matched by position.
 */
package com.dalvovia.switchplus.view.tracker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TrackerPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> list;

    private final String[] titles;

    public TrackerPagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> list) {
        super(fragmentManager);
        this.list = list;
        this.titles = null;
    }

    public TrackerPagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> list, String[] titles) {
        super(fragmentManager);
        this.list = list;
        this.titles = titles;
    }

    /**
     * Empties only the shared list; the pager sees the change once notifyDataSetChanged is called.
     */
    public void clearFragments()
    {
        this.list.clear();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Fragment getItem(int i) {
        return list.get(i);
    }

    @Override
    public CharSequence getPageTitle(int i) {
        // Falls back to the base title when titles is null or empty; otherwise titles needs an
        // entry for every position, or indexing past its end throws.
        return (titles == null || titles.length < 1) ? super.getPageTitle(i) : titles[i];
    }
}
