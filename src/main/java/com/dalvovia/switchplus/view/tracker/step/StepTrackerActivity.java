/*
 * Shows today's steps against a stored goal as a two-slice ring, and a 28-day step history as four
 * week pages with a weekly average and a run of goal days. initProvider picks the source from the
 * stored provider name: Google Fit history for "GoogleFit", the Ixsanex SDK for "Ixsanex", and a
 * server request for any other name, whose step list is handled by the TrackerEvent.OnGetStepList
 * subscriber. Each source puts per-day counts into fitDateValueMaps, saves today's count through
 * TrackerUtil and redraws the ring. swapWithFitData then lays those counts over a zero-filled
 * 28-day map, and initGraph builds the pages. initProvider has to run before any of these replies
 * is handled, because it creates both maps they fill.
 */
package com.dalvovia.switchplus.view.tracker.step;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixsanex.sdk.IxsanexManager;
import com.ixsanex.sdk.callback.ActivityHistoryCallback;
import com.ixsanex.sdk.model.DailyActivity;
import com.ixsanex.sdk.model.ErrorInfo;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.hihealth.DataController;
import com.huawei.hms.hihealth.HiHealthStatusCodes;
import com.huawei.hms.hihealth.HuaweiHiHealth;
import com.huawei.hms.hihealth.SettingController;
import com.huawei.hms.hihealth.data.DataCollector;
import com.huawei.hms.hihealth.data.DataType;
import com.huawei.hms.hihealth.data.Field;
import com.huawei.hms.hihealth.data.SamplePoint;
import com.huawei.hms.hihealth.data.SampleSet;
import com.huawei.hms.hihealth.options.ReadOptions;
import com.huawei.hms.hihealth.result.HealthKitAuthResult;
import com.huawei.hms.hihealth.result.ReadReply;
import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.controller.MessageController;
import com.dalvovia.switchplus.databinding.ActivityStepTrackerBinding;
import com.dalvovia.switchplus.entity.PointGraphItem;
import com.dalvovia.switchplus.entity.Step;
import com.dalvovia.switchplus.entity.Tracker;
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
import com.dalvovia.switchplus.view.tracker.bloodPressure.BloodPressureActivity;
import com.dalvovia.switchplus.view.tracker.bloodSugar.BloodSugarActivity;
import com.dalvovia.switchplus.view.tracker.weight.TrackerGoalDialogFragment;
import com.dalvovia.switchplus.view.tracker.weight.WeightActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.Days;

/**
 * Acts as the layout's handler for the TrackerInterface callbacks (binding.setHandler in onCreate)
 * and as the ring chart's selection listener.
 */
public class StepTrackerActivity extends BaseActivity implements OnChartValueSelectedListener, TrackerInterface {

    private static final String TAG = "StepTrackerActivity";
    private static final String HKAATAG = "HealthKitAuthActivity";
    private static final int REQUEST_AUTH = 1002;
    private static final int REQUEST_OAUTH = 1431;
    private ActivityStepTrackerBinding binding;
    private NavigationDrawerFragment mNavigationDrawerFragment;
    private PieChart mChart;
    private ArrayList<PieEntry> entriesPie;
    private PieDataSet dataSet;
    private PieData data;
    private int curSteps = 0;
    private double stepPercent, remainingStepPercent;
    private ConnectionResult mFitResultResolution;
    private ActionBarDrawerToggle drawerToggle;

    private ArrayList<Fragment> stepFragmentPagers;
    /**
     * Shared by every instance in the process. It starts at 8000, updateSteps replaces it with any
     * nonzero stored goal, and initGraph compares each day against it for the streak.
     */
    public static float TOTAL_STEPS = 8000;
    private ArrayList<String> dateSliderArr;
    /** Step total of each week page, in page order. */
    private ArrayList<Integer> weekTotals;
    /**
     * Day start to step count for the 28 days on screen. initProvider replaces it with an empty
     * TreeMap and swapWithFitData refills it, so initGraph reads the days oldest first.
     */
    private Map<DateTime, Integer> dateValueMaps;
    private int totalStreak = 0;
    /**
     * Loading dialog created once by initProvider and then reused; each reply path in this class,
     * success or failure, dismisses it.
     */
    private ProgressDialog mDialog;
    private static boolean isIxdadex = false;
    /**
     * Static, so the disclaimer in onCreate is shown only for the first instance created in the
     * process.
     */
    private static boolean alreadyExecuted = false;

    private SettingController mSettingController;

    /**
     * Per-day counts from whichever source answered, keyed by the start of the day; a second value
     * for the same day replaces the first. Keys outside the 28-day window stay here but never
     * reach the graph.
     */
    private HashMap<DateTime, Integer> fitDateValueMaps;

    /**
     * FLAG_ACTIVITY_FORWARD_RESULT passes the caller's own result target on to this screen, so the
     * RESULT_OK set on the home button goes to whoever started the caller for a result.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, StepTrackerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        intent.getBooleanExtra("isIxdadex", isIxdadex);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_step_tracker);
        binding.setHandler(this);

        setToolbar();
        initUI();
        callNetwork();

        if (!alreadyExecuted) {
            alreadyExecuted = true;
            DialogUtil.showNotificationDialog(this, getString(R.string.disclaimer), getString(R.string.disclaimer_message_tracker));
        }

    }

    private void setToolbar() {
        setSupportActionBar(binding.toolbars.toolbar);
        if(getSupportActionBar() == null){
            return;
        }
        binding.toolbars.title.setText(getString(R.string.health_metrics));
        binding.toolbars.title.setTextColor(ContextCompat.getColor(this, R.color.white));
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_button);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    public void initUI(){
        mChart = binding.stepPieChart;

        // A goal of 0 means none is stored yet. In that case the set-goal dialog opens, and its
        // listener starts loading through initProvider once the dialog reports an update. With a
        // goal, loading starts at once.
        if (TrackerUtil.getStepGoal(this) == 0) {
            final SetStepDialogFragment setStepDialogFragment = SetStepDialogFragment.newInstance();
            setStepDialogFragment.setUpdateData(stepUpdateListener);
            setStepDialogFragment.show(getSupportFragmentManager(), "");
        } else {
            initProvider();
        }

        // updateSteps runs before setupChart because setupChart picks its slices from the
        // percentages updateSteps computes. Before any data arrives, curSteps is whatever
        // TrackerUtil last stored.
        updateSteps();
        setupChart();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first keeps the inflated settings items from stacking on top of items already
        // in the menu.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_setting, menu);

        // Inside the settings submenu, language and consent are hidden, while help, change
        // password and change tracker are shown.
        menu.findItem(R.id.action_setting).getSubMenu()
                .findItem(R.id.action_language_screen)
                .setVisible(false);

        menu.findItem(R.id.action_setting).getSubMenu()
                .findItem(R.id.action_help)
                .setVisible(true);

        menu.findItem(R.id.action_setting).getSubMenu()
                .findItem(R.id.action_change_password)
                .setVisible(true);

        menu.findItem(R.id.action_setting).getSubMenu()
                .findItem(R.id.action_change_tracker)
                .setVisible(true);

        menu.findItem(R.id.action_setting).getSubMenu()
                .findItem(R.id.action_consent)
                .setVisible(false);

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs before each display of the menu: the tips item stays hidden and settings stays
        // visible.
        menu.findItem(R.id.action_tips2).setVisible(false);
        menu.findItem(R.id.action_setting).setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up arrow: reports RESULT_OK to the caller before closing.
            case android.R.id.home:
                setResult(Activity.RESULT_OK);
                finish();
                return true;
            case R.id.action_change_password:
                ChangePasswordActivity.start(this,1);
                return true;
            case R.id.action_change_tracker:
                ChangeProviderActivity.start(this, MainActivity.isGarmin);
                return true;
            case R.id.action_logout:
                logout(this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 4 updates the drawer's selection, the Google Fit code reads history once access
        // is granted, and request 1 closes this screen. These three need RESULT_OK. REQUEST_AUTH
        // parses the HiHealth authorization reply whatever the result code.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            // Set this page as current
            mNavigationDrawerFragment.setResultData(getString(R.string.health_metrics));
        } else if (requestCode == this.GOOGLE_FIT_PERMISSIONS_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            readHistoryData();
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            finish();
        } else if (requestCode == REQUEST_AUTH) {
            // mSettingController must already be set by initService before this reply arrives; a
            // null parse result ends handling here.
            HealthKitAuthResult authRst = mSettingController.parseHealthKitAuthResultFromIntent(data);
            if (authRst == null) {
                return;
            }
            if (!authRst.isSuccess()) {
                authRst.getErrorCode();
            }
        }
    }

    private void initHuaweiHealth() {
        // initService must run first, since requestAuth builds its intent from mSettingController.
        initService();
        requestAuth();
    }

    private void initService() {
        mSettingController = HuaweiHiHealth.getSettingController(this);
    }

    private void requestAuth() {
        // The user's answer arrives in onActivityResult under REQUEST_AUTH, where it is parsed.
        String[] sclScopes = {
                "https://www.huawei.com/healthkit/step.read",
                "https://www.huawei.com/healthkit/step.write",
                // Permission to read the user's height and weight data.
                "https://www.huawei.com/healthkit/heightweight.read",
                // Permission to write the user's height and weight data.
                "https://www.huawei.com/healthkit/heightweight.write",
                // Permission to read the user's heart rate data.
                "https://www.huawei.com/healthkit/heartrate.read",
                // Permission to write the user's heart rate data.
                "https://www.huawei.com/healthkit/heartrate.write"
        };

        // Ask the user to authorize the app for the scopes above.
        startActivityForResult(mSettingController.requestAuthorizationIntent(sclScopes, true), REQUEST_AUTH);
    }

    /**
     * Builds an aggregated step-count query from the start of the day four weeks ago up to now,
     * with one bucket per day.
     */
    public static DataReadRequest queryFitnessData() {
        // This starts a day earlier than the window of getDefaultDateMaps, which begins the next
        // day. The oldest bucket therefore lands in fitDateValueMaps, but swapWithFitData drops
        // it.
        DateTime startDate = new DateTime().minusWeeks(4).withTimeAtStartOfDay();
        DateTime endDate = DateTime.now();

        DateFormat dateFormat = DateFormat.getDateInstance();
        dateFormat.format(startDate.getMillis());
        dateFormat.format(endDate.getMillis());

        // addFitIntoHistoryMap later keys each bucket's points by the day of their start time.
        DataReadRequest readRequest = new DataReadRequest.Builder()
                .aggregate(com.google.android.gms.fitness.data.DataType.TYPE_STEP_COUNT_DELTA,
                        com.google.android.gms.fitness.data.DataType.AGGREGATE_STEP_COUNT_DELTA)
                // One bucket per day.
                .bucketByTime(24, TimeUnit.HOURS)
                .setTimeRange(startDate.getMillis(), endDate.getMillis(), TimeUnit.MILLISECONDS)
                .build();

        return readRequest;
    }

    /**
     * Queues a background analytics job when the device is online; offline it only shows the
     * no-connection dialog. Step data is loaded separately by initProvider.
     */
    private void callNetwork() {
        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection),
                    getString(R.string.no_internet_connection_msg));
        } else {
            MyApplication.addJobInBackground(new GetAnalyticsEventNetwork(1, "TKST"));
        }
    }

    private void networkCall() {
        // Same 28-day window as getDefaultDateMaps: from the day after the start of the day four
        // weeks ago up to the start of tomorrow, so today is included.
        DateTime startDate = new DateTime().minusWeeks(4).withTimeAtStartOfDay().plusDays(1);
        DateTime endDate = DateTime.now().withTimeAtStartOfDay().plusDays(1);

        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection),
                    getString(R.string.no_internet_connection_msg));
        } else {
            // Passes the stored provider name and the two window ends, formatted by
            // DatetimeUtil.convertDateServer, to MessageController.
            MessageController.init().initNetwork(393232, new Object[]{TrackerUtil.getTrackerProvider(this),
                    DatetimeUtil.convertDateServer(new DateTime(startDate)),
                    DatetimeUtil.convertDateServer(endDate), 4});
        }
    }

    private void networkCallFitbit() {
        DateTime startDate = new DateTime().minusWeeks(4).withTimeAtStartOfDay().plusDays(1);
        DateTime endDate = DateTime.now().withTimeAtStartOfDay().plusDays(1);

        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection),
                    getString(R.string.no_internet_connection_msg));
        } else {
            MessageController.init().initNetwork(393217, new Object[]{DatetimeUtil.convertDateServer(new DateTime(startDate)),
                    DatetimeUtil.convertDateServer(endDate), 4});
        }
    }

    private void networkCallGarmin() {
        DateTime startDate = new DateTime().minusWeeks(4).withTimeAtStartOfDay().plusDays(1);
        DateTime endDate = DateTime.now().withTimeAtStartOfDay().plusDays(1);

        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection),
                    getString(R.string.no_internet_connection_msg));
        } else {
            MessageController.init().initNetwork(393225, new Object[]{DatetimeUtil.convertDateServer(new DateTime(startDate)),
                    DatetimeUtil.convertDateServer(endDate), 4});
        }
    }

    private void networkPost() {
        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection),
                    getString(R.string.no_internet_connection_msg));
        } else {
            MessageController.init().initNetwork(393218, data);
        }
    }

    /**
     * Reads the query from queryFitnessData with the last signed-in account. On success the dialog
     * closes, printData fills fitDateValueMaps day by day, and swapWithFitData then builds the
     * graph. On failure only a toast appears, and no week pages are built.
     */
    private Task<DataReadResponse> readHistoryData() {
        // Begin by creating the query.
        DataReadRequest readRequest = queryFitnessData();

        return Fitness.getHistoryClient(this, GoogleSignIn.getLastSignedInAccount(this))
                .readData(readRequest)
                .addOnSuccessListener(new com.google.android.gms.tasks.OnSuccessListener<DataReadResponse>() {
                    @Override
                    public void onSuccess(DataReadResponse dataReadResponse) {
                        if(mDialog != null){
                            mDialog.dismiss();
                        }

                        // printData must finish before the swap, since the swap reads the
                        // fitDateValueMaps it fills.
                        printData(dataReadResponse);
                        swapWithFitData(getDefaultDateMaps(), fitDateValueMaps);
                    }
                })
                .addOnFailureListener(new com.google.android.gms.tasks.OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        if(mDialog != null){
                            mDialog.dismiss();
                        }
                        Toast.makeText(StepTrackerActivity.this, getString(R.string.failed_to_get_list), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Checks write access to the raw and aggregated step types. Without it, the permission screen
     * opens, and onActivityResult calls readHistoryData once the user grants it with RESULT_OK.
     * With it, history is read at once.
     */
    private void initGoogleFit() {

        FitnessOptions fitnessOptions = FitnessOptions.builder()
                .addDataType(com.google.android.gms.fitness.data.DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_WRITE)
                .addDataType(com.google.android.gms.fitness.data.DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_WRITE)
                .build();

        if (!GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(this), fitnessOptions)) {
            GoogleSignIn.requestPermissions(
                    this,
                    GOOGLE_FIT_PERMISSIONS_REQUEST_CODE,
                    GoogleSignIn.getLastSignedInAccount(this),
                    fitnessOptions);
        } else {
            readHistoryData();
        }
    }

    /**
     * Must match the code checked in onActivityResult, which routes a granted result to
     * readHistoryData.
     */
    private int GOOGLE_FIT_PERMISSIONS_REQUEST_CODE = 1234;

    /**
     * Builds a two-slice pie from the two shares and hands it to the chart after 200 ms.
     * setupChart passes the walked share first and the share still to walk second, so the walked
     * slice takes the first color, limeGreen, and the rest takes grayLight.
     */
    private void setData(double remaining, double step) {
        entriesPie = new ArrayList<>();
        // NOTE: The order of the entries when being added to the entries array determines their position around the center of
        // the chart.
            entriesPie.add(new PieEntry((float) ((remaining)), ""));
            entriesPie.add(new PieEntry((float) ((step)), ""));

            dataSet = new PieDataSet(entriesPie, "");

        dataSet.setDrawValues(false);
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(ContextCompat.getColor(this, R.color.limeGreen));
        colors.add(ContextCompat.getColor(this, R.color.grayLight));
        dataSet.setColors(colors);
        dataSet.notifyDataSetChanged();

            data = new PieData(dataSet);
            data.setValueFormatter(new PercentFormatter());
            data.setDrawValues(false);
            data.notifyDataChanged();

            // The runnable reads the data field when it runs, not when it is posted. If setData
            // runs twice within 200 ms, both runnables apply the newer data.
            mChart.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mChart.setData(data);
                    // undo all highlights
                    mChart.highlightValues(null);
                    mChart.notifyDataSetChanged();
                    mChart.invalidate();
                    // Sweeps the slices in over one second after each data change.
                    mChart.animateY(1000, Easing.EasingOption.EaseInOutSine);
                }
            }, 200);
    }

    private void updateChart(float value, float value2) {
        if (dataSet != null && mChart != null) {
            dataSet.getEntryForIndex(0).setY(value2);
            dataSet.getEntryForIndex(1).setY(value);
            mChart.notifyDataSetChanged();
            if (value2 <= 100 ){
                mChart.animateY(1000);
            }
        }
    }

    /**
     * A stored goal of 0 keeps the previous goal instead of overwriting it.
     */
    private void updateSteps() {
        curSteps = TrackerUtil.getCurStep(this);

        if (TrackerUtil.getStepGoal(this) != 0) {
            TOTAL_STEPS = TrackerUtil.getStepGoal(this);
        }

        // Labels show today's count and the goal as whole numbers; the cast truncates the float
        // goal.
        binding.currentStepTv.setText(String.valueOf(curSteps));
        binding.totalStepTv.setText(String.valueOf((int) TOTAL_STEPS));

        // Worked case, goal 8000 and 2000 walked: step is 6000, stepPercent 75 (still to walk) and
        // remainingStepPercent 25 (walked). Past the goal, say 10000 walked, step is -2000,
        // stepPercent -25 and remainingStepPercent 125, which setupChart treats as a full ring.
        float step = (int) (TOTAL_STEPS - curSteps);
        stepPercent = (((double) step / (double) TOTAL_STEPS) * 100);
        remainingStepPercent = 100 - stepPercent;
    }

    /**
     * Styles the ring and loads its slices from the last updateSteps result. Each source calls it
     * again when today's count arrives, so the styling is reapplied and the listener re-registered
     * each time.
     */
    private void setupChart() {
        mChart.setNoDataText("");
        if(mChart.getDescription() != null){
            mChart.getDescription().setEnabled(false);
        }

        mChart.setExtraOffsets(0,0,0,0);
        // Slices are drawn as shares of their sum, so setData(360, 0) still fills the whole ring
        // with the walked color.
        mChart.setUsePercentValues(true);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);

        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);

        // With a 75% hole, the slices show as a thin ring around a white center.
        mChart.setHoleRadius(75f);
        mChart.setTransparentCircleRadius(61f);

        mChart.setDrawCenterText(false);

        // Places the start of the first slice, the walked share, at the top of the ring.
        mChart.setRotationAngle(270);
        // enable rotation of the chart by touch
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        // add a selection listener
        mChart.setOnChartValueSelectedListener(this);
        // remainingStepPercent above 100 means the goal is passed. The ring is then drawn full
        // instead of being given a negative share still to walk.
        if (remainingStepPercent <= 100) {
            setData(remainingStepPercent, stepPercent);
        } else {
            setData(360, 0);
        }

        mChart.setDescription(null);

        mChart.getLegend().setEnabled(false);
        mChart.getLegend().setEnabled(false);

        // entry label styling
        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setDrawEntryLabels(false);
        mChart.setEntryLabelTextSize(12f);


    }

    /**
     * Rebuilds the week pages from dateValueMaps, which must hold whole weeks in date order;
     * swapWithFitData always supplies the 28 days of getDefaultDateMaps. Along the way it counts
     * the streak, sends phone-read counts to the server, and sets the date label and average for
     * the latest week.
     */
    private void initGraph(){
        Tracker steps = new Tracker();
        // The streak is counted afresh on every rebuild (a new goal or a reload).
        totalStreak = 0;

        ArrayList<PointGraphItem> itemList = new ArrayList<>();
        int row = 0;
        Step step;
        ArrayList<Step> stepList = new ArrayList<>();

        // Walks the days oldest first, building both the graph points and the list that
        // postNetwork sends.
        for(Map.Entry<DateTime, Integer> value : dateValueMaps.entrySet()){
            PointGraphItem item = new PointGraphItem();
            item.setDate(DatetimeUtil.convertDateServer(value.getKey()));
            item.setValue(value.getValue());
            itemList.add(item);

            step = new Step();
            step.setDate(DatetimeUtil.convertDateServer(value.getKey()));
            step.setValue(value.getValue());
            stepList.add(step);

            // The last entry, today, is left out of the streak, and so is any day outside the
            // current month. Worked case with goal 8000 and the three days before today at 9000,
            // 7000 and 8500: the count goes 1, 0, 1, so the streak shown is 1.
            if(stepList.size() != dateValueMaps.size() && value.getKey().getMonthOfYear() == DateTime.now().getMonthOfYear()){
                if(value.getValue() >= TOTAL_STEPS){
                    totalStreak += 1;
                }else{
                    totalStreak = 0;
                }
            }
        }

        // Counts read on the phone (Google Fit, the Ixsanex SDK) are sent on to the server.
        if (TrackerUtil.getTrackerProvider(this).equals("GoogleFit") || TrackerUtil.getTrackerProvider(this).equals("Ixsanex")) {
            postNetwork(stepList);
        }
        // postNetwork has already turned the list into a JSON string by this point, so clearing it
        // does not change what was sent.
        stepList.clear();

        // With 28 days this gives 4 pages of seven days each.
        row = (int) Math.ceil(itemList.size() / 7);

        steps.setCurrentValue(2131886526);
        steps.setTotalWeeks(row);

        stepFragmentPagers = new ArrayList<>();
        dateSliderArr = new ArrayList<>();
        weekTotals = new ArrayList<>();

        // Page i covers items 7(i-1) through 7i-1; for i = 4 that is items 21 to 27, ending on
        // today.
        for(int i = 1;i <= row;i++){
            ArrayList<PointGraphItem> weekGraphLit = new ArrayList<>();
            dateSliderArr.add(DatetimeUtil.formatDateWithDay(itemList.get(7 * (i-1)).getDate(), this)+" - "+DatetimeUtil.formatDateWithDay(itemList.get((7*i) - 1).getDate(), this));
            weekGraphLit.addAll(itemList.subList(7*(i-1), 7*i));
            // The week's total, kept in page order for the weekly average.
            int weekTotal = 0;
            for (PointGraphItem day : weekGraphLit) {
                weekTotal += day.getValue();
            }
            weekTotals.add(weekTotal);
            // The same Tracker is refilled for every week, but toJson snapshots it, so each page's
            // fragment receives only its own week.
            steps.setGraphData(weekGraphLit);

            stepFragmentPagers.add(StepGraphFragment.newInstance(getString(R.string.steps), getString(R.string.days), steps.toJson()));
        }

        // The label starts on the newest week, matching the page that setPager opens.
        binding.dateRange.setText(dateSliderArr.get(dateSliderArr.size() - 1));

        TrackerPagerAdapter adapter = new TrackerPagerAdapter(getSupportFragmentManager(), stepFragmentPagers);
        binding.viewpager.setAdapter(adapter);
        // A limit of 4 keeps all four week pages alive while paging.
        binding.viewpager.setOffscreenPageLimit(4);

        // Passing the page count, one past the last index, lands on the newest page, as ViewPager
        // keeps the current item within the adapter's range.
        setPager(stepFragmentPagers.size());

        StepGraphFragment fragment = (StepGraphFragment) stepFragmentPagers.get(stepFragmentPagers.size() - 1);
        // The pages' fragments are made later, in the pager's layout, so the average of the shown
        // (latest) week is taken from the week totals: the sum of the week / 7.
        binding.totalAvg.setText(weekTotals.get(weekTotals.size() - 1) / 7 + " " + getString(R.string.steps));
        binding.totalStreak.setText(totalStreak + " " + getString(R.string.days_in_a_rows));

        // initGraph runs again on every reload, so earlier listeners are removed to keep just one.
        binding.viewpager.clearOnPageChangeListeners();
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                onUpdateDateRange(position);
                // Average for the page being shown: its week total divided by 7 with integer
                // division, so 52000 steps gives 7428.
                binding.totalAvg.setText(weekTotals.get(position) / 7 + " " + getString(R.string.steps));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * No bounds check here; the pager itself limits the index.
     */
    public void setPager(int index){
        binding.viewpager.setCurrentItem(index);
    }

    /**
     * Ignores positions outside the built pages, so prev on the first week or next on the last
     * does nothing. Within range it moves the pager and the label together.
     */
    public void onUpdateDateRange(int position){
        if(position >= 0 && dateSliderArr != null && position < dateSliderArr.size()){
            binding.dateRange.setText(dateSliderArr.get(position));
            binding.viewpager.setCurrentItem(position);
        }
    }

    @Override
    public void onBack(View view) {
        this.onBackPressed();
    }

    @Override
    public void onNextPage(View view) {
        onUpdateDateRange(binding.viewpager.getCurrentItem() + 1);
    }

    @Override
    public void onPrevPage(View view) {
        onUpdateDateRange(binding.viewpager.getCurrentItem() - 1);
    }

    @Override
    public void onSet(View view) {
        // Opens the step goal dialog; its listener reloads all data through initProvider.
        final SetStepDialogFragment setStepDialogFragment = SetStepDialogFragment.newInstance();
        setStepDialogFragment.setUpdateData(stepUpdateListener);
        setStepDialogFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onEdit(View view) {
        // Opens the shared goal dialog with today's count; its listener also reloads through
        // initProvider.
        final TrackerGoalDialogFragment trackerGoalDialogFragment = TrackerGoalDialogFragment.newInstance(0, curSteps);
        trackerGoalDialogFragment.setUpdateData(goalUpdateListener);
        trackerGoalDialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Each update resets both day maps and reloads from the provider, so the ring, pages and
     * streak are rebuilt from the values stored after the dialog.
     */
    public UpdateDialogListener stepUpdateListener = new UpdateDialogListener() {
        @Override
        public void onUpdate() {
            initProvider();
        }
    };

    public UpdateDialogListener goalUpdateListener = new UpdateDialogListener() {
        @Override
        public void onUpdate() {
            initProvider();
        }
    };

    @Override
    public void goToBloodPressure(View view) {
        // Swaps to another tracker screen: starts it, closes this one and fades between them.
        BloodPressureActivity.start(this);
        this.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void goToBloodSugar(View view) {
        BloodSugarActivity.start(this);
        this.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void goToSteps(View view) {

    }

    @Override
    public void goToWeight(View view) {
        WeightActivity.start(this);
        this.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e == null)
            return;

        float _e = e.getY();
        float _h = h.getX();
        float _j = h.getDataSetIndex();
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onUpdateData(View view) {

    }

    /**
     * Sends the days as one JSON array made by Gson when online. Offline it only shows the
     * no-connection dialog, and the counts are not sent.
     */
    public void postNetwork(ArrayList<Step> data) {

        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection),
                    getString(R.string.no_internet_connection_msg));
        } else {
            MessageController.init().initNetwork(393218, new Gson().toJson(data));
        }
    }

    /**
     * Result of an update request: type 1 shows the message from the event, and any other type
     * shows a generic failure toast. The dialog is closed first in either case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TrackerEvent.OnUpdate event) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

        if (event.getType() == 1) {
            Toast.makeText(StepTrackerActivity.this, event.getMsg(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(StepTrackerActivity.this, getString(R.string.not_able_to_update), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TrackerEvent.OnUpdateFailed event) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

        Toast.makeText(StepTrackerActivity.this, getString(R.string.not_able_to_update), Toast.LENGTH_SHORT).show();
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TrackerEvent.OnGetStepList event) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

        if (event.getType() == 1) {
            if (event.getList().size() > 0) {
                addFitbitIntoHistoryMap(event.getList());
                swapWithFitData(getDefaultDateMaps(), fitDateValueMaps);
            }
        } else {
            Toast.makeText(StepTrackerActivity.this, getString(R.string.list_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TrackerEvent.OnGetListFailed event) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

        Toast.makeText(StepTrackerActivity.this, getString(R.string.failed_to_get_list), Toast.LENGTH_SHORT).show();
    }

    /**
     * Overlays the fetched counts onto the zero-filled map, copies the result into dateValueMaps,
     * then rebuilds the pages. Only days already in defaultMap are taken, so the window stays
     * exactly 28 days, and days with no fetched value stay at 0.
     */
    private void swapWithFitData(Map<DateTime, Integer> defaultMap, HashMap<DateTime, Integer> fitMap){

        for(DateTime dt : fitMap.keySet()) {

            if (defaultMap.containsKey(dt)) {
                Integer newValue = fitMap.get(dt);
                defaultMap.put(dt, newValue);
            }
        }

        // dateValueMaps is cleared and refilled in place, so initProvider must already have
        // created it.
        dateValueMaps.clear();
        for(Map.Entry<DateTime, Integer> entry : defaultMap.entrySet()){
            dateValueMaps.put(entry.getKey(), entry.getValue());
        }

        initGraph();
    }

    public void printData(DataReadResponse dataReadResult) {
        // If the DataReadRequest object specified aggregated data, dataReadResult will be returned
        // as buckets containing DataSets, instead of just DataSets.
        if (dataReadResult.getBuckets().size() > 0) {
            dataReadResult.getBuckets().size();

            // Either branch passes every data set to dumpDataSet, which stores its points by day.
            for (Bucket bucket : dataReadResult.getBuckets()) {
                List<DataSet> dataSets = bucket.getDataSets();
                for (DataSet dataSet : dataSets) {
                    dumpDataSet(dataSet);
                }
            }
        } else if (dataReadResult.getDataSets().size() > 0) {
            dataReadResult.getDataSets().size();

            for (DataSet dataSet : dataReadResult.getDataSets()) {
                dumpDataSet(dataSet);
            }
        }


    }

    public void dumpDataSet(DataSet dataSet) {
        dataSet.getDataType().getName();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault());

        for (DataPoint dp : dataSet.getDataPoints()) {
            // Every point of the set is stored by its day in fitDateValueMaps.
            addFitIntoHistoryMap(dp);

            dp.getDataType().getName();
            dateFormat.format(dp.getStartTime(TimeUnit.MILLISECONDS));
            dateFormat.format(dp.getEndTime(TimeUnit.MILLISECONDS));
            for (com.google.android.gms.fitness.data.Field field : dp.getDataType().getFields()) {
                new StringBuilder("\tField: ").append(field.getName()).append(" Value: ").append(dp.getValue(field)).toString();
            }
        }
    }

    /**
     * Keys the point by the start of the local day of its start time, overwriting any earlier
     * value for that day. A point whose type has no steps field stores 0.
     */
    private void addFitIntoHistoryMap(DataPoint dp) {
        DateTime _dateTime = new DateTime((dp.getStartTime(TimeUnit.MILLISECONDS)));

        List<com.google.android.gms.fitness.data.Field> fields = dp.getDataType().getFields();
        int steps = 0;

        if(fields.contains(com.google.android.gms.fitness.data.Field.FIELD_STEPS)){
            steps = dp.getValue(com.google.android.gms.fitness.data.Field.FIELD_STEPS).asInt();
        }

        fitDateValueMaps.put(_dateTime.withTimeAtStartOfDay(), steps);

        // For today's point, the count is saved through TrackerUtil, and the labels and ring are
        // redrawn from it.
        if (_dateTime.withTimeAtStartOfDay().equals(new DateTime().withTimeAtStartOfDay())) {
            TrackerUtil.setCurStep(this, steps);
            updateSteps();
            setupChart();
        }
    }

    /**
     * Asks the Ixsanex SDK for daily activity over the same 28-day window as getDefaultDateMaps,
     * with dates formatted by DatetimeUtil.convertDateServer.
     */
    private void addIxsanexIntoHistoryMap() {
        DateTime startDate = new DateTime().minusWeeks(4).withTimeAtStartOfDay().plusDays(1);
        DateTime endDate = DateTime.now().withTimeAtStartOfDay().plusDays(1);
        IxsanexManager.getInstance().getActivityHistory(DatetimeUtil.convertDateServer(new DateTime(startDate)),
                DatetimeUtil.convertDateServer(endDate), new ActivityHistoryCallback() {
                    @Override
                    public void onSuccess(List<DailyActivity> activities) {
                        // The handling runs on the UI thread, where the views are touched and
                        // where the other handlers also change fitDateValueMaps.
                        StepTrackerActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                // Days are keyed and today's count handled as in
                                // addFitIntoHistoryMap; the ring redraws once for each entry that
                                // falls on today.
                                for(DailyActivity activity : activities){
                                    DateTime _dateTime = new DateTime(activity.getDate());
                                    fitDateValueMaps.put(_dateTime.withTimeAtStartOfDay(), activity.getSteps());

                                    if(_dateTime.withTimeAtStartOfDay().equals(new DateTime().withTimeAtStartOfDay())){
                                        TrackerUtil.setCurStep(StepTrackerActivity.this, activity.getSteps());
                                        updateSteps();
                                        setupChart();
                                    }


                                }
                                // The graph is rebuilt once, after all days are stored. An empty
                                // list still gives four pages of zeros.
                                swapWithFitData(getDefaultDateMaps(), fitDateValueMaps);
                                Toast.makeText(StepTrackerActivity.this, "Sync Successful", Toast.LENGTH_SHORT).show();
                                activities.size();
                            }
                        });
                    }

                    @Override
                    public void onFailed(ErrorInfo errorInfo) {
                        StepTrackerActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                // On failure no pages are built; only the dialog closes and a
                                // toast appears.
                                Toast.makeText(StepTrackerActivity.this, "No Data", Toast.LENGTH_SHORT).show();
                                errorInfo.getMessage();
                            }
                        });
                    }
                });
    }

    /**
     * Stores the server's day items the same way as addFitIntoHistoryMap, keyed by the day of
     * getDateFB, with today's count also saved and drawn.
     */
    private void addFitbitIntoHistoryMap(ArrayList<TrackerItem> trackerItems) {

        for(TrackerItem item : trackerItems) {

            DateTime _dateTime = new DateTime((item.getDateFB()));
            fitDateValueMaps.put(_dateTime.withTimeAtStartOfDay(), item.getSteps());

            if (_dateTime.withTimeAtStartOfDay().equals(new DateTime().withTimeAtStartOfDay())) {
                TrackerUtil.setCurStep(this, item.getSteps());
                updateSteps();
                setupChart();
            }
        }
    }


    /**
     * Builds a zero-valued entry for each of the 28 days ending today, each keyed at the start of
     * its day.
     */
    public Map<DateTime, Integer> getDefaultDateMaps(){
        DateTime startDate = new DateTime().minusWeeks(4).withTimeAtStartOfDay().plusDays(1);
        DateTime endDate = DateTime.now().withTimeAtStartOfDay().plusDays(1);

        // Both ends are local midnights 28 days apart, so days is 28 and the loop covers the start
        // day through today.
        int days = Days.daysBetween(startDate, endDate).getDays();

        Map<DateTime, Integer> _dateValueMap = new HashMap<>();

        for(int i = 0;i < days;i++){
            _dateValueMap.put(startDate.plusDays(i).withTimeAtStartOfDay(), 0);
        }

        // Copying into a TreeMap orders the days ascending, which the week slicing and the streak
        // in initGraph depend on.
        return new TreeMap<>(_dateValueMap);
    }

    private DataSet insertFitnessData() {
        DateTime startDate = new DateTime().minusWeeks(4).withTimeAtStartOfDay();
        DateTime endDate = DateTime.now();

        DateFormat dateFormat = DateFormat.getDateInstance();
        dateFormat.format(startDate.getMillis());
        dateFormat.format(endDate.getMillis());

        // Create a data source
        DataSource dataSource =
                new DataSource.Builder()
                        .setAppPackageName(this)
                        .setDataType(com.google.android.gms.fitness.data.DataType.TYPE_STEP_COUNT_DELTA)
                        .setStreamName("StepTrackerActivity - step count")
                        .setType(DataSource.TYPE_RAW)
                        .build();

        // Create a data set
        int stepCountDelta = 950;
        DataSet dataSet = DataSet.create(dataSource);
        // A single data point covering the whole range, with 950 steps.
        DataPoint dataPoint =
                dataSet.createDataPoint().setTimeInterval(startDate.getMillis(), endDate.getMillis(), TimeUnit.MILLISECONDS);
        dataPoint.getValue(com.google.android.gms.fitness.data.Field.FIELD_STEPS).setInt(stepCountDelta);
        dataSet.add(dataPoint);

        return dataSet;
    }

    /**
     * Static route from the HiHealth listeners to the private showSampleSet of the given activity.
     */
    public static void displaySampleSet(StepTrackerActivity activity, SampleSet sampleSet) {
        activity.showSampleSet(sampleSet);
    }

    private void showSampleSet(SampleSet sampleSet) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        for (SamplePoint dp : sampleSet.getSamplePoints()) {
            dp.getDataType().getName();
            simpleDateFormat.format(new Date(dp.getStartTime(TimeUnit.MILLISECONDS)));
            simpleDateFormat.format(new Date(dp.getEndTime(TimeUnit.MILLISECONDS)));
            for (Field field : dp.getDataType().getFields()) {
                new StringBuilder("Field: ").append(field.getName())
                        .append(" Value: ").append(dp.getFieldValue(field)).toString();
            }
        }
    }

    /**
     * Returns the instance's own dialog field, so callers can dismiss the same dialog that
     * initProvider shows.
     */
    public static ProgressDialog getProgressDialog(StepTrackerActivity activity){
        return activity.mDialog;
    }

    /**
     * Returns the live map, not a copy; initProvider replaces it with a new map on each call.
     */
    public static HashMap getFitDateValueMaps(StepTrackerActivity activity){
        return activity.fitDateValueMaps;
    }

    /**
     * Starts a full load: fresh maps, the loading dialog, then the source chosen by the stored
     * provider name.
     */
    public void initProvider() {
        // New maps on each call discard the previous load's results. A late reply to an earlier
        // load fills these new maps, because the handlers read the fields when they run.
        fitDateValueMaps = new HashMap<>();
        dateValueMaps = new TreeMap<>();

        // ProgressDialog.show is called with indeterminate and cancelable both true. Later loads
        // reuse the same dialog and show it again if it was closed.
        if (mDialog == null) {
            mDialog = ProgressDialog.show(this, "", getString(R.string.loading), true, true);
        } else if (!mDialog.isShowing()) {
            mDialog.show();
        }

        // The provider name picks the source. GoogleFit reads the phone's fitness history, Ixsanex
        // reads through its SDK, and any other name is sent to the server request.
        if (TrackerUtil.getTrackerProvider(StepTrackerActivity.this)
                .equals("GoogleFit")) {
            initGoogleFit();
        } else if(TrackerUtil.getTrackerProvider(StepTrackerActivity.this)
                .equals("Ixsanex")) {
            addIxsanexIntoHistoryMap();
        } else {
            networkCall();
        }
    }

    private void InsertHWS() {
        DataController dataController = HuaweiHiHealth.getDataController(getApplicationContext());
        DataCollector dataCollector = new DataCollector.Builder().setPackageName(getApplicationContext())
                .setDataType(DataType.DT_CONTINUOUS_STEPS_DELTA)
                .setDataStreamName("STEPS_DELTA")
                .setDataGenerateType(0).build();

        SampleSet sampleSet = SampleSet.create(dataCollector);
        // Build SamplePoint for sampling.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        Date start = null;
        Date end = null;
        try {
            start = simpleDateFormat.parse("2020-03-17 09:00:00");
            end = simpleDateFormat.parse("2020-03-17 09:05:00");
        } catch (ParseException e) {
        }
        SamplePoint samplePoint = sampleSet.createSamplePoint().setTimeInterval(start.getTime(), end.getTime(), TimeUnit.MILLISECONDS);
        samplePoint.getFieldValue(Field.FIELD_STEPS_DELTA).setIntValue(200);
        sampleSet.addSample(samplePoint);

        // Invoke the data inserting method
        com.huawei.hmf.tasks.Task<Void> responseTask = dataController.insert(sampleSet);
        responseTask.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                displaySampleSet(StepTrackerActivity.this,sampleSet);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                String errorCode = e.getMessage();
                HiHealthStatusCodes.getStatusCodeMessage(Integer.parseInt(errorCode));
            }
        });
    }

    private void getHWS() {
        // Acquire the data controller.
        DataController dataController = HuaweiHiHealth.getDataController(getApplicationContext());

        // Set the types of the data to be read.
        DataType dataType = DataType.DT_CONTINUOUS_STEPS_DELTA;

        // Construct the start time and end time of the data read.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US);
        Date start = null;
        Date end = null;
        try {
            start = simpleDateFormat.parse("2020-03-17 09:00:00");
            end = simpleDateFormat.parse("2020-03-17 09:05:00");
        } catch (ParseException e) {
        }

        // Construct the data reading method ReadOptions.
        ReadOptions readOptions = new ReadOptions.Builder()
                .read(dataType)
                .setTimeRange(start.getTime(), end.getTime(), TimeUnit.MILLISECONDS)
                .build();

        // Invoke the data reading method
        com.huawei.hmf.tasks.Task<ReadReply> responseTask = dataController.read(readOptions);
        responseTask.addOnSuccessListener(new OnSuccessListener<ReadReply>() {
            @Override
            public void onSuccess(ReadReply response) {
                List<SampleSet> stepSampleSets = response.getSampleSets();
                for (SampleSet sampleSet : stepSampleSets) {
                    displaySampleSet(StepTrackerActivity.this,sampleSet);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                String errorCode = e.getMessage();
                HiHealthStatusCodes.getStatusCodeMessage(Integer.parseInt(errorCode));
            }
        });
    }
}
