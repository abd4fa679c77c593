/*
 * Shows the user's HbA1c entries: onCreate sets the toolbar, builds the list from the items
 * BloodPressure.sharedInstance().getLocalHba1c returns, and wires the add button to
 * SetHbA1CDialogFragment. The dialogListener field carries every change: the add button and row
 * taps both pass it to the dialog, and its onAdd or onUpdate saves the item through BloodPressure
 * and rebuilds the list. A network path also exists: callNetwork queues
 * PostDisplayHBA1CDataNetwork, and the TrackerEvent.OnGetHBA1C subscriber replaces the rows with
 * the event's list. binding must be set before any list or progress call.
 */
package com.dalvovia.switchplus.view.tracker.bloodSugar.hba1c;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.TrackerLocal.BloodPressure;
import com.dalvovia.switchplus.databinding.ActivityHba1cBinding;
import com.dalvovia.switchplus.entity.HBA1CItem;
import com.dalvovia.switchplus.event.TrackerEvent;
import com.dalvovia.switchplus.network.PostDisplayHBA1CDataNetwork;
import com.dalvovia.switchplus.util.AnimationUtils;
import com.dalvovia.switchplus.util.DialogUtil;
import com.dalvovia.switchplus.util.Util;
import com.dalvovia.switchplus.view.BaseActivity;
import com.dalvovia.switchplus.view.ChangePasswordActivity;
import com.dalvovia.switchplus.view.ChangeProviderActivity;
import com.dalvovia.switchplus.view.MainActivity;
import com.dalvovia.switchplus.view.main.NavigationDrawerFragment;
import com.dalvovia.switchplus.view.tracker.UpdateDialogWithObjListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HbA1cActivity extends BaseActivity{
    private HbA1CAdapter adapter;
    private ActivityHba1cBinding binding;
    private NavigationDrawerFragment mNavigationDrawerFragment;

    /**
     * Static wrapper around initHBA1CList; the listener below calls it with the activity instance.
     */
    public static void reloadList(HbA1cActivity bloodPressureActivity) {
        bloodPressureActivity.initHBA1CList();
    }

    /**
     * Static wrapper around callNetwork, used by the delayed Runnable in onActivityResult.
     */
    public static  void fetchFromNetwork(HbA1cActivity bloodPressureActivity) {
        bloodPressureActivity.callNetwork();
    }

    private void callNetwork() {
        // Offline, only a dialog is shown and the list stays visible; online, showView is called
        // with false to switch away from the list, and the event subscribers below call it with
        // true to switch back.
        if(!Util.hasInternet(this)){
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection),getString(R.string.no_internet_connection_msg));

        }else {
            AnimationUtils.showView(binding.recyclerview, binding.progress, false, true);

            PostDisplayHBA1CDataNetwork j = new PostDisplayHBA1CDataNetwork(0);
            // The job is queued through MyApplication and this method returns at once.
            MyApplication.addJobInBackground(j);
        }
    }

    private void initHBA1CList() {
        // Each call builds a new adapter over an empty list and reloads every row, so after an add
        // or edit the whole list is rebuilt rather than patched.
        adapter = new HbA1CAdapter(getSupportFragmentManager(), new ArrayList<>(), dialogListener);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Only one divider is added because this method runs again on every reload, and each
        // addItemDecoration call would stack another divider.
        if (binding.recyclerview.getItemDecorationCount() == 0) {
            binding.recyclerview.addItemDecoration(new DividerItemDecoration(binding.recyclerview.getContext(),DividerItemDecoration.VERTICAL));
        }

        binding.recyclerview.setNestedScrollingEnabled(true);
        binding.recyclerview.setAdapter(adapter);

        // The returned collection is copied so the adapter owns its list; when it is empty the
        // adapter stays empty and only a toast is shown.
        ArrayList<HBA1CItem> list = new ArrayList<>(BloodPressure.sharedInstance().getLocalHba1c(this));
        if (list.size() > 0) {
            adapter.clear();
            adapter.notifyDataSetChanged();
            adapter.addAll(list);
        } else {
            Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
        }
    }

    private void setToolbar() {
        setSupportActionBar(binding.toolbars.toolbar);
        if (getSupportActionBar() != null) {
            binding.toolbars.title.setText("HbA1c");
            binding.toolbars.title.setTextColor(ContextCompat.getColor(this,R.color.white));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_button);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, HbA1cActivity.class);
        // FLAG_ACTIVITY_FORWARD_RESULT hands the caller's result target to this screen, so a
        // result set here goes to whatever started the caller.
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4 && resultCode == RESULT_OK) {
            mNavigationDrawerFragment.setResultData(getString(R.string.health_metrics));
        }

        // Request code 1 matches the 1 passed to ChangePasswordActivity.start from the menu; a
        // result code of 1 shows the progress view and, after one second, refetches the list from
        // the network.
        if(requestCode == 1 && resultCode == 1){
            AnimationUtils.showView(binding.recyclerview, binding.progress, false, true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    fetchFromNetwork(HbA1cActivity.this);
                }
            },1000);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is assigned before setToolbar and initHBA1CList because both read it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hba1c);
        setToolbar();

        initHBA1CList();

        binding.btnAddHba1c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null argument opens the dialog in add mode; dialogListener decides how the new
                // item is stored.
                SetHbA1CDialogFragment h = SetHbA1CDialogFragment.newInstance(null);
                h.setUpdateData(dialogListener);
                h.show(getSupportFragmentManager(), "");
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first means only menu_setting's items remain each time the menu is built; the
        // submenu then hides the language and consent entries.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        Menu settingMenu = menu.findItem(R.id.action_setting).getSubMenu();
        settingMenu.findItem(R.id.action_language_screen).setVisible(false);
        settingMenu.findItem(R.id.action_help).setVisible(true);
        settingMenu.findItem(R.id.action_change_password).setVisible(true);
        settingMenu.findItem(R.id.action_change_tracker).setVisible(true);
        settingMenu.findItem(R.id.action_consent).setVisible(false);
        return true;
    }

    /**
     * The progress view is dismissed for every event, but only type 1 refreshes the rows; an empty
     * list keeps the current rows and shows a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TrackerEvent.OnGetHBA1C event) {
        AnimationUtils.showView(binding.recyclerview, binding.progress, true, true);
        if (event.getType() == 1) {
            if (event.getList().size() > 0) {
                adapter.clear();
                adapter.notifyDataSetChanged();
                adapter.addAll(event.getList());
            } else {
                Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TrackerEvent.OnGetListFailed event) {
        AnimationUtils.showView(binding.recyclerview, binding.progress, true, true);
        binding.textNoData.setVisibility(View.VISIBLE);
        Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home returns RESULT_OK to the starter of this screen before closing it.
                setResult(RESULT_OK);
                finish();
                return true;

            case R.id.action_change_password:
                ChangePasswordActivity.start(this, 1);
                return true;

            case R.id.action_change_tracker:
                ChangeProviderActivity.start(this,MainActivity.isGarmin);
                return true;

            case R.id.action_logout:
                logout(this);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_tips2).setVisible(false);
        menu.findItem(R.id.action_setting).setVisible(true);
        return true;
    }

    /**
     * Public so SetHbA1CDialogFragment can fall back to it when it has no listener. Objects that
     * are not HBA1CItem are ignored. Both callbacks save through BloodPressure and then rebuild
     * the list from BloodPressure's items, so the screen shows what was saved rather than the
     * dialog's object.
     */
    public UpdateDialogWithObjListener dialogListener = new UpdateDialogWithObjListener() {
        @Override
        public void onAdd(Object objects) {
            if(objects instanceof HBA1CItem){
                BloodPressure.sharedInstance().addLocalHba1c(HbA1cActivity.this, (HBA1CItem) objects);
                reloadList(HbA1cActivity.this);
            }
        }

        @Override
        public void onUpdate(Object objects) {
            if(objects instanceof HBA1CItem){
                BloodPressure.sharedInstance().editAddLocalHba1c(HbA1cActivity.this, (HBA1CItem) objects);
               reloadList(HbA1cActivity.this);
            }
        }
    };
}
