/*
 * Hosts three COVID-19 tabs in a ViewPager under a collapsible app bar and keeps the toolbar title
 * and back arrow in step with navigation. onCreate binds the layout, logs the screen to analytics,
 * sets the toolbar, then connects the pager adapter to the TabLayout and gives each tab a custom
 * icon view. A tab-selection listener swaps each icon between its normal and selected drawable.
 * The back key and the toolbar home arrow both go through buttonBack, which pops the fragment back
 * stack or finishes the activity. expandToolbar switches the app bar between a 100dp height and
 * zero.
 */
package com.dalvovia.switchplus.view.covid19;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.ActivityCovid19Binding;
import com.dalvovia.switchplus.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A class describing the covid activity
 */
public class Covid19Activity extends BaseActivity implements ToolbarManipulation, FragmentManager.OnBackStackChangedListener {
    private ActivityCovid19Binding binding;
    /**
     * No code here reassigns this, so every setToolbar call shows the back arrow.
     */
    private boolean isBackVisible = true;
    private FragmentManager manager;

    /**
     * Indexed by tab position, so both arrays must follow the adapter's page order (0 general
     * information, 1 mental health, 2 useful links) and hold at least getCount entries.
     */
    private int[] navIcons = {R.drawable.general_information_button, R.drawable.mental_health_button, R.drawable.useful_links_button};
    private int[] navIconsActive = {R.drawable.general_information_button_selected, R.drawable.mental_health_button_selected,  R.drawable.useful_links_button_selected};

    /**
     * A method to set the pager to its adapter
     * @param viewPager The pager to set
     */
    private void setupViewPager(ViewPager viewPager) {
        PatientFragmentPagerAdapter adapter = new PatientFragmentPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
    }

    /**
     * Acts only when an action bar exists with a non-null title; the view argument is not read,
     * which is why other methods pass null.
     */
    public void buttonBack(View view) {
        if(getSupportActionBar() != null) {
            if (getSupportActionBar().getTitle() != null) {
                // manager is the field set in onCreate, so this must not run before
                // onCreate.
                if(manager.getBackStackEntryCount() > 0) {
                    manager.popBackStack();
                    // After a pop, the title goes back to the tab screen's title.
                    setToolbar("Health Tools", isBackVisible);
                } else {
                    // With nothing left to pop, the activity closes.
                    finish();
                }
            }
        }
    }

    @Override
    public void expandToolbar(Boolean isExpand) {
        if(isExpand) {
            // Expanded with animation here, but collapsed without animation in the other branch.
            binding.idAppbar.setExpanded(true, true);

            ViewGroup.MarginLayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.idAppbar.getLayoutParams();
            // Converts 100dp to pixels, rounding to nearest: at density 2.0 this is 200 + 0.5 =
            // 200.5, cast to 200 px; at 1.5 it is 150.5, cast to 150.
            layoutParams.height = (int) (100 * getResources().getDisplayMetrics().density + 0.5f);
            binding.idAppbar.setLayoutParams(layoutParams);
        } else {
            binding.idAppbar.setExpanded(false, false);

            ViewGroup.MarginLayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.idAppbar.getLayoutParams();
            // Always zero pixels whatever the density, so the app bar takes no space.
            layoutParams.height = (int) (0 * getResources().getDisplayMetrics().density);
            binding.idAppbar.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be set before setToolbar, which reads binding.toolbar.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_covid19);
        Bundle bundle = new Bundle();
        // The analytics event's content type and the current screen name are both this class's
        // simple name.
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, Covid19Activity.class.getSimpleName());
        FirebaseAnalytics firebaseAnalytics = MyApplication.getFirebaseInstance();
        firebaseAnalytics.setCurrentScreen(this, Covid19Activity.class.getSimpleName(), null /* class override */);
        MyApplication.getFirebaseInstance().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        setToolbar("COVID-19", isBackVisible);

        // Assigned on every onCreate; buttonBack reads it from here.
        manager = getSupportFragmentManager();
        manager.addOnBackStackChangedListener(this);


        // The adapter must be on the pager before setupWithViewPager, which builds one tab per
        // adapter page with the page titles.
        setupViewPager(binding.viewpager);
        binding.tabs.setupWithViewPager(binding.viewpager);
        // setupTabIcons reads tabs 0 to 2, so it has to follow tab creation.
        setupTabIcons();

        for (int i = 0; i < binding.tabs.getTabCount(); i++) {
            LinearLayout ll = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.nav_tab_covid19, null);
            ImageView imgTab = (ImageView) ll.findViewById(R.id.nav_icon);
            // The pager opens on page 0, so only the first tab starts with its selected icon.
            if (i == 0) {
                imgTab.setImageResource(navIconsActive[i]);
            } else {
                imgTab.setImageResource(navIcons[i]);
            }

            binding.tabs.getTabAt(i).setCustomView(ll);
            // Calling super in onTabSelected lets ViewPagerOnTabSelectedListener move the pager to
            // the chosen page.
            binding.tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewpager) {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    super.onTabSelected(tab);
                    // getCustomView is not null here because each tab received its custom view
                    // just above.
                    ImageView tabImage = (ImageView) tab.getCustomView().findViewById(R.id.nav_icon);
                    tabImage.setImageResource(navIconsActive[tab.getPosition()]);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    super.onTabReselected(tab);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    super.onTabUnselected(tab);
                    ImageView tabImage = (ImageView) tab.getCustomView().findViewById(R.id.nav_icon);
                    tabImage.setImageResource(navIcons[tab.getPosition()]);
                }
            });
        }

    }

    private void setupTabIcons() {
        // Assumes exactly three tabs, matching the adapter's getCount of 3.
        binding.tabs.getTabAt(0).setIcon(navIcons[0]);
        binding.tabs.getTabAt(1).setIcon(navIcons[1]);
        binding.tabs.getTabAt(2).setIcon(navIcons[2]);
    }

    @Override
    public void onBackStackChanged() {

    }

    public class PatientFragmentPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public PatientFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * A new fragment is created for each position the pager asks for.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position){
                case 0 :
                    return DynamicGeneralInformationFragment.newInstance();
                case 1 :
                    return DynamicMentalHealthFragment.newInstance();
                case 2 :
                    return DynamicUsefulLinkFragment.newInstance();
                default :
                    // Not reached by the pager, since it only asks for positions below getCount.
                    return null;
            }
        }

        @Override
        public int getCount() {
            // Must agree with the switch cases and the icon arrays.
            return 3;
        }

        /*
         * Setup the order of the fragments so they appear in order when added
         * into the fragment pager adapter
         * */
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position){
                case 0 :
                    return "General Information";
                case 1 :
                    return "Mental Health";
                case 2 :
                    return "Useful Links";
                default :
                    return null;
            }
        }
    }

    /**
     * Back is consumed by returning true; the title is reset before buttonBack runs, so its
     * non-null title check passes whenever an action bar exists.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            expandToolbar(true);
            setToolbar("Health Tools", isBackVisible);
            if(getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            } else {
                buttonBack(null);
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the id of the toolbar's up arrow.
        if (id == android.R.id.home) {
            expandToolbar(true);
            buttonBack(null);
        }
        return super.onOptionsItemSelected(item);
    }

    public void setToolbar(String title, boolean isBackVisible) {
        // The binding's toolbar is installed again as the support action bar on every call, not
        // only the first.
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);

            Drawable arrow = ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null);
            // The drawable is wrapped so DrawableCompat can tint it white across API levels.
            arrow = DrawableCompat.wrap(arrow);
            DrawableCompat.setTint(arrow, Color.WHITE);
            getSupportActionBar().setHomeAsUpIndicator(arrow);


            getSupportActionBar().setDisplayHomeAsUpEnabled(isBackVisible);
            getSupportActionBar().setDisplayShowHomeEnabled(isBackVisible);
        }
    }
}
