/*
 * Fills one blood pressure row with the formatted date, the systolic/diastolic text, the exercise
 * icon, and a coloured status image chosen by a threshold check.
 */
package com.dalvovia.switchplus.view.tracker.bloodPressure;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.BloodPressureListItemBinding;
import com.dalvovia.switchplus.entity.PointGraphItem;
import com.dalvovia.switchplus.util.DatetimeUtil;

import java.util.Date;

import org.joda.time.DateTime;

public class BloodPressureBindingHolder extends RecyclerView.ViewHolder {

    private final BloodPressureListItemBinding binding;


    public BloodPressureBindingHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    public void setBloodPressure(PointGraphItem bloodPressure) {
        // An empty date string gives an empty label instead of being parsed.
        if(!TextUtils.isEmpty(bloodPressure.getDate())){
            Date date = DatetimeUtil.convertServerDateTimeToDate(bloodPressure.getDate());
            String s = DatetimeUtil.formatFullDateTime(new DateTime(date.getTime()));
            binding.date.setText(s);
        } else {
            binding.date.setText("");
        }

        // A zero in either reading is treated as missing, and the value text is left blank.
        if(bloodPressure.getSystolic() !=0 && bloodPressure.getDiastolic() !=0) {
            binding.pressureVal.setText(bloodPressure.getSystolic() + "/" + bloodPressure.getDiastolic());
        } else {
            binding.pressureVal.setText("");
        }

        if(bloodPressure.getDidExercise()){
            binding.exerciseImg.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the row layout the same whether or not the icon
            // shows.
            binding.exerciseImg.setVisibility(View.INVISIBLE);
        }

        // Statuses 1, 2 and 3 map to the green, yellow and red images.
        switch (bloodPressureStatus(bloodPressure.getSystolic(),bloodPressure.getDiastolic())){
            case 1:
                binding.statusImg.setImageDrawable(ContextCompat.getDrawable(binding.getRoot().getContext(),R.drawable.bp_green));
                break;
            case 2:
                binding.statusImg.setImageDrawable(ContextCompat.getDrawable(binding.getRoot().getContext(),R.drawable.bp_yellow));
                break;
            case 3:
                binding.statusImg.setImageDrawable(ContextCompat.getDrawable(binding.getRoot().getContext(),R.drawable.bp_red));
                break;
        }
    }

    /**
     * Grades a reading. Both values below 120/80 give 1, systolic 120 to 129 with diastolic under
     * 80 gives 2, and anything else gives 3. For example, 118/76 is 1, 125/78 is 2, and 135/70 or
     * 118/85 is 3; a blank 0/0 reading falls in the first case.
     */
    private int bloodPressureStatus(int systolic, int diastolic) {
        if(systolic < 120 && diastolic < 80)
            return 1;
        else if(systolic >= 120 && systolic <= 129 && diastolic < 80)
            return 2;
        else if(systolic < 130 && diastolic < 80)
            return 0;
        else
            return 3;
    }
}
