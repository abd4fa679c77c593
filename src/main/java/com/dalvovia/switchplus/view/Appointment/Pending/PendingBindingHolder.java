/*
 * Binds one pending appointment to a list row. The holder binds the inflated pending_list_item
 * layout once. setPending, called from PendingAdapter.onBindViewHolder, then writes the clinic,
 * the purpose, a reformatted date and a fixed status label into it. The date arrives as
 * "yyyy-MM-dd HH:mm:ss" text and is shown either as a day alone or as a day plus a 12-hour time.
 */
package com.dalvovia.switchplus.view.Appointment.Pending;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.databinding.PendingListItemBinding;
import com.dalvovia.switchplus.util.LangUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PendingBindingHolder extends RecyclerView.ViewHolder {

    private final PendingListItemBinding binding;

    private int status;

    public PendingBindingHolder(View itemView) {
        super(itemView);
        // DataBindingUtil.bind returns the binding generated for the layout, which gives typed
        // access to its text views for every later bind.
        binding = DataBindingUtil.bind(itemView);
    }

    /**
     * Fills one row. A null clinic name or purpose clears that text in the recycled view. The
     * date is read without a null check, so it must be present.
     */
    public void setPending(PendingItem pendingItem){
        Context context = binding.getRoot().getContext();
        if (pendingItem.getClinicName() != null){
            binding.textClinic.setText(pendingItem.getClinicName());
        } else {
            binding.textClinic.setText("");
        }
        if (pendingItem.getPurposeOfVisit() != null){
            binding.textPurposeOfVisit.setText(pendingItem.getPurposeOfVisit());
        } else {
            binding.textPurposeOfVisit.setText("");
        }
        // A time part of exactly midnight is taken to mean no time was set, so only the day is
        // shown. Any other time is appended in 12-hour form, so 14:30:00 shows as "02:30 PM".
        if (pendingItem.getDateAppointment().contains("00:00:00")){
            try {
                String sdate = pendingItem.getDateAppointment();
                // The input is parsed with the app's language locale, while the output formats
                // below use the device's default locale, so month names follow the device.
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale(LangUtils.getLang(context)));
                Date mDate = format.parse(sdate);

                SimpleDateFormat df1 = new SimpleDateFormat("dd MMM yyyy");
                String date1 = df1.format(mDate);

                binding.textDatetime.setText(date1);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }else {
            try {
                String sdate1 = pendingItem.getDateAppointment();
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale(LangUtils.getLang(context)));
                Date mDate = format.parse(sdate1);

                SimpleDateFormat df1 = new SimpleDateFormat("dd MMM yyyy / hh:mm a");
                String date1 = df1.format(mDate);

                binding.textDatetime.setText(date1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Always "Pending"; the item's own status field is not read.
        binding.textStatus.setText("Pending");

    }
}
