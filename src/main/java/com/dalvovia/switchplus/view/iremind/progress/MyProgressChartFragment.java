/*
 * Shows a seven-day intake chart for each medicine using three nested RecyclerView adapters. Each
 * resume queues a background progress job, and a ProgressEvent handled on the main thread replaces
 * the drug list held by the outer adapter. The outer adapter makes one row per drug and, when
 * built, maps each of the last seven dates to a column from 0 to 6. That map is passed down to a
 * middle adapter, which makes one row per intake slot, and then to an inner adapter whose single
 * row holds seven day cells. Each cell is filled from the taken value of the reminder whose date
 * falls in that column.
 */
package com.dalvovia.switchplus.view.iremind.progress;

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

import com.google.android.material.tabs.TabLayout;
import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.entity.MedicineReminder;
import com.dalvovia.switchplus.event.ProgressEvent;
import com.dalvovia.switchplus.network.GetMyMedicineProgressNetwork;
import com.dalvovia.switchplus.view.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Owns medicineReminders, the list the outer adapter reads and rewrites in place. onCreateView
 * must run before any event is handled, since the handler uses the views and adapter assigned
 * there.
 */
public class MyProgressChartFragment extends BaseFragment {

    public TextView noProgressText;
    public RecyclerView progressRecyclerView;
    public ChartProgressAdapter adapter;

    /**
     * The outer adapter holds this same list, not a copy, so addProgressAll clears and refills it
     * and it always mirrors what the chart shows.
     */
    public ArrayList<MedicineReminder> medicineReminders;

    public MyProgressChartFragment() {
        new ArrayList<>();
        // Created here, before onCreateView, so the adapter built there receives a non-null list.
        medicineReminders = new ArrayList<>();
        new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_progress_chart, container, false);

        // The title lives in the host activity's toolbar, so the activity must contain a view with
        // R.id.toolbar that holds an R.id.title TextView.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        TextView toolbarTitle = toolbar.findViewById(R.id.title);

        toolbarTitle.setText("My Progress");

        noProgressText = view.findViewById(R.id.noProgressTV);
        progressRecyclerView = view.findViewById(R.id.progressRV);

        // The adapter wraps the fragment's own empty list, so the chart shows no rows until the
        // first event fills it.
        adapter = new ChartProgressAdapter(medicineReminders);
        progressRecyclerView.setAdapter(adapter);
        progressRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        return view;
    }

    /**
     * Only events of type 1 are acted on, and any other type is ignored; the job queued in
     * onResume is also created with 1 as its first argument. Null data or an empty drug list hides
     * the chart and shows the no-progress text. Otherwise the chart is shown and its contents are
     * replaced.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProgressEvent.OnProgressChart onProgressChart) {
        if (onProgressChart.getType() == 1) {
            // The drug list itself must not be null, or size() throws before either branch runs.
            if (onProgressChart.getData() == null || onProgressChart.getData().getDrugList().size() <= 0) {
                progressRecyclerView.setVisibility(View.GONE);
                noProgressText.setVisibility(View.VISIBLE);
            } else {
                progressRecyclerView.setVisibility(View.VISIBLE);
                noProgressText.setVisibility(View.GONE);
                // This replaces the contents rather than appending, so the event that follows each
                // resume does not pile up duplicate rows.
                adapter.addProgressAll(onProgressChart.getData().getDrugList());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Queued on every resume, so coming back to the screen fetches again. This method gets no
        // result; the chart changes only when a ProgressEvent reaches onEventMainThread.
        MyApplication.addJobInBackground(new GetMyMedicineProgressNetwork(1,"1"));
    }

    /**
     * Makes one row per drug. Its constructor builds the date-to-column map and day labels once,
     * so the columns reflect the day the adapter was created.
     */
    public class ChartProgressAdapter extends RecyclerView.Adapter<ChartProgressAdapter.ProgressChartViewHolder> {
        /**
         * Short weekday names in column order, with index 0 being six days ago; each row's tabs
         * read them.
         */
        public ArrayList<String> dayLabels = new ArrayList<>();
        public List<MedicineReminder> reminders;
        /**
         * Keys are dates formatted by getDate. As a TreeMap they sort as strings and not by date,
         * but the adapters here only call get, so the order has no effect.
         */
        public TreeMap<String, Integer> dateIndexMap = new TreeMap<>();
        /**
         * A single pool is given to the nested day lists of every drug row, so their row views can
         * move between drug rows.
         */
        public RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();

       public ChartProgressAdapter(ArrayList<MedicineReminder> reminders) {
           dateIndexMap.clear();
           dayLabels.clear();
           // maps each of the last seven dates to its column, 0 = six days ago, 6 = today
           int index = 0;
           // Each pass takes a fresh Calendar, so every offset counts from now and does not
           // accumulate. For example, on a Wednesday, i = -6 gives last Thursday as column 0 with
           // label "Thu" in an English locale, and i = 0 gives today as column 6 with label "Wed".
           for (int i=-6; i<=0; i++) {
               Calendar calendar = Calendar.getInstance();
               calendar.add(Calendar.DATE, i);
               dateIndexMap.put(getDate(calendar.getTime()), index);
               dayLabels.add(getDay(calendar.getTime()));

               index++;
           }

           // Stored by reference, so addProgressAll also changes the list the caller passed in.
           this.reminders = reminders;
        }

        @NonNull
        @Override
        public ProgressChartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_iremind_chart_item, parent, false);
            return new ProgressChartViewHolder(root);
        }

        @Override
        public void onBindViewHolder(@NonNull ProgressChartViewHolder holder, final int position) {
            holder.drugNameText.setText(reminders.get(position).getDrugName());
            holder.drugStrengthText.setText(reminders.get(position).getStrength());

            // The dosage line appears only for PRN drugs. The else branch is needed because outer
            // holders are reused and could still show an earlier PRN row's dosage. INVISIBLE
            // rather than GONE keeps the row layout the same for every drug.
            if (reminders.get(position).isPRN()) {
                holder.dosageText.setVisibility(View.VISIBLE);
                holder.dosageText.setText(reminders.get(position).getDosage());
            } else {
                holder.dosageText.setVisibility(View.INVISIBLE);
            }

            // A new day adapter is built on each bind from this drug's time list. Every drug gets
            // the same dateIndexMap, so all rows share the same seven columns.
            ChartProgressDayAdapter adapter = new ChartProgressDayAdapter(reminders.get(position).getTimeList(), dateIndexMap);
            holder.drugIntakeList.setAdapter(adapter);
            holder.drugIntakeList.setLayoutManager(new LinearLayoutManager(holder.drugIntakeList.getContext(), LinearLayoutManager.VERTICAL, false));
            holder.drugIntakeList.setRecycledViewPool(viewPool);
        }

        @Override
        public int getItemCount() {
            return reminders.size();
        }

        /**
         * The old rows are cleared before the new ones are added, so the argument must not be this
         * same list, or it would be emptied first. notifyDataSetChanged then redraws every row,
         * because no difference between old and new data is computed.
         */
        public void addProgressAll(ArrayList<MedicineReminder> reminders) {
            this.reminders.clear();
            this.reminders.addAll(reminders);
            notifyDataSetChanged();
        }

        /**
         * Formats a date as a two-digit day, abbreviated month name and four-digit year, separated
         * by spaces, in the default locale. A reminder date must produce exactly this string to
         * find a column, so month names in another language match nothing.
         */
        public String getDate(Date date) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");
            return dateFormat.format(date);
        }

        public String getDay(Date date) {
            // "E" gives the abbreviated weekday in the default locale, for example "Mon" in
            // English.
            SimpleDateFormat dayFormat = new SimpleDateFormat("E");
            return dayFormat.format(date);
        }

        public class ProgressChartViewHolder extends RecyclerView.ViewHolder {
            public TextView drugNameText, drugStrengthText, dosageText;
            public TabLayout weekTabs;
            public RecyclerView drugIntakeList;

            public ProgressChartViewHolder(@NonNull View itemView) {
                super(itemView);

                drugNameText = itemView.findViewById(R.id.drugName);
                drugStrengthText = itemView.findViewById(R.id.drugStrength);
                dosageText = itemView.findViewById(R.id.dosage);

                drugIntakeList = itemView.findViewById(R.id.listDrugRV);

                weekTabs = itemView.findViewById(R.id.week);
                // Tab 6 is today's column, so today is preselected.
                weekTabs.selectTab(weekTabs.getTabAt(6));

                // Labels come from dayLabels, which has exactly seven entries, so the layout must
                // not have more than seven tabs.
                for (int i=0; i<weekTabs.getTabCount(); i++) {
                    weekTabs.getTabAt(i).setText(dayLabels.get(i));
                }
            }
        }

    }

    /**
     * Makes one row per intake slot of a single drug. Each row hosts a single-row inner list that
     * covers that slot across the seven days.
     */
    public class ChartProgressDayAdapter extends RecyclerView.Adapter<ChartProgressDayAdapter.ProgressDayListViewHolder> {
        /**
         * The drug's time list, where each entry carries its own reminder date and intake list.
         */
        public List<MedicineReminder> reminders;
        public TreeMap<String, Integer> dateIndexMap;
        /**
         * Each instance has its own pool, and the outer adapter builds a new instance on every
         * bind, so this pool is not shared between binds.
         */
        public RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();

        public ChartProgressDayAdapter(ArrayList<MedicineReminder> reminders, TreeMap<String, Integer> dateIndexMap) {
            this.reminders = reminders;
            this.dateIndexMap = dateIndexMap;
        }

        public ChartProgressDayAdapter() {}

        @NonNull
        @Override
        public ProgressDayListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_iremind_day_chart_item, parent, false);
            return new ProgressDayListViewHolder(root);
        }

        @Override
        public void onBindViewHolder(@NonNull ProgressDayListViewHolder holder, int position) {
            // The row position becomes the intake index, so row n shows the n-th intake of every
            // day.
            ListProgressIntakeAdapter adapter = new ListProgressIntakeAdapter(reminders, dateIndexMap, position);
            holder.intakeList.setAdapter(adapter);
            holder.intakeList.setLayoutManager(new LinearLayoutManager(holder.intakeList.getContext(), LinearLayoutManager.VERTICAL, false));
            holder.intakeList.setRecycledViewPool(viewPool);
        }

        @Override
        public int getItemCount() {
            // The slot count comes from the first reminder only. The list must be non-empty, and
            // every other reminder needs at least as many intakes, since the inner adapter reads
            // that index from each one. For example, if the first reminder has 3 intakes, rows are
            // made for slots 0, 1 and 2.
            return reminders.get(0).getIntakeList().size();
        }

        public class ProgressDayListViewHolder extends RecyclerView.ViewHolder {
            public RecyclerView intakeList;

            public ProgressDayListViewHolder(@NonNull View itemView) {
                super(itemView);

                intakeList = itemView.findViewById(R.id.listDayRV);
            }
        }
    }

    /**
     * Draws one intake slot across the seven day columns as a single row.
     */
    public class ListProgressIntakeAdapter extends RecyclerView.Adapter<ListProgressIntakeAdapter.ProgressIntakeListViewHolder> {
        public List<MedicineReminder> reminders;
        public TreeMap<String, Integer> dateIndexMap;
        /**
         * Which entry of each reminder's intake list this row reads; it comes from the middle
         * adapter's row position.
         */
        public int intakeIndex;

        public ListProgressIntakeAdapter(List<MedicineReminder> reminders, TreeMap<String, Integer> dateIndexMap, int intakeIndex) {
            this.reminders = reminders;
            this.dateIndexMap = dateIndexMap;
            this.intakeIndex = intakeIndex;
        }

        public ListProgressIntakeAdapter() {}

        @NonNull
        @Override
        public ProgressIntakeListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_iremind_intake_times_chart_item, parent, false);
            return new ProgressIntakeListViewHolder(root);
        }

        @Override
        public void onBindViewHolder(@NonNull ListProgressIntakeAdapter.ProgressIntakeListViewHolder holder, int position) {
            // Cells are kept out of the pool, so every bind starts from the inflated state.
            holder.setIsRecyclable(false);
            // Every reminder is placed by its date. Reminders that share a date write into the
            // same cell, so the later one in list order wins for anything it sets, and fields it
            // leaves alone keep the earlier value. For example, if two reminders with the same
            // date are both taken, the second one's intake dosage is shown.
            for (int i=0; i<reminders.size(); i++) {
                // the reminder's date selects which day column of the week is filled
                Integer indexInWeek = dateIndexMap.get(reminders.get(i).getReminderDate());
                // Dates outside the last seven days, or in a different format, have no column and
                // are skipped.
                if (indexInWeek == null) {
                    continue;
                }
                // Column n is written into dosageView n+1, which is tv1 to tv7.
                switch (indexInWeek) {
                    // Column 0 is six days ago. A PRN intake marks its cell only when taken reads
                    // true, and an untaken PRN dose leaves the cell as inflated.
                    case 0:
                        if (reminders.get(i).getIntakeList().get(intakeIndex).isPRN()) {
                            // getTaken must not be null, since isEmpty is called on it.
                            // Boolean.parseBoolean is true only for "true" in any letter case, so
                            // "TRUE" counts as taken while "1" or "yes" do not.
                            if (!reminders.get(i).getIntakeList().get(intakeIndex).getTaken().isEmpty() && Boolean.parseBoolean(reminders.get(i).getIntakeList().get(intakeIndex).getTaken())) {
                                holder.dosageView1.setText(reminders.get(i).getIntakeList().get(intakeIndex).getIntakeDosage());
                                // getResources() belongs to the fragment, so binding needs the
                                // fragment attached to a context.
                                holder.dosageView1.setBackground(getResources().getDrawable(R.drawable.circle_turqoise_fill, null));
                                holder.dosageView1.setTextColor(getResources().getColor(R.color.white));
                            }
                        } else {
                            // A scheduled intake with an empty taken value has not been recorded
                            // yet, so the planned dosage is shown in the default style.
                            if (reminders.get(i).getIntakeList().get(intakeIndex).getTaken().isEmpty()) {
                                holder.dosageView1.setText(reminders.get(i).getIntakeList().get(intakeIndex).getDosage());
                            } else {
                                // A taken dose shows the amount actually taken, on a filled
                                // turquoise circle with white text.
                                if (Boolean.parseBoolean(reminders.get(i).getIntakeList().get(intakeIndex).getTaken())) {
                                    holder.dosageView1.setText(reminders.get(i).getIntakeList().get(intakeIndex).getIntakeDosage());
                                    holder.dosageView1.setBackground(getResources().getDrawable(R.drawable.circle_turqoise_fill, null));
                                    holder.dosageView1.setTextColor(getResources().getColor(R.color.white));
                                } else {
                                    // Reached only when taken is non-empty and not "true", so a
                                    // value such as "false" or "no" gets the red cancel
                                    // background. The text is not set here, so the cell keeps
                                    // whatever text it already has.
                                    if (!Boolean.parseBoolean(reminders.get(i).getIntakeList().get(intakeIndex).getTaken())) {
                                        holder.dosageView1.setBackground(getResources().getDrawable(R.drawable.cancel_red_icon_small, null));
                                    }
                                }
                            }
                        }
                        break;
                    // Column 1, five days ago, is drawn into dosageView2 by the same rules as
                    // column 0.
                    case 1:
                        if (reminders.get(i).getIntakeList().get(intakeIndex).isPRN()) {
                            if (!reminders.get(i).getIntakeList().get(intakeIndex).getTaken().isEmpty() && Boolean.parseBoolean(reminders.get(i).getIntakeList().get(intakeIndex).getTaken())) {
                                holder.dosageView2.setText(reminders.get(i).getIntakeList().get(intakeIndex).getIntakeDosage());
                                holder.dosageView2.setBackground(getResources().getDrawable(R.drawable.circle_turqoise_fill, null));
                                holder.dosageView2.setTextColor(getResources().getColor(R.color.white));
                            }
                        } else {
                            if (reminders.get(i).getIntakeList().get(intakeIndex).getTaken().isEmpty()) {
                                holder.dosageView2.setText(reminders.get(i).getIntakeList().get(intakeIndex).getDosage());
                            } else {
                                if (Boolean.parseBoolean(reminders.get(i).getIntakeList().get(intakeIndex).getTaken())) {
                                    holder.dosageView2.setText(reminders.get(i).getIntakeList().get(intakeIndex).getIntakeDosage());
                                    holder.dosageView2.setBackground(getResources().getDrawable(R.drawable.circle_turqoise_fill, null));
                                    holder.dosageView2.setTextColor(getResources().getColor(R.color.white));
                                } else {
                                    if (!Boolean.parseBoolean(reminders.get(i).getIntakeList().get(intakeIndex).getTaken())) {
                                        holder.dosageView2.setBackground(getResources().getDrawable(R.drawable.cancel_red_icon_small, null));
                                    }
                                }
                            }
                        }
                        break;
                    // Column 2, four days ago, is drawn into dosageView3.
                    case 2:
                        if (reminders.get(i).getIntakeList().get(intakeIndex).isPRN()) {
                            if (!reminders.get(i).getIntakeList().get(intakeIndex).getTaken().isEmpty() && Boolean.parseBoolean(reminders.get(i).getIntakeList().get(intakeIndex).getTaken())) {
                                holder.dosageView3.setText(reminders.get(i).getIntakeList().get(intakeIndex).getIntakeDosage());
                                holder.dosageView3.setBackground(getResources().getDrawable(R.drawable.circle_turqoise_fill, null));
                                holder.dosageView3.setTextColor(getResources().getColor(R.color.white));
                            }
                        } else {
                            if (reminders.get(i).getIntakeList().get(intakeIndex).getTaken().isEmpty()) {
                                holder.dosageView3.setText(reminders.get(i).getIntakeList().get(intakeIndex).getDosage());
                            } else {
                                if (Boolean.parseBoolean(reminders.get(i).getIntakeList().get(intakeIndex).getTaken())) {
                                    holder.dosageView3.setText(reminders.get(i).getIntakeList().get(intakeIndex).getIntakeDosage());
                                    holder.dosageView3.setBackground(getResources().getDrawable(R.drawable.circle_turqoise_fill, null));
                                    holder.dosageView3.setTextColor(getResources().getColor(R.color.white));
                                } else {
                                    if (!Boolean.parseBoolean(reminders.get(i).getIntakeList().get(intakeIndex).getTaken())) {
                                        holder.dosageView3.setBackground(getResources().getDrawable(R.drawable.cancel_red_icon_small, null));
                                    }
                                }
                            }
                        }
                        break;
                    // Column 3, three days ago, is drawn into dosageView4.
                    case 3:
                        if (reminders.get(i).getIntakeList().get(intakeIndex).isPRN()) {
                            if (!reminders.get(i).getIntakeList().get(intakeIndex).getTaken().isEmpty() && Boolean.parseBoolean(reminders.get(i).getIntakeList().get(intakeIndex).getTaken())) {
                                holder.dosageView4.setText(reminders.get(i).getIntakeList().get(intakeIndex).getIntakeDosage());
                                holder.dosageView4.setBackground(getResources().getDrawable(R.drawable.circle_turqoise_fill, null));
                                holder.dosageView4.setTextColor(getResources().getColor(R.color.white));
                            }
                        } else {
                            if (reminders.get(i).getIntakeList().get(intakeIndex).getTaken().isEmpty()) {
                                holder.dosageView4.setText(reminders.get(i).getIntakeList().get(intakeIndex).getDosage());
                            } else {
                                if (Boolean.parseBoolean(reminders.get(i).getIntakeList().get(intakeIndex).getTaken())) {
                                    holder.dosageView4.setText(reminders.get(i).getIntakeList().get(intakeIndex).getIntakeDosage());
                                    holder.dosageView4.setBackground(getResources().getDrawable(R.drawable.circle_turqoise_fill, null));
                                    holder.dosageView4.setTextColor(getResources().getColor(R.color.white));
                                } else {
                                    if (!Boolean.parseBoolean(reminders.get(i).getIntakeList().get(intakeIndex).getTaken())) {
                                        holder.dosageView4.setBackground(getResources().getDrawable(R.drawable.cancel_red_icon_small, null));
                                    }
                                }
                            }
                        }
                        break;
                    // Column 4, two days ago, is drawn into dosageView5.
                    case 4:
                        if (reminders.get(i).getIntakeList().get(intakeIndex).isPRN()) {
                            if (!reminders.get(i).getIntakeList().get(intakeIndex).getTaken().isEmpty() && Boolean.parseBoolean(reminders.get(i).getIntakeList().get(intakeIndex).getTaken())) {
                                holder.dosageView5.setText(reminders.get(i).getIntakeList().get(intakeIndex).getIntakeDosage());
                                holder.dosageView5.setBackground(getResources().getDrawable(R.drawable.circle_turqoise_fill, null));
                                holder.dosageView5.setTextColor(getResources().getColor(R.color.white));
                            }
                        } else {
                            if (reminders.get(i).getIntakeList().get(intakeIndex).getTaken().isEmpty()) {
                                holder.dosageView5.setText(reminders.get(i).getIntakeList().get(intakeIndex).getDosage());
                            } else {
                                if (Boolean.parseBoolean(reminders.get(i).getIntakeList().get(intakeIndex).getTaken())) {
                                    holder.dosageView5.setText(reminders.get(i).getIntakeList().get(intakeIndex).getIntakeDosage());
                                    holder.dosageView5.setBackground(getResources().getDrawable(R.drawable.circle_turqoise_fill, null));
                                    holder.dosageView5.setTextColor(getResources().getColor(R.color.white));
                                } else {
                                    if (!Boolean.parseBoolean(reminders.get(i).getIntakeList().get(intakeIndex).getTaken())) {
                                        holder.dosageView5.setBackground(getResources().getDrawable(R.drawable.cancel_red_icon_small, null));
                                    }
                                }
                            }
                        }
                        break;
                    // Column 5, yesterday, is drawn into dosageView6.
                    case 5:
                        if (reminders.get(i).getIntakeList().get(intakeIndex).isPRN()) {
                            if (!reminders.get(i).getIntakeList().get(intakeIndex).getTaken().isEmpty() && Boolean.parseBoolean(reminders.get(i).getIntakeList().get(intakeIndex).getTaken())) {
                                holder.dosageView6.setText(reminders.get(i).getIntakeList().get(intakeIndex).getIntakeDosage());
                                holder.dosageView6.setBackground(getResources().getDrawable(R.drawable.circle_turqoise_fill, null));
                                holder.dosageView6.setTextColor(getResources().getColor(R.color.white));
                            }
                        } else {
                            if (reminders.get(i).getIntakeList().get(intakeIndex).getTaken().isEmpty()) {
                                holder.dosageView6.setText(reminders.get(i).getIntakeList().get(intakeIndex).getDosage());
                            } else {
                                if (Boolean.parseBoolean(reminders.get(i).getIntakeList().get(intakeIndex).getTaken())) {
                                    holder.dosageView6.setText(reminders.get(i).getIntakeList().get(intakeIndex).getIntakeDosage());
                                    holder.dosageView6.setBackground(getResources().getDrawable(R.drawable.circle_turqoise_fill, null));
                                    holder.dosageView6.setTextColor(getResources().getColor(R.color.white));
                                } else {
                                    if (!Boolean.parseBoolean(reminders.get(i).getIntakeList().get(intakeIndex).getTaken())) {
                                        holder.dosageView6.setBackground(getResources().getDrawable(R.drawable.cancel_red_icon_small, null));
                                    }
                                }
                            }
                        }
                        break;
                    // Column 6, today, is drawn into dosageView7; this is the column whose tab is
                    // preselected in the drug row.
                    case 6:
                        if (reminders.get(i).getIntakeList().get(intakeIndex).isPRN()) {
                            if (!reminders.get(i).getIntakeList().get(intakeIndex).getTaken().isEmpty() && Boolean.parseBoolean(reminders.get(i).getIntakeList().get(intakeIndex).getTaken())) {
                                holder.dosageView7.setText(reminders.get(i).getIntakeList().get(intakeIndex).getIntakeDosage());
                                holder.dosageView7.setBackground(getResources().getDrawable(R.drawable.circle_turqoise_fill, null));
                                holder.dosageView7.setTextColor(getResources().getColor(R.color.white));
                            }
                        } else {
                            if (reminders.get(i).getIntakeList().get(intakeIndex).getTaken().isEmpty()) {
                                holder.dosageView7.setText(reminders.get(i).getIntakeList().get(intakeIndex).getDosage());
                            } else {
                                if (Boolean.parseBoolean(reminders.get(i).getIntakeList().get(intakeIndex).getTaken())) {
                                    holder.dosageView7.setText(reminders.get(i).getIntakeList().get(intakeIndex).getIntakeDosage());
                                    holder.dosageView7.setBackground(getResources().getDrawable(R.drawable.circle_turqoise_fill, null));
                                    holder.dosageView7.setTextColor(getResources().getColor(R.color.white));
                                } else {
                                    if (!Boolean.parseBoolean(reminders.get(i).getIntakeList().get(intakeIndex).getTaken())) {
                                        holder.dosageView7.setBackground(getResources().getDrawable(R.drawable.cancel_red_icon_small, null));
                                    }
                                }
                            }
                        }
                        break;
                }
            }
        }

        @Override
        public int getItemCount() {
            // All seven day cells live in this one item and are filled by the loop in
            // onBindViewHolder.
            return 1;
        }

        public class ProgressIntakeListViewHolder extends RecyclerView.ViewHolder {
            /**
             * dosageView1 to dosageView7 are the day columns 0 to 6, oldest first.
             */
            public TextView dosageView1, dosageView2, dosageView3, dosageView4, dosageView5, dosageView6, dosageView7;

            public ProgressIntakeListViewHolder(@NonNull View itemView) {
                super(itemView);

                dosageView1 = itemView.findViewById(R.id.tv1);
                dosageView2 = itemView.findViewById(R.id.tv2);
                dosageView3 = itemView.findViewById(R.id.tv3);
                dosageView4 = itemView.findViewById(R.id.tv4);
                dosageView5 = itemView.findViewById(R.id.tv5);
                dosageView6 = itemView.findViewById(R.id.tv6);
                dosageView7 = itemView.findViewById(R.id.tv7);
            }
        }
    }

}
