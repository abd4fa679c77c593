/*
 * Row view holder that binds one UpcomingItem into the upcoming_list_item views through data
 * binding. It sets the clinic, the purpose, a formatted appointment time and a fixed status, and
 * wires a change button that posts the item as a message to the supplied Handler.Callback.
 */
package com.dalvovia.switchplus.view.Appointment.Upcoming;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.databinding.UpcomingListItemBinding;
import com.dalvovia.switchplus.util.LangUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UpcomingBindingHolder extends RecyclerView.ViewHolder {

    private final UpcomingListItemBinding binding;

    public UpcomingBindingHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    /**
     * A null clinic name or purpose clears that text, so the recycled row does not keep the
     * previous item's.
     */
    public void setUpcoming(Handler.Callback callback, final UpcomingItem item){
    final Context context = binding.getRoot().getContext();

        if(item.getClinicName()!=null){
            binding.textClinic.setText(item.getClinicName());
        }else{
            binding.textClinic.setText("");
        }
        if(item.getPurposeOfVisit()!=null){
            binding.textPurposeOfVisit.setText(item.getPurposeOfVisit());
        }else{
            binding.textPurposeOfVisit.setText("");
        }
        // dateAppointment must be non-null and in yyyy-MM-dd HH:mm:ss form. A value whose time
        // reads 00:00:00 shows only day, short month and year. Any other value adds a 12-hour time
        // after the slash, so 14:30:00 becomes 02:30 PM.
        if(item.getDateAppointment().contains("00:00:00")){
            try {
                // Parsing uses the app language locale from LangUtils, while both output formats
                // use the device default locale, so month names follow the device setting.
                SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale(LangUtils.getLang(context)));
                Date dt = mFormat.parse(item.getDateAppointment());
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
                binding.textDatetime.setText(sdf.format(dt));
            } catch (ParseException e) {
                e.printStackTrace();
                }
        }else{
            try {
                SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale(LangUtils.getLang(context)));
                Date dt = mFormat.parse(item.getDateAppointment());
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy / hh:mm a");
                binding.textDatetime.setText(sdf.format(dt));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        binding.textStatus.setText("Confirmed");
        
        binding.btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Handler is built on the clicking thread's looper, the main thread, so the
                // callback runs there. UpcomingFragment.handleMessage matches what 123 to open the
                // change screen with this item.
                Handler handler  = new Handler(callback);
                handler.obtainMessage(123,item).sendToTarget();
            }
        });

    }
}
