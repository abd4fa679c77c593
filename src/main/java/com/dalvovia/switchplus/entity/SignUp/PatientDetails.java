/*
 * Gson model of the patient found for a scanned clinic/program QR. Callers read its public fields
 * directly, and it is parsed with the Gson returned by Util.getGson.
 */
package com.dalvovia.switchplus.entity.SignUp;

import com.dalvovia.switchplus.util.Util;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The patient found for a scanned clinic/program QR (GetScanClinicProgramQRNetwork).
 */
public class PatientDetails implements Serializable {

    @SerializedName("patientId")
    public String patientId;

    @SerializedName("patientName")
    public String patientName;

    @SerializedName("programId")
    public String programId;

    @SerializedName("clinicId")
    public String clinicId;

    /**
     * Parses with the Gson from Util.getGson instead of a new Gson, unlike the Purchase models.
     */
    public static PatientDetails fromJson(String json) {
        return Util.getGson().fromJson(json, PatientDetails.class);
    }
}
