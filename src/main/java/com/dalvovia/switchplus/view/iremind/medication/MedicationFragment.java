/*
 * Lists the user's medicines in a RecyclerView and shows an empty-state text instead when there
 * are none. Each resume waits 1.5 seconds and then queues a background GetMedicineNetwork job of
 * type 1. Its result arrives as a MedicineEvent.OnGetMedicine on the main thread and replaces the
 * list. A type 1 delete event runs the same reload. The adapter holds the fragment's own list
 * object, and row taps and row menu items go to listener classes that receive the view holder.
 */
package com.dalvovia.switchplus.view.iremind.medication;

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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.view.ViewInflater;
import view.iremind.medication.listeners.MedicationFragmentAddListener;
import view.iremind.medication.listeners.MedicationHolderOpenListener;
import view.iremind.medication.listeners.MedicationMenuItemListener;

import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.entity.MedicineReminder;
import com.dalvovia.switchplus.event.MedicineEvent;
import com.dalvovia.switchplus.network.GetMedicineNetwork;
import com.dalvovia.switchplus.view.BaseFragment;
import com.dalvovia.switchplus.view.iremind.ReminderListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MedicationFragment extends BaseFragment implements ReminderListener {
    public RecyclerView recyclerView;
    public MedicationAdapter adapter;
    public TextView noMedicationText;
    /**
     * The same list object is passed to the adapter, so clear and addAll there change this field
     * too.
     */
    public ArrayList<MedicineReminder> medicines = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_medication_iremind, container, false);

        // The title is found in the activity's layout, not the fragment's, so the activity must
        // contain R.id.toolbar with a child R.id.title.
        TextView title = getActivity().findViewById(R.id.toolbar).findViewById(R.id.title);
        title.setText("My Medication");

        noMedicationText = view.findViewById(R.id.noMedicationTV);
        recyclerView = view.findViewById(R.id.recyclerview);

        // The fragment itself is passed as the adapter's ReminderListener.
        adapter = new MedicationAdapter(this, medicines);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        CardView addReminder = view.findViewById(R.id.addReminder);
        addReminder.setOnClickListener(new MedicationFragmentAddListener(this));

        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MedicineEvent.OnGetMedicine event) {
        // Only type 1 events are handled, matching the type passed to GetMedicineNetwork in
        // onResume; others are ignored.
        if(event.getType() == 1) {
            // For example, a list of 3 replaces the rows and shows the RecyclerView, while an
            // empty list clears the rows, hides the RecyclerView and shows the empty-state text.
            if(event.getList().size() > 0) {
                adapter.addMedicationAll(event.getList());
                recyclerView.setVisibility(View.VISIBLE);
                noMedicationText.setVisibility(View.GONE);
            }
            else {
                adapter.clearMedication();
                recyclerView.setVisibility(View.GONE);
                noMedicationText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Handler() binds to the current thread's looper, here the main thread, and the job is
        // queued 1500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MyApplication.addJobInBackground(new GetMedicineNetwork(1));
            }
        }, 1500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MedicineEvent.OnDeleteMedicine event) {
        if(event.getType() == 1) {
            // Re-entering onResume schedules another delayed load, so the list refreshes about 1.5
            // seconds after a deletion.
            onResume();
        }
    }

    /**
     * As an inner class it keeps a reference to its fragment, exposed through the fragment field
     * for the row listeners.
     */
    public class MedicationAdapter extends RecyclerView.Adapter<MedicationAdapter.MedicationVH> {
        public ArrayList<MedicineReminder> medicines;
        public ReminderListener listener;
        public MedicationFragment fragment = MedicationFragment.this;

        public MedicationAdapter(ReminderListener listener, ArrayList<MedicineReminder> medicines) {
            this.listener = listener;
            this.medicines = medicines;
        }

        /**
         * The list is cleared first so the rows are replaced rather than appended, and
         * notifyDataSetChanged redraws all of them.
         */
        public void addMedicationAll(ArrayList<MedicineReminder> list) {
            medicines.clear();
            medicines.addAll(list);
            notifyDataSetChanged();
        }

        public void clearMedication() {
            medicines.clear();
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return medicines.size();
        }

        @Override
        public void onBindViewHolder(@NonNull MedicationVH viewHolder, int position) {
            viewHolder.drugNameText.setText(medicines.get(position).getDrugName());
            viewHolder.drugDosageText.setText(medicines.get(position).getStrength());
            // The reminder time and bell icon are shown only for medicines that have reminder
            // times, and hidden again for others, as rows are recycled.
            if(!medicines.get(position).getReminderTimes().isEmpty()) {
                viewHolder.reminderTimeText.setVisibility(View.VISIBLE);
                viewHolder.notificationIcon.setVisibility(View.VISIBLE);
                viewHolder.reminderTimeText.setText(medicines.get(position).getReminderTimes());
            } else {
                viewHolder.reminderTimeText.setVisibility(View.GONE);
                viewHolder.notificationIcon.setVisibility(View.GONE);
            }
            // When the duration is empty, the date view is cleared, as rows are recycled.
            if(!medicines.get(position).getDuration().isEmpty()) {
                viewHolder.firstDateText.setText(medicines.get(position).getDuration());
            } else {
                viewHolder.firstDateText.setText("");
            }
            // The inventory value is set on every bind, so a recycled row never keeps an old
            // count.
            viewHolder.consumptionText.setText(medicines.get(position).getInventory());
        }

        @NonNull
        @Override
        public MedicationVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = ViewInflater.inflate(viewGroup, R.layout.list_medication, viewGroup, false);
            return new MedicationVH(view);
        }

        /**
         * The card container and the second date view are used only inside the constructor; the
         * other views are kept for binding.
         */
        public class MedicationVH extends RecyclerView.ViewHolder{
            public TextView drugNameText, drugDosageText, firstDateText, reminderTimeText, consumptionText;
            public Toolbar menuToolbar;
            public ImageView notificationIcon;
            /**
             * The holder's adapter field, and that adapter's fragment field, let the row listeners
             * reach the adapter and the fragment.
             */
            public MedicationAdapter adapter = MedicationAdapter.this;
            public MedicationVH(@NonNull View itemView) {
                super(itemView);
                CardView container = itemView.findViewById(R.id.medicationItem);
                drugNameText = itemView.findViewById(R.id.drugName);
                drugDosageText = itemView.findViewById(R.id.drugDosage);
                firstDateText = itemView.findViewById(R.id.date1);
                TextView secondDateText = itemView.findViewById(R.id.date2);
                reminderTimeText = itemView.findViewById(R.id.reminderTime);
                consumptionText = itemView.findViewById(R.id.consumption);
                menuToolbar = itemView.findViewById(R.id.medicationMenu);
                notificationIcon = itemView.findViewById(R.id.notificationReminder);

                container.setOnClickListener(new MedicationHolderOpenListener(this));
                // The menu is inflated once per holder rather than on each bind, so recycled rows
                // keep the same menu and listener.
                menuToolbar.inflateMenu(R.menu.menu_reminder_iremind);
                menuToolbar.setOnMenuItemClickListener(new MedicationMenuItemListener(this));
            }
        }
    }

    /**
     * These ReminderListener callbacks have empty bodies, so calls to them from the adapter's
     * listeners have no effect in this fragment.
     */
    @Override
    public void viewReminder(MedicineReminder reminder) {

    }

    @Override
    public void deleteTime(int position) {

    }

    @Override
    public void editTime(int timeReminderID, String remindTime) {

    }

    @Override
    public void editDose(int drug_id, String doseID) {

    }

    @Override
    public void editIntake(String value) {

    }

    @Override
    public void viewPRN(MedicineReminder reminder, String value) {

    }
}
