/*
 * Bean for a device record, typed by IxsanexManager.IxsanexDeviceType. A tracker is identified by
 * deviceId; a scale by macAddress, with its password and the user profiles stored on it. Several
 * fields have getters only, so their values come from field-level filling such as Gson.
 */
package com.ixsanex.sdk.model;

import com.ixsanex.sdk.IxsanexManager;

import java.util.List;

/** A device registered to the user: a tracker (deviceId) or a scale (macAddress, password, users). */
public class IxsanexDevice {
    private String deviceId;
    private String macAddress;
    private String password;
    private String productCode;
    private String version;
    private String firmwareVersion;
    private IxsanexManager.IxsanexDeviceType ixsanexDeviceType;
    /**
     * May be null, since nothing here sets it; check before iterating.
     */
    private List<SenseUser> senseUsers;

    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public String getMacAddress() { return macAddress; }
    public void setMacAddress(String macAddress) { this.macAddress = macAddress; }
    public String getPassword() { return password; }
    public String getProductCode() { return productCode; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public void setFirmwareVersion(String firmwareVersion) { this.firmwareVersion = firmwareVersion; }
    public void setIxsanexDeviceType(IxsanexManager.IxsanexDeviceType type) { this.ixsanexDeviceType = type; }
    public List<SenseUser> getSenseUsers() { return senseUsers; }

    /** A user profile stored on a scale. */
    public static class SenseUser {
        /**
         * An Integer, so it may be null. GeneralUtil.getBMI, which takes a height in cm, returns
         * null for a null or zero height.
         */
        private Integer height;
        private String accountID;

        public Integer getHeight() { return height; }
        public String getAccountID() { return accountID; }
    }
}
