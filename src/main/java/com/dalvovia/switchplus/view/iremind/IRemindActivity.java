/*
 * Hosts three bottom-navigation screens under a toolbar whose back button uses BackPressListener,
 * and builds a unit code to description map. onCreate queues the unit-measure job tagged 1, and
 * the matching event on the main thread fills unitMap. The map is public and stays empty until
 * that reply arrives, so lookups made earlier find nothing.
 */
package com.dalvovia.switchplus.view.iremind;

import android.graphics.PorterDuff;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.entity.UnitMeasure;
import com.dalvovia.switchplus.event.UnitMeasureEvent;
import com.dalvovia.switchplus.network.GetUnitMeasureNetwork;
import com.dalvovia.switchplus.view.BaseActivity;

import app.view.listener.BackPressListener;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IRemindActivity extends BaseActivity {

    /**
     * Maps each unit code to its description, and if codes repeat, the last one in the reply wins.
     */
    public HashMap<String, String> unitMap = new HashMap<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_iremind);

        // load the unit measures for the unit map
        MyApplication.addJobInBackground(new GetUnitMeasureNetwork(1));


        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_today, R.id.navigation_progress, R.id.navigation_medication)
                .build();

        BottomNavigationView navView = findViewById(R.id.nav_view);
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // Bottom-bar taps drive the NavController of nav_host_fragment.
        NavigationUI.setupWithNavController(navView, navController);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back_button);
        // SRC_ATOP tints the back icon white and keeps its shape; the icon is set on the line
        // before, so it is present here.
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationOnClickListener(new BackPressListener(this));
        setSupportActionBar(toolbar);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UnitMeasureEvent.OnUnitMeasure onUnitMeasure) {
        // Only replies tagged 1 are used. A null dose list keeps the previous map, otherwise the
        // map is cleared and refilled, so codes from an older reply are dropped.
        if (onUnitMeasure.getType() == 1) {
            if (onUnitMeasure.getMedDose() != null) {
                unitMap.clear();
                for (UnitMeasure unit : onUnitMeasure.getMedDose().getUnitMeasureList()) {
                    unitMap.put(unit.getUnitCode(), unit.getUnitDesc());
                }
            }
        }

    }

}
