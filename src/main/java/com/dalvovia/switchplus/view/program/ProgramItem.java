/*
 * Gson model for one program entry in the list returned by the program network call. Every field
 * is a String bound to a fixed JSON key by @SerializedName, so Java field names can change but the
 * key strings must match the server. Getters are read-only. fromJson, toList and toJson all go
 * through the Gson instance from Util.getGson(), so any settings on it apply both ways. It
 * implements Serializable, so an instance can be put into an Intent or Bundle extra.
 */
package com.dalvovia.switchplus.view.program;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.switchplus.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

public class ProgramItem implements Serializable {

   /**
    * If a JSON key is missing or misspelled here, the field silently stays null after parsing.
    */
   @SerializedName("clinicId")
   private String clinicId;
   @SerializedName("clinicName")
   private String clinicName;
   @SerializedName("clinicParticipationId")
   private String clinicParticipationId;
   @SerializedName("dateEnrolled")
   private String dateEnrolled;
   @SerializedName("drugManufacturerId")
   private String drugManufacturerId;
   @SerializedName("drugManufacturerName")
   private String drugManufacturerName;
   @SerializedName("hcpTypeId")
   private String hcpTypeId;
   @SerializedName("logoName")
   private String logoName;
   @SerializedName("patientId")
   private String patientId;
   @SerializedName("programId")
   private String programId;
   @SerializedName("programLogoPath")
   private String programLogoPath;
   @SerializedName("programName")
   private String programName;
   @SerializedName("programSchemeId")
   private String programSchemeId;
   @SerializedName("qrCode")
   private String qrCode ;
   @SerializedName("signDate")
   private String signDate;

   /**
    * Parses a single JSON object into one item.
    */
   public static ProgramItem fromJson(String json) {
      return Util.getGson().fromJson(json, ProgramItem.class);
   }

   public static ArrayList<ProgramItem> toList(String json) {
      // The anonymous TypeToken subclass keeps the generic element type at runtime; without it
      // Gson would not know to build ProgramItem elements.
      return Util.getGson().fromJson(json, new TypeToken<ArrayList<ProgramItem>>() {
      }.getType());
   }

   public String getClinicId() {
      return clinicId;
   }

   public String getClinicName() {
      return clinicName;
   }

   public String getClinicParticipationId() {
      return clinicParticipationId;
   }

   public String getDateEnrolled() {
      return dateEnrolled;
   }

   public String getDrugManufacturerId() {
      return drugManufacturerId;
   }

   public String getDrugManufacturerName() {
      return drugManufacturerName;
   }

   public String getHcpTypeId() {
      return hcpTypeId;
   }

   public String getLogoName() {
      return logoName;
   }

   public String getPatientId() {
      return patientId;
   }

   public String getProgramId() {
      return programId;
   }

   public String getProgramLogoPath() {
      return programLogoPath;
   }

   public String getProgramName() {
      return programName;
   }

   public String getProgramSchemeId() {
      return programSchemeId;
   }

   public String getQrCode() {
      return qrCode;
   }

   public String getSignDate() {
      return signDate;
   }

   public String toJson() {
      // Serialises with the same Gson instance that fromJson uses, so the SerializedName keys are
      // written back unchanged.
      return Util.getGson().toJson(this);
   }
}
