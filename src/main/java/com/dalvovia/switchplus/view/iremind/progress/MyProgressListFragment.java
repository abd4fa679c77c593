/*
 * Displays medicine progress as three nested RecyclerViews: dates, the drugs under each date, and
 * the intakes under each drug. Each onResume schedules a background GetMyMedicineProgressNetwork
 * job 1.5 seconds later. Type-1 ProgressEvent.OnProgressList results either replace the date list
 * or show an empty-state text. The fragment is the ReminderListener handed down to every nested
 * adapter, and only editIntake has a body; it opens TodayActivity in edit mode. Intake rows read
 * unit labels from IRemindActivity.unitMap, so the host activity must be an IRemindActivity.
 */
package com.dalvovia.switchplus.view.iremind.progress;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.entity.MedicineReminder;
import com.dalvovia.switchplus.event.ProgressEvent;
import com.dalvovia.switchplus.network.GetMyMedicineProgressNetwork;
import com.dalvovia.switchplus.view.BaseFragment;
import com.dalvovia.switchplus.view.iremind.IRemindActivity;
import com.dalvovia.switchplus.view.iremind.ReminderListener;
import com.dalvovia.switchplus.view.iremind.today.TodayActivity;

import intake.progress.listeners.EditIntakeClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyProgressListFragment extends BaseFragment implements ReminderListener {

    public TextView noProgressText;
    public RecyclerView recyclerView;
    public ListProgressAdapter adapter;

    /**
     * Held by reference as the top adapter's items, so addProgressAll clears and refills this same
     * list.
     */
    public ArrayList<MedicineReminder> reminders = new ArrayList<MedicineReminder>();
    public ArrayList<MedicineReminder> listReminders = new ArrayList<MedicineReminder>();
    public ArrayList<MedicineReminder> listPRNReminders = new ArrayList<MedicineReminder>();

    /**
     * Innermost level, one row per intake. It is a non-static inner class so it can call the
     * fragment's getActivity() and getResources().
     */
    public class ListProgressIntakeAdapter extends RecyclerView.Adapter<ListProgressIntakeAdapter.ProgressIntakeListViewHolder> {
        public List<MedicineReminder> items;
        public ReminderListener listener;

        public ListProgressIntakeAdapter(List<MedicineReminder> items, ReminderListener listener)
        {
            this.items = items;
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull final ProgressIntakeListViewHolder holder, final int position) {
            // Three states come from the taken string. Empty gives a question mark with the
            // scheduled dosage and time. Any text that Boolean.parseBoolean does not read as true
            // (e.g. "false" or "no") gives a red cancel icon with the scheduled values. "true", in
            // any letter case, shows the actual intake dosage and time.
            if (items.get(position).getTaken().isEmpty()) {
                holder.dosageText.setText(items.get(position).getDosage() + " " + ((IRemindActivity)getActivity()).unitMap.get(items.get(position).getUnitCode()));
                holder.timeText.setText(items.get(position).getReminderTimeFormat());
                holder.takenIcon.setImageDrawable(getResources().getDrawable(R.drawable.question_mark_icon));
            } else if (!Boolean.parseBoolean(items.get(position).getTaken())) {
                holder.dosageText.setText(items.get(position).getDosage() + " " + ((IRemindActivity)getActivity()).unitMap.get(items.get(position).getUnitCode()));
                holder.timeText.setText(items.get(position).getReminderTimeFormat());
                holder.takenIcon.setImageDrawable(getResources().getDrawable(R.drawable.cancel_red_icon));
            } else {
                holder.dosageText.setText(items.get(position).getIntakeDosage() + " " + ((IRemindActivity)getActivity()).unitMap.get(items.get(position).getUnitCode()));
                holder.timeText.setText(items.get(position).getIntakeTimeFormat());
                // Restores the image captured when the holder was built, replacing a question-mark
                // or cancel icon left over when the holder is reused for another row.
                holder.takenIcon.setImageDrawable(holder.takenDrawable);
                holder.takenIcon.setVisibility(View.VISIBLE);
            }
        }

        @NonNull
        @Override
        public ProgressIntakeListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_iremind_intake_item, parent, false);
            return new ProgressIntakeListViewHolder(view);
        }

        public class ProgressIntakeListViewHolder extends RecyclerView.ViewHolder {

            public ConstraintLayout itemLayout;
            public TextView dosageText;
            public TextView timeText;
            public ImageView takenIcon;
            /**
             * Captured in the constructor before any bind changes the icon, so it is the layout's
             * original image.
             */
            private final Drawable takenDrawable;
            /**
             * Lets code that holds only this holder, such as the click listener, reach the adapter
             * that owns it.
             */
            public ListProgressIntakeAdapter adapter = ListProgressIntakeAdapter.this;

            public ProgressIntakeListViewHolder(@NonNull View itemView) {
                super(itemView);

                dosageText = (TextView) itemView.findViewById(R.id.dosageIntake);
                timeText = (TextView) itemView.findViewById(R.id.time);
                takenIcon = (ImageView) itemView.findViewById(R.id.taken);
                takenDrawable = takenIcon.getDrawable();
                itemLayout = (ConstraintLayout) itemView.findViewById(R.id.iremindIntakeItem);
                // The listener is attached once per created view and gets the holder, not a fixed
                // position, so it still applies when the holder is rebound to another row.
                itemLayout.setOnClickListener(new EditIntakeClickListener(this));
            }
        }
    }

    /**
     * Middle level, one row per drug inside a date, with a nested intake list per row.
     */
    public class ListProgressDrugAdapter extends RecyclerView.Adapter<ListProgressDrugAdapter.ProgressDrugListViewHolder> {
        public List<MedicineReminder> items;
        public ReminderListener listener;
        /**
         * One pool shared by every nested intake list of this adapter, so intake row views can be
         * reused across drug rows.
         */
        public RecyclerView.RecycledViewPool viewPool
                = new RecyclerView.RecycledViewPool();

        public ListProgressDrugAdapter(List<MedicineReminder> items, ReminderListener listener)
        {
            this.items = items;
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull final ProgressDrugListViewHolder holder, final int position) {
            holder.drugNameText.setText(items.get(position).getDrugName());
            holder.strengthText.setText(items.get(position).getStrength());

            // A new intake adapter and layout manager are built on every bind, fed with that
            // drug's dosage list and the same listener.
            ListProgressIntakeAdapter listIntakeAdapter = new ListProgressIntakeAdapter(items.get(position).getDosageList(), listener);
            holder.intakeList.setAdapter(listIntakeAdapter);
            holder.intakeList.setLayoutManager(
                    new LinearLayoutManager(
                            holder.intakeList.getContext(),
                            LinearLayoutManager.VERTICAL,
                            false
                    )
            );

            holder.intakeList.setRecycledViewPool(viewPool);
        }

        @NonNull
        @Override
        public ProgressDrugListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_iremind_drug_item, parent, false);
            return new ProgressDrugListViewHolder(view);
        }

        public class ProgressDrugListViewHolder extends RecyclerView.ViewHolder {

            public TextView drugNameText;
            public TextView strengthText;
            public RecyclerView intakeList;

            public ProgressDrugListViewHolder(@NonNull View itemView) {
                super(itemView);

                drugNameText = (TextView) itemView.findViewById(R.id.drugName);
                strengthText = (TextView) itemView.findViewById(R.id.drugStrength);
                intakeList = (RecyclerView) itemView.findViewById(R.id.listIntakeRV);
            }
        }
    }

    /**
     * Top level, one row per date, each holding a nested drug list.
     */
    public class ListProgressAdapter extends RecyclerView.Adapter<ListProgressAdapter.ProgressListViewHolder> {
        public List<MedicineReminder> items;
        public ReminderListener listener;
        public RecyclerView.RecycledViewPool viewPool
                = new RecyclerView.RecycledViewPool();

        public ListProgressAdapter(ArrayList<MedicineReminder> items, ReminderListener listener)
        {
            this.items = items;
            this.listener = listener;
        }

        /**
         * Replaces the contents in place. The argument must be a different list from items:
         * passing the same list would clear it and then add nothing.
         */
        public void addProgressAll(ArrayList<MedicineReminder> items)
        {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull final ProgressListViewHolder holder, final int position) {
            // Row heading is the reminder date, a comma, then the day text.
            holder.dateText.setText(items.get(position).getReminderDate() + ", " + items.get(position).getReminderDay());

            ListProgressDrugAdapter listAdapter = new ListProgressDrugAdapter(items.get(position).getDrugList(), listener);
            holder.drugList.setAdapter(listAdapter);
            holder.drugList.setLayoutManager(
                    new LinearLayoutManager(
                            holder.drugList.getContext(),
                            LinearLayoutManager.VERTICAL,
                            false
                    )
            );

            // All date rows share this adapter's pool, so drug row views can be reused across
            // dates.
            holder.drugList.setRecycledViewPool(viewPool);
        }

        @NonNull
        @Override
        public ProgressListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_iremind_list_item, parent, false);
            return new ProgressListViewHolder(view);
        }

        public class ProgressListViewHolder extends RecyclerView.ViewHolder {

            public TextView dateText;
            public RecyclerView drugList;

            public ProgressListViewHolder(@NonNull View itemView) {
                super(itemView);

                dateText = (TextView) itemView.findViewById(R.id.date);
                TextView drugNameText = (TextView) itemView.findViewById(R.id.drugName);
                TextView drugStrengthText = (TextView) itemView.findViewById(R.id.drugStrength);
                drugList = (RecyclerView) itemView.findViewById(R.id.listDrugRV);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_progress_list, container, false);

        // Sets the same shared toolbar title as the parent progress fragment.
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        TextView title = (TextView) toolbar.findViewById(R.id.title);
        title.setText("My Progress");

        noProgressText = (TextView) view.findViewById(R.id.noProgressTV);
        recyclerView = (RecyclerView) view.findViewById(R.id.progressRV);
        // Passing this as the listener sends it down through the drug adapters to every intake
        // adapter.
        adapter = new ListProgressAdapter(reminders, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        return view;
    }

    /**
     * Body is empty, as it is for the other ReminderListener callbacks here except editIntake.
     */
    @Override
    public void editTime(int index, String reminderTime) {

    }

    @Override
    public void viewPRN(MedicineReminder medicine, String caption) {

    }

    @Override
    public void editIntake(String intakeId) {
        // Sends the intake id under "myMedicineReminderMinutesId" and sets the editProgress flag
        // so TodayActivity receives the edit-mode extras.
        Intent intent = new Intent(getActivity(), TodayActivity.class);
        intent.putExtra("myMedicineReminderMinutesId", intakeId);
        intent.putExtra("editProgress", true);
        startActivity(intent);
    }

    @Override
    public void editDose(int position, String intakedId) {

    }

    @Override
    public void deleteTime(int index) {

    }

    @Override
    public void viewReminder(MedicineReminder medicine) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProgressEvent.OnProgressList event) {
        // Only type 1 events change the display; other types are ignored.
        if (event.getType() == 1) {
            // Null data or an empty date list hides the list and shows the empty text; the adapter
            // keeps its earlier items, which stay hidden.
            if (event.getData() == null || event.getData().getDateDay().size() <= 0) {
                recyclerView.setVisibility(View.GONE);
                noProgressText.setVisibility(View.VISIBLE);
            } else {
                // Refills the shared reminders list and redraws all rows before the list is made
                // visible.
                adapter.addProgressAll(event.getData().getDateDay());
                recyclerView.setVisibility(View.VISIBLE);
                noProgressText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on the main thread, so this Handler uses the main looper and the job is
        // queued from there.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 1500 ms after each resume; the result comes back as an OnProgressList event
                // handled above.
                MyApplication.addJobInBackground(new GetMyMedicineProgressNetwork(1, "2"));
            }
        }, 1500);
    }
}
