/*
 * Fills one operating-hours row: the day label comes from dayOfWeek, and the hours text comes from
 * isOpen and the two times. Each bind writes both text views, except when dayOfWeek falls outside
 * 0 to 6; then the day view keeps whatever the recycled row showed before.
 */
package com.dalvovia.switchplus.view.ienquiry.ienquiryDetails;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.databinding.IenquiryDetailsListItemBinding;

public class iEnquiryDetailsBindingHolder extends RecyclerView.ViewHolder {

	private final IenquiryDetailsListItemBinding binding;

	public iEnquiryDetailsBindingHolder(View view) {
		super(view);
		binding = DataBindingUtil.bind(view);
	}

	public void setIEnquiryDetailsList(OperatingHoursItem item) {

		// Numbering starts with Sunday at 0, so a value of 3 shows "Wednesday".
		if (item.getDayOfWeek() == 0) {
			binding.textDay.setText("Sunday");
		} else if (item.getDayOfWeek() == 1) {
			binding.textDay.setText("Monday");
		} else if (item.getDayOfWeek() == 2) {
			binding.textDay.setText("Tuesday");
		} else if (item.getDayOfWeek() == 3) {
			binding.textDay.setText("Wednesday");
		} else if (item.getDayOfWeek() == 4) {
			binding.textDay.setText("Thursday");
		} else if (item.getDayOfWeek() == 5) {
			binding.textDay.setText("Friday");
		} else if (item.getDayOfWeek() == 6) {
			binding.textDay.setText("Saturday");
		}

		// For example, isOpen 1 with openTime "09:00" and closeTime "17:00" shows "09:00 - 17:00",
		// while isOpen 0 shows "Close" whatever the times are.
		if (item.getIsOpen() == 1) {

			// When the row is open but either time is null, a fixed message replaces the range.
			if (item.getOpenTime() != null && item.getCloseTime() != null) {
				binding.textHour.setText(item.getOpenTime() + " - " + item.getCloseTime());
			} else {
				binding.textHour.setText("No info available");
			}

		} else {
			binding.textHour.setText("Close");
		}
	}
}
