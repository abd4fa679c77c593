/*
 * Lists tracker devices in a RecyclerView with a check box per row and reports a tapped device
 * through a Handler.Callback. Rows start checked when their name equals myTrackerDevice. Once the
 * user taps a row, lastSelectedPosition takes over, and notifyDataSetChanged rebinds every row so
 * only that position stays checked. Each tap posts the device name and its API path to the
 * callback as two messages. The list passed in is kept and edited directly, not copied.
 */
package com.dalvovia.switchplus.view;

import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.ListItemChangeproviderBinding;
import com.dalvovia.switchplus.entity.Devices;

import java.util.ArrayList;
import java.util.List;

public class changeTrackerAdapter extends RecyclerView.Adapter<changeTrackerAdapter.ViewHolder> implements changeTrackerImp {
    /**
     * The caller's own list; add, addAll and clear change it without notifying, so the caller must
     * refresh the adapter afterwards.
     */
    private final ArrayList<Devices> list;
    private Handler.Callback callback;
    /**
     * -1 means no tap yet, so the name match decides which row is checked.
     */
    private int lastSelectedPosition = -1;
    private String myTrackerDevice;

    public changeTrackerAdapter(Handler.Callback callback, ArrayList<Devices> devicesArrayList, String myTrackerDevice) {
        this.list = devicesArrayList;
        this.callback = callback;
        this.myTrackerDevice=myTrackerDevice;
    }

    @Override
    public void addPosition(int position, Devices devices) {
    }

    @Override
    public void add(Devices devices) {
        list.add(devices);
    }

    @Override
    public void remove(Devices devices) {
    }

    @Override
    public void addAll(List<Devices> devicesList) {
        list.addAll(devicesList);

    }

    @Override
    public void clear() {
        list.clear();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public List<Devices> getList() {
        return list;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private Handler.Callback callback;
        private final ListItemChangeproviderBinding binding;

        public ViewHolder(final View itemView, Handler.Callback callback) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            this.callback = callback;
        }

        public void setChangeTrackerRV(Devices devices, String myTracker) {
            Gson gson = new Gson();
            String json = gson.toJson(devices);
            if (!TextUtils.isEmpty(devices.name)) {
                binding.trackerName.setText(devices.name);
            }
            // Checks the box on a name match and clears it otherwise. onBindViewHolder overrides this
            // once a row has been picked.
            binding.trackerSelect.setChecked(devices.name.equals(myTracker));
            binding.trackerSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns -1 (NO_POSITION) for a row being removed, which
                    // leaves the name match in charge.
                    lastSelectedPosition = getAdapterPosition();
                    // Rebinding every row is what unchecks the previously tapped row.
                    notifyDataSetChanged();
                    String deviceName = devices.name;
                    String pathName = devices.pathAPI;
                    String pathStepsCount = devices.pathStepsCount;

                    // Message codes for the tracker name and its API path
                    new Handler(getCallback(ViewHolder.this)).obtainMessage(7340033, devices.name).sendToTarget();
                    // Each Handler made here uses the current thread's looper, so both messages
                    // reach the callback after the click returns, in send order, with their value
                    // in msg.obj.
                    new Handler(getCallback(ViewHolder.this)).obtainMessage(7340034, devices.pathAPI).sendToTarget();
                }
            });
        }

        /**
         * Static accessors reading a holder's private fields.
         */
        public static Handler.Callback getCallback(ViewHolder viewH) {
            return viewH.callback;
        }

        public static ListItemChangeproviderBinding getBinding(ViewHolder viewH) {
            return viewH.binding;
        }


    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Example: rows A, B, C with myTrackerDevice "B" start with B checked; after tapping C,
        // lastSelectedPosition is 2 and every rebind leaves only C checked, overriding the name
        // match.
        Devices model = list.get(position);
        holder.setChangeTrackerRV(model, myTrackerDevice);
        if (lastSelectedPosition > -1) {
            ViewHolder.getBinding(holder).trackerSelect.setChecked(lastSelectedPosition == position);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_changeprovider, viewGroup, false);
        // Each holder gets the adapter's callback, which its click listener wraps in a Handler.
        return new ViewHolder(view, callback);
    }
}
