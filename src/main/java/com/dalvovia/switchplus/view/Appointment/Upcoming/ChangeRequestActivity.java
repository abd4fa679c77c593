/*
 * Lets the user choose a new date, optionally with a time, for an upcoming appointment and submit
 * it as a change request. The UpcomingItem comes in through the intent. Tapping the date text runs
 * startDate, whose date picker leads to setTime, and together they leave display text in
 * textDateTime plus the dateOnly flag. Save parses that text back, reformats it and hands it to
 * networkPost, which shows a progress dialog and queues a MessageController request.
 * OnChangeRequest and OnChangeRequestFailed events close that dialog, and success shows a
 * confirmation that finishes with RESULT_OK.
 */
package com.dalvovia.switchplus.view.Appointment.Upcoming;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import shared.outline.helper.util.Outline;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.controller.MessageController;
import com.dalvovia.switchplus.databinding.ActivityChangeRequestBinding;
import com.dalvovia.switchplus.event.AppointmentEvent;
import com.dalvovia.switchplus.util.DatetimeUtil;
import com.dalvovia.switchplus.util.DialogUtil;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.Util;
import com.dalvovia.switchplus.view.BaseActivity;
import com.dalvovia.switchplus.view.ChangePasswordActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.Instant;

public class ChangeRequestActivity extends BaseActivity {

    /**
     * Modes for ChangePasswordActivity. Only USER_CHANGE_PASSWORD is used in this class, in the
     * constructor and the menu handler.
     */
    public static final int FIRST_TIME_CHANGE_PASSWORD = 0;
    public static final int USER_CHANGE_PASSWORD = 1;
    public static final int FORCED_CHANGE_PASSWORD = 2;
    /**
     * Intent extra key under which the UpcomingItem is passed as a Serializable.
     */
    private static final String UPCOMING_ITEM = "UPCOMING_ITEM";

    private ActivityChangeRequestBinding binding;

    /**
     * Read from the UPCOMING_ITEM extra, and init reads its fields right after, so the extra is
     * required.
     */
    private UpcomingItem item;

    private ProgressDialog mDialog;

    /**
     * Reset to the current date and time each time a picker opens, and used as that picker's
     * starting values.
     */
    private int year, month, day, hour, minute;

    private int changeType;

    private String setupHour;
    /**
     * aTime is the 12-hour time text appended to the date in textDateTime, for example "2:05 PM".
     */
    private String upTime, aTime;
    private int upHour;

    /**
     * Starts false. Cancelling the time picker sets it to true, and choosing a time sets it back
     * to false. Save uses it to choose between the date-only pattern and the date-and-time
     * pattern.
     */
    private boolean dateOnly;

    /**
     * The chosen day, set in startDate's listener before setTime runs; both pickers format it for
     * display.
     */
    private Instant dateTime;

    public ChangeRequestActivity() {
        this.changeType = USER_CHANGE_PASSWORD;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setToolbar and init, since both read views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_request);
        setToolbar();

        init();
    }

    private void init() {
        if (getIntent().hasExtra(UPCOMING_ITEM)){
            item = (UpcomingItem) getIntent().getSerializableExtra(UPCOMING_ITEM);
        }

        binding.textPurpose.setText(item.getPurposeOfVisit());
        binding.textClinic.setText(item.getClinicName());

        binding.textDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startDate();
            }
        });

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!dateOnly){
                    // Only this branch checks for empty text. In date-only mode, empty text fails
                    // to parse and the catch shows the same message.
                    if ( binding.textDateTime.getText().toString().equals("")){
                        Toast.makeText(ChangeRequestActivity.this, "Date/Time cannot be empty", Toast.LENGTH_SHORT).show();
                    }else {
                        // The text parses only if DatetimeUtil.formatDateWithDay gave "EEE, dd MMM
                        // yyyy"; setTime's ", " and aTime complete the pattern. A chosen 14:05 is
                        // shown as "2:05 PM" and read back as 14:05. The app language locale must
                        // match the one that produced the day and month names.
                        DateFormat format2  = new SimpleDateFormat("EEE, dd MMM yyyy, hh:mm a", new Locale(LangUtils.getLang(ChangeRequestActivity.this)));
                        Date date = null;
                        try {
                            date = format2.parse(binding.textDateTime.getText().toString());
                            // Re-emitted as 24-hour "yyyy-MM-dd HH:mm:ss" with seconds of 00,
                            // which is the form sent as the new time.
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            networkPost(item.getAppointmentId(), formatter.format(date));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }
                }else {
                    DateFormat format2  = new SimpleDateFormat("EEE, dd MMM yyyy", new Locale(LangUtils.getLang(ChangeRequestActivity.this)));
                    Date date = null;
                    try {
                        date = format2.parse(binding.textDateTime.getText().toString());
                        // Date-only requests are sent as "yyyy-MM-dd" with no time part.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        networkPost(item.getAppointmentId(), formatter.format(date));
                    } catch (ParseException e) {
                        e.printStackTrace();
                        Toast.makeText(ChangeRequestActivity.this, "Date/Time cannot be empty", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        Bundle bundle = new Bundle();
        // Outline.putClassName fills the bundle, which is then logged to Firebase Analytics as a
        // SELECT_CONTENT event.
        Outline.putClassName(ChangeRequestActivity.class, bundle, FirebaseAnalytics.Param.CONTENT_TYPE).setCurrentScreen(this, ChangeRequestActivity.class.getSimpleName(), null /* class override */);

        MyApplication.getFirebaseInstance().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    private void networkPost(String id, String time) {
        if (!Util.hasInternet(this)){
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        }else {
            // Created on each save when none is showing. It is cancelable, so the user can dismiss
            // it before the reply arrives.
            if (mDialog == null || !mDialog.isShowing()){
                mDialog = ProgressDialog.show(this, "", getString(R.string.loading), true, true);
            }
            // The appointment id and the formatted time go as a two-element array. The handlers
            // below close the dialog when an OnChangeRequest or OnChangeRequestFailed event
            // arrives.
            MessageController.init().initNetwork(65543, new String[]{id, time});
        }

    }

    private void setToolbar() {
        setSupportActionBar(binding.toolbars.toolbar);
        // The title, colour and back arrow apply only if the action bar was set. The title goes on
        // the layout's own text view.
        if (getSupportActionBar() != null) {
            binding.toolbars.title.setText("Appointment");
            binding.toolbars.title.setTextColor(ContextCompat.getColor(this,R.color.white));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_button);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppointmentEvent.OnChangeRequest event){
        // The dialog may be null, or already gone because the user cancelled it, so it is
        // dismissed only if showing.
        if (mDialog != null && mDialog.isShowing()){
            mDialog.dismiss();
        }
        // Type 1 shows a confirmation that can't be cancelled, and its OK finishes with RESULT_OK.
        // Type 0 shows the server text if any. Other types only close the progress dialog.
        if (event.getType() == 1){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Change Request")
                    .setMessage("Appointment change request has been successfully submitted")
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // An empty intent, so the caller gets only the result code.
                            Intent returnIntent = new Intent();
                            setResult(RESULT_OK,returnIntent);
                            finish();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }else if(event.getType() == 0){
            if (event.getData() != null)
                Toast.makeText(this, event.getData(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first keeps repeated calls from stacking duplicate items.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        // Each nested call passes one item id from the settings submenu with a flag: false for the
        // language screen, true for help, change password and change tracker. Consent is then
        // hidden directly.
        Outline.setSubMenuItemVisible(Outline.setSubMenuItemVisible(Outline.setSubMenuItemVisible(Outline.setSubMenuItemVisible(menu.findItem(R.id.action_setting).getSubMenu(), R.id.action_language_screen, false, menu, R.id.action_setting), R.id.action_help, true, menu, R.id.action_setting),
                R.id.action_change_password, true, menu, R.id.action_setting), R.id.action_change_tracker, true, menu, R.id.action_setting).findItem(R.id.action_consent).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.action_change_password:
                ChangePasswordActivity.start(this, USER_CHANGE_PASSWORD);
                return true;
            case R.id.action_logout:
                logout(this);
                return true;
            // The up arrow also returns RESULT_OK, so the caller gets the same code as after a
            // successful request.
            case android.R.id.home:
                setResult(RESULT_OK);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs before each display of the menu, so tips2 stays hidden and settings stays shown.
        menu.findItem(R.id.action_tips2).setVisible(false);
        menu.findItem(R.id.action_setting).setVisible(true);
        return true;
    }

    public void setTime(){
        // The picker opens at the current time, not at any earlier choice.
        final Calendar c = Calendar.getInstance();
        hour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);

        TimePickerDialog.OnTimeSetListener myTimePick = new TimePickerDialog.OnTimeSetListener(){
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int minute) {
                if (timePicker.isShown()) {
                    c.set(Calendar.HOUR_OF_DAY, selectedHour);
                    c.set(Calendar.MINUTE, minute);
                    upHour = selectedHour;
                    // Zero-pads the 24-hour hour, so 9 becomes "09".
                    if (upHour < 10){
                        setupHour = "0"+upHour;
                    }else {
                        setupHour = "" + upHour;
                    }

                    int hour = selectedHour;
                    String timeSet = "";

                    // 24-hour to 12-hour: 0 becomes 12 AM, 11 stays 11 AM, 12 stays 12 PM and 13
                    // becomes 1 PM. The hour is not padded.
                    if (hour > 12) {
                        hour -= 12;
                        timeSet = "PM";
                    } else if (hour == 0) {
                        hour += 12;
                        timeSet = "AM";
                    } else if (hour == 12)
                        timeSet = "PM";
                    else
                        timeSet = "AM";

                    String minutes = "";
                    // Pads minutes to two digits, so 5 becomes "05".
                    if (minute < 10)
                        minutes = "0" + minute;
                    else
                        minutes = String.valueOf(minute);

                    upTime = setupHour+":"+minutes+":00";
                    aTime = hour+":"+minutes+" "+timeSet;
                    // Gives "<formatted day>, 2:05 PM", the form Save's full pattern expects, and
                    // clears dateOnly to match.
                    binding.textDateTime.setText(DatetimeUtil.formatDateWithDay(dateTime, ChangeRequestActivity.this) + ", " + aTime);
                    dateOnly = false;
                }
            }
        };

        // The last argument turns off the 24-hour view, so the dial shows AM and PM.
        TimePickerDialog timePickerDialog = new TimePickerDialog(
                this,
                android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
                myTimePick,
                hour,
                minute,
                false
        );
        timePickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Cancelling the time keeps the chosen day and switches to date-only, so Save sends the
        // day without a time.
        timePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_NEGATIVE:
                        binding.textDateTime.setText(DatetimeUtil.formatDateWithDay(dateTime, ChangeRequestActivity.this));
                        dateOnly = true;
                        break;
                }
            }
        });
        timePickerDialog.show();
    }

    public void startDate(){
        // The picker opens on today.
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener(){
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                // The date comes from the picker through DatetimeUtil; the year, month and day
                // arguments are not used.
                Date date = new Date(DatetimeUtil.getTimeInMillis(datePicker));
                dateTime = DateTimeUtils.toInstant(date);
                // Rejects days before today. Today itself passes even though its millis may fall
                // before now, because isSameDay exempts it. Only an accepted day moves on to the
                // time picker.
                if (date.before(new Date()) && !DatetimeUtil.isSameDay(dateTime, Instant.now())){
                    Toast.makeText(ChangeRequestActivity.this, getString(R.string.do_not_select_before_date), Toast.LENGTH_SHORT).show();
                }else {
                    setTime();
                }

            }
        }, year, month, day);
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel_btn), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_NEGATIVE:
                        // Clears the text without changing dateOnly. Either way Save then shows
                        // the empty message, from the empty check or from the failed parse.
                        binding.textDateTime.setText("");
                        break;
                }
            }
        });
        datePickerDialog.setTitle("Set Reminder Alarm");
        datePickerDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppointmentEvent.OnChangeRequestFailed event){
        // Failure only closes the progress dialog and shows no message.
        if (mDialog != null && mDialog.isShowing()){
            mDialog.dismiss();
        }
    }

}
