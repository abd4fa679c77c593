// Stand-in for groupie's GroupAdapter (library not served): a RecyclerView adapter over Sections of data-bound Items.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the rows of its sections in order. The view type is the item's layout.
 */
public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.BindingHolder> {

    private final List<Section> groups = new ArrayList<>();

    /**
     * Only a Section can be added here, and every change redraws the whole list, where groupie
     * takes any Group and notifies just the inserted range.
     */
    public void add(Section section) {
        section.adapter = this;
        groups.add(section);
        notifyDataSetChanged();
    }

    public Item getItem(int position) {
        for (Section section : groups) {
            int count = section.getItemCount();
            if (position < count) return section.getItem(position);
            position -= count;
        }
        throw new IndexOutOfBoundsException("no row " + position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : groups) count += section.getItemCount();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getLayout();
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int layout) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new BindingHolder(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        Item item = getItem(position);
        holder.item = item;
        item.bind(holder.binding, position);
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;
        Item item;

        BindingHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        public Item getItem() {
            return item;
        }
    }
}
