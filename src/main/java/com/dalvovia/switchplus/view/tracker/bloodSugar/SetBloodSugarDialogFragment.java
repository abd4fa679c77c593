/*
 * Builds a dialog where the user enters a blood glucose reading, picks a date and time, and marks
 * it as before or after a meal, then hands a TrackerItem to a listener. The chosen moment is kept
 * in the dateTime Instant: init seeds it with the current time, the date picker replaces it with
 * the picked day, and the time picker rewrites only its hour and minute in the system zone. On
 * Set, the text is validated, saved through TrackerUtil as the prefill for next time, and passed
 * to updateDialogListener.onAdd before the dialog closes. Views are bound in onCreateDialog and
 * unbound in onDestroyView, and init runs between the two because it writes to the bound views.
 */
package com.dalvovia.switchplus.view.tracker.bloodSugar;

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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.entity.TrackerItem;
import com.dalvovia.switchplus.util.DatetimeUtil;
import com.dalvovia.switchplus.util.TrackerUtil;
import com.dalvovia.switchplus.view.tracker.UpdateDialogWithObjListener;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

public class SetBloodSugarDialogFragment extends DialogFragment {

    /**
     * Receives the finished reading, either from setUpdateData or, if still null, from
     * BloodSugarActivity in init; onAdd is called on it without a null check.
     */
    private UpdateDialogWithObjListener updateDialogListener;
    /**
     * The moment the reading belongs to, shown by the date and time labels; both picker callbacks
     * read or overwrite it.
     */
    private Instant dateTime;
    private DatePickerDialog datePickerDialog;
    private TimePickerDialog mTimePicker;

    @BindView(R.id.exitBtn)
    public ImageView exitBtn;
    @BindView(R.id.date)
    public TextView date;
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.glucoseEt)
    public EditText glucoseEt;
    @BindView(R.id.mealBefore)
    public RadioButton mealBefore;
    @BindView(R.id.mealAfter)
    public RadioButton mealAfter;
    @BindView(R.id.toggle)
    public RadioGroup toggle;
    @BindView(R.id.setBtn)
    public Button setBtn;
    public int selectedHour;
    public int selectedMinute;
    /**
     * Sent as the meal type; it stays false, meaning after a meal, unless the user checks
     * mealBefore.
     */
    private boolean isMealBefore = false;
    public int selectedSec;
    public Unbinder unbinder;


    /**
     * No arguments Bundle is set, so the listener has to come from setUpdateData or from the host
     * activity.
     */
    public static SetBloodSugarDialogFragment newInstance() {
        SetBloodSugarDialogFragment setBloodSugarDialogFragment = new SetBloodSugarDialogFragment();
        return setBloodSugarDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.alert_set_blood_sugar, null);
        // Binding must come before init, which writes to the bound views; the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        // The dialog is passed in so the exit and set buttons can dismiss it.
        init(dialog);
        // Both the analytics screen name and the select_content event use the class's simple name.
        Bundle bundle = new Bundle();
        bundle.putString("content_type", SetBloodSugarDialogFragment.class.getSimpleName());
        MyApplication.getFirebaseInstance().setCurrentScreen(getActivity(), SetBloodSugarDialogFragment.class.getSimpleName(), null);
        MyApplication.getFirebaseInstance().logEvent("select_content", bundle);

        return dialog;
    }

    private void init(AlertDialog dialog){
        if (updateDialogListener == null && getActivity() instanceof BloodSugarActivity) updateDialogListener = ((BloodSugarActivity) getActivity()).updateListener;
        // A stored 0 counts as no earlier reading and leaves the field empty; otherwise it is
        // prefilled with two decimals in US locale, so 5.5 becomes "5.50" and parses back with a
        // dot.
        if(TrackerUtil.getBloodSugar(getContext()) !=  0){
            float bloodSugar = TrackerUtil.getBloodSugar(getContext());
            glucoseEt.setText(String.format(Locale.US, "%.2f", bloodSugar));
        }
        // The current time as a Joda DateTime is moved into a threeten Instant through epoch
        // millis, the form the picker callbacks work on.
        DateTime dateTime = new DateTime();
        SetBloodSugarDialogFragment.this.dateTime = Instant.ofEpochMilli(dateTime.getMillis());
        date.setText("  " + DatetimeUtil.formatDateWithEddMMM(dateTime));


        time.setText(DatetimeUtil.formatFullTime(dateTime, getActivity()));

        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on the current device date.
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);


                datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The whole Instant is replaced by the millis DatetimeUtil reads from the
                        // picker, then the label is redrawn with the day name.
                        Date date = new Date(DatetimeUtil.getTimeInMillis(view));
                        SetBloodSugarDialogFragment.this.dateTime = DateTimeUtils.toInstant(date);
                        SetBloodSugarDialogFragment.this.date.setText("  " + DatetimeUtil.formatDateWithDay(SetBloodSugarDialogFragment.this.dateTime, getActivity()));
                    }
                }, year, month, day);
                datePickerDialog.setTitle(getString(R.string.select_date));
                datePickerDialog.show();

            }
        });

        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);

                mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        // Only hour and minute change: the Instant is turned into a local
                        // date-time in the system zone, so the chosen day and the seconds are
                        // kept; picking 08:30 on a stored 14:10:05 gives 08:30:05 that same local
                        // day.
                        LocalDateTime localDateTime = LocalDateTime.ofInstant(SetBloodSugarDialogFragment.this.dateTime, ZoneId.systemDefault());
                        localDateTime = localDateTime.withHour(selectedHour).withMinute(selectedMinute);
                        SetBloodSugarDialogFragment.this.dateTime = localDateTime.atZone(ZoneId.systemDefault()).toInstant();
                        time.setText(DatetimeUtil.formatFullTime(new DateTime(SetBloodSugarDialogFragment.this.dateTime.toEpochMilli()), getActivity()));
                    }
                }, hour, minute, true);//Yes 24 hour time
                mTimePicker.setTitle(getString(R.string.select_time));
                mTimePicker.show();

            }
        });


        toggle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Any other id is ignored; both cases also recolor the two buttons.
                switch (checkedId) {
                    case R.id.mealBefore:
                        isMealBefore = true;
                        updateDataAndUI(checkedId);
                        break;
                    case R.id.mealAfter:
                        isMealBefore = false;
                        updateDataAndUI(checkedId);
                        break;
                }

            }
        });


        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        setBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: non-numeric text is rejected first, then values above 30,
                // and empty text falls to the last else; "abc" and "" give the required-field
                // toast, "31" the over-30 toast, and "30" is accepted.
                if (!TextUtils.isEmpty(glucoseEt.getText().toString()) && !isNumber(glucoseEt.getText().toString())) {
                    Toast.makeText((getActivity()), getString(R.string.field_requried), Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(glucoseEt.getText().toString()) && Float.parseFloat(glucoseEt.getText().toString()) > 30) {
                    Toast.makeText((getActivity()), getString(R.string.cannot_input_more_than_30), Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(time.getText().toString()) &&
                        !TextUtils.isEmpty(date.getText().toString()) &&
                        !TextUtils.isEmpty(glucoseEt.getText().toString())) {

                    // The value is stored as the next prefill before the item is built;
                    // Float.valueOf parses the same text that isNumber already accepted.
                    TrackerUtil.setBloodSugar(getContext(),Float.valueOf(glucoseEt.getText().toString()));
                    String date = DatetimeUtil.convertDateTimeServerZeroZero(new DateTime(SetBloodSugarDialogFragment.this.dateTime.toEpochMilli()));
                    TrackerItem trackerItem = new TrackerItem();
                    trackerItem.setGlucose(Float.valueOf(glucoseEt.getText().toString()));
                    trackerItem.setDate(date);
                    trackerItem.setMealType(isMealBefore);
                    // The listener gets the item before the dialog is dismissed.
                    updateDialogListener.onAdd(trackerItem);
                    dialog.dismiss();
                } else {
                    Toast.makeText((getActivity()), getString(R.string.field_requried), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Accepts anything Float.parseFloat accepts, including exponent forms such as "1e1" and text
     * with leading or trailing whitespace.
     */
    private static boolean isNumber(String text) {
        try {
            Float.parseFloat(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * The checked button turns white and the other lime green; checking mealAfter makes mealAfter
     * white and mealBefore lime green.
     */
    private void updateDataAndUI(@IdRes int checkedId) {
        mealBefore.setBackgroundResource(checkedId == R.id.mealBefore ? R.color.white : R.color.limeGreen);
        mealAfter.setBackgroundResource(checkedId == R.id.mealBefore ? R.color.limeGreen : R.color.white);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind call on the same Unbinder throws.
        unbinder.unbind();
    }

    /**
     * Needed before Set is tapped unless the host activity is BloodSugarActivity.
     */
    public void setUpdateData(UpdateDialogWithObjListener updateBloodSugar) {
        this.updateDialogListener = updateBloodSugar;
    }
}
