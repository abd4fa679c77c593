/*
 * Concrete food snap binding. It finds the five id-bearing views and the root in one mapBindings
 * pass and hands them to the base class. The layout has no variables or observed fields.
 * setVariable therefore reports true for every id without storing anything, and executeBindings
 * only clears the single dirty flag that invalidateAll sets.
 */
package com.dalvovia.switchplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.R;

public class FragmentFoodSnapBindingImpl extends FragmentFoodSnapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 1 to 5 and slot 0 is the root ConstraintLayout, so mapBindings is asked
        // for 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_item, 1);
        sViewsWithIds.put(R.id.indicatorBtn, 2);
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.btn_add, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentFoodSnapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFoodSnapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are taken by slot index in the base constructor's order. For example,
        // btnAdd comes from slot 5 and rv from slot 3.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (FrameLayout) bindings[2]
            , (LinearLayout) bindings[1]
            , (ProgressBar) bindings[4]
            , (RecyclerView) bindings[3]
            );
        // The root fills slot 0 without an id entry and is kept only in this private field.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the dirty flag so hasPendingBindings is true until the first executeBindings clears
        // it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound to data, so clearing the flag under the lock completes a rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
