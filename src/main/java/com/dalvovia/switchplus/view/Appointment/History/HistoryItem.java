/*
 * Gson model for one appointment in the history list, mapping each JSON key to a string field of
 * the same name. fromJson and toList parse a single object or an array with the shared Gson from
 * Util, and toJson writes the item back out. Serializable lets an item be stored in a Bundle or an
 * Intent. A field stays null when its key is absent, and HistoryBindingHolder handles that for
 * clinic name, purpose of visit and date.
 */
package com.dalvovia.switchplus.view.Appointment.History;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.switchplus.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

public class HistoryItem implements Serializable {
    @SerializedName("appointmentId")
    private String appointmentId;

    @SerializedName("patientId")
    private String patientId;

    @SerializedName("programId")
    private String programId;

    @SerializedName("clinicId")
    private String clinicId;

    @SerializedName("clinicName")
    private String clinicName;

    /**
     * Expected in the form yyyy-MM-dd HH:mm:ss, the pattern HistoryBindingHolder parses; any other
     * form leaves the row's date text unchanged.
     */
    @SerializedName("dateAppointment")
    private String dateAppointment;

    @SerializedName("purposeOfVisit")
    private String purposeOfVisit;

    @SerializedName("status")
    private String status;

    public static HistoryItem fromJson(String json) {
        return Util.getGson().fromJson(json, HistoryItem.class);
    }

    public static ArrayList<HistoryItem> toList(String json) {
        return Util.getGson().fromJson(json, new TypeToken<ArrayList<HistoryItem>>(){}.getType());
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

    public String toJson() {
        return Util.getGson().toJson(this);
    }
}
