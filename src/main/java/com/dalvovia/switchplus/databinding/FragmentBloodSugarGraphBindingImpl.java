/*
 * Concrete binding for fragment_blood_sugar_graph: a single mapBindings pass collects the root
 * RelativeLayout and four views by id, and the constructor passes them to the parent in its
 * parameter order and tags the root with this binding. With no variables or observed fields, one
 * dirty bit marks a pending rebind, and executeBindings only clears it.
 */
package com.dalvovia.switchplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

public class FragmentBloodSugarGraphBindingImpl extends FragmentBloodSugarGraphBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are progress 1, yAxisLabel 2, pointScatterChart 3 and xAxisLabel 4; slot 0
        // holds the root.
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(R.id.yAxisLabel, 2);
        sViewsWithIds.put(R.id.pointScatterChart, 3);
        sViewsWithIds.put(R.id.xAxisLabel, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentBloodSugarGraphBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBloodSugarGraphBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is chart, progress, x label, y label, so the slots go 3, 1, 4, 2.
        // Both labels are TextViews, so swapping slots 2 and 4 would still compile and cast but
        // leave xAxisLabel pointing at the y label view.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.CombinedChart) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x1 and asks for a rebind.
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
            // Any nonzero value means a pass is pending; with only bit 0 in use, that means
            // exactly 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
