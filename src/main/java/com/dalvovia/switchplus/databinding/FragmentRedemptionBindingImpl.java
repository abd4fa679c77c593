/*
 * Connects the inflated redemption layout to FragmentRedemptionBinding. sViewsWithIds maps eleven
 * view ids to slots 1–11, mapBindings fills a twelve-slot array with the root in slot 0, and the
 * private constructor casts each slot into the matching superclass field. No variables or observed
 * fields exist, so the only state is mDirtyFlags. The constructor's call to invalidateAll sets it
 * to 0x1 and schedules a rebind, and executeBindings resets it to 0, both under the object's lock.
 */
package com.dalvovia.switchplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

public class FragmentRedemptionBindingImpl extends FragmentRedemptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // With sIncludes null, ids start at slot 1 right after the root; each slot must agree with
        // the constructor's casts, e.g. slot 11, rv_redemption_history, becomes
        // rvRedemptionHistory.
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(R.id.title_select_program, 2);
        sViewsWithIds.put(R.id.btn_sort, 3);
        sViewsWithIds.put(R.id.dropdown_program_name, 4);
        sViewsWithIds.put(R.id.image_logo, 5);
        sViewsWithIds.put(R.id.text_enrolment_date_title, 6);
        sViewsWithIds.put(R.id.text_enrolment_date, 7);
        sViewsWithIds.put(R.id.text_rebate_title, 8);
        sViewsWithIds.put(R.id.text_rebate, 9);
        sViewsWithIds.put(R.id.title_redemption_history, 10);
        sViewsWithIds.put(R.id.rv_redemption_history, 11);
    }

    /**
     * Instantiates a new Fragment redemption binding impl.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public FragmentRedemptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: slot 0 for the root plus slots 1–11 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentRedemptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, so onFieldChange returns false for every
        // report.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.Spinner) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ProgressBar) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the root's plain tag once it is captured as layoutProfile; the keyed dataBinding
        // tag set next lets the binding be retrieved from root.
        this.layoutProfile.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones initial value, which field initialization set before this
            // constructor body ran, with the single bit 0x1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock as every write, so this reports true from construction
            // until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Nothing is bound here; only the dirty flags are cleared.
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
