/*
 * Holds one pending appointment as Gson reads it from JSON, with one string field per key. Rows
 * use the clinic name, the purpose and the date. The static helpers parse a single object or a
 * JSON array of them with the app's shared Gson.
 */
package com.dalvovia.switchplus.view.Appointment.Pending;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.switchplus.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

public class PendingItem implements Serializable {

    @SerializedName("appointmentId")
    private String appointmentId;
    @SerializedName("clinicId")
    private String clinicId;
    @SerializedName("clinicName")
    private String clinicName;
    /**
     * Text in "yyyy-MM-dd HH:mm:ss" form, which PendingBindingHolder parses; there a time of
     * 00:00:00 means only the day is shown. That holder reads it without a null check, so it must
     * be present.
     */
    @SerializedName("dateAppointment")
    private String dateAppointment;
    @SerializedName("patientId")
    private String patientId;
    @SerializedName("programId")
    private String programId;
    @SerializedName("purposeOfVisit")
    private String purposeOfVisit;
    /**
     * Kept as sent. The row's status label is a fixed "Pending" and does not read this.
     */
    @SerializedName("status")
    private String status;

    public static PendingItem fromJson(String json){
        return Util.getGson().fromJson(json, PendingItem.class);
    }
    public static ArrayList<PendingItem> toList(String json){
        // The TypeToken keeps the element type through erasure, so Gson builds PendingItem objects
        // and not maps.
        return Util.getGson().fromJson(json, new TypeToken<ArrayList<PendingItem>>(){}.getType());
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public String getClinicId() {
        return clinicId;
    }

    public String getClinicName() {
        return clinicName;
    }

    public String getDateAppointment() {
        return dateAppointment;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getProgramId() {
        return programId;
    }

    public String getPurposeOfVisit() {
        return purposeOfVisit;
    }

    public String getStatus() {
        return status;
    }

    public String toJson(){
        return Util.getGson().toJson(this);
    }

}
