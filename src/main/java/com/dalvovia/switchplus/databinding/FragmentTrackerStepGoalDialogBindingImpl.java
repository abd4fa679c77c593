/*
 * Concrete binding for the step-goal dialog layout. The static block maps each view id to a slot
 * index, and the public constructor has mapBindings walk the root into a nine-slot array. The
 * private constructor then casts those slots into the base class fields. The layout has no
 * variables, so the binding methods do no view work. The only mutable state is mDirtyFlags, which
 * invalidateAll sets and executeBindings clears, both under the instance lock.
 */
package com.dalvovia.switchplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

public class FragmentTrackerStepGoalDialogBindingImpl extends FragmentTrackerStepGoalDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each index must match a cast in the private constructor. For example, R.id.goal7k maps
        // to 5, and bindings[5] becomes goal7k. Slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_exit, 1);
        sViewsWithIds.put(R.id.text_title, 2);
        sViewsWithIds.put(R.id.linearLayout, 3);
        sViewsWithIds.put(R.id.radioGroupStep, 4);
        sViewsWithIds.put(R.id.goal7k, 5);
        sViewsWithIds.put(R.id.goal10k, 6);
        sViewsWithIds.put(R.id.goal12k, 7);
        sViewsWithIds.put(R.id.setBtn, 8);
    }
    /**
     * Starts as -1, so every bit reads dirty before invalidateAll first runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentTrackerStepGoalDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 9: the root at slot 0 plus the eight ids mapped to slots 1 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTrackerStepGoalDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // The root FrameLayout has no entry in the id map and is held only in this field. Its tag
        // is cleared once mapping is done.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tagging the root with this instance under the dataBinding id lets
        // DataBindingUtil.getBinding return this binding for that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the dirty flag and requests a rebind, so the first binding pass runs through
        // requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // No observable fields are bound, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and ignores the value.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire binding pass. hasPendingBindings then returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
