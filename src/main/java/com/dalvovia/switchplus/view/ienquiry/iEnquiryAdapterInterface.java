/*
 * Declares the list operations that iEnquiryAdapter exposes, so callers can add, insert, clear,
 * remove and read enquiry items.
 */
package com.dalvovia.switchplus.view.ienquiry;

import java.util.List;

public interface iEnquiryAdapterInterface {

	void add(iEnquiryItem iEnquiryItem);

	void addAll(List<iEnquiryItem> iEnquiryItemList);

	void addPosition(int position, iEnquiryItem iEnquiryItem);

	void clear();

	List<iEnquiryItem> getList();

	void remove(iEnquiryItem iEnquiryItem);
}
