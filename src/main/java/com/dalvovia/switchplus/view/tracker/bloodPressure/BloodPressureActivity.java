/*
 * Shows the blood-pressure tracker screen, with four weekly pages of readings in a ViewPager, a
 * ring chart and the latest reading, and runs a multi-step flow that links an external health app
 * and pulls its readings. init builds the pages from getMinustWeek and is rerun by updateBlood
 * whenever local data changes through dialogListener or a sync. The static count carries the
 * linking flow across activity instances: ixdadexInstalled moves it to 1, the onCreate dialog
 * moves it to 2, count2 moves it to 3, and count3 resets it to 0 after reading vitals through the
 * wrapper and posting them. Server fetches run as background jobs, and their results come back as
 * EventBus events handled on the main thread, which also close the shared progress dialog.
 */
package com.dalvovia.switchplus.view.tracker.bloodPressure;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.CheckResult;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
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
import com.google.gson.Gson;
import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.TrackerLocal.BloodPressure;
import com.dalvovia.switchplus.controller.MessageController;
import com.dalvovia.switchplus.databinding.ActivityBloodPressureBinding;
import com.dalvovia.switchplus.entity.Ixdadex;
import com.dalvovia.switchplus.entity.IxdadexItem;
import com.dalvovia.switchplus.entity.TrackerItem;
import com.dalvovia.switchplus.event.IxdadexEvent;
import com.dalvovia.switchplus.event.TrackerEvent;
import com.dalvovia.switchplus.network.GetAnalyticsEventNetwork;
import com.dalvovia.switchplus.network.GetIxdadexNetwork;
import com.dalvovia.switchplus.network.NetworkURL;
import com.dalvovia.switchplus.util.DatetimeUtil;
import com.dalvovia.switchplus.util.DialogUtil;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;
import com.dalvovia.switchplus.util.TrackerUtil;
import com.dalvovia.switchplus.util.UserUtil;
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
import com.dalvovia.switchplus.view.tracker.bloodSugar.BloodSugarActivity;
import com.dalvovia.switchplus.view.tracker.step.StepTrackerActivity;
import com.dalvovia.switchplus.view.tracker.weight.WeightActivity;

import java.util.ArrayList;
import java.util.Calendar;

import jp.co.ixdadex.healthcare.omoron_connect.wrapper.EquipmentInfo;
import jp.co.ixdadex.healthcare.omoron_connect.wrapper.VitalData;
import jp.co.ixdadex.healthcare.omoron_connect.wrapper.WrapperApi;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;

public class BloodPressureActivity extends BaseActivity implements OnChartValueSelectedListener, TrackerInterface {

    /**
     * Number of weekly pages built by init, and the number of weeks back that the fetch ranges in
     * callIxdadexNetwork and getFromToTime start from.
     */
    private static final int TOTAL_WEEK = 4;
    private ActivityBloodPressureBinding binding;
    private ArrayList<Fragment> bloodFragmentPagers;
    private ArrayList<String> dateSliderArr;
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Last non-empty reading from TrackerUtil. It stays null until one exists and is kept when the
     * stored value later reads as empty.
     */
    private String curBloodPressure;
    /**
     * Step of the linking flow. It is static so that its value outlives the activity instance, and
     * onCreate checks it for the values 1, 2 and 3 each time a new instance is created.
     */
    private static int count = 0;

    private NavigationDrawerFragment mNavigationDrawerFragment;
    private ProgressDialog mDialog;
    private PieChart mChart;
    /**
     * Built in ixdadex on each call, using this activity as context and the package name as the
     * caller id.
     */
    public WrapperApi wrapperApi = null;

    /**
     * Post-increment, so the caller gets the value before the increment. A count of 0 returns 0
     * and leaves 1.
     */
    public static int incrementCount() {
        return count++;
    }
    /**
     * Static entry to the private fetch, used by the sync confirmation dialog's OK button.
     */
    public static void startIxdadexNetwork(BloodPressureActivity bloodPressureActivity) {
        bloodPressureActivity.callIxdadexNetwork();
    }
    /**
     * Readings of vital type 1 and 2 from the last ixdadex call. Both stay null until one runs,
     * and count3 checks them to decide whether to report success.
     */
    public ArrayList<VitalData> systolicVitals;
    public ArrayList<VitalData> diastolicVitals;


    /**
     * Only FLAG_ACTIVITY_FORWARD_RESULT is set, so a result the starting activity was asked for is
     * passed on to whatever this activity returns.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, BloodPressureActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout binds its buttons to this activity as handler, which is how onNextPage,
        // onPrevPage, goTo* and onEdit are reached.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_blood_pressure);
        binding.setHandler(this);
        setToolbar();
        mChart = binding.stepPieChart;
        // init runs here and again inside updateBlood, so the pages are built twice on creation.
        // The second build picks up the latest stored reading.
        init();
        updateBlood();
        // setupChart needs mChart, so it must follow the assignment above.
        setupChart();
        callNetwork();

        // Each linking stage runs only when a new instance is created while count holds that
        // stage's value. Confirming this dialog moves count to 2 and opens the companion app's
        // settings link with request code 111.
        if (count == 1){
            AlertDialog.Builder builder = new AlertDialog.Builder(BloodPressureActivity.this);
            builder.setMessage("Ixdadex registered successfully. Please proceed to link Ixdadex with Switch.")
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            count++;
                            Uri deeplink = Uri.parse("omronconnect://cooperationsetting?appName=i-Switch&returnUrl=iswitchapp%3A%2F%2F");
                            Intent intent = new Intent(Intent.ACTION_VIEW,deeplink);
                            startActivityForResult(intent, 111);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }
        if (count == 2){
            count2();
        }
        if (count == 3){
            count3();
        }

        // Both branches warn that stored readings will be overwritten. On first setup the user
        // logs in through a web view for the first registered device; otherwise OK starts the
        // server fetch directly.
        binding.btnIxdadexSync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainActivity.bloodPressureDevices.isFirstTime){
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(BloodPressureActivity.this);
                    builder.setTitle("Ixdadex")
                            .setMessage("You are setting up Ixdadex for the first time, this action will overwrite your current blood pressure data. Proceed?")
                            .setCancelable(false)
                            .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    WebViewActivity.start(BloodPressureActivity.this, "Ixdadex", NetworkURL.getLoginTracker(MainActivity.bloodPressureDevices.devices.get(0).pathAPI, LangUtils.getLang(BloodPressureActivity.this), MyMobileInfo.getOS(), UserUtil.getToken(BloodPressureActivity.this)));
                                }
                            });
                    androidx.appcompat.app.AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }else{
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(BloodPressureActivity.this);
                    builder
                            .setIcon(R.drawable.plus_icon)
                            .setTitle("Ixdadex")
                            .setMessage("This action will overwrite your current blood pressure data. Proceed?")
                            .setCancelable(false)
                            .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    startIxdadexNetwork(BloodPressureActivity.this);
                                }
                            });
                    androidx.appcompat.app.AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            }
        });
    }

    /**
     * Logs an analytics event for this screen when online. Offline it shows only the standard
     * offline dialog and sends nothing.
     */
    private void callNetwork() {
        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        } else {
            MyApplication.addJobInBackground(new GetAnalyticsEventNetwork(1, "TKBP"));
        }
    }

    /**
     * Fetches readings for the range from getMinustWeek(4) to getMinustWeek(0), formatted as
     * yyyy-MM-dd. The progress dialog is created once and reshown on later calls, and each result
     * event handler dismisses it.
     */
    private void callIxdadexNetwork() {
        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        } else {
            if(mDialog == null) {
                mDialog = ProgressDialog.show(this,"",getString(R.string.loading), true, true);
            } else {
                mDialog.show();
            }
            // If today is day D, fromDate is day D-27 and toDate is day D+1, both at local
            // midnight, so the range covers the four weeks up to and including today. minusDays(0)
            // leaves the value unchanged.
            DateTime fromDate = getMinustWeek(TOTAL_WEEK);
            DateTime toDate = getMinustWeek(0).minusDays(0);
            String from = formatDateWithYYYYMMDD(fromDate);
            String to = formatDateWithYYYYMMDD(toDate);
            MyApplication.addJobInBackground(new GetIxdadexNetwork(from, to));
        }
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
     * Static accessor the delayed chart Runnable in setData uses to reach this instance's chart.
     */
    public static PieChart getChart(BloodPressureActivity bloodPressureActivity) {
        return bloodPressureActivity.mChart;
    }


    /**
     * Produces the 14-character form that getFromToTime checks for and splits by position.
     */
    public static String formatDateWithDay(DateTime dateTime) {
        final String pattern = "yyyyMMddHHmmss";
        return DateTimeFormat.forPattern(pattern).print(dateTime);
    }

    public static String formatDateWithYYYYMMDD(DateTime dateTime) {
        final String pattern = "yyyy-MM-dd";
        return DateTimeFormat.forPattern(pattern).print(dateTime);
    }

    /**
     * Turns the four-week window into a pair of epoch milliseconds for the wrapper query, with
     * index 0 as the start and index 1 as the end. A part that fails the length check or number
     * parsing shows a toast and stays -1, and an empty string throws NullPointerException.
     */
    private long[] getFromToTime() {
        DateTime fromDate = getMinustWeek(TOTAL_WEEK);
        DateTime toDate = getMinustWeek(0).minusDays(0);
        String from = formatDateWithDay(fromDate);
        String to = formatDateWithDay(toDate);
        // One Calendar in the default zone serves both ends. Every field, milliseconds included,
        // is set before each read, so nothing from the start value carries into the end value.
        Calendar cal = Calendar.getInstance();

        long[] fromto = {-1, -1};
        if (from != null) {
            if (from.length() > 0) {
                if (from.length() != 14) {	// yyyyMMddHHmmss
                    Toast.makeText(this, "開始日(ymd)指定エラー！fromは -1として扱います", Toast.LENGTH_SHORT).show();
                    from = null;
                }
                else {
                    try {
                        // Slices the string by position (year 0-4, month 4-6, day 6-8, hour 8-10,
                        // minute 10-12, second 12-14). One is subtracted from the month because
                        // Calendar months run from 0.
                        cal.set(
                                Integer.valueOf(from.substring(0, 4)),
                                Integer.valueOf(from.substring(4, 6)) - 1,
                                Integer.valueOf(from.substring(6, 8)),
                                Integer.valueOf(from.substring(8, 10)),
                                Integer.valueOf(from.substring(10, 12)),
                                Integer.valueOf(from.substring(12, 14))
                        );
                        cal.set(Calendar.MILLISECOND, 0);
                        from = String.valueOf(cal.getTime().getTime());
                    }
                    catch (NumberFormatException e) {
                        Toast.makeText(this, "開始日(ymd)指定エラー！fromは -1として扱います", Toast.LENGTH_SHORT).show();
                        from = null;
                    }
                }
            } else {
                throw new NullPointerException();
            }

            if (from != null) {
                fromto[0] = Long.valueOf(from);
            }
        }

        if (to != null) {
            if (to.length() > 0) {
                if (to.length() != 14) {
                    Toast.makeText(this, "終了日(ymd)指定エラー！toは -1として扱います", Toast.LENGTH_SHORT).show();
                    to = null;
                }
                else {
                    try {
                        cal.set(
                                Integer.valueOf(to.substring(0, 4)),
                                Integer.valueOf(to.substring(4, 6)) - 1,
                                Integer.valueOf(to.substring(6, 8)),
                                Integer.valueOf(to.substring(8, 10)),
                                Integer.valueOf(to.substring(10, 12)),
                                Integer.valueOf(to.substring(12, 14))
                        );
                        cal.set(Calendar.MILLISECOND, 0);
                        to = String.valueOf(cal.getTime().getTime());
                    }
                    catch (NumberFormatException e) {
                        Toast.makeText(this, "終了日(ymd)指定エラー！toは -1として扱います", Toast.LENGTH_SHORT).show();
                        to = null;
                    }
                }
            } else {
                throw new NullPointerException();
            }

            if (to != null) {
                fromto[1] = Long.valueOf(to);
            }
        }
        return fromto;

    }

    /**
     * Rebuilds every weekly page and the adapter from scratch. Page i covers getMinustWeek(4-i) to
     * the day before getMinustWeek(3-i), so with today as D page 0 spans D-27 to D-21 and page 3
     * spans D-6 to D.
     */
    private void init() {
        bloodFragmentPagers = new ArrayList<>();
        dateSliderArr = new ArrayList<>();
        for (int i = 0; i < TOTAL_WEEK; i++) {
            DateTime from = getMinustWeek(TOTAL_WEEK - i);
            DateTime to = getMinustWeek(TOTAL_WEEK - i - 1).minusDays(1);
            String dateRange = DatetimeUtil.formatDateWithEddMMM(from) + " - " + DatetimeUtil.formatDateWithEddMMM(to);
            dateSliderArr.add(dateRange);
            // Pages get 1-based indexes and the shared dialogListener, so edits made in a page
            // update local storage and trigger updateBlood here.
            bloodFragmentPagers.add((BloodPressureFragment.newInstance(i + 1, from.getMillis(), to.getMillis(), dialogListener)));
        }
        // The label starts at the newest week to match setPager below.
        binding.dateRange.setText(dateSliderArr.get(dateSliderArr.size() - 1));
        TrackerPagerAdapter adapter = new TrackerPagerAdapter(getSupportFragmentManager(), bloodFragmentPagers);
        binding.viewpager.setAdapter(adapter);
        // Passing the size (4) points one past the last index, and ViewPager clamps it to the last
        // page, which is the newest week.
        setPager(bloodFragmentPagers.size());
        // init runs many times on the same ViewPager, so old listeners are cleared first to keep
        // page changes from firing onUpdateDateRange more than once.
        binding.viewpager.clearOnPageChangeListeners();
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                onUpdateDateRange(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Reads readings of vital type 1 and 2 for the four-week window from the wrapper, pairs them
     * into Ixdadex records with a local date string, and posts the list as JSON. Nothing is posted
     * unless both queries return a list.
     */
    private void ixdadex() {


        wrapperApi = new WrapperApi(this, "YOUR_IXDADEX_API_KEY", getPackageName()); // Connect wrapper with API Key
        ArrayList<EquipmentInfo> arrDevice = wrapperApi.getDeveiceList(true);

        String deviceType = null;
        int userId = 0;
        String serialId = null;

        // The loop overwrites on every device, so the query uses the last listed device. With no
        // list, deviceType and serialId stay null and userId stays 0.
        if (arrDevice != null) {
            for(EquipmentInfo info : arrDevice) {
                info.getDeviceType();
                info.getUserId();
                info.getSerialId();
                info.getRegisteredFlag();
                deviceType = info.getDeviceType();
                userId = info.getUserId();
                serialId = info.getSerialId();
            }
        }

        int vitalType;
        boolean isSorting = false;

        // Missing ends come back as -1 and are passed to both queries as they are.
        long[] fromto = getFromToTime();

        vitalType = 1;  // Systolic
         systolicVitals = wrapperApi.GetVitalData(deviceType, String.valueOf(vitalType), fromto[0], fromto[1], -1, -1, -1, isSorting, userId, serialId);
        vitalType = 2;  // Diastolic
         diastolicVitals = wrapperApi.GetVitalData(deviceType, String.valueOf(vitalType), fromto[0], fromto[1], -1, -1, -1, isSorting, userId, serialId);

        if (systolicVitals != null && diastolicVitals != null) {
            for(VitalData v : systolicVitals){
                v.getDeviceType();
                Integer.toHexString(v.getIndexId());
                v.getSerialId();
                v.getUserId();
                v.getStartDate();
                v.getEndDate();
                v.getStartDateLocal();
                v.getEndDateLocal();
                v.getMeasurement();
                v.getExponent();
                v.getUnit();
                v.getTimeZone();
            }
            for(VitalData v : diastolicVitals){
                v.getDeviceType();
                Integer.toHexString(v.getIndexId());
                v.getSerialId();
                v.getUserId();
                v.getStartDate();
                v.getEndDate();
                v.getStartDateLocal();
                v.getEndDateLocal();
                v.getMeasurement();
                v.getExponent();
                v.getUnit();
                v.getTimeZone();
            }

            ArrayList<Ixdadex> ixdadexList = new ArrayList();

            // Readings are paired by position, so entry i of both lists must come from the same
            // measurement. The loop stops at the end of the shorter list, so readings without a
            // counterpart are skipped.
            for (int i = 0; i < Math.min(systolicVitals.size(), diastolicVitals.size()); i++){
                // Convert the vital's start time to a local date-time string
                Instant instant = Instant.ofEpochMilli(systolicVitals.get(i).getStartDate());
                // Dates are rendered in the device's default zone as yyyy-MM-dd HH:mm:ss, and only
                // the systolic reading's start time is used for the pair.
                String pattern = "yyyy-MM-dd HH:mm:ss";
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern(pattern);
                formatter.format(instant.atZone(ZoneId.systemDefault()));


                Ixdadex ixdadex = new Ixdadex();
                ixdadex.setDate(formatter.format(instant.atZone(ZoneId.systemDefault())));
                ixdadex.setSystolic(systolicVitals.get(i).getMeasurement());
                ixdadex.setDiastolic(diastolicVitals.get(i).getMeasurement());
                ixdadexList.add(ixdadex);
            }
            postNetwork(ixdadexList);
        }


    }


    /**
     * Sends the serialized list through MessageController under a numeric code. Offline, the list
     * is dropped after the offline dialog.
     */
    private void postNetwork(ArrayList<Ixdadex> omrons) {
        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        } else {
            MessageController.init().initNetwork(1114112, new Gson().toJson(omrons));
        }
    }

    /**
     * The range slice comes first and is drawn lime green, and the count slice comes second and is
     * drawn light gray. setupChart calls setData(100, 0), which gives a green slice of 0 and a
     * gray slice of 100, so the ring is fully gray.
     */
    private void setData(int count, int range) {
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        entries.add(new PieEntry(range, ""));
        entries.add(new PieEntry(count, ""));
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawValues(false);
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(ContextCompat.getColor(this, R.color.limeGreen));
        colors.add(ContextCompat.getColor(this, R.color.grayLight));
        dataSet.setColors(colors);
        dataSet.notifyDataSetChanged();
        final PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setDrawValues(false);
        data.notifyDataChanged();
        // The chart is updated 200 ms later from a posted Runnable, which then redraws and
        // animates it over 1000 ms.
        mChart.postDelayed(new Runnable() {
            @Override
            public void run() {
                getChart(BloodPressureActivity.this).setData(data);
                getChart(BloodPressureActivity.this).highlightValues(null);
                getChart(BloodPressureActivity.this).notifyDataSetChanged();
                getChart(BloodPressureActivity.this).invalidate();
                getChart(BloodPressureActivity.this).animateY(1000, Easing.EasingOption.EaseInOutSine);
            }
        }, 200);
    }

    /**
     * Draws a hollow ring with the hole covering 75 percent of the radius, its first slice
     * starting at the top (270 degrees), and no legend, description or labels. The selection
     * callbacks go to this activity, where they do nothing.
     */
    private void setupChart() {
        mChart.setNoDataText("");
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(0.f, 0.f, 0.f, 0.f);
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
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        mChart.setOnChartValueSelectedListener(this);
        setData(100, 0);
        mChart.setDescription(null);
        mChart.getLegend().setEnabled(false);
        Legend l = mChart.getLegend();
        l.setEnabled(false);
        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setDrawEntryLabels(false);
        mChart.setEntryLabelTextSize(12f);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Subtracts the weeks from now, drops the time of day and adds one day. For a moment at 15:00
     * on day D, week 0 gives D+1 at 00:00 and week 4 gives D-27 at 00:00.
     */
    public DateTime getMinustWeek(int week) {
        return new DateTime().minusWeeks(week).withTimeAtStartOfDay().plusDays(1);
    }

    public void setPager(int pageIndex) {
        binding.viewpager.setCurrentItem(pageIndex);
    }

    /**
     * Moves one page later. An index past the last page is ignored by onUpdateDateRange.
     */
    @Override
    public void onNextPage(View view) {
        onUpdateDateRange(binding.viewpager.getCurrentItem() + 1);
    }

    @Override
    public void onPrevPage(View view) {
        onUpdateDateRange(binding.viewpager.getCurrentItem() - 1);
    }


    /**
     * Ignores indexes outside the built pages, so pressing previous on the first page or next on
     * the last does nothing. Otherwise it keeps the label and the pager in step.
     */
    public void onUpdateDateRange(int index) {
        if (index >= 0 && index < dateSliderArr.size()) {
            binding.dateRange.setText(dateSliderArr.get(index));
            binding.viewpager.setCurrentItem(index);
        }
    }

    /**
     * Replaces this screen with the weight tracker and finishes it, so the trackers don't stack
     * up. The fade covers the switch.
     */
    @Override
    public void goToWeight(View view) {
        WeightActivity.start(this);
        finish();
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }

    @Override
    public void goToBloodPressure(View view) {

    }

    @Override
    public void goToSteps(View view) {
        StepTrackerActivity.start(this);
        finish();
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }

    @Override
    public void goToBloodSugar(View view) {
        BloodSugarActivity.start(this);
        finish();
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }

    @Override
    public void onEdit(View view) {
        // Opens the entry dialog with no item, and its result comes back through dialogListener.
        SetBloodPressureDialogFragment fragment = SetBloodPressureDialogFragment.newInstance(null);
        fragment.setUpdateDataWithObj(dialogListener);
        fragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onSet(View view) {

    }



    /**
     * Initialized with the instance before onCreate, so it is already set when init hands it to
     * the pages. Items of any type other than TrackerItem are ignored.
     */
    public UpdateDialogWithObjListener dialogListener = new UpdateDialogWithObjListener() {
        @Override
        public void onAdd(Object itemWeek) {
            if (itemWeek instanceof TrackerItem) {
                BloodPressure.sharedInstance().addLocalBP(BloodPressureActivity.this, (TrackerItem) itemWeek);
                updateBlood();
            }
        }

        @Override
        public void onUpdate(Object itemWeek) {
            if (itemWeek instanceof TrackerItem) {
                BloodPressure.sharedInstance().editLocalBP(BloodPressureActivity.this, (TrackerItem) itemWeek);
                updateBlood();
            }
        }

    };

    /**
     * The stored reading replaces the shown one only when non-empty. init is then rerun so the
     * pages reload local data.
     */
    public void updateBlood() {
        if (!TextUtils.isEmpty(TrackerUtil.getBloodPressure(this))) {
            curBloodPressure = TrackerUtil.getBloodPressure(this);
        }
        binding.currentBloodTv.setText(curBloodPressure);
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 4 and 1 are handled. Request 1, from ixdadexInstalled, starts the fetch
        // on RESULT_OK.
        if (requestCode == 4 && resultCode == RESULT_OK) {
            mNavigationDrawerFragment.setResultData(getString(R.string.health_metrics));
        }
        else if (requestCode == 1 && resultCode == RESULT_OK) {
            callIxdadexNetwork();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs before each display of the menu, hiding the tips item and making sure settings
        // stays visible.
        menu.findItem(R.id.action_tips2).setVisible(false);
        menu.findItem(R.id.action_setting).setVisible(true);
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clears the menu first so a repeated call doesn't add the items twice. The settings
        // submenu hides language and consent and shows help, password change and tracker change.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        Menu menuList = menu.findItem(R.id.action_setting).getSubMenu();
        menuList.findItem(R.id.action_language_screen).setVisible(false);
        menuList = menu.findItem(R.id.action_setting).getSubMenu();
        menuList.findItem(R.id.action_help).setVisible(true);
        menuList = menu.findItem(R.id.action_setting).getSubMenu();
        menuList.findItem(R.id.action_change_password).setVisible(true);
        menuList = menu.findItem(R.id.action_setting).getSubMenu();
        menuList.findItem(R.id.action_change_tracker).setVisible(true);
        menuList = menu.findItem(R.id.action_setting).getSubMenu();
        menuList.findItem(R.id.action_consent).setVisible(false);
        return true;
    }

    /**
     * Starts the linking flow when the companion package is installed: count moves up by one and
     * the registration link opens with request code 1, whose result onActivityResult handles.
     * Otherwise it offers the store page and returns false.
     */
    @CheckResult
    public boolean ixdadexInstalled() {
        try { getPackageManager().getPackageInfo("jp.co.ixdadex.healthcare.ixdadex_connect", PackageManager.GET_ACTIVITIES); count++;
            Uri deeplink = Uri.parse("omronconnect://deviceregist?appName=i-Switch&returnUrl=iswitchapp%3A%2F%2F");
            startActivityForResult(new Intent(Intent.ACTION_VIEW,deeplink),1);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            AlertDialog.Builder builder = new AlertDialog.Builder(BloodPressureActivity.this);
            builder.setMessage("Please Install Ixdadex Connect Before Proceeding!")
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            String url = "https://play.google.com/store/apps/details?id=jp.co.ixdadex.healthcare.ixdadex_connect";
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(url));
                            startActivity(i);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();

        }
        return false;
    }

    @Override
    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow returns RESULT_OK to the caller before closing.
            case android.R.id.home:
                setResult(RESULT_OK);
                finish();
                return true;
            case R.id.action_change_tracker:
                ChangeProviderActivity.start(this, MainActivity.isGarmin);
                return true;
            case R.id.action_change_password:
                ChangePasswordActivity.start(this, 1);
                return true;
            case R.id.action_logout:
                logout(BloodPressureActivity.this);
                return true;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onUpdateData(View view) {

    }

    /**
     * Second linking stage. It records the registration in UserUtil, and on OK moves count to 3
     * and opens the transfer link with request code 222.
     */
    public void count2(){
        UserUtil.setIxdadexRegistration(BloodPressureActivity.this, true);
        final AlertDialog.Builder builder = new AlertDialog.Builder(BloodPressureActivity.this);
        builder.setMessage("Link successful. Please proceed to sync your data with Ixdadex.")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        count++;
                        Uri deeplink = Uri.parse("omronconnect://transfer?appName=i-Switch&returnUrl=iswitchapp%3A%2F%2F");
                        Intent intent = new Intent(Intent.ACTION_VIEW,deeplink);
                        startActivityForResult(intent, 222);
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Final stage. count is reset first, so a later instance starts the flow over. The success
     * toast appears only when both queries returned lists and the device is online, which is also
     * the only case where ixdadex posts.
     */
    public void count3(){
        count = 0;
        ixdadex();
        if (systolicVitals != null && diastolicVitals != null && Util.hasInternet(this)) {
            Toast.makeText(this, "Ixdadex sync successful.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Any failure event closes the progress dialog and shows a generic toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TrackerEvent.OnUpdateFailed event) {
        if(mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        Toast.makeText(this, getString(R.string.not_able_to_update), Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IxdadexEvent.OnIxdadex event) {
        if(mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

        // Type 1 with data replaces all local readings with the fetched ones, each tagged as
        // coming from Ixdadex with id 0. Type 1 with an empty list keeps local data and only
        // rebuilds the pages.
        if (event.getType() == 1){

            if (event.getData().size() > 0){
                BloodPressure.sharedInstance().removeLocalBP(this);
                TrackerItem item = new TrackerItem();
                for (int i = 0; i < event.getData().size(); i++){
                    item.setDiastolic(((IxdadexItem) event.getData().get(i)).getDia());
                    item.setSystolic(((IxdadexItem) event.getData().get(i)).getSys());
                    item.setDate(((IxdadexItem) event.getData().get(i)).getDatetime());
                    item.setDidExercise(false);
                    item.setId(0L);
                    item.setDevice("Ixdadex");
                    // updateBlood, and with it init, runs after each added item, and init runs
                    // once more after the loop.
                    BloodPressure.sharedInstance().addLocalBP(this, item);
                    updateBlood();
                }
            }

            init();
        }
        else {
            Toast.makeText(this, getString(R.string.not_able_to_update), Toast.LENGTH_SHORT).show();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IxdadexEvent.OnIxdadexFailed event) {
        if(mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // A failed fetch sends the user to the web login for the first registered device, as on
        // first-time setup.
        WebViewActivity.start(this, "Ixdadex", NetworkURL.getLoginTracker(MainActivity.bloodPressureDevices.devices.get(0).pathAPI, LangUtils.getLang(this), MyMobileInfo.getOS(), UserUtil.getToken(this)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TrackerEvent.OnUpdate event) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Type 1 shows the server's message when there is one and rebuilds the pages. Any other
        // type shows the generic failure toast.
        if (event.getType() == 1) {
            if (!TextUtils.isEmpty(event.getMsg())) {
                Toast.makeText(this, event.getMsg(), Toast.LENGTH_SHORT).show();
            }
            init();
        }
        else {
            Toast.makeText(this, getString(R.string.not_able_to_update), Toast.LENGTH_SHORT).show();
        }
    }

}
