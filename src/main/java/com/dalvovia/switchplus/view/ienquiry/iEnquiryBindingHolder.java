/*
 * Binds one enquiry row: it shows the item's clinic name and makes the row's details button open
 * iEnquiryDetailActivity for that same item. The binding is taken from the view passed to the
 * constructor, so that view must come from a data-binding layout.
 */
package com.dalvovia.switchplus.view.ienquiry;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.databinding.IenquiryListItemBinding;
import com.dalvovia.switchplus.view.ienquiry.ienquiryDetails.iEnquiryDetailActivity;

public class iEnquiryBindingHolder extends RecyclerView.ViewHolder {

	private final IenquiryListItemBinding binding;

	public iEnquiryBindingHolder(View view) {
		super(view);
		binding = DataBindingUtil.bind(view);
	}

	public void setIEnquiryList(iEnquiryItem item) {

		// The row's own context is the one later used to start the detail activity.
		Context context = binding.getRoot().getContext();

		// A null clinic name clears the text view.
		if (item.getClinicName() != null) {
			binding.textClinic.setText(item.getClinicName());
		} else {
			binding.textClinic.setText("");
		}

		// The listener is replaced on every bind, so a recycled row always opens the item it
		// currently shows rather than one it showed earlier.
		binding.buttonDetails.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				iEnquiryDetailActivity.start(context, item);
			}
		});

	}
}
