/*
 * Collects a medicine's details and reminder settings in public fields. This activity is handed to
 * the listener classes and dialogs, which reach those fields through it. On start-up the screen
 * queues the intake-unit fetch. The unit event fills the intake spinner and, for an edit, queues
 * one details fetch whose event fills every field. times and intervals are parallel lists shared
 * with ReminderTimeAdapter, so every insert, edit or removal has to keep their indices aligned.
 * Save results and dialog events arrive on the main thread through EventBus subscriptions.
 */
package com.dalvovia.switchplus.view.iremind.medication;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.entity.MedicineReminder;
import com.dalvovia.switchplus.entity.UnitMeasure;
import com.dalvovia.switchplus.event.DurationEvent;
import com.dalvovia.switchplus.event.IntakeFrequencyDayEvent;
import com.dalvovia.switchplus.event.IntakeFrequencyEvent;
import com.dalvovia.switchplus.event.MedicineEvent;
import com.dalvovia.switchplus.event.UnitMeasureEvent;
import com.dalvovia.switchplus.network.GetMedicineDetailsNetwork;
import com.dalvovia.switchplus.network.GetUnitMeasureNetwork;
import com.dalvovia.switchplus.util.AnimationUtils;
import com.dalvovia.switchplus.view.BaseActivity;
import com.dalvovia.switchplus.view.iremind.dialog.AddInventoryDialog;
import com.dalvovia.switchplus.view.iremind.dialog.IntakeFrequencyDialog;
import com.dalvovia.switchplus.view.iremind.dialog.QuantityDialog;
import com.dalvovia.switchplus.view.iremind.dialog.SelectDurationDialog;
import com.dalvovia.switchplus.view.iremind.dialog.TimePickerFrag;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import view.iremind.medication.listeners.MedicationBackListener;
import view.iremind.medication.listeners.MedicationCheckedListener;
import view.iremind.medication.listeners.MedicationDurationListener;
import view.iremind.medication.listeners.MedicationFrequencyListener;
import view.iremind.medication.listeners.MedicationInventoryListener;
import view.iremind.medication.listeners.MedicationInventoryRefillListener;
import view.iremind.medication.listeners.MedicationPhotoButtonListener;
import view.iremind.medication.listeners.MedicationPhotoIconListener;
import view.iremind.medication.listeners.MedicationReminderTimeListener;
import view.iremind.medication.listeners.MedicationSaveListener;
import view.iremind.medication.listeners.MedicationTimePickerListener;
import view.iremind.medication.listeners.ReminderDoseEditListener;
import view.iremind.medication.listeners.ReminderTimeDeleteListener;
import view.iremind.medication.listeners.ReminderTimeEditListener;

/**
 * Adds a medicine, or edits the one named by the "medicineID" extra: name, strength, intake unit,
 * photo, as-needed switch, frequency, duration, reminder times with their doses, and stock.
 * The dialogs report back through the listener interfaces this screen implements.
 */
public class MedicationActivity extends BaseActivity implements IntakeFrequencyDialog.IntakeFrequencyListener,
        SelectDurationDialog.SelectDurationListener, AddInventoryDialog.InventoryListener,
        TimePickerFrag.ReminderListener, QuantityDialog.QuantityListener,
        com.dalvovia.switchplus.view.iremind.ReminderListener {

    /**
     * Request code checked in onActivityResult to tell the photo pick apart from any other result.
     */
    private static final int PICK_PHOTO = 801;

    public View frequencyLayout, progressView, formView;
    public EditText nameEdit, dosageEdit;
    public Spinner frequencySpinner, unitSpinner;
    public CompoundButton asNeededCheck;
    public TextView frequencyText, durationText, inventoryText;
    public ImageView photoView;

    /** Intake unit choices, unitCode -> unitDesc, in the server's order. */
    public LinkedHashMap<String, String> frequencyOptions = new LinkedHashMap<>();

    /**
     * Defaults for a new medicine: FQ1 sends no frequency values (neither the details handler nor
     * onIntakeFrequency adds any), and DR1 is shown as No end date.
     */
    public String frequencyCode = "FQ1", interval = "", dose = "", firstIntakeTime = "", lastIntakeTime = "";
    public String durationType = "DR1", durationValue = "", endDate = "", numOfDays = "";
    public String quantity = "", remindQuantity = "";
    /**
     * Today's date, formatted once when the activity object is created, with day and month written
     * without leading zeros.
     */
    public String startDate = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH).format(new Date());
    /**
     * Weekday names picked for FQ4; replaced with a fresh copy on every frequency change rather
     * than edited in place.
     */
    public ArrayList<String> selectedDays = new ArrayList<>();
    /** The frequency values sent with the schedule: hours and dose (FQ2), days (FQ3) or weekday names (FQ4). */
    public ArrayList<String> weekdays = new ArrayList<>();
    /** Reminder times "hh:mm a" and, at the same index, the dose of each. */
    public ArrayList<String> times = new ArrayList<>();
    /**
     * Dose of each reminder time, index-aligned with times; ReminderTimeAdapter receives this list
     * as its doses.
     */
    public ArrayList<String> intervals = new ArrayList<>();

    public MedicineReminder reminder;
    public ReminderTimeAdapter adapter;
    public Bundle durationArguments = new Bundle();
    public Uri photoUri;
    public File photoFile;
    /**
     * Set once the details fetch is queued, so a repeated unit event does not fetch the medicine a
     * second time.
     */
    private boolean detailsRequested;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medication);

        Toolbar toolbar = findViewById(R.id.toolbar);
        ((TextView) toolbar.findViewById(R.id.title)).setText(getIntent().hasExtra("medicineID") ? "Edit Medication" : "Add Medication");
        toolbar.setNavigationIcon(R.drawable.back_button);
        toolbar.setNavigationOnClickListener(new MedicationBackListener(this));

        progressView = findViewById(R.id.progressView);
        formView = findViewById(R.id.formView);
        frequencyLayout = findViewById(R.id.frequencyLayout);
        nameEdit = findViewById(R.id.drugNameEdit);
        dosageEdit = findViewById(R.id.strengthEdit);
        unitSpinner = findViewById(R.id.strengthUnit);
        frequencySpinner = findViewById(R.id.intakeUnit);
        asNeededCheck = findViewById(R.id.asNeeded);
        frequencyText = findViewById(R.id.frequency);
        durationText = findViewById(R.id.duration);
        inventoryText = findViewById(R.id.inventory);
        photoView = findViewById(R.id.drugImage);

        ArrayAdapter<CharSequence> units = ArrayAdapter.createFromResource(this, R.array.iremind_strength_units,
                android.R.layout.simple_spinner_item);
        units.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unitSpinner.setAdapter(units);

        asNeededCheck.setOnCheckedChangeListener(new MedicationCheckedListener(this));
        frequencyText.setOnClickListener(new MedicationFrequencyListener(this));
        durationText.setOnClickListener(new MedicationDurationListener(this, durationArguments));
        inventoryText.setOnClickListener(new MedicationInventoryListener(this));
        findViewById(R.id.refill).setOnClickListener(new MedicationInventoryRefillListener(this));
        findViewById(R.id.uploadPhoto).setOnClickListener(new MedicationPhotoButtonListener(this));
        photoView.setOnClickListener(new MedicationPhotoIconListener(this));
        findViewById(R.id.addTime).setOnClickListener(new MedicationTimePickerListener(this));
        findViewById(R.id.addTimeIcon).setOnClickListener(new MedicationReminderTimeListener(this));
        // the picked photo goes with the medicine the save listener builds and sends
        MedicationSaveListener saveListener = new MedicationSaveListener(this);
        // reminder is cleared first, so a reminder left over from an earlier click is not mistaken
        // for one built by this click. The photo file is attached only after the save listener
        // returns, and only if that listener set reminder.
        findViewById(R.id.save).setOnClickListener(v -> {
            reminder = null;
            saveListener.onClick(v);
            if (reminder != null)
                reminder.setFile(photoFile);
        });

        RecyclerView timeList = findViewById(R.id.reminderTimeRV);
        // The adapter shares the intervals and times lists by reference, so the methods below
        // change those lists and then only need to notify the adapter.
        adapter = new ReminderTimeAdapter(this, intervals, times);
        timeList.setAdapter(adapter);
        timeList.setLayoutManager(new LinearLayoutManager(this));

        // the intake units fill the unit spinner; an edit loads the medicine once they are known
        MyApplication.addJobInBackground(new GetUnitMeasureNetwork(1));
    }

    /**
     * A medicine needs a name.
     */
    public boolean validateField() {
        // Trimmed, so a name made only of spaces also fails; the error text and the focus point
        // the user at the field.
        if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
            nameEdit.setError("Please enter the medicine name");
            nameEdit.requestFocus();
            return false;
        }
        return true;
    }

    public void onUploadPhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Medicine photo"), PICK_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel, another request code or an empty result leaves the previous photo and file
        // untouched.
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            photoUri = data.getData();
            photoView.setImageURI(photoUri);
            // Copies the picked content into the app cache under one fixed name, so each pick
            // overwrites the previous copy.
            File file = new File(getCacheDir(), "medicine_photo.jpg");
            try (InputStream in = getContentResolver().openInputStream(photoUri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read reports end of stream. For example, a
                // 20,000-byte image could arrive as 8192, 8192 and 3616 bytes.
                for (int n; (n = in.read(buffer)) > 0; )
                    out.write(buffer, 0, n);
                // Set only after the whole copy succeeds. On failure photoFile keeps its earlier
                // value, although photoView already shows the new image.
                photoFile = file;
            } catch (IOException | RuntimeException e) {
                Toast.makeText(this, "Photo not readable", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public String unitDesc() {
        // Label of the selected intake unit, or an empty string before the unit list has filled
        // the spinner. It follows amounts in the stock text, the dose rows and the dose dialog.
        Object item = frequencySpinner.getSelectedItem();
        return item == null ? "" : item.toString();
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    /**
     * Splits a comma list, trims each part and drops blanks: " a, ,b " gives [a, b], and null
     * gives an empty list through text.
     */
    private static List<String> split(String joined) {
        List<String> list = new ArrayList<>();
        for (String part : text(joined).split(","))
            if (!part.trim().isEmpty())
                list.add(part.trim());
        return list;
    }

    public void showInventory() {
        // An empty quantity means stock is not tracked. For example, quantity 30, remind 5 and
        // unit Tablet show "30 Tablet in stock, remind at 5", and an empty remind value shows 0.
        inventoryText.setText(quantity.isEmpty() ? "Not tracked"
                : quantity + " " + unitDesc() + " in stock, remind at " + (remindQuantity.isEmpty() ? "0" : remindQuantity));
    }

    public void showDuration() {
        // DR2 shows endDate and DR3 shows numOfDays; any other code, DR1 included, reads as
        // open-ended.
        switch (durationType) {
            case "DR2":
                durationText.setText("Until " + endDate);
                break;
            case "DR3":
                durationText.setText("For " + numOfDays + " day(s)");
                break;
            default:
                durationText.setText("No end date");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UnitMeasureEvent.OnUnitMeasure event) {
        // Only type 1 events that carry data are handled. The map is rebuilt so its key order
        // matches the spinner positions, which the details handler relies on to select a unit by
        // its code.
        if (event.getType() == 1 && event.getMedDose() != null) {
            frequencyOptions.clear();
            for (UnitMeasure unit : event.getMedDose().getUnitMeasureList())
                frequencyOptions.put(unit.getUnitCode(), unit.getUnitDesc());
            ArrayAdapter<String> options = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new ArrayList<>(frequencyOptions.values()));
            options.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            frequencySpinner.setAdapter(options);
            // Details are fetched only after the units are known, because selecting the saved
            // intake unit needs the code-to-position order built above.
            if (getIntent().hasExtra("medicineID") && !detailsRequested) {
                detailsRequested = true;
                AnimationUtils.showView(formView, progressView, false, false);
                MyApplication.addJobInBackground(new GetMedicineDetailsNetwork(1, getIntent().getStringExtra("medicineID")));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MedicineEvent.OnGetMedicineDetails event) {
        AnimationUtils.showView(formView, progressView, true, false);
        MedicineReminder m = event.getData();
        if (event.getType() != 1 || m == null)
            return;
        nameEdit.setText(m.getDrugName());
        // "5 mg" -> amount 5 and unit mg
        String[] strength = m.getStrength().split(" ", 2);
        // Without a space, the whole strength goes into the amount field and the unit spinner
        // keeps its selection. A unit text not found in iremind_strength_units is ignored in the
        // same way.
        dosageEdit.setText(strength[0]);
        if (strength.length > 1) {
            int unit = Arrays.asList(getResources().getStringArray(R.array.iremind_strength_units)).indexOf(strength[1]);
            if (unit >= 0)
                unitSpinner.setSelection(unit);
        }
        // A key's position in the map equals its spinner position, because the spinner was filled
        // from the same map's values in that order.
        int intakeUnit = new ArrayList<>(frequencyOptions.keySet()).indexOf(m.getUnitCode());
        if (intakeUnit >= 0)
            frequencySpinner.setSelection(intakeUnit);
        asNeededCheck.setChecked(m.isPRN());

        // Empty codes fall back to the defaults, FQ1 with the label Daily.
        frequencyCode = m.getFrequencyCode().isEmpty() ? "FQ1" : m.getFrequencyCode();
        frequencyText.setText(m.getFrequencyDesc().isEmpty() ? "Daily" : m.getFrequencyDesc());
        interval = m.getInterval();
        firstIntakeTime = m.getFirstIntakeTime();
        lastIntakeTime = m.getLastIntakeTime();
        weekdays.clear();
        selectedDays.clear();
        // The bulk field becomes frequency values for every mode except FQ1. For FQ4 those values
        // are weekday names, so they are copied into selectedDays as well.
        if (!frequencyCode.equals("FQ1"))
            weekdays.addAll(split(m.getReminderFrequencyIntakeBulk()));
        if (frequencyCode.equals("FQ4"))
            selectedDays.addAll(weekdays);
        times.clear();
        times.addAll(split(m.getReminderTimeBulk()));
        intervals.clear();
        intervals.addAll(split(m.getQuantityIntakeBulk()));
        // dose takes the first loaded value; for example, bulk "2,2,1" gives intervals [2, 2, 1]
        // and dose 2.
        dose = intervals.isEmpty() ? "" : intervals.get(0);
        adapter.notifyDataSetChanged();

        durationType = m.getDurationCode().isEmpty() ? "DR1" : m.getDurationCode();
        endDate = m.getDurationUntilDate();
        numOfDays = m.getForXdays();
        // durationValue mirrors whichever of endDate or numOfDays the code uses, and is empty for
        // DR1 or any other code.
        durationValue = durationType.equals("DR2") ? endDate : durationType.equals("DR3") ? numOfDays : "";
        showDuration();
        quantity = m.getCurrentQuantity();
        remindQuantity = m.getRemindQuantity();
        showInventory();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MedicineEvent.OnAddMedicine event) {
        // Success closes the screen; the two failure handlers below keep it open with the form
        // shown so the user can retry.
        Toast.makeText(this, "Medication added", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MedicineEvent.OnUpdateMedicine event) {
        Toast.makeText(this, "Medication updated", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MedicineEvent.OnAddMedicineFailed event) {
        AnimationUtils.showView(formView, progressView, true, true);
        Toast.makeText(this, "Medication not saved", Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MedicineEvent.OnUpdateMedicineFailed event) {
        AnimationUtils.showView(formView, progressView, true, true);
        Toast.makeText(this, "Medication not saved", Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DurationEvent.OnDuration event) {
        // Bus events for duration and frequency go through the same callbacks the dialogs call
        // directly, so both paths update the fields in the same way.
        onDurationSelected(event.getDurationType(), event.getDurationValue());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IntakeFrequencyEvent.OnIntakeFrequency event) {
        onIntakeFrequency(event.getFrequencyCode(), event.getLabel(), event.getInterval(), event.getDose(),
                event.getFirstIntakeTime(), event.getLastIntakeTime(), null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IntakeFrequencyDayEvent.OnIntakeFrequencyDay event) {
        // A day pick always means FQ4; the label joins the names, so [Mon, Wed] shows "Mon, Wed".
        onIntakeFrequency("FQ4", TextUtils.join(", ", event.getDays()), null, null, null, null, event.getDays());
    }

    /**
     * IntakeFrequencySaveListener passes (code, label, interval, dose, first time, last time, days);
     * the values a mode does not use come as null.
     */
    @Override
    public void onIntakeFrequency(String FQ, String label, String interval, String dose,
                                  String firstIntakeTime, String lastIntakeTime, ArrayList<String> days) {
        frequencyCode = FQ;
        frequencyText.setText(label);
        // Nulls for unused values become empty strings, so later string checks and concatenation
        // never see null.
        this.interval = text(interval);
        this.dose = text(dose);
        this.firstIntakeTime = text(firstIntakeTime);
        this.lastIntakeTime = text(lastIntakeTime);
        // Copied, so later changes to the caller's list cannot change the selection held here.
        selectedDays = days == null ? new ArrayList<>() : new ArrayList<>(days);
        // Rebuilt from scratch for the new mode; FQ1 or any unknown code leaves it empty.
        weekdays.clear();
        switch (FQ) {
            case "FQ2":
                // hours between doses and the dose of each; the save listener sends the doses as "1"
                weekdays.add(this.interval);
                weekdays.add(this.dose);
                // every N hours from the first to the last intake, each with the chosen dose
                times.clear();
                intervals.clear();
                SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                try {
                    // Both times parse onto the same default date, so the loop stays within one
                    // day. For example, first 08:00 AM, last 08:00 PM and interval 4 give 08:00
                    // AM, 12:00 PM, 04:00 PM and 08:00 PM.
                    Calendar at = Calendar.getInstance();
                    at.setTime(format.parse(this.firstIntakeTime));
                    Calendar last = Calendar.getInstance();
                    last.setTime(format.parse(this.lastIntakeTime));
                    // An interval below 1 is raised to 1 so the loop always advances; text that is
                    // not a number throws and lands in the catch.
                    int step = Math.max(1, Integer.parseInt(this.interval));
                    // Stops after the last intake time, inclusive, or at 24 rows. A last time
                    // earlier than the first yields no rows.
                    while (!at.after(last) && times.size() < 24) {
                        times.add(format.format(at.getTime()));
                        intervals.add(this.dose);
                        at.add(Calendar.HOUR_OF_DAY, step);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();
                break;
            case "FQ3":
                // FQ3 sends a single value, the interval from the dialog.
                weekdays.add(this.interval);
                break;
            case "FQ4":
                weekdays.addAll(selectedDays);
                break;
        }
    }

    @Override
    public void onDurationSelected(String durationType, String durationValue) {
        this.durationType = durationType;
        this.durationValue = text(durationValue);
        // Only the field of the chosen mode is overwritten, so switching modes keeps the other
        // mode's last value for a later switch back.
        if (durationType.equals("DR2"))
            endDate = this.durationValue;
        else if (durationType.equals("DR3"))
            numOfDays = this.durationValue;
        showDuration();
    }

    /**
     * Save (quantity, remind, false), stop tracking ("", "", false), cancel ("", "", true).
     */
    @Override
    public void onAddInventory(String quantity, String remindQuantity, boolean deactivate) {
        // deactivate true is the cancel case and changes nothing. Stop tracking passes empty
        // strings, which showInventory shows as Not tracked.
        if (!deactivate) {
            this.quantity = quantity;
            this.remindQuantity = remindQuantity;
            showInventory();
        }
    }

    @Override
    public void onAddTimeReminder(String number, String time) {
        // Appended to both lists at the same index, so each new time keeps its own dose.
        times.add(time);
        intervals.add(number);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onEditTimeReminder(String time, int position) {
        // Only the time changes; the dose at that index is kept.
        times.set(position, time);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void getQuantity(int position, String quantity) {
        // Only the dose changes; position must be a valid index into intervals or set throws.
        intervals.set(position, quantity);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void editDose(int position, String dose) {
        // The current dose and the row index travel in the dialog arguments under "quantity" and
        // "adapterPosition". setCancelable(false) keeps a tap outside the dialog from dismissing
        // it.
        Bundle bundle = new Bundle();
        bundle.putString("quantity", dose);
        bundle.putInt("adapterPosition", position);
        QuantityDialog quantityDialog = new QuantityDialog("Dose", unitDesc());
        quantityDialog.setArguments(bundle);
        quantityDialog.setCancelable(false);
        quantityDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void editTime(int position, String time) {
        // The current time and the row index travel in the picker's arguments under "time" and
        // "adapterPosition".
        Bundle bundle = new Bundle();
        bundle.putString("time", time);
        bundle.putInt("adapterPosition", position);
        TimePickerFrag timePickerFrag = new TimePickerFrag(true);
        timePickerFrag.setArguments(bundle);
        timePickerFrag.setCancelable(false);
        timePickerFrag.show(getSupportFragmentManager(), null);
    }

    @Override
    public void deleteTime(int position) {
        // times is removed without a check, so position must be valid there. intervals can be
        // shorter than times when the loaded bulk lists differ in length, so its removal is
        // bounds-checked.
        times.remove(position);
        if (position < intervals.size())
            intervals.remove(position);
        // All rows rebind, so the rows below the removed one show the shifted values at their new
        // indices.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void editIntake(String intake) {
    }

    @Override
    public void viewReminder(MedicineReminder reminder) {
    }

    @Override
    public void viewPRN(MedicineReminder reminder, String remark) {
    }

    /**
     * The reminder times of the form, each with its dose; a tap on a row's time or dose edits it.
     */
    public static class ReminderTimeAdapter extends RecyclerView.Adapter<ReminderTimeAdapter.ReminderTimeHolder> {
        /**
         * doses and times are the activity's intervals and times lists themselves, so the
         * activity's changes show after a notify call.
         */
        public final MedicationActivity activity;
        public final List<String> doses, times;

        public ReminderTimeAdapter(MedicationActivity activity, List<String> doses, List<String> times) {
            this.activity = activity;
            this.doses = doses;
            this.times = times;
        }

        @NonNull
        @Override
        public ReminderTimeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ReminderTimeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_reminder_time, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ReminderTimeHolder holder, int position) {
            holder.timeText.setText(times.get(position));
            // A doses list shorter than times shows just the unit for the extra rows; for example
            // "2 Tablet" when a dose exists, and " Tablet" when none does.
            holder.doseText.setText((position < doses.size() ? doses.get(position) : "") + " " + activity.unitDesc());
        }

        @Override
        public int getItemCount() {
            // The row count follows times only; a dose is read only when one exists at that index.
            return times.size();
        }

        public class ReminderTimeHolder extends RecyclerView.ViewHolder {
            /**
             * Holds the enclosing adapter instance, which gives access to the activity and both
             * lists from the holder.
             */
            public final ReminderTimeAdapter adapter = ReminderTimeAdapter.this;
            public final TextView timeText, doseText;

            public ReminderTimeHolder(@NonNull View itemView) {
                super(itemView);
                timeText = itemView.findViewById(R.id.reminderTime);
                doseText = itemView.findViewById(R.id.reminderDose);
                timeText.setOnClickListener(new ReminderTimeEditListener(this));
                doseText.setOnClickListener(new ReminderDoseEditListener(this));
                itemView.findViewById(R.id.deleteTime).setOnClickListener(new ReminderTimeDeleteListener(this));
            }
        }
    }
}
