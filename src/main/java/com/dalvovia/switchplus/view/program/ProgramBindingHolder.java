/*
 * Binds one program row. It loads the logo through Glide, reformats the enrolment date, and sets
 * the row click to report the program ID to a ProgramListener.
 */
package com.dalvovia.switchplus.view.program;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.program.ProgramDetailsClickListener;

import com.bumptech.glide.Glide;
import com.dalvovia.switchplus.databinding.PurchaseHistoryNewListItemBinding;
import com.dalvovia.switchplus.util.LangUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ProgramBindingHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VIEW_TYPE = 0;
    private final PurchaseHistoryNewListItemBinding binding;

    public ProgramBindingHolder(View itemView) {
        super(itemView);
        // The view must come from a data-binding layout, as the adapter's
        // purchase_history_new_list_item does.
        binding = DataBindingUtil.bind(itemView);
    }

    public void setProgramClickListener(ProgramListener programListener, String programId) {
        binding.layout.setOnClickListener(new ProgramDetailsClickListener(programListener, programId));
    }

    public void setHistory(Handler.Callback callback, ProgramItem programItem) {
        Context context = binding.getRoot().getContext();

        // When the logo name is null, the image view is cleared.
        if (programItem.getLogoName() != null) {
            Glide.with(context).load(programItem.getLogoName()).into(binding.imageLogo);
        } else {
            // Clearing matters because holders are recycled; without it a row could keep the logo
            // of the item it showed before.
            Glide.with(context).clear(binding.imageLogo);
        }

        if (programItem.getDateEnrolled() != null)
        {
            String date = programItem.getDateEnrolled();

            // The stored date is parsed as day/month/year with a 24-hour time, using the app's
            // language from LangUtils as the locale.
            DateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", new Locale(LangUtils.getLang(context)));
            Date parsed = null;
            try {
                parsed = format.parse(date);
                // The output shows the day, the full month name and the year in the device's
                // default locale, and the time is dropped.
                SimpleDateFormat sdf2 = new SimpleDateFormat("dd MMMM yyyy");
                binding.textDate.setText(sdf2.format(parsed));
            } catch (ParseException e) {
                // On a parse failure, or when the date is null, textDate keeps whatever text it
                // had.
                e.printStackTrace();
            }
        }
    }

}
