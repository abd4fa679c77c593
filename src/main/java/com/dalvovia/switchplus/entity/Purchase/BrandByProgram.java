package com.dalvovia.switchplus.entity.Purchase;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the brand-by-program request: the clinics of the program and their brands.
 */
public class BrandByProgram implements Serializable {

    @SerializedName("clinicList")
    private List<ClinicList> clinicList;

    public List<ClinicList> getClinicList() {
        return clinicList;
    }

    public static BrandByProgram fromJson(String json) {
        return new Gson().fromJson(json, BrandByProgram.class);
    }
}
