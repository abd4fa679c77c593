/*
 * Shows the weight tracker screen: a header with the goal and current weight, a ring chart, and a
 * four-page pager of weekly weight graphs ordered from oldest to newest, with a label for the
 * visible week. onCreate binds the layout with this activity as its click handler, builds the
 * pages, fills the header, styles the chart and queues an analytics job when online. The add and
 * goal dialogs call back through dialogListener or updateListener, which refresh the header; after
 * an add, init() also rebuilds the pages. networkPost opens a progress dialog that the
 * TrackerEvent subscribers close before reporting the outcome.
 */
package com.dalvovia.switchplus.view.tracker.weight;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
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
import com.dalvovia.switchplus.databinding.ActivityWeightBinding;
import com.dalvovia.switchplus.entity.TrackerItem;
import com.dalvovia.switchplus.event.TrackerEvent;
import com.dalvovia.switchplus.network.GetAnalyticsEventNetwork;
import com.dalvovia.switchplus.util.DatetimeUtil;
import com.dalvovia.switchplus.util.DialogUtil;
import com.dalvovia.switchplus.util.TrackerUtil;
import com.dalvovia.switchplus.util.Util;
import com.dalvovia.switchplus.view.BaseActivity;
import com.dalvovia.switchplus.view.ChangePasswordActivity;
import com.dalvovia.switchplus.view.ChangeProviderActivity;
import com.dalvovia.switchplus.view.MainActivity;
import com.dalvovia.switchplus.view.main.NavigationDrawerFragment;
import com.dalvovia.switchplus.view.tracker.TrackerInterface;
import com.dalvovia.switchplus.view.tracker.TrackerPagerAdapter;
import com.dalvovia.switchplus.view.tracker.UpdateDialogListener;
import com.dalvovia.switchplus.view.tracker.UpdateDialogWithObjListener;
import com.dalvovia.switchplus.view.tracker.bloodPressure.BloodPressureActivity;
import com.dalvovia.switchplus.view.tracker.bloodSugar.BloodSugarActivity;
import com.dalvovia.switchplus.view.tracker.step.StepTrackerActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public class WeightActivity extends BaseActivity implements OnChartValueSelectedListener, TrackerInterface {
    /**
     * Number of weekly pages. init() loops to the literal 4, so the two values must change
     * together.
     */
    private static final int TOTAL_WEEK = 4;
    private ActionBarDrawerToggle drawerToggle;
    private NavigationDrawerFragment mNavigationDrawerFragment;
    private PieDataSet dataSet;
    private ArrayList<String> dateSliderArr;
    private ArrayList<Fragment> weightFragmentPagers;
    private PieChart mChart;
    private ActivityWeightBinding binding;
    /**
     * Latest stored weight, cached by updateWeight() and handed to the goal-edit dialog in
     * onEdit().
     */
    private float curWeight;
    /**
     * Created on the first online networkPost() and reused after that. Either TrackerEvent
     * subscriber dismisses it.
     */
    private ProgressDialog mDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_weight);
        binding.setHandler(this);

        setToolbar();

        // mChart must be assigned before setupChart(), which uses it directly.
        mChart = binding.stepPieChart;
        init();
        updateWeight();
        setupChart();
        callNetwork();
    }

    private void callNetwork() {
        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(
                    this,
                    getString(R.string.no_internet_connection),
                    getString(R.string.no_internet_connection_msg)
            );
        } else {
            // Only reached when online. When offline, the dialog is shown and no job is queued.
            MyApplication.addJobInBackground(new GetAnalyticsEventNetwork(1, "TKWT"));
        }
    }

    /**
     * Rebuilds the date labels, the fragments and the adapter from scratch each time it runs, so
     * it is safe to call again after data changes.
     */
    private void init() {
        weightFragmentPagers = new ArrayList<>();
        dateSliderArr = new ArrayList<>();

        // Page i covers seven days. Start is midnight of the day after today minus (4-i) weeks;
        // end is getMinustWeek(3-i) minus one day, which is midnight today minus (3-i) weeks. For
        // i=3 the range runs from six days ago to today.
        for (int i = 0; i < 4; i++) {

            DateTime startDate = getMinustWeek(TOTAL_WEEK - i);
            DateTime endDate = getMinustWeek(TOTAL_WEEK - (i + 1)).minusDays(1);

            dateSliderArr.add(DatetimeUtil.formatDateWithEddMMM(startDate) + " - " + DatetimeUtil.formatDateWithEddMMM(endDate));

            // The page number is i+1, and the range is passed as epoch millis. The end value is
            // midnight at the start of the last day.
            weightFragmentPagers.add(WeightGraphFragment.newInstance(i + 1, startDate.getMillis(), endDate.getMillis()));
        }
        // The label starts on the newest week to match the page chosen by setPager below.
        binding.dateRange.setText(dateSliderArr.get(dateSliderArr.size() - 1));

        TrackerPagerAdapter trackerPagerAdapter = new TrackerPagerAdapter(getSupportFragmentManager(), weightFragmentPagers);
        binding.viewpager.setAdapter(trackerPagerAdapter);

        binding.viewpager.setOffscreenPageLimit(0);
        // Index 4 is one past the last page (3). ViewPager clamps it, so the pager opens on the
        // newest week.
        setPager(weightFragmentPagers.size());
        // init() runs again after every add and every successful update. Old listeners are cleared
        // so one swipe does not call onUpdateDateRange several times.
        binding.viewpager.clearOnPageChangeListeners();
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {

            }

            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            // Keeps the date label in step with swipes.
            public void onPageSelected(int arg0) {
                onUpdateDateRange(arg0);
            }
        });
    }


    /**
     * Builds a two-slice ring. Slice 0 is remaining, drawn limeGreen; slice 1 is progress, drawn
     * grayLight. With percent values on, the ring shows their ratio, so setData(100, 0) draws a
     * fully gray ring.
     */
    private void setData(int progress, int remaining) {

        ArrayList<PieEntry> entries = new ArrayList<>();

        entries.add(new PieEntry(remaining, ""));

        entries.add(new PieEntry(progress, ""));

        dataSet = new PieDataSet(entries, "");
        dataSet.setDrawValues(false);

        ArrayList<Integer> colors = new ArrayList<>();

        colors.add(ContextCompat.getColor(this, R.color.limeGreen));
        colors.add(ContextCompat.getColor(this, R.color.grayLight));

        dataSet.setColors(colors);

        dataSet.notifyDataSetChanged();

        final PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setDrawValues(false);

        pieData.notifyDataChanged();

        // The data is applied 200 ms later from the chart's view queue. By then, the styling that
        // setupChart does after this call is already in place when the data lands and the
        // one-second Y animation starts.
        mChart.postDelayed(
                new Runnable() {

                    @Override
                    public void run() {
                        mChart.setData(pieData);

                        // undo all highlights
                        mChart.highlightValues(null);

                        mChart.notifyDataSetChanged();
                        mChart.invalidate();

                        mChart.animateY(1000, Easing.EasingOption.EaseInOutSine);
                    }
                },
                200);
    }

    private void setToolbar() {
        //Setup toolbar
        setSupportActionBar(binding.toolbars.toolbar);
        // The title and back arrow are only set when setSupportActionBar produced an action bar.
        if (getSupportActionBar() != null) {
            binding.toolbars.title.setText(getString(R.string.health_metrics));
            binding.toolbars.title.setTextColor(ContextCompat.getColor(this, R.color.white));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_button);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Styles the chart as a ring whose white hole covers 75% of the radius, with no description,
     * legend, entry labels or value text. It then seeds it with the placeholder data from
     * setData(100, 0).
     */
    private void setupChart() {
        mChart.setNoDataText("");
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(0f, 0f, 0f, 0f);

        mChart.setUsePercentValues(true);
        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);

        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);

        mChart.setHoleRadius(75f);
        mChart.setTransparentCircleRadius(61f);

        mChart.setDrawCenterText(false);

        // 270 degrees puts the start of the first slice at the top of the ring.
        mChart.setRotationAngle(270);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        mChart.setOnChartValueSelectedListener(this);

        setData(100, 0);
        mChart.setDescription(null);

        mChart.getLegend().setEnabled(false);

        //entry label styling
        mChart.getLegend().setEnabled(false);
        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setDrawEntryLabels(false);
        mChart.setEntryLabelTextSize(12f);
    }

    /**
     * Returns midnight of the day after the date minFromMonth weeks back. For example, on a
     * Wednesday, 1 gives last Thursday at 00:00, which is the start of a seven-day window ending
     * today.
     */
    public DateTime getMinustWeek(int minFromMonth) {
        return new DateTime().minusWeeks(minFromMonth).withTimeAtStartOfDay().plusDays(1);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    public static void start(Context context) {
        Intent starter = new Intent(context, WeightActivity.class);
        // Forwards the caller's result target to this activity, so a result set here goes back to
        // whoever started the caller.
        starter.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        context.startActivity(starter);
    }

    public static PieChart getChart(WeightActivity a) {
        return a.mChart;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Cleared first so that repeated calls do not add a second copy of the inflated items.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        MenuItem itemCS = menu.findItem(R.id.action_setting);
        SubMenu subMenu = itemCS.getSubMenu();
        subMenu.findItem(R.id.action_language_screen).setVisible(false);
        subMenu.findItem(R.id.action_help).setVisible(true);
        subMenu.findItem(R.id.action_change_password).setVisible(true);
        subMenu.findItem(R.id.action_change_tracker).setVisible(true);
        subMenu.findItem(R.id.action_consent).setVisible(false);

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Both items come from menu_setting, inflated in onCreateOptionsMenu. The tips item is
        // hidden on this screen.
        MenuItem tips = menu.findItem(R.id.action_tips2);
        tips.setVisible(false);

        MenuItem itemSetting = menu.findItem(R.id.action_setting);
        itemSetting.setVisible(true);
        return true;
    }

    /**
     * Moves the pager to the given page.
     *
     * @param size
     */
    public void setPager(int size) {
        binding.viewpager.setCurrentItem(size);
    }

    @Override
    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public void onPrevPage(View view) {
        // On the first page the target index is -1, which onUpdateDateRange ignores.
        onUpdateDateRange(binding.viewpager.getCurrentItem() - 1);
    }

    @Override
    public void onNextPage(View view) {
        // On the last page the target index equals the page count, which onUpdateDateRange
        // ignores.
        onUpdateDateRange(binding.viewpager.getCurrentItem() + 1);
    }

    /**
     * Valid indexes are 0 to 3. Anything else leaves both the label and the page unchanged.
     */
    public void onUpdateDateRange(int currentItem) {
        if (currentItem >= 0 && currentItem < dateSliderArr.size()) {
            binding.dateRange.setText(dateSliderArr.get(currentItem));
            binding.viewpager.setCurrentItem(currentItem);
        }
    }

    @Override
    public void onUpdateData(View view) {
        AddWeightDialogFragment addWeightDialogFragment = AddWeightDialogFragment.newInstance();
        addWeightDialogFragment.setUpdateData(dialogListener);
        addWeightDialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Only TrackerItem payloads are stored. After storing, the header is refreshed and init()
     * rebuilds the pages so the graphs can include the new reading. Edits reported through
     * onUpdate do nothing.
     */
    public UpdateDialogWithObjListener dialogListener = new UpdateDialogWithObjListener() {
        @Override
        public void onAdd(Object obj) {
            if (obj instanceof TrackerItem) {
                BloodPressure.sharedInstance().addLocalW(WeightActivity.this, (TrackerItem) obj);
                refreshWeight(WeightActivity.this);
                reloadData(WeightActivity.this);
            }
        }

        @Override
        public void onUpdate(Object obj) {
        }
    };

    public static void refreshWeight(WeightActivity a) {
        a.updateWeight();
    }

    public static void reloadData(WeightActivity a) {
        a.init();
    }

    @Override
    public void onEdit(View view) {
        // The dialog receives curWeight as of the last updateWeight() call.
        TrackerGoalDialogFragment trackerGoalDialogFragment = TrackerGoalDialogFragment.newInstance(1, curWeight);
        trackerGoalDialogFragment.setUpdateData(updateListener);
        trackerGoalDialogFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onSet(View view) {
        SetWeightGoalDialogFragment setWeightGoalDialogFragment = SetWeightGoalDialogFragment.newInstance("Set Weight Goal");
        setWeightGoalDialogFragment.setUpdateData(updateListener);
        setWeightGoalDialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Goal changes only refresh the header text. The weekly pages are not rebuilt.
     */
    public UpdateDialogListener updateListener = new UpdateDialogListener() {
        @Override
        public void onUpdate() {
            refreshWeight(WeightActivity.this);
        }
    };

    /**
     * Goal type 0 asks the user to set a goal; 1 means reduce, 2 maintain and 3 gain. Any other
     * type leaves the previous goal text. For example, type 1 with goal 70 shows the
     * reduce_weight_to text followed by " 70kg".
     */
    private void updateWeight() {
        int type = TrackerUtil.getWeightType(this);
        int goal = TrackerUtil.getWeightGoal(this);
        switch (type) {
            case 0:
                binding.weightGoalText.setText(getString(R.string.set_goal_weight));
                break;
            case 1:
                binding.weightGoalText.setText(getString(R.string.reduce_weight_to) + " " + goal + "kg");
                break;
            case 2:
                binding.weightGoalText.setText(getString(R.string.maintain_weight_of) + " " + goal + "kg");
                break;
            case 3:
                binding.weightGoalText.setText(getString(R.string.gain_weight_to) + " " + goal + "kg");
                break;
        }
        curWeight = TrackerUtil.getAddtWeight(this);
        // Two decimals in the default locale, so 72.5 shows as 72.50.
        binding.currentWeightTv.setText(String.format("%.2f", curWeight));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_logout:
                logout(this);
                return true;
            case R.id.action_change_password:
                ChangePasswordActivity.start(this, 1);
                return true;
            case R.id.action_change_tracker:
                ChangeProviderActivity.start(this, MainActivity.isGarmin);
                return true;
            case android.R.id.home:
                //on Back Button Home as Up clicked
                setResult(RESULT_OK);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4 && resultCode == RESULT_OK) {
            mNavigationDrawerFragment.setResultData(getString(R.string.health_metrics));
        }
    }

    @Override
    public void goToBloodPressure(View view) {
        BloodPressureActivity.start(WeightActivity.this);
        // Finishing after the start means Back does not return to this screen. The fade replaces
        // the default transition.
        this.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void goToBloodSugar(View view) {
        BloodSugarActivity.start(WeightActivity.this);
        this.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void goToSteps(View view) {
        StepTrackerActivity.start(WeightActivity.this);
        this.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void goToWeight(View view) {

    }

    /**
     * Online, it shows a cancelable, indeterminate progress dialog, reusing the existing one, and
     * hands the item to MessageController. The reply arrives as one of the TrackerEvent types
     * handled below.
     */
    public void networkPost(TrackerItem item) {
        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(
                    this,
                    getString(R.string.no_internet_connection),
                    getString(R.string.no_internet_connection_msg)
            );
        } else {
            if (mDialog == null) {
                mDialog = ProgressDialog.show(this, "",
                        getString(R.string.loading), true, true);
            } else {
                mDialog.show();
            }
            MessageController.init().initNetwork(393220, item);
        }
    }

    /**
     * Delivered on the main thread by EventBus. After the dialog closes, type 1 with a non-empty
     * message shows that message and rebuilds the pages. Type 1 with an empty message does nothing
     * more, and any other type shows the not_able_to_update toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TrackerEvent.OnUpdate onUpdate) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (onUpdate.getType() == 1) {
            if (!TextUtils.isEmpty(onUpdate.getMsg())) {
                Toast.makeText(this, onUpdate.getMsg(), Toast.LENGTH_SHORT).show();
                init();
            }
        } else {
            Toast.makeText(this, getString(R.string.not_able_to_update), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TrackerEvent.OnUpdateFailed onUpdateFailed) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        Toast.makeText(this, getString(R.string.not_able_to_update), Toast.LENGTH_SHORT).show();
    }
}
