package com.dalvovia.switchplus.entity;

/**
 * A day's step count as posted to the server ("date" yyyy-MM-dd, "value").
 */
public class Step {

    private String date;
    private int value;

    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public int getValue() { return value; }
    public void setValue(int value) { this.value = value; }
}
