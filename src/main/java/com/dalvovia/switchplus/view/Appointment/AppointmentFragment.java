/*
 * Builds the appointments screen: a tab strip bound to a view pager whose three pages are the
 * upcoming, pending and history lists. onCreateView inflates the layout and installs the nested
 * pager adapter through setupViewPager. It then links the tabs to the pager and replaces each
 * tab's view with a custom label layout whose text comes from navLabels by tab index. The adapter
 * creates page fragments on demand by position through the child fragment manager, so the pages
 * belong to this fragment.
 */
package com.dalvovia.switchplus.view.Appointment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.FragmentAppointmentBinding;
import com.dalvovia.switchplus.view.Appointment.History.HistoryFragment;
import com.dalvovia.switchplus.view.Appointment.Pending.PendingFragment;
import com.dalvovia.switchplus.view.Appointment.Upcoming.UpcomingFragment;

import java.util.ArrayList;
import java.util.List;

public class AppointmentFragment extends Fragment {

    private FragmentAppointmentBinding binding;
    /**
     * String resources for the tab labels, read by tab index, so their order must match the page
     * order in the adapter's getItem: upcoming, pending, history.
     */
    private int[] navLabels = {
            R.string.nav_upcoming,
            R.string.nav_pending,
            R.string.nav_history,
    };

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {

        binding =  DataBindingUtil.inflate(inflater, R.layout.fragment_appointment,
                container, false);
        View root = binding.getRoot();

        // The adapter must be set before setupWithViewPager, which creates one tab per adapter
        // page; the loop below relies on getTabCount returning 3 so that navLabels[i] stays in
        // range.
        setupViewPager(binding.viewpager);
        binding.tabs.setupWithViewPager(binding.viewpager);

        for (int i = 0; i < binding.tabs.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabs.getTabAt(i);
            // Inflated with no parent, so the label layout is attached only when setCustomView
            // hands it to the tab.
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.nav_tab_appointment, null);
            TextView textView = linearLayout.findViewById(R.id.nav_label);
            textView.setText(getResources().getString(navLabels[i]));

            // Only the first tab, which is selected when the pager starts at page 0, gets its
            // colour here; later colour changes come from the listener.
            if(i == 0) {
                textView.setTextColor(getResources().getColor(R.color.blackLight));
            }

            tab.setCustomView(linearLayout);
            // Extending ViewPagerOnTabSelectedListener and calling super keeps tab taps moving the
            // pager; by the time a user taps, every tab has a custom view, so getCustomView finds
            // the label.
            binding.tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewpager) {
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    super.onTabReselected(tab);
                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    super.onTabSelected(tab);
                    TextView textView = tab.getCustomView().findViewById(R.id.nav_label);
                    textView.setTextColor(getResources().getColor(R.color.blackLight));
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    super.onTabUnselected(tab);
                    TextView textView = tab.getCustomView().findViewById(R.id.nav_label);
                    textView.setTextColor(getResources().getColor(R.color.blackLight));
                }
            });
        }

        return root;
    }

    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than to the activity's.
        AppointmentFragmentPagerAdapter adapter = new AppointmentFragmentPagerAdapter(getChildFragmentManager());

        viewPager.setAdapter(adapter);
    }

    /**
     * Adapter for the appointment view pager.
     */
    public class AppointmentFragmentPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public AppointmentFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        /**
         * FragmentPagerAdapter calls this only when it has no fragment stored yet for the
         * position, so each page is built once per pager; positions beyond 2 yield null.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return UpcomingFragment.newInstance();
                case 1:
                    return PendingFragment.newInstance();
                case 2:
                    return HistoryFragment.newInstance();
            }
            return null;
        }

        @Override
        public int getCount() {
            // Fixed at three to match getItem and navLabels; changing the set of pages means
            // changing all three together.
            return 3;
        }

        /**
         * setupWithViewPager reads these titles as tab text, but the text users see comes from the
         * custom label view set in onCreateView.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Appointment";
                case 1:
                    return "Appointment";
                case 2:
                    return "Appointment";
            }
            return null;
        }
    }
}
