package com.dalvovia.switchplus.view.iremind.prorenata;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.entity.MedicineReminder;
import com.dalvovia.switchplus.entity.UnitMeasure;
import com.dalvovia.switchplus.event.PRNEvent;
import com.dalvovia.switchplus.event.UnitMeasureEvent;
import com.dalvovia.switchplus.network.GetPRNNetwork;
import com.dalvovia.switchplus.network.GetUnitMeasureNetwork;
import com.dalvovia.switchplus.view.BaseActivity;
import com.dalvovia.switchplus.view.iremind.ReminderListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import prn.listeners.PRNListBackClickListener;
import prn.listeners.PRNViewClickListener;

/**
 * The as-needed (PRN) medicines; a tap opens the screen that records an intake of one.
 */
public class PRNListActivity extends BaseActivity implements ReminderListener {

    public HashMap<String, String> unitMap = new HashMap<>();
    public ArrayList<MedicineReminder> reminders = new ArrayList<>();
    public PRNAdapter adapter;
    public RecyclerView recyclerView;
    public TextView noPRNText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prn_list);

        Toolbar toolbar = findViewById(R.id.toolbar);
        ((TextView) toolbar.findViewById(R.id.title)).setText("As Needed");
        toolbar.setNavigationIcon(R.drawable.back_button);
        toolbar.setNavigationOnClickListener(new PRNListBackClickListener(this));

        noPRNText = findViewById(R.id.noPRNTV);
        recyclerView = findViewById(R.id.prnRV);
        adapter = new PRNAdapter(this, reminders, unitMap);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // asked once the screen listens (BaseActivity registers it in onStart), so no answer is missed
        MyApplication.addJobInBackground(new GetUnitMeasureNetwork(1));
        // the stock shown changes after each intake, so the list is asked again on return
        MyApplication.addJobInBackground(new GetPRNNetwork(1));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UnitMeasureEvent.OnUnitMeasure event) {
        if (event.getType() == 1 && event.getMedDose() != null) {
            unitMap.clear();
            for (UnitMeasure unit : event.getMedDose().getUnitMeasureList())
                unitMap.put(unit.getUnitCode(), unit.getUnitDesc());
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PRNEvent.OnGetPRN event) {
        if (event.getType() == 1) {
            reminders.clear();
            reminders.addAll(event.getList());
            adapter.notifyDataSetChanged();
            noPRNText.setVisibility(reminders.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void viewPRN(MedicineReminder reminder, String unitDesc) {
        Intent intent = new Intent(this, PRNDetailsActivity.class);
        intent.putExtra("reminder", reminder);
        intent.putExtra("unitDesc", unitDesc);
        startActivity(intent);
    }

    @Override
    public void editDose(int position, String dose) {
    }

    @Override
    public void editTime(int position, String time) {
    }

    @Override
    public void deleteTime(int position) {
    }

    @Override
    public void editIntake(String intake) {
    }

    @Override
    public void viewReminder(MedicineReminder reminder) {
    }

    public static class PRNAdapter extends RecyclerView.Adapter<PRNAdapter.PRNViewHolder> {
        public ReminderListener listener;
        public List<MedicineReminder> reminders;
        public Map<String, String> unitMap;

        public PRNAdapter(ReminderListener listener, List<MedicineReminder> reminders, Map<String, String> unitMap) {
            this.listener = listener;
            this.reminders = reminders;
            this.unitMap = unitMap;
        }

        public static List getReminders(PRNAdapter adapter) {
            return adapter.reminders;
        }

        @NonNull
        @Override
        public PRNViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PRNViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_prn_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PRNViewHolder holder, int position) {
            MedicineReminder reminder = reminders.get(position);
            holder.drugNameText.setText(reminder.getDrugName());
            holder.drugDosageText.setText(reminder.getStrength());
            holder.inventoryText.setText(reminder.getInventory());
        }

        @Override
        public int getItemCount() {
            return reminders.size();
        }

        public class PRNViewHolder extends RecyclerView.ViewHolder {
            public PRNAdapter adapter = PRNAdapter.this;
            public TextView drugNameText, drugDosageText, inventoryText;

            public PRNViewHolder(@NonNull View itemView) {
                super(itemView);
                drugNameText = itemView.findViewById(R.id.drugName);
                drugDosageText = itemView.findViewById(R.id.drugDosage);
                inventoryText = itemView.findViewById(R.id.inventory);
                itemView.setOnClickListener(new PRNViewClickListener(this));
            }
        }
    }
}
