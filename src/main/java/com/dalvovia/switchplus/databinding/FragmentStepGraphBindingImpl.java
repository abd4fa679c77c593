/*
 * Connects the inflated step-graph layout to FragmentStepGraphBinding. Four ids map to slots 1–4,
 * and mapBindings fills a five-slot array. The private constructor passes the chart, progress bar
 * and two labels to the superclass and keeps the root RelativeLayout in its own field,
 * mboundView0. No variables or observed fields exist; mDirtyFlags is set by invalidateAll and
 * cleared by executeBindings under the object's lock.
 */
package com.dalvovia.switchplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

public class FragmentStepGraphBindingImpl extends FragmentStepGraphBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this table, not the constructor's argument order: slot 3,
        // pointScatterChart, is passed first and slot 1, progress, second.
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(R.id.yAxisLabel, 2);
        sViewsWithIds.put(R.id.pointScatterChart, 3);
        sViewsWithIds.put(R.id.xAxisLabel, 4);
    }

    // dirty flag
    private long mDirtyFlags = -1;
    /**
     * The root is kept here because the superclass has no field for it; it comes from slot 0.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Instantiates a new Fragment step graph binding impl.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public FragmentStepGraphBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four table ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentStepGraphBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.github.mikephil.charting.charts.CombinedChart) bindings[3]
                , (android.widget.ProgressBar) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        // Slot 0 is the root view, cast to RelativeLayout; its plain tag is then cleared,
        // separately from the keyed dataBinding tag set on root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The initial -1 has every bit set and already counts as pending; this call narrows it to
        // 0x1 and schedules the rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // The local field count of 0 means nothing is observed, so every change report is ignored.
        return false;
    }

    // Nothing is bound here; only the dirty flags are cleared.
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
