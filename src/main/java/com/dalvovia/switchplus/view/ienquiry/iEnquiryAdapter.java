/*
 * Backs a RecyclerView of enquiry items with a caller-supplied ArrayList that it changes in place.
 * add and addAll append and then redraw every row, while clear and remove change the data without
 * notifying the view. Rows are inflated from ienquiry_list_item and filled by
 * iEnquiryBindingHolder with the item at each bound position.
 */
package com.dalvovia.switchplus.view.ienquiry;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import common.shared.outline.helper.OutlineHelper;

import com.dalvovia.switchplus.R;

import java.util.ArrayList;
import java.util.List;

public class iEnquiryAdapter extends RecyclerView.Adapter<iEnquiryBindingHolder> implements
		iEnquiryAdapterInterface {

	/**
	 * Held by reference rather than copied, so changes made through the caller's list or through
	 * getList show up in getItemCount and binding.
	 */
	private final ArrayList<iEnquiryItem> list;

	public iEnquiryAdapter(ArrayList<iEnquiryItem> list) {
		this.list = list;
	}

	@Override
	public void add(iEnquiryItem iEnquiryItem) {
		list.add(iEnquiryItem);
		notifyDataSetChanged();
	}

	@Override
	public void addAll(List<iEnquiryItem> iEnquiryItemList) {
		list.addAll(iEnquiryItemList);
		notifyDataSetChanged();
	}

	@Override
	public void addPosition(int position, iEnquiryItem iEnquiryItem) {

	}

	@Override
	public void clear() {
		// No notification is sent here, so callers call notifyDataSetChanged afterwards, as
		// iEnquiryFragment does, so that the view drops rows that no longer exist.
		list.clear();
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	@Override
	public List<iEnquiryItem> getList() {
		return list;
	}

	@Override
	public void remove(iEnquiryItem iEnquiryItem) {
		list.remove(iEnquiryItem);
	}

	@Override
	public void onBindViewHolder(iEnquiryBindingHolder iEnquiryBindingHolder, int position) {
		// RecyclerView supplies positions from 0 to getItemCount()-1, which keeps list.get in
		// range.
		iEnquiryBindingHolder.setIEnquiryList(list.get(position));
	}

	@Override
	public iEnquiryBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View viewPh = OutlineHelper.inflateView(parent, R.layout.ienquiry_list_item,
				parent, false);
		return new iEnquiryBindingHolder(viewPh);
	}
}
