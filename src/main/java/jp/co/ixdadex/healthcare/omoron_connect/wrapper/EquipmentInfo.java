/*
 * Holds one piece of equipment: its equipment id, device model, serial id, owning user, a stored
 * registered flag, and a data id/value pair. getRegisteredStatus derives a 0-or-1 status from that
 * pair alone, apart from the separately stored registered flag.
 */
package jp.co.ixdadex.healthcare.omoron_connect.wrapper;

public class EquipmentInfo {

    /**
     * Data id meaning "the value holds the registered flag."
     */
    public static final int EQUIP_INFO_CODE_REGISTERED_FLAG = 0x00;

    /**
     * Compared as text, so the data value must be exactly "1".
     */
    public static final int EQUIP_INFO_VALUE_REGISTERED = 1;

    private int mDataId;

    private String mDataValue;

    private int mDeviceCategoryId;


    private String mDeviceModel;


    private int mEquipmentId;


    private int mId;


    private int mRegisteredFlag;


    private String mSerialId;


    private long mUpdateTime;


    private int mUserId;


    public int getDataId() {
        return mDataId;
    }


    public String getDataValue() {
        return mDataValue;
    }


    public int getEquipmentId() {
        return mEquipmentId;
    }


    public int getRegisteredStatus() {
        // Returns 1 only when the data id is 0 and the value equals "1". A value of " 1", "01" or
        // null yields 0, since equals on a null argument is false.
        return (mDataId == EQUIP_INFO_CODE_REGISTERED_FLAG && String.valueOf(EQUIP_INFO_VALUE_REGISTERED).equals(mDataValue)) ? 1 : 0;
    }


    public void setDataId(int dataId) {
        mDataId = dataId;
    }


    public void setDataValue(String dataValue) {
        mDataValue = dataValue;
    }


    public void setDeviceModel(String deviceModel) {
        mDeviceModel = deviceModel;
    }


    /**
     * Returns whatever setDeviceModel stored.
     */
    public String getDeviceType() {
        return mDeviceModel;
    }

    public int getRegisteredFlag() {
        return mRegisteredFlag;
    }


    public String getSerialId() {
        return mSerialId;
    }

    public int getUserId() {
        return mUserId;
    }

    public void setEquipmentId(int equipmentId) {
        mEquipmentId = equipmentId;
    }

    public void setRegisteredFlag(int registeredFlag) {
        mRegisteredFlag = registeredFlag;
    }

    public void setSerialId(String mSerialId) {
        this.mSerialId = mSerialId;
    }

    public void setUserId(int userId) {
        mUserId = userId;
    }
}
