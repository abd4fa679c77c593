/*
 * Concrete binding for fragment_weight_graph. The static block maps four view ids to slots 1 to 4,
 * mapBindings fills a five-slot array from the root, and the private constructor casts the slots
 * into the chart, progress bar and axis label fields. The root RelativeLayout is kept privately.
 * No variables are bound, so mDirtyFlags is the only changing state, set by invalidateAll and
 * cleared by executeBindings under the instance lock.
 */
package com.dalvovia.switchplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

public class FragmentWeightGraphBindingImpl extends FragmentWeightGraphBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot order here differs from the field order. For example, pointScatterChart is slot
        // 3, so bindings[3] is cast to ScatterChart.
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(R.id.yAxisLabel, 2);
        sViewsWithIds.put(R.id.pointScatterChart, 3);
        sViewsWithIds.put(R.id.xAxisLabel, 4);
    }
    /**
     * Starts at -1, so every bit is dirty before the first invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentWeightGraphBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0 plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentWeightGraphBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.ScatterChart) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The root RelativeLayout has no mapped id and lives only in this field. Its tag is
        // cleared after mapping.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this instance so DataBindingUtil.getBinding can return it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Triggers the pass in which executeBindings resets the flag.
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
        // Nothing is observed, so every field change is ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as handled without storing the value.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag ends the pass, and hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
}
