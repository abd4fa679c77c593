package com.dalvovia.switchplus.entity;

import java.io.Serializable;

/**
 * A tracker source the user can link: its name and the server paths of its login page and steps.
 */
public class Devices implements Serializable {

    public String name;
    public String pathAPI;
    public String pathStepsCount;
}
