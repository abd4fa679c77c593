/*
 * Declares the list operations that iEnquiryDetailsAdapter offers, letting callers add, insert,
 * clear, remove and read the OperatingHoursItem entries the adapter holds.
 */
package com.dalvovia.switchplus.view.ienquiry.ienquiryDetails;

import java.util.List;

public interface iEnquiryDetailsAdapterInterface {

	void add(OperatingHoursItem pharmacyItem);

	void addAll(List<OperatingHoursItem> pharmacyItemList);

	void addPosition(int position, OperatingHoursItem pharmacyItem);

	void clear();

	List<OperatingHoursItem> getList();

	void remove(OperatingHoursItem pharmacyItem);
}
