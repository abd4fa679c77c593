/*
 * Builds a MedicineReminder from the medication form when the activity's validation passes. It
 * then sends the reminder through MessageController and swaps the form for the progress view. If
 * the intent has a medicineID extra, that id is given to the reminder and code 1179649 is used;
 * otherwise code 1179648 is used. Nothing happens when validateField returns false.
 */
package view.iremind.medication.listeners;

import android.text.TextUtils;
import android.view.View;

import com.dalvovia.switchplus.controller.MessageController;
import com.dalvovia.switchplus.entity.MedicineReminder;
import com.dalvovia.switchplus.util.AnimationUtils;
import com.dalvovia.switchplus.view.iremind.medication.MedicationActivity;

import java.util.Map;

public final class MedicationSaveListener implements View.OnClickListener {
    public final MedicationActivity activity;

    public MedicationSaveListener(final MedicationActivity activity) {this.activity = activity;}

    @Override
    public final void onClick(View v) {
        MedicationActivity act = activity;
        if (act.validateField()) {
            final String dosage;
            final String name = String.valueOf(act.nameEdit.getText());
            String frequency = "";
            final boolean isPRN = act.asNeededCheck.isChecked();
            // Dosage joins the entered amount and the selected unit with a space, so "2" and a
            // unit of "mg" give "2 mg". An empty amount gives an empty dosage and ignores the
            // unit.
            if (TextUtils.isEmpty(act.dosageEdit.getText())) dosage = "";
            else dosage = act.dosageEdit.getText() + " " + act.unitSpinner.getSelectedItem();
            // Look up the key of the selected frequency label
            for (Map.Entry<String, String> entry : act.frequencyOptions.entrySet()) {
                // If no option matches the selected label, frequency stays the empty string.
                if (entry.getValue().equals(act.frequencySpinner.getSelectedItem().toString())) {
                    frequency = entry.getKey();
                    break;
                }
            }
            // An empty frequency code skips this step, leaving weekdays and intervals as they are.
            if (!act.frequencyCode.isEmpty())
                switch (act.frequencyCode) {
                    case "FQ1":
                        // FQ1 replaces any weekdays with the number of reminder times, e.g. three
                        // times gives "3".
                        act.weekdays.clear();
                        act.weekdays.add(String.valueOf(act.times.size()));
                        break;
                    case "FQ2":
                        act.intervals.clear();
                        act.intervals.add("1");
                        break;
                }
            // A PRN reminder uses the short constructor, so schedule fields such as times,
            // weekdays and end date are not passed. The other constructor gets each list joined
            // without brackets, so [08:00, 20:00] becomes "08:00, 20:00".
            if (isPRN) act.reminder = new MedicineReminder(name, dosage, frequency,
                    act.startDate, isPRN, act.quantity, act.remindQuantity);
            else act.reminder = new MedicineReminder(name, dosage, frequency,
                    act.startDate, isPRN, act.frequencyCode, act.durationType, act.quantity, act.remindQuantity,
                    act.endDate, act.numOfDays, act.weekdays.toString().replace("[", "").replace("]", ""),
                    act.times.toString().replace("[", "").replace("]", ""),
                    act.intervals.toString().replace("[", "").replace("]", ""));
            if (act.getIntent().hasExtra("medicineID")) {
                act.reminder.setMyMedicineId(act.getIntent().getStringExtra("medicineID"));
                MessageController.init().initNetwork(1179649, act.reminder);
                AnimationUtils.showView(act.formView, act.progressView, false, true);
            } else {
                MessageController.init().initNetwork(1179648, act.reminder);
                AnimationUtils.showView(act.formView, act.progressView, false, true);
            }
        }
    }
}
