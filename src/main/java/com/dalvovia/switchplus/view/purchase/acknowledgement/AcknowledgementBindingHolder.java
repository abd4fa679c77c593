/*
 * Row holder that binds a history_list_item view and fills its program, clinic and date-time text
 * from one AcknowledgementItem.
 */
package com.dalvovia.switchplus.view.purchase.acknowledgement;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.databinding.HistoryListItemBinding;

public class AcknowledgementBindingHolder extends RecyclerView.ViewHolder {

    private final HistoryListItemBinding binding;

    public AcknowledgementBindingHolder(View itemView) {
        super(itemView);

        // DataBindingUtil.bind returns the generated binding for the view's layout, so itemView
        // must come from history_list_item.
        binding = DataBindingUtil.bind(itemView);
    }

    /**
     * Each field is cleared, then set only when non-null. Date and time are shown together only when both exist,
     * e.g. "date, time".
     */
    public void setHistory(AcknowledgementItem data) {
        Context context = binding.getRoot().getContext();

        // Holders are recycled, so without this reset a row whose item has a null program would
        // still show the previous row's text.
        binding.textProgram.setText("");
        binding.textClinic.setText("");
        binding.textDatetime.setText("");

        if (data.getProgram() != null)
            binding.textProgram.setText(data.getProgram());

        if (data.getClinic() != null)
            binding.textClinic.setText(data.getClinic());

        if (data.getDate() != null && data.getTime() != null)
            binding.textDatetime.setText(data.getDate() + ", " + data.getTime());
    }
}
