/*
 * Holds a program's id and name as Gson reads them from the programId and programName keys; an
 * absent key leaves its field null.
 */
package com.dalvovia.switchplus.view.purchase.purchasehistory.purchasehistorydetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AllPrograms implements Serializable {
    @SerializedName("programId")
    private String programId;
    @SerializedName("programName")
    private String programName;
    public String getProgramName() {
        return programName;
    }

    public String getProgramId() {
        return programId;
    }
}
