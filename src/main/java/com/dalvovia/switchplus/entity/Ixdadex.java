package com.dalvovia.switchplus.entity;

/**
 * A blood pressure reading read from the monitor, as uploaded in bulk ("date" yyyy-MM-dd HH:mm:ss).
 */
public class Ixdadex {

    private String date;
    private int systolic;
    private int diastolic;

    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public int getSystolic() { return systolic; }
    public void setSystolic(int systolic) { this.systolic = systolic; }
    public int getDiastolic() { return diastolic; }
    public void setDiastolic(int diastolic) { this.diastolic = diastolic; }
}
