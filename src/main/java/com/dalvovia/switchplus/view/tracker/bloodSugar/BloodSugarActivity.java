/*
 * Runs the blood sugar tracker screen: a pager of daily graph pages, a pie chart, the latest
 * stored reading, and buttons that switch to the other trackers. onCreate binds the layout, then
 * builds the pager in init, shows the stored value, configures the chart and queues an analytics
 * job. Adding a reading through the edit dialog stores it locally, then refreshes the shown value
 * and rebuilds the pager. Update results posted on the event bus close any progress dialog and
 * either rebuild the pager or show a failure toast. The date label and the pager position are kept
 * in step through onUpdateDateRange.
 */
package com.dalvovia.switchplus.view.tracker.bloodSugar;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.TrackerLocal.BloodPressure;
import com.dalvovia.switchplus.controller.MessageController;
import com.dalvovia.switchplus.databinding.ActivityBloodSugarBinding;
import com.dalvovia.switchplus.entity.TrackerItem;
import com.dalvovia.switchplus.event.TrackerEvent;
import com.dalvovia.switchplus.network.GetAnalyticsEventNetwork;
import com.dalvovia.switchplus.util.DatetimeUtil;
import com.dalvovia.switchplus.util.DialogUtil;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.TrackerUtil;
import com.dalvovia.switchplus.util.Util;
import com.dalvovia.switchplus.view.BaseActivity;
import com.dalvovia.switchplus.view.ChangePasswordActivity;
import com.dalvovia.switchplus.view.ChangeProviderActivity;
import com.dalvovia.switchplus.view.MainActivity;
import com.dalvovia.switchplus.view.WebViewActivity;
import com.dalvovia.switchplus.view.main.NavigationDrawerFragment;
import com.dalvovia.switchplus.view.tracker.TrackerInterface;
import com.dalvovia.switchplus.view.tracker.TrackerPagerAdapter;
import com.dalvovia.switchplus.view.tracker.UpdateDialogWithObjListener;
import com.dalvovia.switchplus.view.tracker.bloodPressure.BloodPressureActivity;
import com.dalvovia.switchplus.view.tracker.bloodSugar.hba1c.HbA1cActivity;
import com.dalvovia.switchplus.view.tracker.step.StepTrackerActivity;
import com.dalvovia.switchplus.view.tracker.weight.WeightActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public class BloodSugarActivity extends BaseActivity implements
        OnChartValueSelectedListener, TrackerInterface{

    /**
     * Number of past days shown besides today. init loops from 0 to this value inclusive, so the
     * pager always has 11 pages.
     */
    private static final int TOTAL_DAYS = 10;
    /**
     * Date labels, index-aligned with the graph pages in the next list, so pager position n shows
     * the label at n.
     */
    private ArrayList<String> dateSliderArr;
    private ArrayList<Fragment> bloodFragmentPagers;
    private ActivityBloodSugarBinding binding;
    private PieChart mChart;
    private PieDataSet dataSet;

    private ProgressDialog mDialog;
    /**
     * Last nonzero blood sugar read from storage. It starts at 0, so "0.0" is shown until a
     * nonzero value exists.
     */
    private float curBloodSugar;

    private ActionBarDrawerToggle drawerToggle;
    private NavigationDrawerFragment mNavigationDrawerFragment;

    /**
     * Static accessor that the delayed chart runnable in setData uses to reach this activity's
     * chart.
     */
    public static PieChart getChart(BloodSugarActivity activity){
        return activity.mChart;
    }

    /**
     * Static wrapper that lets the anonymous update listener refresh the shown reading.
     */
    public static void refreshBlood(BloodSugarActivity activity){
        activity.updateBlood();
    }

    /**
     * Shows the offline dialog when there is no connection. Otherwise it queues an analytics job
     * in the background and does not wait for it.
     */
    private void callNetwork(){
        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection),
                    getString(R.string.no_internet_connection_msg));
        } else {
            GetAnalyticsEventNetwork analyticsEventNetwork = new GetAnalyticsEventNetwork(1, "TKBS");
            MyApplication.addJobInBackground(analyticsEventNetwork);
        }
    }

    public static void reinitialize(BloodSugarActivity activity) {
        activity.init();
    }

    /**
     * Rebuilds both lists from scratch on every call, oldest day first. With TOTAL_DAYS 10, g=0
     * gives the day 10 days ago at index 0, and g=10 gives today at index 10. Each page is a graph
     * fragment for one day's start-of-day millis.
     */
    private void init(){
        bloodFragmentPagers = new ArrayList<>();
        dateSliderArr = new ArrayList<>();
        for (int g = 0; g <= TOTAL_DAYS; g++) {
            DateTime _dateTime = getDays(TOTAL_DAYS - g);
            dateSliderArr.add(DatetimeUtil.formatDateWithEddMMM(_dateTime));
            bloodFragmentPagers.add(BloodSugarGraphFragment.newInstance(getString(R.string.mmnol), getString(R.string.time), _dateTime.getMillis()));
        }
        // The label starts on the last entry, today, to match the page selected by setPager below.
        binding.dateRange.setText(dateSliderArr.get(dateSliderArr.size()-1));
        TrackerPagerAdapter bloodPagerAdapter = new TrackerPagerAdapter(getSupportFragmentManager(), bloodFragmentPagers);
        binding.viewpager.setAdapter(bloodPagerAdapter);
        binding.viewpager.setOffscreenPageLimit(4);
        // Passes the list size (11), one past the last index (10). ViewPager clamps an
        // out-of-range item to its last page, so today is selected.
        setPager(bloodFragmentPagers.size());
        // init runs again after every update, so old listeners are removed first. Without this,
        // each rebuild would add another listener and onUpdateDateRange would run several times
        // per swipe.
        binding.viewpager.clearOnPageChangeListeners();
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                BloodSugarActivity.this.onUpdateDateRange(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {}

            @Override
            public void onPageScrollStateChanged(int pos) {}
        });

        binding.moreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only English and Malay open an information page. Any other language code makes
                // the button do nothing.
                if(LangUtils.getLang(BloodSugarActivity.this).equals("en")){
                    WebViewActivity.start(BloodSugarActivity.this, "Information", "file:///android_asset/glucose_info_en.html", true);
                } else if(LangUtils.getLang(BloodSugarActivity.this).equals("ms")){
                    WebViewActivity.start(BloodSugarActivity.this, "Informasi", "file:///android_asset/glucose_info_my.html", true);
                }
            }
        });
    }

    /**
     * Returns midnight in the default time zone, num days before now. For example, num 0 gives
     * today's midnight and num 10 gives the midnight ten days earlier.
     */
    public DateTime getDays(int num){
        return new DateTime().minusDays(num).withTimeAtStartOfDay();
    }

    private void networkPost(TrackerItem item){
        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection),
                    getString(R.string.no_internet_connection_msg));
        } else {
            if (mDialog == null) {
                mDialog = ProgressDialog.show(this, "", getString(R.string.loading), true, true);
            }
            MessageController.init().initNetwork(393222, item);
        }
    }

    /**
     * The first entry holds range and the second holds count, and the two colours are applied in
     * that order, so range is drawn lime green and count light gray. setupChart passes (100, 0),
     * which gives a green slice of 0 and a gray slice of 100: a fully gray ring.
     */
    private void setData(int count, int range) {
        ArrayList<PieEntry> entries = new ArrayList<>();

        // Add data points
        entries.add(new PieEntry(range, ""));
        entries.add(new PieEntry(count, ""));

        dataSet = new PieDataSet(entries, "");
        dataSet.setDrawValues(false);

        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(ContextCompat.getColor(this, R.color.limeGreen));
        colors.add(ContextCompat.getColor(this, R.color.grayLight));
        dataSet.setColors(colors);

        dataSet.notifyDataSetChanged();


        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setDrawValues(false);
        data.notifyDataChanged();
        // Applies the new data on the main thread after 200 ms, so the chart keeps its old data
        // until then. Clearing highlights drops any slice the user had tapped before the new
        // entries are shown.
        mChart.postDelayed(new Runnable() {
            public void run() {
                getChart(BloodSugarActivity.this).setData(data);
                // undo all highlights
                getChart(BloodSugarActivity.this).highlightValues(null);
                getChart(BloodSugarActivity.this).notifyDataSetChanged();
                getChart(BloodSugarActivity.this).invalidate();

                getChart(BloodSugarActivity.this).animateY(1000, Easing.EasingOption.EaseInOutSine);
            }
        }, 200);
    }

    private void setToolbar() {
        setSupportActionBar(binding.toolbars.toolbar);

        if (getSupportActionBar() != null) {
            binding.toolbars.title.setText(getString(R.string.health_metrics));
            binding.toolbars.title.setTextColor(ContextCompat.getColor(this, R.color.white));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_button);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

    }

    /**
     * Draws a ring-shaped chart with a white hole covering 75% of the radius, no labels, no legend
     * and no description. Touch rotation and tap highlighting are enabled, and taps reach this
     * activity's listener methods.
     */
    private void setupChart() {
        mChart.setNoDataText("");
        mChart.getDescription().setEnabled(false);

        mChart.setExtraOffsets(0, 0, 0, 0);

        mChart.setUsePercentValues(true);
        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);

        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);

        mChart.setHoleRadius(75f);
        mChart.setTransparentCircleRadius(61f);

        mChart.setDrawCenterText(false);

        mChart.setRotationAngle(270);
        // enable rotation of the chart by touch
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        // add a selection listener
        mChart.setOnChartValueSelectedListener(this);

        // Loads the initial gray ring. The data itself is set on the chart only 200 ms later,
        // through setData's posted runnable.
        setData(100, 0);

        mChart.setDescription(null);

        Legend l = mChart.getLegend();
        l.setEnabled(false);

        mChart.getLegend().setEnabled(false);
        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setDrawEntryLabels(false);
        mChart.setEntryLabelTextSize(12f);
    }

    /**
     * FLAG_ACTIVITY_FORWARD_RESULT makes any result this screen sets go to the caller's own
     * caller, when the caller was started for a result.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BloodSugarActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        context.startActivity(intent);
    }

    /**
     * A stored value of 0 is treated as no reading, so the previously shown value is kept. Storage
     * is read twice: once for the check and once for the value.
     */
    private void updateBlood(){
        if(TrackerUtil.getBloodSugar(this)!=0) {
            curBloodSugar = TrackerUtil.getBloodSugar(this);
        }
        binding.currentBloodTv.setText(String.valueOf(curBloodSugar));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 4 is handled, and only RESULT_OK refreshes the navigation drawer's
        // data; other results are ignored.
        switch (requestCode) {
            case 4:
                if(resultCode == RESULT_OK) {
                    mNavigationDrawerFragment.setResultData(getString(R.string.health_metrics));
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before anything else here, because the toolbar, chart, pager and
        // buttons are all reached through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_blood_sugar);
        binding.setHandler(this);

        setToolbar();

        // mChart must be set before setupChart and setData, which use it directly.
        mChart = binding.stepPieChart;

        init();

        updateBlood();
        setupChart();

        callNetwork();

        // Despite the view's name, this button opens the HbA1c screen with a fade transition.
        binding.refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HbA1cActivity.start(BloodSugarActivity.this);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up button sends RESULT_OK back before closing this screen.
            case android.R.id.home:
                setResult(RESULT_OK);
                finish();
                return true;
            case R.id.action_change_password: {
                ChangePasswordActivity.start(this,1);
                return true;
            }
            case R.id.action_change_tracker: {
                ChangeProviderActivity.start(this,MainActivity.isGarmin);
                return true;
            }
            case R.id.action_logout: {
                logout(this);
                return true;
            }

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clears the menu before inflating, so repeated calls do not add duplicate items. Only
        // help, change password and change tracker stay visible under settings.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        Menu sub = menu.findItem(R.id.action_setting).getSubMenu();
        sub.findItem(R.id.action_language_screen).setVisible(false);
        sub.findItem(R.id.action_help).setVisible(true);
        sub.findItem(R.id.action_change_password).setVisible(true);
        sub.findItem(R.id.action_change_tracker).setVisible(true);
        sub.findItem(R.id.action_consent).setVisible(false);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_tips2).setVisible(false);
        menu.findItem(R.id.action_setting).setVisible(true);
        return true;
    }

    /**
     * Type 1 means success: a non-empty message is toasted and the pager is rebuilt so new data
     * appears. Any other type shows the generic failure toast. Both branches close the progress
     * dialog if it is showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TrackerEvent.OnUpdate event) {
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
        if(event.getType()==1) {
            if (!TextUtils.isEmpty(event.getMsg()))
                Toast.makeText(this, event.getMsg(), Toast.LENGTH_SHORT).show();
            init();
        } else {
            Toast.makeText(this, getString(R.string.not_able_to_update), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TrackerEvent.OnUpdateFailed event) {
        // Failure path: closes any showing progress dialog and always shows the same failure
        // toast.
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
        Toast.makeText(this, getString(R.string.not_able_to_update), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Each tracker switch starts the target screen and then finishes this one, so the trackers
     * replace each other instead of stacking on the back stack.
     */
    @Override
    public void goToWeight(View view) {
        WeightActivity.start(this);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void goToSteps(View view) {
        StepTrackerActivity.start(this);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Left empty because this screen is already the blood sugar tracker.
     */
    @Override
    public void goToBloodSugar(View view) {

    }

    @Override
    public void goToBloodPressure(View view) {
        BloodPressureActivity.start(this);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onPrevPage(View view) {
        // At the first page this asks for position -1, which onUpdateDateRange ignores, so nothing
        // moves.
        onUpdateDateRange(binding.viewpager.getCurrentItem()-1);
    }

    @Override
    public void onNextPage(View view) {
        // On the last page, position 10, this asks for 11, which is out of range and ignored.
        onUpdateDateRange(binding.viewpager.getCurrentItem()+1);
    }

    public void onUpdateDateRange(int pos) {
        // Ignores any position outside 0 to 10, so the arrow buttons cannot move past either end.
        // A valid position updates the label and the page together.
        if(pos>=0 && pos<dateSliderArr.size()) {
            binding.dateRange.setText(dateSliderArr.get(pos));
            binding.viewpager.setCurrentItem(pos);
        }
    }

    public void setPager(int pos) {
        binding.viewpager.setCurrentItem(pos);
    }

    /**
     * Handler passed to the edit dialog. A TrackerItem is stored locally first, then the shown
     * reading is refreshed from storage and the pager is rebuilt so it can show the new entry. Any
     * other object is ignored.
     */
    public UpdateDialogWithObjListener updateListener = new UpdateDialogWithObjListener() {
        @Override
        public void onAdd(Object o) {
            if(o instanceof TrackerItem){
                BloodPressure.sharedInstance().addLocalBG(BloodSugarActivity.this, (TrackerItem) o);
                BloodSugarActivity.refreshBlood(BloodSugarActivity.this);
                BloodSugarActivity.reinitialize(BloodSugarActivity.this);
            }
        }

        @Override
        public void onUpdate(Object object) {

        }
    };

    @Override
    public void onEdit(View view) {
        // Opens a new entry dialog each time. Attaching updateListener is what lets a saved entry
        // come back to this screen.
        SetBloodSugarDialogFragment fragment = SetBloodSugarDialogFragment.newInstance();
        fragment.setUpdateData(updateListener);
        fragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onSet(View view) {

    }

    @Override
    public void onUpdateData(View view) {

    }
}
