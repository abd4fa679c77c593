/*
 * Gson model of one clinic inside a BrandByProgram reply. Gson fills the three fields by their
 * serialized keys, and each getter returns the stored value, which is null when its key was
 * absent.
 */
package com.dalvovia.switchplus.entity.Purchase;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A clinic taking part in a program, with the brands it sells.
 */
public class ClinicList implements Serializable {

    @SerializedName("clinicId")
    private String clinicId;
    @SerializedName("clinicName")
    private String clinicName;
    @SerializedName("clinicDrugs")
    private List<ClinicDrugs> clinicDrugs;

    public String getClinicId() {
        return clinicId;
    }

    public String getClinicName() {
        return clinicName;
    }

    /**
     * Returns the list Gson built, not a copy, and null if the reply had no clinicDrugs key, so
     * check it before iterating.
     */
    public List<ClinicDrugs> getClinicDrugs() {
        return clinicDrugs;
    }
}
