/*
 * Mutating and reading operations over the HBA1CItem rows of a list adapter; HbA1CAdapter
 * implements them over its backing list.
 */
package com.dalvovia.switchplus.view.tracker.bloodSugar.hba1c;

import com.dalvovia.switchplus.entity.HBA1CItem;

import java.util.List;

public interface HbA1CAdapterInterface {
    void addPosition(int position, HBA1CItem item);

    void add(HBA1CItem value);

    void addAll(List<HBA1CItem> item);

    void clear();

    List<HBA1CItem> getList();

    void remove(HBA1CItem value);
}
