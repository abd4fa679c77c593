package com.dalvovia.switchplus.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.ActivityDobBinding;
import com.dalvovia.switchplus.event.ProfileEvent;
import com.dalvovia.switchplus.network.PostDOBNetwork;
import com.dalvovia.switchplus.util.AnimationUtils;
import com.dalvovia.switchplus.util.DialogUtil;
import com.dalvovia.switchplus.util.Util;

import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Sets the user's date of birth ("yyyy-MM-dd", not in the future), sent as {"dob": …} by
 * PostDOBNetwork. Opened from the profile page; a saved date returns RESULT_OK.
 */
public class DobActivity extends BaseActivity {

    private static final String DOB = "dob";
    private ActivityDobBinding binding;
    private String dob;

    public static void start(Context context, String dob) {
        Intent intent = new Intent(context, DobActivity.class);
        intent.putExtra(DOB, dob);
        BaseActivity.scanForActivity(context).startActivityForResult(intent, 6);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dob);
        setSupportActionBar(binding.toolbars.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            binding.toolbars.title.setText("Date of Birth");
            binding.toolbars.title.setTextColor(ContextCompat.getColor(this, R.color.white));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_button);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        dob = getIntent().getStringExtra(DOB);
        if (!TextUtils.isEmpty(dob))
            binding.textDob.setText(dob);
        binding.textDob.setOnClickListener(v -> pickDate());
        binding.btnSave.setOnClickListener(v -> save());
    }

    private void pickDate() {
        Calendar c = Calendar.getInstance();
        DatePickerDialog picker = new DatePickerDialog(this, (view, year, month, day) -> {
            dob = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
            binding.textDob.setText(dob);
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.getDatePicker().setMaxDate(c.getTimeInMillis());
        picker.show();
    }

    private void save() {
        if (TextUtils.isEmpty(dob)) {
            Toast.makeText(this, "Date of birth cannot be empty!", Toast.LENGTH_SHORT).show();
        } else if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        } else {
            AnimationUtils.showView(binding.textDob, binding.progress, false, true);
            com.google.gson.JsonObject json = new com.google.gson.JsonObject();
            json.addProperty("dob", dob);
            MyApplication.addJobInBackground(new PostDOBNetwork(0, json.toString()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnDOBUpdate event) {
        AnimationUtils.showView(binding.textDob, binding.progress, true, true);
        Toast.makeText(this, event.getData(), Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnDOBUpdateFailed event) {
        AnimationUtils.showView(binding.textDob, binding.progress, true, true);
        Toast.makeText(this, getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
