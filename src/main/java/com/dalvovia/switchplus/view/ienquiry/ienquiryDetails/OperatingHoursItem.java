/*
 * Holds one day's opening hours, filled by Gson from the JSON keys closeTime, dayOfWeek, isOpen
 * and openTime. toList parses a JSON array string into a list of these items. The class is
 * Serializable so it can travel inside the enquiry item that is put into an Intent.
 */
package com.dalvovia.switchplus.view.ienquiry.ienquiryDetails;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.switchplus.util.Util;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class OperatingHoursItem implements Serializable {

	@SerializedName("closeTime")
	private String closeTime;

	@SerializedName("dayOfWeek")
	private int dayOfWeek;

	/**
	 * iEnquiryDetailsBindingHolder treats 1 as open and any other value as closed.
	 */
	@SerializedName("isOpen")
	private int isOpen;

	@SerializedName("openTime")
	private String openTime;

	public static ArrayList<OperatingHoursItem> toList(String mString) {
		// The anonymous TypeToken subclass keeps the generic element type, which Gson needs in
		// order to build OperatingHoursItem objects rather than generic maps.
		Type listType = new TypeToken<ArrayList<OperatingHoursItem>>() {
		}.getType();
		return Util.getGson().fromJson(mString, listType);
	}

	public String getCloseTime() {
		return closeTime;
	}

	public int getDayOfWeek() {
		return dayOfWeek;
	}

	public int getIsOpen() {
		return isOpen;
	}

	public String getOpenTime() {
		return openTime;
	}
}
