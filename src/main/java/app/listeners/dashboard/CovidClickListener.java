/*
 * Starts Covid19Activity when the dashboard banner is tapped. The intent takes its context from
 * the tapped view, but the launch goes through the stored fragment, so the activity is started on
 * that fragment's behalf.
 */
package app.listeners.dashboard;

import android.content.Intent;
import android.view.View;

import com.dalvovia.switchplus.view.covid19.Covid19Activity;
import com.dalvovia.switchplus.view.main.DashboardFragment;

/**
 * The dashboard's COVID-19 banner: opens the COVID-19 information screen.
 */
public class CovidClickListener implements View.OnClickListener {

    private final DashboardFragment fragment;

    public CovidClickListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(v.getContext(), Covid19Activity.class));
    }
}
