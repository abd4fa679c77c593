/*
 * Operations a list owner uses to fill, empty and read the upcoming-appointment adapter's items;
 * UpcomingAdapter implements them.
 */
package com.dalvovia.switchplus.view.Appointment.Upcoming;

import java.util.List;

public interface UpcomingAdapterInterface {
    void add(UpcomingItem model);
    void addAll(List<UpcomingItem> list);
    void addPosition(int position, UpcomingItem model);
    void clear();
    List<UpcomingItem> getList();
    void remove(UpcomingItem model);
}
