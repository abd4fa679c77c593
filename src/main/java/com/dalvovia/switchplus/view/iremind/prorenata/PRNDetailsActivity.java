package com.dalvovia.switchplus.view.iremind.prorenata;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.entity.MedicineReminder;
import com.dalvovia.switchplus.entity.UnitMeasure;
import com.dalvovia.switchplus.event.PRNEvent;
import com.dalvovia.switchplus.event.ReminderEvent;
import com.dalvovia.switchplus.event.UnitMeasureEvent;
import com.dalvovia.switchplus.network.GetUnitMeasureNetwork;
import com.dalvovia.switchplus.network.PostUpdateInventoryNetwork;
import com.dalvovia.switchplus.view.BaseActivity;
import com.dalvovia.switchplus.view.iremind.dialog.AddInventoryDialog;
import com.dalvovia.switchplus.view.iremind.dialog.QuantityDialog;
import com.dalvovia.switchplus.view.iremind.dialog.TimePickerFrag;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import prn.listeners.PRNAddInventoryClickListener;
import prn.listeners.PRNBackClickListener;
import prn.listeners.PRNCloseClickListener;
import prn.listeners.PRNDatePickerClickListener;
import prn.listeners.PRNDoseClickListener;
import prn.listeners.PRNFinishClickListener;
import prn.listeners.PRNSaveClickListener;
import prn.listeners.PRNTimePickerClickListener;

/**
 * Records one intake of the as-needed medicine passed as the "reminder" extra: date (d/M/yyyy),
 * time and dose, now and one unit by default.
 */
public class PRNDetailsActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener,
        QuantityDialog.QuantityListener, TimePickerFrag.ReminderListener, AddInventoryDialog.InventoryListener {

    public HashMap<String, String> unitMap = new HashMap<>();
    public MedicineReminder reminder;
    public TextView doseText, timeText, dateText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prn_details);
        reminder = (MedicineReminder) getIntent().getSerializableExtra("reminder");
        String unitDesc = getIntent().getStringExtra("unitDesc");

        Toolbar toolbar = findViewById(R.id.toolbar);
        ((TextView) toolbar.findViewById(R.id.title)).setText("Record Intake");
        toolbar.setNavigationIcon(R.drawable.back_button);
        toolbar.setNavigationOnClickListener(new PRNBackClickListener(this));

        ((TextView) findViewById(R.id.drugName)).setText(reminder.getDrugName());
        ((TextView) findViewById(R.id.drugDosage)).setText(reminder.getStrength());
        dateText = findViewById(R.id.date);
        timeText = findViewById(R.id.time);
        doseText = findViewById(R.id.dose);
        Calendar now = Calendar.getInstance();
        dateText.setText(now.get(Calendar.DAY_OF_MONTH) + "/" + (now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.YEAR));
        timeText.setText(new SimpleDateFormat("hh:mm a").format(now.getTime()));
        doseText.setText("1 " + (unitDesc == null ? "" : unitDesc));

        dateText.setOnClickListener(new PRNDatePickerClickListener(this));
        timeText.setOnClickListener(new PRNTimePickerClickListener(this));
        doseText.setOnClickListener(new PRNDoseClickListener(this));
        findViewById(R.id.close).setOnClickListener(new PRNCloseClickListener(this));
        findViewById(R.id.save).setOnClickListener(new PRNSaveClickListener(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // asked once the screen listens (BaseActivity registers it in onStart), so no answer is missed
        MyApplication.addJobInBackground(new GetUnitMeasureNetwork(1));
    }

    /**
     * "08:30 PM" -> "20:30"; text that is not a 12-hour time is returned as it is.
     */
    public String formatTime12to24(String time) {
        try {
            return new SimpleDateFormat("HH:mm").format(new SimpleDateFormat("hh:mm a").parse(time));
        } catch (ParseException e) {
            return time;
        }
    }

    private String unit(String unitCode) {
        String unit = unitMap.get(unitCode);
        return unit == null ? "" : unit;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UnitMeasureEvent.OnUnitMeasure event) {
        if (event.getType() == 1 && event.getMedDose() != null) {
            unitMap.clear();
            for (UnitMeasure unit : event.getMedDose().getUnitMeasureList())
                unitMap.put(unit.getUnitCode(), unit.getUnitDesc());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PRNEvent.OnUpdatePRNIntake event) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage("Your intake of " + reminder.getDrugName() + " is recorded.")
                .setCancelable(false)
                .setNegativeButton("Finish", new PRNFinishClickListener(this));
        if (event.getData() != null && !event.getData().getInventoryStatus().isEmpty())
            builder.setPositiveButton("Add inventory", new PRNAddInventoryClickListener(this, event));
        builder.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PRNEvent.OnUpdatePRNIntakeFailed event) {
        Toast.makeText(this, "Intake not recorded", Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReminderEvent.OnUpdateInventory event) {
        Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        dateText.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
    }

    @Override
    public void getQuantity(int title, String quantity) {
        doseText.setText(quantity + " " + unit(reminder.getUnitCode()));
    }

    @Override
    public void onAddTimeReminder(String number, String time) {
    }

    @Override
    public void onEditTimeReminder(String time, int position) {
        timeText.setText(time);
    }

    /**
     * Save sends the new stock; cancel (deactivate true) closes the screen.
     */
    @Override
    public void onAddInventory(String quantity, String remindQuantity, boolean deactivate) {
        if (deactivate)
            finish();
        else
            MyApplication.addJobInBackground(new PostUpdateInventoryNetwork(1, reminder.getMyMedicineId(), quantity, remindQuantity));
    }
}
