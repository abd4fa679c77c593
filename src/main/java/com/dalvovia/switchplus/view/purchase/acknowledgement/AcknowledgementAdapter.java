/*
 * RecyclerView adapter that shows rows straight from the list its caller passes in, without
 * copying it. Each row is inflated from history_list_item and filled by
 * AcknowledgementBindingHolder.setHistory. add and addAll append and then redraw. clear and remove
 * only change the list, so the rows on screen follow at the next notification.
 */
package com.dalvovia.switchplus.view.purchase.acknowledgement;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.R;

import java.util.ArrayList;
import java.util.List;

public class AcknowledgementAdapter extends RecyclerView.Adapter<AcknowledgementBindingHolder> implements AcknowledgementAdapterInterface {

    private final ArrayList<AcknowledgementItem> list;

    public AcknowledgementAdapter(ArrayList<AcknowledgementItem> list) {
        this.list = list;
    }

    @Override
    public void onBindViewHolder(AcknowledgementBindingHolder holder, int position) {
        // position is always within 0 to getItemCount() - 1, as handed out by RecyclerView.
        final AcknowledgementItem acknowledgementItem = list.get(position);
        holder.setHistory(acknowledgementItem);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public AcknowledgementBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies the layout params; attachToRoot is false because RecyclerView
        // attaches the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_list_item, parent, false);
        AcknowledgementBindingHolder vh = new AcknowledgementBindingHolder(inflate);
        return vh;
    }

    @Override
    public void add(AcknowledgementItem response) {
        list.add(response);
        // notifyDataSetChanged rebinds every visible row, so appended items show at once.
        notifyDataSetChanged();
    }

    @Override
    public void addAll(List<AcknowledgementItem> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void addPosition(int position, AcknowledgementItem response) {

    }

    @Override
    public void clear() {
        list.clear();
    }

    @Override
    public void remove(AcknowledgementItem response) {
        // AcknowledgementItem does not override equals, so this removes the first entry that is
        // the same object.
        list.remove(response);
    }

    @Override
    public List<AcknowledgementItem> getList() {
        return list;
    }
}
