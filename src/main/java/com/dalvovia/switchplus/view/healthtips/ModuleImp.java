/*
 * List operations a health tips adapter exposes: adding, clearing, removing, inserting at a
 * position, and reading the backing list.
 */
package com.dalvovia.switchplus.view.healthtips;

import com.dalvovia.switchplus.entity.HealthTips;

import java.util.List;

public interface ModuleImp {
    void add(HealthTips item);


    void addAll(List<HealthTips> list);

    void clear();

    void remove(HealthTips item);

    void addPosition(int pos, HealthTips item);

    List<HealthTips> getList();
}
