package com.dalvovia.switchplus.view.iremind.today;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.entity.MedicineReminder;
import com.dalvovia.switchplus.entity.UnitMeasure;
import com.dalvovia.switchplus.event.ReminderEvent;
import com.dalvovia.switchplus.event.UnitMeasureEvent;
import com.dalvovia.switchplus.network.GetReminderDetailsNetwork;
import com.dalvovia.switchplus.network.GetUnitMeasureNetwork;
import com.dalvovia.switchplus.network.PostUpdateInventoryNetwork;
import com.dalvovia.switchplus.util.AnimationUtils;
import com.dalvovia.switchplus.view.BaseActivity;
import com.dalvovia.switchplus.view.iremind.dialog.AddInventoryDialog;
import com.dalvovia.switchplus.view.iremind.dialog.QuantityDialog;
import com.dalvovia.switchplus.view.iremind.dialog.TimePickerFrag;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import today.listeners.TodayAddInventoryClickListener;
import today.listeners.TodayBackClickListener;
import today.listeners.TodayDoseClickListener;
import today.listeners.TodayFinishClickListener;
import today.listeners.TodaySaveSkippedClickListener;
import today.listeners.TodaySaveTakenClickListener;
import today.listeners.TodayTimePickerClickListener;

/**
 * Records one due dose, named by the "myMedicineReminderMinutesId" extra, as taken (with the time
 * and dose as edited here) or skipped. "editProgress" marks a dose opened from the progress list.
 */
public class TodayActivity extends BaseActivity implements QuantityDialog.QuantityListener,
        TimePickerFrag.ReminderListener, AddInventoryDialog.InventoryListener {

    public HashMap<String, String> unitMap = new HashMap<>();
    public MedicineReminder reminder;
    public TextView doseText, timeText, drugNameText, drugDosageText;
    public View progressView, formView;
    public boolean editProgress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today);
        editProgress = getIntent().getBooleanExtra("editProgress", false);

        Toolbar toolbar = findViewById(R.id.toolbar);
        ((TextView) toolbar.findViewById(R.id.title)).setText(editProgress ? "Update Intake" : "Record Intake");
        toolbar.setNavigationIcon(R.drawable.back_button);
        toolbar.setNavigationOnClickListener(new TodayBackClickListener(this));

        progressView = findViewById(R.id.progressView);
        formView = findViewById(R.id.formView);
        drugNameText = findViewById(R.id.drugName);
        drugDosageText = findViewById(R.id.drugDosage);
        timeText = findViewById(R.id.time);
        doseText = findViewById(R.id.dose);
        timeText.setOnClickListener(new TodayTimePickerClickListener(this));
        doseText.setOnClickListener(new TodayDoseClickListener(this));
        findViewById(R.id.taken).setOnClickListener(new TodaySaveTakenClickListener(this));
        findViewById(R.id.skipped).setOnClickListener(new TodaySaveSkippedClickListener(this));

        AnimationUtils.showView(formView, progressView, false, false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // asked once the screen listens (BaseActivity registers it in onStart), so no answer is missed
        MyApplication.addJobInBackground(new GetUnitMeasureNetwork(1));
        if (reminder == null)
            MyApplication.addJobInBackground(new GetReminderDetailsNetwork(1, getIntent().getStringExtra("myMedicineReminderMinutesId")));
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
            if (reminder != null)
                doseText.setText(doseText.getText().toString().trim().split(" ")[0] + " " + unit(reminder.getUnitCode()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReminderEvent.OnGetReminderDetails event) {
        if (event.getType() == 1 && event.getData() != null) {
            reminder = event.getData();
            drugNameText.setText(reminder.getDrugName());
            drugDosageText.setText(reminder.getStrength());
            timeText.setText(reminder.getReminderTimeFormat());
            doseText.setText(reminder.getQuantityintake() + " " + unit(reminder.getUnitCode()));
            AnimationUtils.showView(formView, progressView, true, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReminderEvent.OnUpdateMedicineIntake event) {
        // a skipped dose closes the screen at once; nothing is left to show then
        if (isFinishing())
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage("Your intake of " + reminder.getDrugName() + " is recorded.")
                .setCancelable(false)
                .setNegativeButton("Finish", new TodayFinishClickListener(this));
        // the stock can be topped up only for a medicine whose stock is tracked
        if (event.getData() != null && !event.getData().getInventoryStatus().isEmpty())
            builder.setPositiveButton("Add inventory", new TodayAddInventoryClickListener(this, event));
        builder.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReminderEvent.OnUpdateMedicineIntakeFailed event) {
        Toast.makeText(this, "Intake not recorded", Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReminderEvent.OnUpdateInventory event) {
        Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
        finish();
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
