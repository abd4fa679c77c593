/*
 * Lists blood pressure readings in a RecyclerView and opens an edit dialog for the tapped reading.
 * The list is held by reference, so the count and rows follow the caller's changes.
 * BloodPressureBindingHolder draws each row, and a tap passes the reading as JSON to
 * SetBloodPressureDialogFragment together with the listener given to this adapter.
 */
package com.dalvovia.switchplus.view.tracker.bloodPressure;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.entity.PointGraphItem;
import com.dalvovia.switchplus.view.tracker.UpdateDialogWithObjListener;

import java.util.ArrayList;

public class BloodPressureAdapter extends RecyclerView.Adapter<BloodPressureBindingHolder> {

    private final ArrayList<PointGraphItem> list;
    private final UpdateDialogWithObjListener dialogListener;
    private final FragmentManager fm;
    private PointGraphItem item;

    public BloodPressureAdapter(FragmentManager fm, ArrayList<PointGraphItem> list, UpdateDialogWithObjListener dialogListener) {
        this.fm = fm;
        this.list = list;
        this.dialogListener = dialogListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public BloodPressureBindingHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.blood_pressure_list_item, viewGroup, false);
        return new BloodPressureBindingHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull BloodPressureBindingHolder bloodPressureBindingHolder, final int position) {
        bloodPressureBindingHolder.setBloodPressure(list.get(position));
        // A new listener is set on every bind, because holders are reused for other positions and
        // must not keep an earlier row's click.
        bloodPressureBindingHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SetBloodPressureDialogFragment dialog = SetBloodPressureDialogFragment.newInstance(list.get(position).toJson());
                dialog.setUpdateDataWithObj(dialogListener);
                // Shown on the fragment manager given to the constructor, with an empty tag.
                dialog.show(fm, "");
            }
        });
    }
}
