/*
 * Shows one day's food snaps split into four meal pages, with a date label, a day total of
 * calories, and arrows that move a day back or forward. init reads the day from the launch intent,
 * builds one FoodFragment per meal, starts a load, and wires the pager and radio group so each
 * follows the other. Each load reads the day on a worker thread and returns it to the main thread
 * through a Handler, which passes it to every page. A generation counter lets only the newest load
 * through, and the loading dialog stays up until that load returns.
 */
package com.dalvovia.switchplus.view.foodsnap.foodsnapDetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.data.FoodSnaps.FoodSnaps;
import com.dalvovia.switchplus.data.FoodSnaps.entityDetail;
import com.dalvovia.switchplus.databinding.ActivityFoodSnapDetailBinding;
import com.dalvovia.switchplus.entity.Foodsnap;
import com.dalvovia.switchplus.util.DatetimeUtil;
import com.dalvovia.switchplus.util.Util;
import com.dalvovia.switchplus.view.BaseActivity;
import com.dalvovia.switchplus.view.Dialogs.dialogLoading;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.threeten.bp.Instant;

public class FoodSnapDetailActivity extends BaseActivity implements FoodSnapDetailInterface {
    private static final String FOOD_ITEM = "food_item";
    private ActivityFoodSnapDetailBinding binding;
    private FoodsnapPagerAdapter adapter;
    private Instant dateTime;
    private String foodDate;
    private String[] titles = {"Breakfast", "Lunch", "Dinner", "Snack"};

    public ArrayList<RadioButton> radioButtons = new ArrayList<>();
    public ArrayList<Fragment> fragments = new ArrayList<>();

    private dialogLoading loading;
    /**
     * Counts calls to loadDay; only the result of the latest call is shown.
     */
    private int loadGeneration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_food_snap_detail);
        binding.setHandler(this);
        loading = new dialogLoading(this);
        setToolbar();
        init();
    }

    private void init() {
        if (getIntent().hasExtra(FOOD_ITEM)) {
            // The extra is a Foodsnap in JSON; its date becomes foodDate, which every page and
            // every load reads.
            Foodsnap item = Foodsnap.fromJson(getIntent().getStringExtra(FOOD_ITEM));
            if (!TextUtils.isEmpty(item.getDate())) {
                binding.date.setText(item.getDate());
            }
            foodDate = item.getDate();
            binding.date.setText(DatetimeUtil.formatDateWithDay(new DateTime(foodDate)));
        }

        scaleRadioIcon();

        fragments.clear();

        // Meal numbers 1 to 4 give breakfast, lunch, dinner and snack, in the same order as pager
        // pages 0 to 3 and the four radio buttons.
        fragments.add(FoodFragment.newInstance(foodDate, 1));
        fragments.add(FoodFragment.newInstance(foodDate, 2));
        fragments.add(FoodFragment.newInstance(foodDate, 3));
        fragments.add(FoodFragment.newInstance(foodDate, 4));

        loadDay();

        adapter = new FoodsnapPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewpager.setAdapter(adapter);
        // With the limit equal to the page count, all four pages are kept alive, so each can take
        // its data even when it is not on screen.
        binding.viewpager.setOffscreenPageLimit(fragments.size());
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0 to 3 check the matching radio button; any other position is ignored.
                switch (position) {
                    case 0:
                        FoodSnapDetailActivity.checkRadioButtonFor(FoodSnapDetailActivity.this, position);
                        break;
                    case 1:
                        FoodSnapDetailActivity.checkRadioButtonFor(FoodSnapDetailActivity.this, position);
                        break;
                    case 2:
                        FoodSnapDetailActivity.checkRadioButtonFor(FoodSnapDetailActivity.this, position);
                        break;
                    case 3:
                        FoodSnapDetailActivity.checkRadioButtonFor(FoodSnapDetailActivity.this, position);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        // The reverse link: a checked radio button moves the pager to its page.
        binding.toggle.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.breakfast:
                    FoodSnapDetailActivity.getBinding(FoodSnapDetailActivity.this).viewpager.setCurrentItem(0);
                    break;
                case R.id.lunch:
                    FoodSnapDetailActivity.getBinding(FoodSnapDetailActivity.this).viewpager.setCurrentItem(1);
                    break;
                case R.id.dinner:
                    FoodSnapDetailActivity.getBinding(FoodSnapDetailActivity.this).viewpager.setCurrentItem(2);
                    break;
                case R.id.snack:
                    FoodSnapDetailActivity.getBinding(FoodSnapDetailActivity.this).viewpager.setCurrentItem(3);
                    break;
            }
        });

        // The dialog opened here is closed by loadDay's handler when the data arrives.
        loading.show();
    }

    /**
     * Reads foodDate's snaps off the main thread and hands them to every meal page.
     */
    private void loadDay() {
        // Each call takes a new number, and a later call raises loadGeneration, so a result for an
        // earlier day that arrives late is dropped. For example, two quick taps on next give calls
        // 1 and 2, and only call 2 updates the pages.
        final int generation = ++loadGeneration;
        // A Handler built with no looper argument belongs to the calling thread, here the main
        // thread, so handleMessage runs where views may be touched.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                // A dropped result also leaves the loading dialog open for the newer load to
                // close.
                if (generation != loadGeneration) {
                    return;
                }
                try {
                    // A result that is not an entityDetail, null included, skips the pages but
                    // still closes the dialog.
                    if (msg.obj instanceof entityDetail) {
                        for (Fragment fragment : fragments) {
                            if (fragment instanceof FoodFragment) {
                                ((FoodFragment) fragment).callBackData((entityDetail) msg.obj);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Errors from a page are logged rather than thrown, so the dialog below still
                    // closes.
                    Log.e("FoodSnapDetail", "Could not show day data", e);
                }
                loading.dismiss();
            }
        };

        Thread thread = new Thread() {
            @Override
            public void run() {
                FoodSnaps foodSnaps = FoodSnaps.sharedInstance();

                // foodDate is read in server format when the thread runs, and the result goes back
                // as message 1.
                entityDetail date = foodSnaps.getFoodsnapOnDate(FoodSnapDetailActivity.this, DatetimeUtil.convertDateServer(new DateTime(foodDate)));

                Message msg = handler.obtainMessage(1, date);
                msg.sendToTarget();
            }
        };

        thread.start();
    }

    private void scaleRadioIcon() {
        radioButtons.add(binding.breakfast);
        radioButtons.add(binding.lunch);
        radioButtons.add(binding.dinner);
        radioButtons.add(binding.snack);

        for (int i = 0; i < radioButtons.size(); i++) {
            // Index 0 is the left drawable, so each button must have one in the layout. It is
            // resized to a 20 dp square because setCompoundDrawables uses the bounds as set.
            Drawable drawable = radioButtons.get(i).getCompoundDrawables()[0];
            drawable.setBounds(0, 0, Util.dpToPx(this, 20.0F), Util.dpToPx(this, 20.0F)); //size of the drawable

            radioButtons.get(i).setCompoundDrawables(drawable, null, null, null);
        }
    }

    public static void start(Context context, String data) {
        Intent starter = new Intent(context, FoodSnapDetailActivity.class);
        starter.putExtra(FOOD_ITEM, data);
        // Request code 1 lets the caller tell this screen's result apart; addFood returns
        // RESULT_OK on it.
        BaseActivity.scanForActivity(context).startActivityForResult(starter, 1);
    }

    @Override
    public void onSetDate(View v) {

    }

    private void setToolbar() {
        setSupportActionBar(binding.toolbars.toolbar);
        if (getSupportActionBar() != null) {
            binding.toolbars.title.setText(getString(R.string.foodsnap));
            binding.toolbars.title.setTextColor(ContextCompat.getColor(this, R.color.white));

            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_button);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public void onPrevDate(View v) {
        // Moves foodDate one day back, for example from a Tuesday to the Monday before.
        showDate(new DateTime(foodDate).minusDays(1));
    }

    @Override
    public void onNextDate(View v){
        showDate(new DateTime(foodDate).plusDays(1));
    }

    /**
     * Moves the screen to another day: the label changes and every meal page is refilled with
     * that day's snaps.
     */
    private void showDate(DateTime day) {
        // foodDate must change before loadDay, since its worker thread reads the field.
        foodDate = DatetimeUtil.convertDateServer(day);
        binding.date.setText(DatetimeUtil.formatDateWithDay(day));
        // Pages are emptied first because callBackData only appends.
        for (Fragment fragment : fragments) {
            if (fragment instanceof FoodFragment) {
                ((FoodFragment) fragment).clearData();
            }
        }
        loading.show();
        loadDay();
    }

    @Override
    public void onBack(View v) {
        onBackPressed();
    }

    @Override
    public void addFood(View v) {
        // Closes with RESULT_OK, so the starter's onActivityResult sees request code 1 with that
        // result.
        setResult(RESULT_OK);

        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is cleared before inflating so items are not doubled when it is rebuilt; then
        // language and consent are hidden, and help, password and tracker are shown.
        menu.clear();
        // create Option Menu
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        MenuItem loginItem = menu.findItem(R.id.action_setting);

        SubMenu menus = loginItem.getSubMenu();
        menus.findItem(R.id.action_language_screen).setVisible(false);
        menus.findItem(R.id.action_help).setVisible(true);
        menus.findItem(R.id.action_change_password).setVisible(true);
        menus.findItem(R.id.action_change_tracker).setVisible(true);
        menus.findItem(R.id.action_consent).setVisible(false);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is shown, hiding tips2 and keeping settings visible.
        menu.findItem(R.id.action_tips2).setVisible(false);
        menu.findItem(R.id.action_setting).setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public static dialogLoading getLoading(FoodSnapDetailActivity activity) {
        return activity.loading;
    }

    public static ActivityFoodSnapDetailBinding getBinding(FoodSnapDetailActivity activity) {
        return activity.binding;
    }

    public static String getFoodDate(FoodSnapDetailActivity activity) {
        return activity.foodDate;
    }

    public void setTotalCal(double total) {
        // The value is a double, so 1250 prints as 1250.0 after the total_calories text.
        binding.totalTodayCal.setText(getString(R.string.total_calories) + " " + total);
    }

    public static void checkRadioButtonFor(FoodSnapDetailActivity activity, int id) {
        activity.checkRadioButton(id);
    }

    private void checkRadioButton(int id) {
        // Exactly one button is checked for ids 0 to 3; any other id unchecks all four.
        binding.breakfast.setChecked(id == 0);
        binding.lunch.setChecked(id == 1);
        binding.dinner.setChecked(id == 2);
        binding.snack.setChecked(id == 3);
    }
}
