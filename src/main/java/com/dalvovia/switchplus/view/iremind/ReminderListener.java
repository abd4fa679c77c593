/*
 * Callbacks for editing dose and time entries by list position, deleting a time, editing intake,
 * and viewing a reminder or its viewPRN remark.
 */
package com.dalvovia.switchplus.view.iremind;

import com.dalvovia.switchplus.entity.MedicineReminder;

public interface ReminderListener {
    void editDose(int position, String dose);

    void editTime(int position, String time);

    void deleteTime(int position);

    void editIntake(String intake);

    void viewReminder(MedicineReminder reminder);

    void viewPRN(MedicineReminder reminder, String remark);

}
