/*
 * Shows a tab strip linked to a ViewPager whose pages come from the inner adapter. onCreateView
 * inflates the layout, attaches the adapter, and links the tabs to the pager, which builds one tab
 * per page. It then swaps each tab's view for a custom label layout. The label text comes from
 * navLabels by tab position, and listeners recolour the labels as tabs change. The adapter reports
 * a single page, a ProgramFragment, so the label loop runs once.
 */
package com.dalvovia.switchplus.view.purchase;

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
import com.dalvovia.switchplus.view.program.ProgramFragment;

import java.util.ArrayList;
import java.util.List;

public class PurchaseFragment extends Fragment {

    private FragmentAppointmentBinding binding;

    public PurchaseFragment() {
        // Required empty public constructor
    }

    /**
     * String resource ids indexed by tab position; the loop reads navLabels[i], so the tab count
     * must stay at or below its length of 2.
     */
    private int[] navLabels = {
            R.string.nav_purchase_history,
            R.string.nav_purchase_acknowledgement
    };

    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager ties the pager's page fragments to this fragment's lifecycle
        // rather than the activity's.
        AppointmentFragmentPagerAdapter adapter = new AppointmentFragmentPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_appointment, container, false);
        View view = binding.getRoot();

        // The adapter must be set before setupWithViewPager, because that call builds the tabs
        // from the adapter's page count and titles.
        setupViewPager(binding.viewpager);
        binding.tabs.setupWithViewPager(binding.viewpager);

        // Runs after the tabs exist; each tab's default text view from getPageTitle is replaced by
        // the inflated custom view.
        for (int i = 0; i < binding.tabs.getTabCount(); i++) {
            LinearLayout tab = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.nav_tab_appointment, null);
            TextView textView = (TextView) tab.findViewById(R.id.nav_label);
            textView.setText(getResources().getString(navLabels[i]));

            // Only the first tab's label is coloured here; the other labels keep the layout colour
            // until a listener below sets one.
            if (i == 0) {
                textView.setTextColor(getResources().getColor(R.color.blackLight));
            }

            binding.tabs.getTabAt(i).setCustomView(tab);
            // A new listener is added on each pass, so with n tabs every tab event reaches n
            // listeners; each super call moves the pager to the selected tab.
            binding.tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewpager) {
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    super.onTabReselected(tab);
                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    super.onTabSelected(tab);
                    // getCustomView returns the LinearLayout set above, so nav_label is found
                    // inside it.
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.nav_label);
                    textView.setTextColor(getResources().getColor(R.color.blackLight));
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    super.onTabUnselected(tab);
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.nav_label);
                    textView.setTextColor(getResources().getColor(R.color.blackLight));
                }
            });
        }

        return view;
    }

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
         * FragmentPagerAdapter calls this only when the manager holds no fragment for the position
         * yet, so a new ProgramFragment is built once per position.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return ProgramFragment.newInstance();
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            // With a count of 1, the pager and tabs only ask for position 0.
            return 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles feed the tab text that setupWithViewPager creates, before the custom views
            // replace it.
            switch (position) {
                case 0:
                    return "Purchase";
                case 1:
                    return "Purchase";
                default:
                    return null;
            }
        }
    }
}
