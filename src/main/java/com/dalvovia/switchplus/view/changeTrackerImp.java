/*
 * Editing and reading operations on a list of Devices, implemented by the tracker adapter.
 */
package com.dalvovia.switchplus.view;

import com.dalvovia.switchplus.entity.Devices;

import java.util.List;

public interface changeTrackerImp {

    void add(Devices devices);

    void addPosition(int position, Devices devices);

    void remove(Devices devices);

    void addAll(List<Devices> items);

    void clear();

    List<Devices> getList();
}
