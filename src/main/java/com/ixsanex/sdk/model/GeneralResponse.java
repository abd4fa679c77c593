/*
 * Envelope for one server reply. Only status is set at construction. The payload fields start null
 * and are filled through setters or by Gson. A caller should read the field its request returns
 * and expect null in the others. Check the status before the payload.
 */
package com.ixsanex.sdk.model;

import com.ixsanex.sdk.internalmodel.DeveloperSettings;

import java.util.List;

/** Every reply of the SDK's server: a status (code 0 = success) and the data of the request. */
public class GeneralResponse {
    /**
     * Read first: a code of 0 means success, and any other code is turned into ErrorInfo by
     * GeneralUtils.getErrorInfoByStatus.
     */
    private Status status;
    /**
     * The token arrives here and is stored on the device through
     * IxsanexPreferencesManager.setUserAccessToken.
     */
    private String accessToken;
    private DeveloperSettings developerSettings;
    private List<DailyActivity> fitnessDataSyncs;
    private List<WeightData> physicalHistories;
    private List<IxsanexDevice> ixsanexDevices;
    /**
     * These three lists are untyped List<Object>, matching the callbacks for heart rate, sleep and
     * workouts. They have getters only.
     */
    private List<Object> allDayHRDatas;
    /**
     * Typed as RawHeartRateData, which declares no fields, so its elements carry no readable
     * values here.
     */
    private List<RawHeartRateData> externalHeartRateDatas;
    private List<Object> sleepDataSyncs;
    private List<Object> workouts;

    public GeneralResponse(Status status) {
        this.status = status;
    }

    public Status getStatus() { return status; }
    public String getAccessToken() { return accessToken; }
    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }
    public DeveloperSettings getDeveloperSettings() { return developerSettings; }
    public void setDeveloperSettings(DeveloperSettings settings) { this.developerSettings = settings; }
    public List<DailyActivity> getFitnessDataSyncs() { return fitnessDataSyncs; }
    public void setFitnessDataSyncs(List<DailyActivity> list) { this.fitnessDataSyncs = list; }
    public List<WeightData> getPhysicalHistories() { return physicalHistories; }
    public void setPhysicalHistories(List<WeightData> list) { this.physicalHistories = list; }
    public List<IxsanexDevice> getIxsanexDevices() { return ixsanexDevices; }
    public void setIxsanexDevices(List<IxsanexDevice> list) { this.ixsanexDevices = list; }
    public List<Object> getAllDayHRDatas() { return allDayHRDatas; }
    public List<RawHeartRateData> getExternalHeartRateDatas() { return externalHeartRateDatas; }
    public List<Object> getSleepDataSyncs() { return sleepDataSyncs; }
    public List<Object> getWorkouts() { return workouts; }

    public static class Status {
        /**
         * An Integer, so a reply without a code keeps null. Comparing null with an int through
         * unboxing throws NullPointerException.
         */
        private Integer code;
        private String message;

        public Status(Integer code, String message) {
            this.code = code;
            this.message = message;
        }

        public Integer getCode() { return code; }
        public String getMessage() { return message; }
    }
}
