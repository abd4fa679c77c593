/*
 * Binds activity_hba1c, whose only dynamic content is the included toolbar. Construction maps the
 * view tree into a nine-slot array, casts each slot into the parent's fields, registers the
 * toolbar as a contained binding and invalidates so a first pass runs. The bitmask mDirtyFlags
 * records pending work: onChangeToolbars sets 0x1, invalidateAll sets 0x2, and executeBindings
 * clears it before running the toolbar's own bindings. hasPendingBindings reports work queued
 * either here or in the toolbar.
 */
package com.dalvovia.switchplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalvovia.switchplus.R;

public class ActivityHba1cBindingImpl extends ActivityHba1cBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 the included toolbar, and 2 to 8 the views with ids below;
        // this must match the 9 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_light"},
            new int[] {1},
            new int[] { com.dalvovia.switchplus.R.layout.toolbar_light});
        // Each id maps to the slot the private constructor reads back, so changing a number here
        // without the matching cast there hands a view to the wrong field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout3, 2);
        sViewsWithIds.put(R.id.heading_date, 3);
        sViewsWithIds.put(R.id.heading_glucose, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.text_noData, 6);
        sViewsWithIds.put(R.id.recyclerview, 7);
        sViewsWithIds.put(R.id.btn_add_hba1c, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityHba1cBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityHba1cBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the toolbar binding is the only observed field; onFieldChange()
        // handles it as localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.dalvovia.switchplus.databinding.ToolbarLightBinding) bindings[1]
            );
        // Slot 0 is the root ConstraintLayout; its tag is cleared once mapping has read it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child, so the toolbar's rebind requests are routed through
        // this binding.
        setContainedBinding(this.toolbars);
        // tag the root so the binding can be looked up from the view
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The field initializer has already run by this point, so this call replaces its all-ones
        // value with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because executeBindings never tests individual
                // bits and 0x2 alone forces a pass.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well, so the next pass rebinds it too.
        toolbars.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released; a pending toolbar pass counts even when this
        // binding's own flags are 0.
        if (toolbars.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbars((com.dalvovia.switchplus.databinding.ToolbarLightBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbars(com.dalvovia.switchplus.databinding.ToolbarLightBinding Toolbars, int fieldId) {
        // Field id 0 means the whole toolbar binding changed; any other id returns false, so no
        // rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding makes the toolbar observe with the same owner as this binding.
        toolbars.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the toolbar runs, so a change raised during that pass sets
            // a fresh bit for the next one.
            mDirtyFlags = 0;
        }
        // None of this layout's own views takes a value, so the pass only forwards to the toolbar.
        ViewDataBinding.executeBindingsOn(toolbars);
    }

    // the layout declares no variables, so every id is accepted
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbars
        flag 1 (0x2L): null
    flag mapping end*/
}
