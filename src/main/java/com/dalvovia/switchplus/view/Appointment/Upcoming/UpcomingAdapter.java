/*
 * RecyclerView adapter that shows UpcomingItem rows. It inflates upcoming_list_item into an
 * UpcomingBindingHolder and gives each holder the item at its position, together with the
 * Handler.Callback passed at construction, so a click on the row's button reaches that callback.
 * The backing list is the caller's own instance, held by reference.
 */
package com.dalvovia.switchplus.view.Appointment.Upcoming;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.R;

import java.util.ArrayList;
import java.util.List;

public class UpcomingAdapter extends RecyclerView.Adapter<UpcomingBindingHolder> implements UpcomingAdapterInterface {

    private Handler.Callback callback;
    /**
     * Stored without copying. getList returns this same instance, so edits made through it skip
     * the adapter's change notifications.
     */
    final private ArrayList<UpcomingItem> list;

    public UpcomingAdapter(Handler.Callback callback, ArrayList<UpcomingItem> list) {
        this.callback = callback;
        this.list = list;
    }

    @Override
    public void add(UpcomingItem item) {
        list.add(item);
        // Redraws every row rather than only the inserted position.
        notifyDataSetChanged();
    }

    @Override
    public void addAll(List<UpcomingItem> appointmentList) {
        list.addAll(appointmentList);
        notifyDataSetChanged();
    }

    @Override
    public void addPosition(int position, UpcomingItem item) {

    }

    @Override
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public List<UpcomingItem> getList() {
        return list;
    }

    @Override
    public void remove(UpcomingItem item) {
        list.remove(item);
    }

    @Override
    public void onBindViewHolder(UpcomingBindingHolder holder, int position) {
        // RecyclerView supplies position below getItemCount, which is list.size().
        UpcomingItem upcomingItem = list.get(position);
        holder.setUpcoming(callback, upcomingItem);
    }

    @Override
    public UpcomingBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.upcoming_list_item, parent, false);
        return new UpcomingBindingHolder(view);
    }
}
