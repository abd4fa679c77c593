/*
 * Operations a program list adapter offers for adding, clearing, removing and reading its rows.
 */
package com.dalvovia.switchplus.view.program;

import java.util.List;

public interface ProgramAdapterInterface {

    void add(ProgramItem item);

    void addPosition(int position, ProgramItem item);

    void addAll(List<ProgramItem> moreItems);

    void clear();

    List<ProgramItem> getList();

    void remove(ProgramItem item);
}
