/*
 * Edits one HbA1c reading in a dialog. newInstance stores the item as JSON in the arguments;
 * onCreateView inflates the layout, rebuilds the item with HBA1CItem.fromJson, passes it to init
 * and logs a screen view and a select-content event to Firebase Analytics. init wires the date
 * picker, the Exit and Set buttons, and fills the fields from the item when editing or with an
 * empty value and the current date when adding. Set builds a fresh HBA1CItem, sends it to the
 * listener with onUpdate when editing or onAdd when adding, then dismisses.
 */
package com.dalvovia.switchplus.view.tracker.bloodSugar.hba1c;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.DialogSetHba1cBinding;
import com.dalvovia.switchplus.entity.HBA1CItem;
import com.dalvovia.switchplus.network.PostUploadHBA1CDataNetwork;
import com.dalvovia.switchplus.util.AnimationUtils;
import com.dalvovia.switchplus.util.DatetimeUtil;
import com.dalvovia.switchplus.util.DialogUtil;
import com.dalvovia.switchplus.util.Util;
import com.dalvovia.switchplus.view.tracker.UpdateDialogWithObjListener;

import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;
import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.Instant;

/**
 * Dialog that adds a new HbA1c value or edits an existing one. setUpdateData must be called before
 * Set is pressed, because the result only goes to that listener. A re-created dialog takes
 * HbA1cActivity's listener instead.
 */
public class SetHbA1CDialogFragment extends DialogFragment{

    private DatePickerDialog datePickerDialog;
    private Instant dateTime;
    private DialogSetHba1cBinding binding;
    private UpdateDialogWithObjListener updateDialogListener;
    /**
     * Argument key for the JSON text of the item being edited; newInstance stores it even when
     * that text is null.
     */
    private static final String ITEM = "item";


    private void init(@Nullable HBA1CItem hba1cItem) {
        // The null check keeps a listener already given through setUpdateData, such as the one
        // HbA1CAdapter passes, from being replaced.
        if (updateDialogListener == null && getActivity() instanceof HbA1cActivity) updateDialogListener = ((HbA1cActivity) getActivity()).dialogListener;

        // A new entry takes its date from this Instant. It starts as the current time and changes
        // only when a date is picked. An edit keeps its original date until a date is picked.
        dateTime = Instant.ofEpochMilli(new DateTime().getMillis());

        binding.date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The picker always opens on today's date, not on the date shown in the field.
                Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {

                        // The picked moment comes from DatetimeUtil.getTimeInMillis(view), not
                        // from the year, month and day arguments, and the field shows it through
                        // formatDateWithDay.
                        Date d = new Date(DatetimeUtil.getTimeInMillis(view));
                        dateTime = DateTimeUtils.toInstant(d);
                        binding.date.setText(DatetimeUtil.formatDateWithDay(dateTime, getActivity()));
                    }

                }, mYear, mMonth, mDay);
                datePickerDialog.setTitle(getString(R.string.select_date));
                datePickerDialog.show();
            }
        });

        binding.btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.btnSet.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Values above 30 are rejected. Empty input and text that is not a number are
                // treated as a missing value.
                try {
                    // This first parse only validates: a NumberFormatException ends the click with
                    // the required-field toast before the range check below parses the text again.
                    Float.parseFloat(binding.editHba1c.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(getActivity(), getString(R.string.field_requried), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Worked example: 30 passes and 30.5 is rejected, since the test is strictly
                // greater than 30; negative numbers pass.
                if(!TextUtils.isEmpty(binding.editHba1c.getText().toString()) && Float.parseFloat(binding.editHba1c.getText().toString()) > 30) {
                    Toast.makeText(getActivity(), getString(R.string.cannot_input_more_than_30), Toast.LENGTH_SHORT).show();
                } else {
                    if (!TextUtils.isEmpty(binding.date.getText().toString()) &&
                            !TextUtils.isEmpty(binding.editHba1c.getText().toString())) {

                        // The choice rests on text equality: while editing, if the date field
                        // still holds the item's logDate string, that string is kept exactly;
                        // otherwise dateTime is formatted with formatDate, not the
                        // formatDateWithDay used for display.
                        String datetime = (hba1cItem != null && TextUtils.equals(hba1cItem.getLogDate(), binding.date.getText().toString()))
                                ? hba1cItem.getLogDate() : DatetimeUtil.formatDate(dateTime, getContext());

                        // A new object is sent rather than the edited one; only the id carries
                        // over, and 0 is the id given on add.
                        HBA1CItem item = new HBA1CItem();
                        item.sethBA1C(Double.valueOf(binding.editHba1c.getText().toString()));
                        item.setLogDate(datetime);
                        if (hba1cItem != null) {
                            item.setId(hba1cItem.getId());
                            updateDialogListener.onUpdate(item);
                        } else {
                            item.setId(0L);
                            updateDialogListener.onAdd(item);
                        }
                        dismiss();
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.field_requried), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The fields are filled after the listeners are set; in edit mode the date field holds
        // logDate exactly as stored, which is the text the Set handler compares against.
        if (hba1cItem != null) {
            binding.editHba1c.setText(hba1cItem.gethBA1C().toString());
            binding.date.setText(hba1cItem.getLogDate());
        } else {
            binding.editHba1c.setText("");
            binding.date.setText(DatetimeUtil.formatDateWithDay(dateTime, getActivity()));
        }
    }

    public static SetHbA1CDialogFragment newInstance(@Nullable String _item) {
        Bundle args = new Bundle();
        args.putString(ITEM, _item);
        SetHbA1CDialogFragment fragment = new SetHbA1CDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestFeature has to run before the dialog's content is set, so it is called here
        // before inflation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_set_hba1c, container, false);
        View view = binding.getRoot();

        // init runs inside onCreateView, after binding is assigned, because init reads binding
        // throughout.
        init(getArguments().containsKey(ITEM) ? HBA1CItem.fromJson(getArguments().getString(ITEM)) : null);

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, SetHbA1CDialogFragment.class.getSimpleName());
        // Both analytics calls run each time the dialog's view is created.
        MyApplication.getFirebaseInstance().setCurrentScreen(getActivity(), SetHbA1CDialogFragment.class.getSimpleName(), null);
        MyApplication.getFirebaseInstance().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        return view;
    }

    public void setUpdateData(UpdateDialogWithObjListener updateData) {
        this.updateDialogListener = updateData;
    }

    private void callNetwork(String hba1c, String datetime) {
        if (!Util.hasInternet(getActivity())) {
            DialogUtil.showOffline(getActivity(), getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        } else {
            AnimationUtils.showView(binding.layoutDialogHba1c, binding.progress, false, true);
            PostUploadHBA1CDataNetwork n = new PostUploadHBA1CDataNetwork(1, hba1c, datetime);
            MyApplication.addJobInBackground(n);
        }
    }
}
