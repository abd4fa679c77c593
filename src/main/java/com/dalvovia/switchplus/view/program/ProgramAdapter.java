/*
 * RecyclerView adapter that shows program rows from a list supplied by its caller and edited
 * through ProgramAdapterInterface. Each row is bound by a ProgramBindingHolder. The holder fills
 * in the logo and enrolment date and wires a click that reports the row's program ID to the
 * ProgramListener.
 */
package com.dalvovia.switchplus.view.program;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.view.layout.ViewInflater;

import com.dalvovia.switchplus.R;

import java.util.ArrayList;
import java.util.List;

public class ProgramAdapter extends RecyclerView.Adapter<ProgramBindingHolder> implements ProgramAdapterInterface {
    private Handler.Callback callback;
    private final ArrayList<ProgramItem> list;
    private ProgramListener listener;

    public ProgramAdapter(Handler.Callback callback, ArrayList<ProgramItem> list, ProgramListener listener) {
        this.callback = callback;
        // The caller's list is kept by reference, so getList and the caller's own reference share
        // the same data.
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ProgramBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = ViewInflater.inflate(parent, R.layout.purchase_history_new_list_item, parent, false);
        return new ProgramBindingHolder(view);
    }

    @Override
    public void onBindViewHolder(ProgramBindingHolder holder, int position) {
        final ProgramItem programItem = list.get(position);
        // The callback is passed through to the holder on every bind.
        holder.setHistory(callback, programItem);
        holder.setProgramClickListener(listener, programItem.getProgramId());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void add(ProgramItem item) {
        list.add(item);
        notifyDataSetChanged();
    }

    @Override
    public void addPosition(int position, ProgramItem item) {

    }

    @Override
    public void addAll(List<ProgramItem> moreItems) {
        list.addAll(moreItems);
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        // clear and remove edit the list without notifying the RecyclerView, whereas add and
        // addAll trigger a full refresh.
        list.clear();
    }

    @Override
    public List<ProgramItem> getList() {
        return list;
    }

    @Override
    public void remove(ProgramItem item) {
        list.remove(item);
    }

}
