package com.ixsanex.sdk.utils;

import com.ixsanex.sdk.internalmodel.DeveloperSettings;

/** The developer settings of this process; null until the server has given them. */
public class DeveloperSettingsHelper {
    private static final DeveloperSettingsHelper instance = new DeveloperSettingsHelper();
    private DeveloperSettings developerSettings;

    public static DeveloperSettingsHelper getInstance() { return instance; }

    public DeveloperSettings getDeveloperSettings() { return developerSettings; }
    public void setDeveloperSettings(DeveloperSettings settings) { this.developerSettings = settings; }
}
