package com.dalvovia.switchplus.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The step sources the user can choose from, and the one in use (myself).
 */
public class DevicesStepsCount implements Serializable {

    public String myself;
    public ArrayList<Devices> devices = new ArrayList<>();

    public ArrayList<Devices> getDevices() {
        return devices;
    }
}
