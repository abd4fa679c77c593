/*
 * Gson model for one upcoming appointment; each field is a string read from the JSON key of the
 * same name. Being Serializable lets UpcomingFragment put it in an Intent extra for
 * ChangeRequestActivity. fromJson and toList parse one object or a JSON array through
 * Util.getGson(), and toJson writes it back.
 */
package com.dalvovia.switchplus.view.Appointment.Upcoming;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.switchplus.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

public class UpcomingItem implements Serializable {
    @SerializedName("appointmentId")
    private String appointmentId;
    @SerializedName("clinicId")
    private String clinicId;
    @SerializedName("clinicName")
    private String clinicName;
    /**
     * Expected as yyyy-MM-dd HH:mm:ss, the pattern UpcomingBindingHolder parses. Like every field
     * here, it stays null when missing from the JSON.
     */
    @SerializedName("dateAppointment")
    private String dateAppointment;
    @SerializedName("patientId")
    private String patientId;
    @SerializedName("programId")
    private String programId;
    @SerializedName("purposeOfVisit")
    private String purposeOfVisit;

    public static UpcomingItem fromJson(String json){
        return Util.getGson().fromJson(json, UpcomingItem.class);
    }

    public static ArrayList<UpcomingItem> toList(String json){
        return Util.getGson().fromJson(json, new TypeToken<ArrayList<UpcomingItem>>() {}.getType());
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

    public String toJson() {
        return Util.getGson().toJson(this);
    }
}
