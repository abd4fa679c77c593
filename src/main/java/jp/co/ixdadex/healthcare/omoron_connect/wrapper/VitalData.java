/*
 * Describes one vital-sign reading: an integer measurement with its exponent, unit and index id;
 * start and end times in both stored and local form with a time zone; and the device type, serial
 * id and user. An optional list of DividedVitalData marks a reading that is broken into time
 * slices, and isTimeDivTable tests that list.
 */
package jp.co.ixdadex.healthcare.omoron_connect.wrapper;

import java.util.ArrayList;

public class VitalData {


    private long mActualStartDate;


    private String mDeviceType;


    /**
     * Stays null until setDevidedVitalData is called. It is stored and returned by reference, not
     * copied.
     */
    private ArrayList<DividedVitalData> mDividedVitalDataList;


    private long mEndDate;


    private long mEndDateLocal;


    private int mEquipmentId;


    /**
     * A separate integer kept beside mMeasurement. No method here combines the two.
     */
    private int mExponent;

    private int mIndexId;

    private int mMeasurement;


    private String mSerialId;


    private long mStartDate;


    /**
     * Local counterpart of mStartDate. Each is set on its own, so they are not kept in step.
     */
    private long mStartDateLocal;


    private String mTimeZone;


    private int mUnit;


    private int mUserId;

    /**
     * The device model passed in is stored as the device type.
     */
    public void setDeviceType(String deviceModel) {
        mDeviceType = deviceModel;
    }


    public void setEndDate(long endDate) {
        mEndDate = endDate;
    }


    public void setEndDateLocal(long endDateLocal) {
        mEndDateLocal = endDateLocal;
    }


    public void setExponent(int exponent) {
        mExponent = exponent;
    }

    public void setIndexId(int indexId) {
        mIndexId = indexId;
    }


    public void setMeasurement(int measurement) {
        mMeasurement = measurement;
    }


    public void setSerialId(String mSerialId) {
        this.mSerialId = mSerialId;
    }


    public long getActualStartDate() {
        return mActualStartDate;
    }


    public String getDeviceType() {
        return mDeviceType;
    }


    /**
     * Returns the same list instance the caller passed in. Changes made through either reference
     * are seen by both.
     */
    public ArrayList<DividedVitalData> getDividedVitalData() {
        return mDividedVitalDataList;
    }


    public long getEndDate() {
        return mEndDate;
    }


    public long getEndDateLocal() {
        return mEndDateLocal;
    }


    public int getExponent() {
        return mExponent;
    }


    public int getIndexId() {
        return mIndexId;
    }


    public int getMeasurement() {
        return mMeasurement;
    }


    public String getSerialId() {
        return mSerialId;
    }


    public long getStartDate() {
        return mStartDate;
    }


    public long getStartDateLocal() {
        return mStartDateLocal;
    }


    public String getTimeZone() {
        return mTimeZone;
    }


    public int getUnit() {
        return mUnit;
    }


    public int getUserId() {
        return mUserId;
    }


    public void setStartDate(long startDate) {
        mStartDate = startDate;
    }


    public void setStartDateLocal(long startDateLocal) {
        mStartDateLocal = startDateLocal;
    }

    public boolean isTimeDivTable() {
        // Needs the list to have been set: while it is null, this call throws
        // NullPointerException. An empty list gives false, and one or more entries gives true.
        return getDividedVitalData().size() > 0;
    }

    public void setTimeZone(String timeZone) {
        mTimeZone = timeZone;
    }


    public void setUnit(int unit) {
        mUnit = unit;
    }


    public void setUserId(int userId) {
        mUserId = userId;
    }


    public void setActualStartDate(long actualStartDate) {
        mActualStartDate = actualStartDate;
    }


    /**
     * Keeps the caller's list rather than a copy. Passing null makes isTimeDivTable throw until a
     * list is set.
     */
    public void setDevidedVitalData(ArrayList<DividedVitalData> devidedVitalDataList) {
        mDividedVitalDataList = devidedVitalDataList;
    }
}
