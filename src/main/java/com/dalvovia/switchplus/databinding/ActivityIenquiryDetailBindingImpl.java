/*
 * Binds activity_ienquiry_detail, which has no variables, so the only dynamic part is the included
 * toolbar. Construction maps the tree into thirteen slots, casts them into the parent's fields in
 * parameter order, registers the toolbar as a contained binding and invalidates. mDirtyFlags uses
 * bit 0x1 for a toolbar change and 0x2 for a full invalidation. executeBindings clears the bits
 * and then runs the toolbar's pending bindings, and hasPendingBindings is true while either side
 * has work.
 */
package com.dalvovia.switchplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalvovia.switchplus.R;

public class ActivityIenquiryDetailBindingImpl extends ActivityIenquiryDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 is the root, 1 the toolbar, and 2 to 12 the eleven views with ids
        // below; the count must equal the 13 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_light"},
            new int[] {1},
            new int[] { com.dalvovia.switchplus.R.layout.toolbar_light});
        // Each id here must match the slot cast in the private constructor, or a view lands in the
        // wrong field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_title_clinic, 2);
        sViewsWithIds.put(R.id.layout_content, 3);
        sViewsWithIds.put(R.id.text_title_phone_no, 4);
        sViewsWithIds.put(R.id.text_phone_no, 5);
        sViewsWithIds.put(R.id.text_title_address, 6);
        sViewsWithIds.put(R.id.text_address, 7);
        sViewsWithIds.put(R.id.text_title_operating_hours, 8);
        sViewsWithIds.put(R.id.rv_operating_hours, 9);
        sViewsWithIds.put(R.id.layout_button, 10);
        sViewsWithIds.put(R.id.button_call, 11);
        sViewsWithIds.put(R.id.button_directions, 12);
    }

    public ActivityIenquiryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityIenquiryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the parent's parameter order: for example slot 11 becomes
        // buttonCall, slot 12 buttonDirections and slot 0, the root, becomes layout.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (com.dalvovia.switchplus.databinding.ToolbarLightBinding) bindings[1]
            );
        // The root is kept in the public layout field, so its tag is cleared through that field
        // once mapping has read it.
        this.layout.setTag(null);
        // Routes the toolbar's rebind requests through this binding.
        setContainedBinding(this.toolbars);
        // tag the root so the binding can be looked up from the view
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Overwrites the all-ones initial flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending 0x1, which does no harm because any nonzero value
                // causes a full pass.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar too makes the next pass rebind it as well.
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
        // A pending toolbar pass counts here even when this binding's own flags are 0.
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
        // Only field id 0, a change to the whole toolbar binding, sets a bit; other ids return
        // false.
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
        // The toolbar gets the same lifecycle owner, so it observes on the same schedule.
        toolbars.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing before the toolbar runs means a change raised during that pass stays queued
            // for the next one.
            mDirtyFlags = 0;
        }
        // No view of this layout takes a value, so the pass only forwards to the toolbar.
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
