package com.dalvovia.switchplus.view.iremind.today;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.entity.MedicineReminder;
import com.dalvovia.switchplus.event.ReminderEvent;
import com.dalvovia.switchplus.event.UnitMeasureEvent;
import com.dalvovia.switchplus.network.GetReminderTodayNetwork;
import com.dalvovia.switchplus.view.BaseFragment;
import com.dalvovia.switchplus.view.iremind.IRemindActivity;
import com.dalvovia.switchplus.view.iremind.ReminderListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import today.listeners.TodayPRNListClickListener;
import today.listeners.TodayReminderClickListener;

/**
 * Today's tab: the doses due today with what was recorded for each; a tap opens the record
 * screen, the PRN button the as-needed list. Reloaded on every resume.
 */
public class TodayFragment extends BaseFragment implements ReminderListener {

    public RecyclerView recyclerView;
    public TextView noReminderText;
    public TodayAdapter adapter;
    public ArrayList<MedicineReminder> reminders = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_today, container, false);

        noReminderText = view.findViewById(R.id.noReminderTV);
        recyclerView = view.findViewById(R.id.todayRV);
        adapter = new TodayAdapter(this, reminders);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        view.findViewById(R.id.prnList).setOnClickListener(new TodayPRNListClickListener(this));
        return view;
    }

    /**
     * As the first tab this fragment is made while the activity's layout is still being inflated,
     * so the toolbar title is set once it is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        TextView title = getActivity().findViewById(R.id.toolbar).findViewById(R.id.title);
        title.setText("Today");
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.addJobInBackground(new GetReminderTodayNetwork(1));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReminderEvent.OnGetReminder event) {
        if (event.getType() == 1) {
            reminders.clear();
            reminders.addAll(event.getList());
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(reminders.isEmpty() ? View.GONE : View.VISIBLE);
            noReminderText.setVisibility(reminders.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The unit names come from the activity's map, which may fill after the list; the rows are
     * bound again once the activity has taken the units in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UnitMeasureEvent.OnUnitMeasure event) {
        if (event.getType() == 1 && recyclerView != null)
            recyclerView.post(adapter::notifyDataSetChanged);
    }

    @Override
    public void viewReminder(MedicineReminder reminder) {
        Intent intent = new Intent(getActivity(), TodayActivity.class);
        intent.putExtra("myMedicineReminderMinutesId", reminder.getMyMedicineReminderMinutesId());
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
    public void viewPRN(MedicineReminder reminder, String remark) {
    }

    public String unitDesc(String unitCode) {
        String unit = getActivity() instanceof IRemindActivity ? ((IRemindActivity) getActivity()).unitMap.get(unitCode) : null;
        return unit == null ? "" : unit;
    }

    public class TodayAdapter extends RecyclerView.Adapter<TodayAdapter.TodayListViewHolder> {
        public ReminderListener listener;
        public List<MedicineReminder> reminders;

        public TodayAdapter(ReminderListener listener, List<MedicineReminder> reminders) {
            this.listener = listener;
            this.reminders = reminders;
        }

        @NonNull
        @Override
        public TodayListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TodayListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_today_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TodayListViewHolder holder, int position) {
            MedicineReminder reminder = reminders.get(position);
            holder.timeText.setText(reminder.getReminderTimeFormat());
            holder.drugNameText.setText(reminder.getDrugName());
            holder.drugDosageText.setText(reminder.getStrength());
            holder.intakeText.setText(reminder.getQuantityintake() + " " + unitDesc(reminder.getUnitCode()));
            // taken: "" not recorded yet, "true" taken, anything else skipped
            if (reminder.getTaken().isEmpty())
                holder.statusText.setText("Not recorded");
            else if (Boolean.parseBoolean(reminder.getTaken()))
                holder.statusText.setText("Taken at " + reminder.getIntakeTimeFormat());
            else
                holder.statusText.setText("Skipped");
        }

        @Override
        public int getItemCount() {
            return reminders.size();
        }

        public class TodayListViewHolder extends RecyclerView.ViewHolder {
            public TodayAdapter adapter = TodayAdapter.this;
            public TextView timeText, drugNameText, drugDosageText, intakeText, statusText;

            public TodayListViewHolder(@NonNull View itemView) {
                super(itemView);
                timeText = itemView.findViewById(R.id.reminderTime);
                drugNameText = itemView.findViewById(R.id.drugName);
                drugDosageText = itemView.findViewById(R.id.drugDosage);
                intakeText = itemView.findViewById(R.id.intake);
                statusText = itemView.findViewById(R.id.status);
                itemView.setOnClickListener(new TodayReminderClickListener(this));
            }
        }
    }
}
