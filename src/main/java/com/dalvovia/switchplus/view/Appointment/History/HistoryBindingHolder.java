/*
 * ViewHolder for one history row: it binds to the row layout through data binding and fills the
 * clinic, purpose-of-visit and date views from a HistoryItem. The date string is parsed with a
 * fixed pattern and re-formatted either as a date alone or as a date with a 12-hour time.
 */
package com.dalvovia.switchplus.view.Appointment.History;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.databinding.HistoryListItemBinding;
import com.dalvovia.switchplus.util.LangUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HistoryBindingHolder extends RecyclerView.ViewHolder {
    private final HistoryListItemBinding binding;

    public HistoryBindingHolder(View view) {
        super(view);
        // DataBindingUtil.bind needs a view inflated from a data-binding layout; here that is
        // history_list_item, inflated in HistoryAdapter.
        binding = DataBindingUtil.bind(view);
    }

    /**
     * A null clinic, purpose or date clears that view's text.
     */
    public void setHistory(HistoryItem history) {
        Context context = binding.getRoot().getContext();

        if(history.getClinicName() != null) {
            binding.textClinic.setText(history.getClinicName());
        } else {
            binding.textClinic.setText("");
        }
        if(history.getPurposeOfVisit() != null) {
            binding.textPurposeOfVisit.setText(history.getPurposeOfVisit());
        } else {
            binding.textPurposeOfVisit.setText("");
        }
        if(history.getDateAppointment() != null) {
            // Midnight counts as no time given. A value ending in 00:00:00 shows only day,
            // abbreviated month and year, while one ending in 14:30:00 takes the other branch and
            // shows the date followed by 02:30 PM.
            if(history.getDateAppointment().contains("00:00:00")) {
                Date date = null;
                try {
                    // Parsing uses the app language's locale, while the output formatter uses the
                    // device default locale, so the month abbreviation follows the device setting.
                    date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale(LangUtils.getLang(context)))
                            .parse(history.getDateAppointment());
                    SimpleDateFormat newFormat = new SimpleDateFormat("dd MMM yyyy");
                    binding.textDatetime.setText(newFormat.format(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                Date date = null;
                try {
                    date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale(LangUtils.getLang(context)))
                            .parse(history.getDateAppointment());
                    SimpleDateFormat newFormat = new SimpleDateFormat("dd MMM yyyy / hh:mm a");
                    binding.textDatetime.setText(newFormat.format(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } else {
            binding.textDatetime.setText("");
        }
    }
}
