/*
 * Serves as both the request and the reply shape of medicine reminders. The three constructors
 * build an intake report, an as-needed medicine or a scheduled one to send, while toData parses a
 * server reply with a fresh Gson into this same class, nesting instances for the chart and history
 * lists. Text getters pass through text(), so a missing value reads as "". The list getters create
 * and keep an empty list on first call, so no getter returns null except getFile.
 */
package com.dalvovia.switchplus.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One medicine, one due dose or one recorded intake of the iRemind feature, as the server sends
 * it. The nested lists carry the progress views: drugList &gt; timeList (days) &gt; intakeList
 * for the chart, dateDay &gt; drugList &gt; dosageList for the history. A missing text reads as "".
 */
public class MedicineReminder implements Serializable {

    /**
     * Only myMedicineId, dosageIntake, timetaken, intakeDate and file have setters; every other
     * field is fixed by a constructor or by parsing.
     */
    @SerializedName("myMedicineId")
    private String myMedicineId;
    /**
     * The intake report constructor fills this id, so a report names the one due dose it answers.
     */
    @SerializedName("myMedicineReminderMinutesId")
    private String myMedicineReminderMinutesId;
    @SerializedName("drugName")
    private String drugName;
    @SerializedName("strength")
    private String strength;
    @SerializedName("drugImage")
    private String drugImage;
    @SerializedName("unitCode")
    private String unitCode;
    /**
     * dosage, intakeDosage, dosageIntake and quantityintake are four separate keys; only
     * dosageIntake is set by a constructor and a setter, so an intake report carries that one.
     */
    @SerializedName("dosage")
    private String dosage;
    @SerializedName("intakeDosage")
    private String intakeDosage;
    @SerializedName("dosageIntake")
    private String dosageIntake;
    @SerializedName("quantityintake")
    private String quantityintake;
    @SerializedName("taken")
    private String taken;
    @SerializedName("timetaken")
    private String timetaken;
    /**
     * Kept as text, not a boolean, so it serializes as the quoted string given to the constructor.
     */
    @SerializedName("yesNo")
    private String yesNo;
    @SerializedName("intakeDate")
    private String intakeDate;
    @SerializedName("reminderDate")
    private String reminderDate;
    @SerializedName("reminderDay")
    private String reminderDay;
    @SerializedName("reminderTimes")
    private String reminderTimes;
    @SerializedName("reminderTimeFormat")
    private String reminderTimeFormat;
    @SerializedName("intakeTimeFormat")
    private String intakeTimeFormat;
    @SerializedName("duration")
    private String duration;
    @SerializedName("inventory")
    private String inventory;
    @SerializedName("currentQuantity")
    private String currentQuantity;
    @SerializedName("remindQuantity")
    private String remindQuantity;
    @SerializedName("frequencyCode")
    private String frequencyCode;
    @SerializedName("frequencyDesc")
    private String frequencyDesc;
    @SerializedName("durationCode")
    private String durationCode;
    @SerializedName("durationUntilDate")
    private String durationUntilDate;
    @SerializedName("forXdays")
    private String forXdays;
    @SerializedName("reminderFrequencyIntakeBulk")
    private String reminderFrequencyIntakeBulk;
    /**
     * reminderTimeBulk and quantityIntakeBulk run in parallel, one dose per reminder time: times
     * "08:00, 20:00" with doses "1, 2" mean 1 at 08:00 and 2 at 20:00.
     */
    @SerializedName("reminderTimeBulk")
    private String reminderTimeBulk;
    @SerializedName("quantityIntakeBulk")
    private String quantityIntakeBulk;
    /**
     * No constructor sets this field, so it is only ever filled from a parsed reply.
     */
    @SerializedName("reminderTimeWeekendBulk")
    private String reminderTimeWeekendBulk;
    @SerializedName("startDate")
    private String startDate;
    @SerializedName("interval")
    private String interval;
    @SerializedName("firstIntakeTime")
    private String firstIntakeTime;
    @SerializedName("lastIntakeTime")
    private String lastIntakeTime;
    /**
     * A primitive boolean reads as false when the key is absent from a reply.
     */
    @SerializedName("isPRN")
    private boolean isPRN;
    /**
     * The nested lists may be absent from a reply; their getters replace null with an empty list
     * kept in the field.
     */
    @SerializedName("timeList")
    private ArrayList<MedicineReminder> timeList;
    @SerializedName("drugList")
    private ArrayList<MedicineReminder> drugList;
    @SerializedName("dateDay")
    private ArrayList<MedicineReminder> dateDay;
    @SerializedName("intakeList")
    private List<MedicineReminder> intakeList;
    @SerializedName("dosageList")
    private List<MedicineReminder> dosageList;
    @SerializedName("inventoryStatus")
    private List<MedicineReminder> inventoryStatus;
    /** The drug photo picked on the form; sent as a file part, never parsed. */
    private transient File file;

    /**
     * Gson can use this no-argument constructor when parsing, leaving every field unset until the
     * JSON fills it.
     */
    public MedicineReminder() {
    }

    /** An intake report for one due dose: yesNo "true" taken, "false" skipped. */
    public MedicineReminder(String myMedicineReminderMinutesId, String timetaken, String dosageIntake, String yesNo) {
        // Only these four fields are set. If the report is serialized with a default Gson, every
        // other text and list field stays null and is left out, while isPRN is still written as
        // false.
        this.myMedicineReminderMinutesId = myMedicineReminderMinutesId;
        this.timetaken = timetaken;
        this.dosageIntake = dosageIntake;
        this.yesNo = yesNo;
    }

    /** An as-needed medicine: no schedule, only the stock. */
    public MedicineReminder(String drugName, String strength, String unitCode, String startDate, boolean isPRN,
                            String currentQuantity, String remindQuantity) {
        // No frequency, duration or bulk field is set here; the scheduled constructor calls this
        // one first and then adds them.
        this.drugName = drugName;
        this.strength = strength;
        this.unitCode = unitCode;
        this.startDate = startDate;
        this.isPRN = isPRN;
        this.currentQuantity = currentQuantity;
        this.remindQuantity = remindQuantity;
    }

    /**
     * A scheduled medicine. The three joined lists ("a, b") become the bulk fields: the frequency
     * values (times a day, hours, days or weekday names), the reminder times and the dose of each.
     */
    public MedicineReminder(String drugName, String strength, String unitCode, String startDate, boolean isPRN,
                            String frequencyCode, String durationCode, String currentQuantity, String remindQuantity,
                            String durationUntilDate, String forXdays, String frequencyIntakes, String reminderTimes,
                            String quantityIntakes) {
        // Delegating first means both constructors fill drugName through remindQuantity in the
        // same way.
        this(drugName, strength, unitCode, startDate, isPRN, currentQuantity, remindQuantity);
        this.frequencyCode = frequencyCode;
        this.durationCode = durationCode;
        this.durationUntilDate = durationUntilDate;
        this.forXdays = forXdays;
        // The parameter names differ from the fields: frequencyIntakes goes to
        // reminderFrequencyIntakeBulk, reminderTimes to reminderTimeBulk (not the reminderTimes
        // field), and quantityIntakes to quantityIntakeBulk.
        this.reminderFrequencyIntakeBulk = frequencyIntakes;
        this.reminderTimeBulk = reminderTimes;
        this.quantityIntakeBulk = quantityIntakes;
    }

    public static MedicineReminder toData(String json) {
        // Uses a fresh default Gson, not Util's shared one; null or empty text gives null, and the
        // nested lists are parsed into MedicineReminder instances too.
        return new Gson().fromJson(json, MedicineReminder.class);
    }

    private static String text(String value) {
        // Every String getter goes through this, so null becomes ""; a value set to null through a
        // setter also reads back as "".
        return value == null ? "" : value;
    }


    public String getMyMedicineId() {
        return text(myMedicineId);
    }

    public void setMyMedicineId(String myMedicineId) {
        this.myMedicineId = myMedicineId;
    }

    public String getMyMedicineReminderMinutesId() {
        return text(myMedicineReminderMinutesId);
    }

    public String getDrugName() {
        return text(drugName);
    }

    public String getStrength() {
        return text(strength);
    }

    public String getDrugImage() {
        return text(drugImage);
    }

    public String getUnitCode() {
        return text(unitCode);
    }

    public String getDosage() {
        return text(dosage);
    }

    public String getIntakeDosage() {
        return text(intakeDosage);
    }

    public String getDosageIntake() {
        return text(dosageIntake);
    }

    public void setDosageIntake(String dosageIntake) {
        this.dosageIntake = dosageIntake;
    }

    public String getQuantityintake() {
        return text(quantityintake);
    }

    public String getTaken() {
        return text(taken);
    }

    public String getTimetaken() {
        return text(timetaken);
    }

    public void setTimetaken(String timetaken) {
        this.timetaken = timetaken;
    }

    public String getYesNo() {
        return text(yesNo);
    }

    public String getIntakeDate() {
        return text(intakeDate);
    }

    public void setIntakeDate(String intakeDate) {
        this.intakeDate = intakeDate;
    }

    public String getReminderDate() {
        return text(reminderDate);
    }

    public String getReminderDay() {
        return text(reminderDay);
    }

    public String getReminderTimes() {
        return text(reminderTimes);
    }

    public String getReminderTimeFormat() {
        return text(reminderTimeFormat);
    }

    public String getIntakeTimeFormat() {
        return text(intakeTimeFormat);
    }

    public String getDuration() {
        return text(duration);
    }

    public String getInventory() {
        return text(inventory);
    }

    public String getCurrentQuantity() {
        return text(currentQuantity);
    }

    public String getRemindQuantity() {
        return text(remindQuantity);
    }

    public String getFrequencyCode() {
        return text(frequencyCode);
    }

    public String getFrequencyDesc() {
        return text(frequencyDesc);
    }

    public String getDurationCode() {
        return text(durationCode);
    }

    public String getDurationUntilDate() {
        return text(durationUntilDate);
    }

    public String getForXdays() {
        return text(forXdays);
    }

    public String getReminderFrequencyIntakeBulk() {
        return text(reminderFrequencyIntakeBulk);
    }

    public String getReminderTimeBulk() {
        return text(reminderTimeBulk);
    }

    public String getQuantityIntakeBulk() {
        return text(quantityIntakeBulk);
    }

    public String getReminderTimeWeekendBulk() {
        return text(reminderTimeWeekendBulk);
    }

    public String getStartDate() {
        return text(startDate);
    }

    public String getInterval() {
        return text(interval);
    }

    public String getFirstIntakeTime() {
        return text(firstIntakeTime);
    }

    public String getLastIntakeTime() {
        return text(lastIntakeTime);
    }

    public boolean isPRN() {
        return isPRN;
    }

    /**
     * Null until setFile is called; transient keeps the file out of both Gson and Java
     * serialization, so a copy made through either loses it.
     */
    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public ArrayList<MedicineReminder> getTimeList() {
        // The new list is assigned to the field, so later calls return the same instance and items
        // a caller adds stay in the object.
        return timeList == null ? timeList = new ArrayList<>() : timeList;
    }

    public ArrayList<MedicineReminder> getDrugList() {
        return drugList == null ? drugList = new ArrayList<>() : drugList;
    }

    public ArrayList<MedicineReminder> getDateDay() {
        return dateDay == null ? dateDay = new ArrayList<>() : dateDay;
    }

    public List<MedicineReminder> getIntakeList() {
        return intakeList == null ? intakeList = new ArrayList<>() : intakeList;
    }

    public List<MedicineReminder> getDosageList() {
        return dosageList == null ? dosageList = new ArrayList<>() : dosageList;
    }

    public List getInventoryStatus() {
        // Returns a lazily kept list like the others but typed as a raw List, so its items come
        // out as Object and need a cast to MedicineReminder.
        return inventoryStatus == null ? inventoryStatus = new ArrayList<>() : inventoryStatus;
    }
}
