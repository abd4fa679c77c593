package com.dalvovia.switchplus.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.ActivityForgotPasswordBinding;
import com.dalvovia.switchplus.event.ProfileEvent;
import com.dalvovia.switchplus.network.PostResetPasswordNetwork;
import com.dalvovia.switchplus.util.AnimationUtils;
import com.dalvovia.switchplus.util.DialogUtil;
import com.dalvovia.switchplus.util.UserUtil;
import com.dalvovia.switchplus.util.Util;

import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Password reset for a user without e-mail: the saved user ID is checked against its contact
 * number and date of birth. On success the server's message (the temporary password) is shown;
 * the user then signs in with it and is asked to change it.
 */
public class ForgotPasswordActivity extends BaseActivity {

    private ActivityForgotPasswordBinding binding;
    private String dob;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ForgotPasswordActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
        setSupportActionBar(binding.toolbars.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            binding.toolbars.title.setText("Reset Password");
            binding.toolbars.title.setTextColor(ContextCompat.getColor(this, R.color.white));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_button);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.textDob.setOnClickListener(v -> pickDob());
        binding.btnSave.setOnClickListener(v -> submit());
    }

    private void pickDob() {
        Calendar c = Calendar.getInstance();
        DatePickerDialog picker = new DatePickerDialog(this, (view, year, month, day) -> {
            dob = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
            binding.textDob.setText(dob);
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.getDatePicker().setMaxDate(c.getTimeInMillis());
        picker.show();
    }

    private void submit() {
        String userId = UserUtil.getUserId(this);
        if (TextUtils.isEmpty(userId)) {
            Toast.makeText(this, "Please sign in once or recover your user ID first!", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(binding.editContactNo.getText().toString())) {
            Toast.makeText(this, "Contact No. cannot be empty!", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(dob)) {
            Toast.makeText(this, "Date of birth cannot be empty!", Toast.LENGTH_SHORT).show();
        } else if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        } else {
            AnimationUtils.showView(binding.scrollView, binding.progress, false, true);
            MyApplication.addJobInBackground(new PostResetPasswordNetwork(userId, binding.editContactNo.getText().toString(), dob));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnUpdate event) {
        AnimationUtils.showView(binding.scrollView, binding.progress, true, true);
        if (event.getType() == 1) {
            binding.titleNewPass.setText(event.getMessage());
            binding.titleNewPass.setVisibility(View.VISIBLE);
            binding.btnSave.setVisibility(View.GONE);
        } else {
            Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnPasswordUpdateFailed event) {
        AnimationUtils.showView(binding.scrollView, binding.progress, true, true);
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
