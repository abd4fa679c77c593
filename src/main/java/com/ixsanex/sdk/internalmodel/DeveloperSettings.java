package com.ixsanex.sdk.internalmodel;

import com.ixsanex.sdk.model.IxsanexSetting;

/** The app's settings at the SDK's server: the user defaults and how trackers and scales sync. */
public class DeveloperSettings {
    private IxsanexSetting generalSettings;
    private DeviceSettings trackerSettings;
    private DeviceSettings scaleSettings;

    public DeveloperSettings(IxsanexSetting generalSettings, DeviceSettings trackerSettings, DeviceSettings scaleSettings) {
        this.generalSettings = generalSettings;
        this.trackerSettings = trackerSettings;
        this.scaleSettings = scaleSettings;
    }

    public IxsanexSetting getGeneralSettings() { return generalSettings; }
    public DeviceSettings getTrackerSettings() { return trackerSettings; }
    public DeviceSettings getScaleSettings() { return scaleSettings; }

    /** Sync of one device kind: timeout (s), read the device itself, upload to the server, go on after a failed sync. */
    public static class DeviceSettings {
        private Double syncTimeout;
        private Boolean needToSyncWithDevice;
        private Boolean needToSyncWithServer;
        private Boolean continueIfSyncFailed;

        public DeviceSettings(Double syncTimeout, Boolean needToSyncWithDevice, Boolean needToSyncWithServer, Boolean continueIfSyncFailed) {
            this.syncTimeout = syncTimeout;
            this.needToSyncWithDevice = needToSyncWithDevice;
            this.needToSyncWithServer = needToSyncWithServer;
            this.continueIfSyncFailed = continueIfSyncFailed;
        }

        public Double getSyncTimeout() { return syncTimeout; }
        public Boolean getNeedToSyncWithDevice() { return needToSyncWithDevice; }
        public Boolean getNeedToSyncWithServer() { return needToSyncWithServer; }
        public Boolean getContinueIfSyncFailed() { return continueIfSyncFailed; }
    }
}
