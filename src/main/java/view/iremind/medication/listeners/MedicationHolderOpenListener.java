/*
 * Opens MedicationActivity for the medicine shown in one list row and passes that medicine's id as
 * the medicineID extra. MedicationSaveListener later uses that extra to take its update path.
 */
package view.iremind.medication.listeners;

import android.content.Intent;
import android.view.View;

import com.dalvovia.switchplus.view.iremind.medication.MedicationActivity;
import com.dalvovia.switchplus.view.iremind.medication.MedicationFragment.MedicationAdapter;

public final class MedicationHolderOpenListener implements View.OnClickListener {
    public final MedicationAdapter.MedicationVH holder;

    public MedicationHolderOpenListener(MedicationAdapter.MedicationVH holder) {this.holder = holder;}

    @Override
    public final void onClick(View v) {
        MedicationAdapter.MedicationVH vh = holder;
        Intent intent = new Intent(vh.adapter.fragment.getActivity(), MedicationActivity.class);
        // The row's position is read at click time, so it follows the row after the list changes.
        intent.putExtra("medicineID", vh.adapter.medicines.get(vh.getAdapterPosition()).getMyMedicineId());
        vh.adapter.fragment.startActivity(intent);
    }
}
