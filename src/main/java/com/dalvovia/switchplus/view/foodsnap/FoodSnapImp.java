/*
 * List operations that FoodSnapAdapter implements for adding, removing, clearing and reading its
 * Foodsnap entries.
 */
package com.dalvovia.switchplus.view.foodsnap;

import com.dalvovia.switchplus.entity.Foodsnap;

import java.util.List;

public interface FoodSnapImp {

    void add(Foodsnap data);
    void addPosition(int index, Foodsnap data);

    void addAll(List<Foodsnap> list);
    void clear();

    void remove(Foodsnap data);

    List<Foodsnap> getList();
}
