/*
 * Backs a RecyclerView with a list of HBA1CItem rows that the caller supplies and the adapter
 * keeps by reference, so getList() returns the caller's own list object. Each row view is inflated
 * from list_item_hba1c and filled by HbA1CBindingHolder.setBloodGlucose. Tapping a row opens
 * SetHbA1CDialogFragment for that item and hands it the listener the adapter was built with, so
 * edits reach whoever created the adapter. Only add and addAll refresh the view themselves; after
 * clear or remove the caller calls notifyDataSetChanged, as HbA1cActivity does after clear.
 */
package com.dalvovia.switchplus.view.tracker.bloodSugar.hba1c;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.entity.HBA1CItem;
import com.dalvovia.switchplus.view.tracker.UpdateDialogWithObjListener;

import java.util.ArrayList;
import java.util.List;

public class HbA1CAdapter extends RecyclerView.Adapter<HbA1CBindingHolder> implements HbA1CAdapterInterface {

    private final ArrayList<HBA1CItem> list;
    private final UpdateDialogWithObjListener dialogListener;
    private final FragmentManager fm;

    public HbA1CAdapter(FragmentManager fm, ArrayList<HBA1CItem> list, UpdateDialogWithObjListener dialogListener) {
        this.fm = fm;
        this.list = list;
        this.dialogListener = dialogListener;
    }

    @Override
    public void add(final HBA1CItem item) {
        list.add(item);
        notifyDataSetChanged();
    }

    @Override
    public void addAll(final List<HBA1CItem> item) {
        list.addAll(item);
        notifyDataSetChanged();

    }

    @Override
    public void addPosition(int position, HBA1CItem item) {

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
    public List<HBA1CItem> getList() {
        return list;
    }

    @Override
    public void remove(HBA1CItem value) {
        list.remove(value);
    }

    @Override
    public void onBindViewHolder(HbA1CBindingHolder holder, final int position) {
        holder.setBloodGlucose(list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item travels as JSON so it fits in the fragment's argument Bundle; the
                // dialog rebuilds it with HBA1CItem.fromJson in onCreateView.
                SetHbA1CDialogFragment h = SetHbA1CDialogFragment.newInstance(list.get(position).toJson());
                h.setUpdateData(dialogListener);
                h.show(fm, "");
            }
        });
    }

    @Override
    public HbA1CBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HbA1CBindingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_hba1c, parent, false));
    }
}
