package com.dalvovia.switchplus.entity;

import java.io.Serializable;

/**
 * One dashboard module the user may open: its name, its code (DBM-n) and its badges.
 */
public class Menu implements Serializable {

    public String accessRightName;
    public String accessRightAbbreviationName;
    public boolean notification;
    public boolean isNewIMessage;
    public String patientName;

    public Menu() {
    }

    public String getAccessRightName() {
        return accessRightName;
    }

    public void setAccessRightName(String accessRightName) {
        this.accessRightName = accessRightName;
    }

    /** The module code, e.g. "DBM-1"; null for the drawer's home entry. */
    public String getAccessRightAbbreviationName() {
        return accessRightAbbreviationName;
    }

    public boolean getNotification() {
        return notification;
    }

    public boolean getIsNewIMessage() {
        return isNewIMessage;
    }

    public String getPatientName() {
        return patientName;
    }
}
