package com.ixsanex.sdk.utils;

/** The date the connected band reported, which its step days count back from. */
public class TrackerTimeHelper {
    private static final TrackerTimeHelper instance = new TrackerTimeHelper();
    private int day, month, year;

    public static TrackerTimeHelper getInstance() { return instance; }

    public void setDay(int day) { this.day = day; }
    public void setMonth(int month) { this.month = month; }
    public void setYear(int year) { this.year = year; }
}
