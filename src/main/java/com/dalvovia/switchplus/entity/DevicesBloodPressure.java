package com.dalvovia.switchplus.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The blood pressure monitor sources; isFirstTime is true until the user has linked the monitor.
 */
public class DevicesBloodPressure implements Serializable {

    public boolean isFirstTime;
    public ArrayList<Devices> devices = new ArrayList<>();
}
