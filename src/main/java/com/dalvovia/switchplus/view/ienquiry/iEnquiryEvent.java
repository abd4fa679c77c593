/*
 * Carries the enquiry-list fetch result to event-bus subscribers. OnGetList holds the items and a
 * request type, and OnGetListFailed signals a failure with no data.
 */
package com.dalvovia.switchplus.view.ienquiry;

import java.util.ArrayList;

public class iEnquiryEvent {

	public static class OnGetList {

		private final int type;

		private ArrayList<iEnquiryItem> data;

		public OnGetList(ArrayList<iEnquiryItem> data, int type) {
			this.data = data;
			// iEnquiryFragment acts only on events whose type is 1.
			this.type = type;
		}

		public ArrayList<iEnquiryItem> getList() {
			return data;
		}

		public int getType() {
			return type;
		}
	}

	public static class OnGetListFailed {
	}

}
