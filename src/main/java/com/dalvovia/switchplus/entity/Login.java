/*
 * Bundles one login attempt. The constructor takes all eleven values at once and every field is
 * final, so a Login cannot change after it is built and only the getters read it. Every value is
 * text, screen size included, so numbers must be turned into strings before construction.
 */
package com.dalvovia.switchplus.entity;

/**
 * One login request: the user's credentials and the device facts sent with them.
 */
public class Login {

    private final String userId;
    private final String password;
    private final String mobile;
    private final String screenWidth;
    private final String screenHeight;
    private final String osVersion;
    private final String model;
    private final String language;
    private final String notificationToken;
    private final String build;
    private final String hostId;

    /**
     * No argument is checked: each is stored exactly as given, and a null is returned as null by
     * its getter, which for hostId stands for the default host.
     */
    public Login(String userId, String password, String mobile, String screenWidth, String screenHeight,
                 String osVersion, String model, String language, String notificationToken, String build,
                 String hostId) {
        this.userId = userId;
        this.password = password;
        this.mobile = mobile;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.osVersion = osVersion;
        this.model = model;
        this.language = language;
        this.notificationToken = notificationToken;
        this.build = build;
        this.hostId = hostId;
    }

    public String getUserId() {
        return userId;
    }

    public String getPassword() {
        return password;
    }

    public String getMobile() {
        return mobile;
    }

    public String getScreenWidth() {
        return screenWidth;
    }

    public String getScreenHeight() {
        return screenHeight;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getModel() {
        return model;
    }

    public String getLanguage() {
        return language;
    }

    public String getNotificationToken() {
        return notificationToken;
    }

    public String getBuild() {
        return build;
    }

    /** The host chosen for this login; null for the default host. */
    public String getHostId() {
        return hostId;
    }
}
