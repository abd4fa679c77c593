/*
 * Backs the operating-hours RecyclerView with a caller-supplied ArrayList that it changes in
 * place. add and addAll append and then redraw every row, clear and remove change the data without
 * any notification, and getList hands out the live list. Each row is inflated from
 * ienquiry_details_list_item and filled by iEnquiryDetailsBindingHolder with the item at its
 * position.
 */
package com.dalvovia.switchplus.view.ienquiry.ienquiryDetails;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import common.shared.outline.helper.OutlineHelper;

import com.dalvovia.switchplus.R;

import java.util.ArrayList;
import java.util.List;

public class iEnquiryDetailsAdapter extends RecyclerView.Adapter<iEnquiryDetailsBindingHolder> implements
		iEnquiryDetailsAdapterInterface {

	/**
	 * Shared with the caller by reference, so outside changes to this list also change what the
	 * adapter reports and binds.
	 */
	private final ArrayList<OperatingHoursItem> list;

	public iEnquiryDetailsAdapter(ArrayList<OperatingHoursItem> list) {
		this.list = list;
	}

	@Override
	public void add(OperatingHoursItem OperatingHoursItem) {
		list.add(OperatingHoursItem);
		notifyDataSetChanged();
	}

	@Override
	public void addAll(List<OperatingHoursItem> OperatingHoursItem) {
		list.addAll(OperatingHoursItem);
		notifyDataSetChanged();
	}

	@Override
	public void addPosition(int position, OperatingHoursItem OperatingHoursItem) {

	}

	@Override
	public void clear() {
		// Callers follow this with notifyDataSetChanged themselves, as addOperatingHours does, so
		// that the view does not keep stale rows.
		list.clear();
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	@Override
	public List<OperatingHoursItem> getList() {
		return list;
	}

	@Override
	public void remove(OperatingHoursItem OperatingHoursItem) {
		list.remove(OperatingHoursItem);
	}

	@Override
	public void onBindViewHolder(iEnquiryDetailsBindingHolder iEnquiryDetailsBindingHolder, int position) {
		// Positions come from RecyclerView in the range 0 to getItemCount()-1, which keeps
		// list.get in range.
		iEnquiryDetailsBindingHolder.setIEnquiryDetailsList(list.get(position));
	}

	@Override
	public iEnquiryDetailsBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View viewPh = OutlineHelper.inflateView(parent, R.layout.ienquiry_details_list_item, parent, false);
		return new iEnquiryDetailsBindingHolder(viewPh);
	}
}
