/*
 * Handles the toolbar menu of one medication row. Edit opens MedicationActivity with the row's
 * medicineID, and delete shows a DeleteMedicationDialog for that id.
 */
package view.iremind.medication.listeners;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.view.iremind.dialog.DeleteMedicationDialog;
import com.dalvovia.switchplus.view.iremind.medication.MedicationActivity;
import com.dalvovia.switchplus.view.iremind.medication.MedicationFragment.MedicationAdapter;

public final class MedicationMenuItemListener implements Toolbar.OnMenuItemClickListener {
    public final MedicationAdapter.MedicationVH holder;

    public MedicationMenuItemListener(MedicationAdapter.MedicationVH holder) {this.holder = holder;}

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        MedicationAdapter.MedicationVH vh = holder;
        // Returning true marks the item as handled; any other item returns false so other handlers
        // may take it.
        switch (item.getItemId()) {
            case R.id.edit:
                // Same intent as MedicationHolderOpenListener, so editing from the menu and
                // tapping the row lead to the same screen.
                Intent intent = new Intent(vh.adapter.fragment.getActivity(), MedicationActivity.class);
                intent.putExtra("medicineID", vh.adapter.medicines.get(vh.getAdapterPosition()).getMyMedicineId());
                vh.adapter.fragment.startActivity(intent);
                return true;
            case R.id.delete:
                DialogFragment deleteDialog = new DeleteMedicationDialog(vh.adapter.medicines.get(vh.getAdapterPosition()).getMyMedicineId());
                deleteDialog.setCancelable(false);
                // The delete dialog goes to the fragment's child fragment manager, not the
                // activity's, so it is tied to the list fragment.
                deleteDialog.show(vh.adapter.fragment.getChildFragmentManager(), null);
                return true;
            default:
                return false;
        }
    }
}
