/*
 * Mutable holder for a user's profile: birthday, gender, height and weight with their saved unit
 * codes, email and phone, plus per-field update times and a last sync date. Only getters expose
 * the update times and sync date, so a new instance returns 0 for each.
 */
package jp.co.ixdadex.healthcare.omoron_connect.wrapper;

public class UserProfileInfo {

    /**
     * Kept as a string. The setter stores it without parsing or checking its format.
     */
    private String mBirthday;

    private long mBirthdayUpdateTime;

    /**
     * Gender as an integer code; the setter accepts any value.
     */
    private int mGender;

    private long mGenderUpdateTime;

    /**
     * Stored beside mHeightSavedUnit, so a caller needs both values to know what this number
     * means.
     */
    private float mHeight;

    /**
     * Integer unit code for mHeight. Changing it does not convert mHeight.
     */
    private int mHeightSavedUnit;

    private long mHeightUpdateTime;

    /**
     * Long timestamp with no setter. It stays 0 on a new instance.
     */
    private long mLastSyncDate;

    private String mMailAddress;

    private String mPhoneNo;

    /**
     * Stored as given, with no conversion when mWeightSavedUnit changes.
     */
    private float mWeight;

    private int mWeightSavedUnit;

    private long mWeightUpdateTime;

    public void setBirthday(String birthday) {
        this.mBirthday = birthday;
    }


    public void setGender(int gender) {
        this.mGender = gender;
    }


    public void setHeight(float height) {
        this.mHeight = height;
    }

    public void setHeightSavedUnit(int heightSavedUnit) {
        this.mHeightSavedUnit = heightSavedUnit;
    }


    public void setMailAddress(String mailAddress) {
        this.mMailAddress = mailAddress;
    }


    public void setPhoneNo(String phoneNo) {
        this.mPhoneNo = phoneNo;
    }


    public void setWeight(float weight) {
        this.mWeight = weight;
    }


    public String getBirthday() {
        return mBirthday;
    }

    public long getBirthdayUpdateTime() {
        return mBirthdayUpdateTime;
    }


    public int getGender() {
        return mGender;
    }

    public long getGenderUpdateTime() {
        return mGenderUpdateTime;
    }


    public float getHeight() {
        return mHeight;
    }

    public int getHeightSavedUnit() {
        return mHeightSavedUnit;
    }

    public long getHeightUpdateTime() {
        return mHeightUpdateTime;
    }


    public long getLastSyncDate() {
        return mLastSyncDate;
    }


    public String getMailAddress() {
        return mMailAddress;
    }


    public String getPhoneNo() {
        return mPhoneNo;
    }


    public float getWeight() {
        return mWeight;
    }

    public int getWeightSavedUnit() {
        return mWeightSavedUnit;
    }

    public long getWeightUpdateTime() {
        return mWeightUpdateTime;
    }

    /**
     * Sets only the unit code. The weight value is not rescaled.
     */
    public void setWeightSavedUnit(int weightSavedUnit) {
        mWeightSavedUnit = weightSavedUnit;
    }
}
