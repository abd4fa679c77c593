/*
 * RecyclerView adapter over a Notification list supplied by the caller. Each row inflates
 * notification_list_item. On bind, the row's JSON payload is parsed and handed to
 * NotificationBindingHolder with the row's type and the shared Handler.Callback. The list is held
 * by reference, so getList exposes the live backing data.
 */
package com.dalvovia.switchplus.view.notification;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.R;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationBindingHolder>
        implements NotificationAdapterInterface {
    /**
     * Passed into every holder on bind, so that row and button clicks post their messages to this
     * one callback.
     */
    private Handler.Callback callback;
    private final ArrayList<Notification> list;

    public NotificationAdapter(Handler.Callback callback, ArrayList<Notification> list) {
        this.callback = callback;
        // Stored without copying, so the caller's list and the adapter's rows are the same object.
        this.list = list;
    }

    @Override
    public void add(Notification notification) {
        list.add(notification);
        // Redraws every row rather than signalling a single insert.
        notifyDataSetChanged();
    }

    @Override
    public void addPosition(int position, Notification notification) {
    }

    @Override
    public void addAll(List<Notification> items) {
        list.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        // Does not notify the RecyclerView. NotificationFragment calls notifyDataSetChanged itself
        // after clear.
        list.clear();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public List<Notification> getList() {
        return list;
    }

    @Override
    public void remove(Notification notification) {
        // Notification does not override equals, so this matches by identity. A freshly parsed
        // copy of the same JSON will not match.
        list.remove(notification);
    }

    @Override
    public void onBindViewHolder(NotificationBindingHolder holder, int position) {
        Notification notification = list.get(position);
        // getData re-parses the payload on every bind, including when scrolling back to a row. The
        // cast expects the payload to be a NotificationItem.
        holder.setUpcoming(callback, (NotificationItem) notification.getData(), notification.getType());
    }

    @NonNull
    @Override
    public NotificationBindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_list_item, parent, false);
        NotificationBindingHolder vh = new NotificationBindingHolder(v);
        return vh;
    }
}
