/*
 * Dialog for entering a new blood pressure reading or editing an existing one. onCreateDialog
 * binds the views, reads an optional reading passed as JSON and hands both to init. init wires the
 * date and time pickers, the two-way toggle and the set button, then fills the fields. The chosen
 * moment is kept in dateTime, which the pickers change and the set button sends out, while the
 * toggle keeps isExercise. On set, the fields become a TrackerItem that goes to the listener's
 * onUpdate when editing and onAdd when adding, and readings that name a device open read-only.
 */
package com.dalvovia.switchplus.view.tracker.bloodPressure;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.entity.PointGraphItem;
import com.dalvovia.switchplus.entity.TrackerItem;
import com.dalvovia.switchplus.util.DatetimeUtil;
import com.dalvovia.switchplus.util.TrackerUtil;
import com.dalvovia.switchplus.view.tracker.UpdateDialogWithObjListener;

import java.util.Date;

import org.joda.time.DateTime;
import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

public class SetBloodPressureDialogFragment extends DialogFragment {

    private static final String ITEM = "item";

    @BindView(R.id.exitBtn)
    public ImageView exitBtn;
    @BindView(R.id.mealBefore)
    public RadioButton mealBefore;
    @BindView(R.id.mealAfter)
    public RadioButton mealAfter;
    @BindView(R.id.layout_device)
    public LinearLayout layoutDevice;
    @BindView(R.id.date)
    public TextView date;
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.systolicEt)
    public EditText systolicEt;
    @BindView(R.id.diastolicEt)
    public EditText diastolicEt;
    @BindView(R.id.toggle)
    public RadioGroup toggle;
    @BindView(R.id.setBtn)
    public Button setBtn;

    @BindView(R.id.device)
    public TextView device;
    @BindView(R.id.layout_before_after)
    public LinearLayout layoutBeforeAfter;
    private TimePickerDialog mTimePicker;
    public Unbinder unbinder;

    /**
     * Moment of the reading being edited; null for a new reading or when its date text could not
     * be converted. Both pickers open on it when it is set and on dt otherwise.
     */
    private Date rawDate = null;
    private DatePickerDialog datePickerDialog;
    /**
     * Moment sent on set; it starts at the edited reading's time or the current time and is
     * replaced by each picker choice.
     */
    private Instant dateTime;


    private UpdateDialogWithObjListener updateDialogListenerObj;
    /**
     * Driven only by the toggle: true for mealBefore, false for mealAfter, and false while neither
     * has been checked.
     */
    private Boolean isExercise = false;
    private void init(final AlertDialog mDialog, @Nullable PointGraphItem item) {
        if (updateDialogListenerObj == null && getActivity() instanceof BloodPressureActivity) updateDialogListenerObj = ((BloodPressureActivity) getActivity()).dialogListener;
        // Captured once when the dialog is built; a new reading starts at this moment and both
        // pickers fall back to it.
        DateTime dt = new DateTime();
        date.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int year = rawDate != null ? new DateTime(rawDate.getTime()).getYear() : dt.getYear();
                int month = rawDate != null ? new DateTime(rawDate.getTime()).getMonthOfYear() : dt.getMonthOfYear();
                int day = rawDate != null ? new DateTime(rawDate.getTime()).getDayOfMonth() : dt.getDayOfMonth();
                datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // dateTime is replaced whole by what DatetimeUtil derives from the date
                        // picker alone, so a time chosen earlier with the time picker is not
                        // carried over.
                        long mills = DatetimeUtil.getTimeInMillis(view);
                        Date d = new Date(mills);
                        dateTime = DateTimeUtils.toInstant(d);
                        date.setText("  " + DatetimeUtil.formatDateWithDay(dateTime, getActivity()));
                    }
                }, year, month - 1, day);
                datePickerDialog.setTitle(getString(R.string.select_date));
                datePickerDialog.show();
            }
        });

        time.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int hour = rawDate != null ? new DateTime(rawDate.getTime()).getHourOfDay() : dt.getHourOfDay();
                int min = rawDate != null ? new DateTime(rawDate.getTime()).getMinuteOfHour() : dt.getMinuteOfHour();
                // The last argument opens the picker in 24-hour view.
                mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        // Only hour and minute change, in the device's zone, while the day and
                        // seconds are kept: 09:15:30 with 18:05 chosen becomes 18:05:30 on the
                        // same day.
                        LocalDateTime ldt = LocalDateTime.ofInstant(dateTime, ZoneId.systemDefault())
                                .withHour(selectedHour).withMinute(selectedMinute);
                        dateTime = ldt.atZone(ZoneId.systemDefault()).toInstant();
                        time.setText(DatetimeUtil.formatFullTime(new DateTime(dateTime.toEpochMilli()), getActivity()));
                    }
                }, hour, min, true);

                mTimePicker.setTitle(getString(R.string.select_time));
                mTimePicker.show();
            }
        });

        toggle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // The mealBefore button sets isExercise to true and mealAfter sets it to false;
                // any other id changes nothing.
                switch (checkedId) {
                    case R.id.mealBefore:
                        isExercise = true;
                        updateDataAndUI(checkedId);
                        break;
                    case R.id.mealAfter:
                        isExercise = false;
                        updateDataAndUI(checkedId);
                        break;
                }
            }
        });

        setBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All four text fields must be non-empty. init fills the date and time labels
                // except when an edited reading's date cannot be converted, so usually this checks
                // the two pressures.
                if (TextUtils.isEmpty(time.getText().toString()) || TextUtils.isEmpty(date.getText().toString()) || TextUtils.isEmpty(systolicEt.getText().toString()) || TextUtils.isEmpty(diastolicEt.getText().toString())) {
                    Toast.makeText(getActivity(), getString(R.string.field_requried), Toast.LENGTH_SHORT).show();
                } else {
                    // The pressures are also passed on as one "systolic/diastolic" string, such as
                    // 120/80.
                    TrackerUtil.setBloodPressure(getContext(), systolicEt.getText().toString() + "/" + diastolicEt.getText().toString());
                    String newDate = DatetimeUtil.convertDateTimeServer(new DateTime(dateTime.toEpochMilli()));
                    TrackerItem trackerItem = new TrackerItem();
                    trackerItem.setDiastolic(Integer.valueOf(diastolicEt.getText().toString()));
                    trackerItem.setSystolic(Integer.valueOf(systolicEt.getText().toString()));
                    trackerItem.setDate(newDate);
                    trackerItem.setDidExercise(isExercise);
                    // An empty device marks a manual entry, which is what keeps the reading
                    // editable when it is opened again in this dialog.
                    trackerItem.setDevice("");
                    // An edit keeps the original id, while a new reading goes out with id 0.
                    // setUpdateDataWithObj must have been called before the button is pressed; a
                    // re-created dialog takes BloodPressureActivity's listener instead.
                    if(item != null) {
                        trackerItem.setId(item.getId());
                        updateDialogListenerObj.onUpdate(trackerItem);
                    }
                    else{
                        trackerItem.setId(0l);
                        updateDialogListenerObj.onAdd(trackerItem);
                    }
                    mDialog.dismiss();
                }
            }
        });

        if (item != null) {
            // A reading that names a device is shown read-only. The pressure fields cannot be
            // focused or clicked, and the toggle row and set button are hidden, leaving only the
            // exit button to close the dialog.
            if(!item.getDevice().equals("")) {
                layoutDevice.setVisibility(View.VISIBLE);
                device.setText(item.getDevice());

                systolicEt.setFocusable(false);
                systolicEt.setFocusableInTouchMode(false);
                systolicEt.setClickable(false);
                systolicEt.setBackgroundResource(R.color.white);

                diastolicEt.setFocusable(false);
                diastolicEt.setFocusableInTouchMode(false);
                diastolicEt.setClickable(false);
                diastolicEt.setBackgroundResource(R.color.white);

                layoutBeforeAfter.setVisibility(View.GONE);
                setBtn.setVisibility(View.GONE);

            }else{
                layoutDevice.setVisibility(View.GONE);
            }
            systolicEt.setText(String.valueOf(item.getSystolic()));
            diastolicEt.setText(String.valueOf(item.getDiastolic()));
            // The listeners are attached before this prefill, so performClick reaches the toggle
            // listener and sets isExercise and the colours to match the stored flag.
            if(item.getDidExercise()){
                mealBefore.performClick();
            }else{
                mealAfter.performClick();
            }
            // If the stored date cannot be converted, dateTime and both labels stay unset.
            rawDate = DatetimeUtil.convertServerDateTimeToDate(item.getDate());
            if (rawDate != null) {
                dateTime = Instant.ofEpochMilli(rawDate.getTime());
                date.setText(DatetimeUtil.formatFullDate(new DateTime(rawDate.getTime()), getActivity()));
                time.setText(DatetimeUtil.formatFullTime(new DateTime(rawDate.getTime()), getActivity()));
            }
        } else {
            // A new reading starts at dt, and its date label uses a different format from the one
            // used when editing.
            dateTime = Instant.ofEpochMilli(dt.getMillis());
            date.setText("  " + DatetimeUtil.formatDateWithEddMMM(dt));
            time.setText(DatetimeUtil.formatFullTime(dt, getActivity()));
        }

        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Swaps the two colours so the checked button is white and the other lime green: with
     * mealBefore checked, mealBefore turns white and mealAfter lime green.
     */
    private void updateDataAndUI(int checkedId) {
        int mealBeforeColor = R.color.limeGreen;
        int mealAfterColor = R.color.white;
        if(checkedId == R.id.mealBefore){
            mealBeforeColor = R.color.white;
            mealAfterColor = R.color.limeGreen;
        }
        mealBefore.setBackgroundResource(mealBeforeColor);
        mealAfter.setBackgroundResource(mealAfterColor);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflate the layout used by the dialog
        View view = inflater.inflate(R.layout.alert_set_blood_pressure, null);
        // Binding must come before init, which uses the bound views.
        unbinder = ButterKnife.bind(this, view);

        builder.setView(view);
        final AlertDialog mDialog = builder.create();

        PointGraphItem mPointGraphItem = null;
        // A reading passed as JSON under ITEM is parsed for editing; with no parsed reading, init
        // sets up a new one.
        if (getArguments().containsKey(ITEM)) {
            mPointGraphItem = PointGraphItem.fromJson(getArguments().getString(ITEM));
        }

        init(mDialog, mPointGraphItem);

        // Each opening reports the screen name to Firebase Analytics and logs a select-content
        // event with the class name as content type.
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, SetBloodPressureDialogFragment.class.getSimpleName());
        MyApplication.getFirebaseInstance().setCurrentScreen(getActivity(), SetBloodPressureDialogFragment.class.getSimpleName(), null);
        MyApplication.getFirebaseInstance().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

        return mDialog;
    }
    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Releases the views bound in onCreateDialog.
        unbinder.unbind();
    }
    /**
     * item is the reading's JSON, or null for a new reading; it is stored under ITEM either way.
     */
    public static SetBloodPressureDialogFragment newInstance(@Nullable String item) {
        Bundle args = new Bundle();
        args.putString(ITEM, item);

        SetBloodPressureDialogFragment fragment = new SetBloodPressureDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The listener lives only in this field, not in the arguments, so it is gone when the system
     * re-creates the dialog.
     */
    public void setUpdateDataWithObj(UpdateDialogWithObjListener listener) {
        updateDialogListenerObj = listener;
    }
}
