/*
 * Keeps the data binding of one list_item_hba1c row and writes an HBA1CItem's log date and HbA1c
 * value into its two text views.
 */
package com.dalvovia.switchplus.view.tracker.bloodSugar.hba1c;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.databinding.ListItemHba1cBinding;
import com.dalvovia.switchplus.entity.HBA1CItem;
import com.dalvovia.switchplus.util.LangUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HbA1CBindingHolder extends RecyclerView.ViewHolder {


   private final ListItemHba1cBinding binding;

    public HbA1CBindingHolder(View itemView) {
        super(itemView);
        // DataBindingUtil.bind attaches the generated binding to the view HbA1CAdapter inflated,
        // so the row layout has to be a data-binding layout.
        binding = DataBindingUtil.bind(itemView);
    }


    public void setBloodGlucose(HBA1CItem item){
        Context context = binding.getRoot().getContext();

        // The stored date is parsed as yyyy-MM-dd in the app language's locale and written back in
        // the same pattern, so a single-digit month or day gains a leading zero; if parsing fails,
        // or the date or value is null, that view is not touched and keeps the text it already
        // had.
        if(item.getLogDate() != null) {
            try {
                SimpleDateFormat fromUser = new SimpleDateFormat("yyyy-MM-dd", new Locale(LangUtils.getLang(context)));
                Date date = fromUser.parse(item.getLogDate());
                SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");

                binding.date.setText(myFormat.format(date));
            } catch (ParseException parseException) {
                parseException.printStackTrace();
            }
        }
        if(item.gethBA1C() != null) {
            binding.hba1c.setText(item.gethBA1C().toString());
        }

    }

}
