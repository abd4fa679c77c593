/*
 * Gson fills a clinic record from JSON by the serialized names, including a nested list of
 * OperatingHoursItem; the class exposes read access only. Because the class is Serializable, Java
 * serialization of an instance also needs every field value to be serializable, which includes
 * each OperatingHoursItem in the list.
 */
package com.dalvovia.switchplus.view.ienquiry;

import com.dalvovia.switchplus.util.Util;
import com.dalvovia.switchplus.view.ienquiry.ienquiryDetails.OperatingHoursItem;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One clinic of the enquiry list: its contact details, address, location and weekly hours.
 * Serializable for the detail screen's Intent extra.
 */
public class iEnquiryItem implements Serializable {
    /**
     * Every field is a String except the hours list, so numeric values such as the postcode keep
     * any leading zeros.
     */
    @SerializedName("clinicId")
    private String clinicId;
    @SerializedName("clinicName")
    private String clinicName;
    @SerializedName("contactNumber")
    private String contactNumber;
    @SerializedName("address1")
    private String address1;
    @SerializedName("address2")
    private String address2;
    @SerializedName("address3")
    private String address3;
    @SerializedName("postcode")
    private String postcode;
    @SerializedName("city")
    private String city;
    @SerializedName("stateName")
    private String stateName;
    @SerializedName("countryName")
    private String countryName;
    /**
     * Latitude and longitude are kept as strings, so any map or distance use has to parse them
     * into numbers first.
     */
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;
    /**
     * Gson leaves this field null when the JSON has no operatingHours key, so readers of
     * getOperatingHours must allow for null as well as for an empty list.
     */
    @SerializedName("operatingHours")
    private ArrayList<OperatingHoursItem> operatingHours;

    public static ArrayList<iEnquiryItem> toList(String json) {
        // The anonymous TypeToken keeps the element type at run time, so the array comes back as
        // iEnquiryItem objects rather than generic maps.
        return Util.getGson().fromJson(json, new TypeToken<ArrayList<iEnquiryItem>>() {
        }.getType());
    }

    public String getClinicId() {
        return clinicId;
    }

    public String getClinicName() {
        return clinicName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getAddress3() {
        return address3;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getCity() {
        return city;
    }

    public String getStateName() {
        return stateName;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public ArrayList<OperatingHoursItem> getOperatingHours() {
        return operatingHours;
    }
}
