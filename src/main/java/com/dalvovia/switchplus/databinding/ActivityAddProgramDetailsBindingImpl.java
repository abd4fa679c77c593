/*
 * Concrete binding for activity_add_program_details that resolves the layout's views and included
 * toolbar into typed fields and tracks pending work in a dirty-flag mask. The constructor fills 15
 * slots through mapBindings and passes them to the parent in its parameter order. It keeps the
 * root privately, registers the toolbar as a contained binding, tags the root and marks everything
 * dirty. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings also forward to
 * the toolbar binding. The mask is only touched inside synchronized(this) blocks.
 */
package com.dalvovia.switchplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalvovia.switchplus.R;

/**
 * An implementation of {@link ActivityAddProgramDetailsBinding}.
 */
@SuppressWarnings("deprecation")
public class ActivityAddProgramDetailsBindingImpl extends ActivityAddProgramDetailsBinding  {

    /**
     * Records that slot 0, the root, includes toolbar_light, whose binding is placed in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2 to 14; mapBindings uses it to place each found view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;


    /**
     * The root ConstraintLayout from slot 0, held here because the parent class has no field for
     * it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll replaces it; bit 0x1 records
     * a change in the toolbar binding.
     */
    private long mDirtyFlags = -1L;

    static {
        // 15 slots: the root at 0, the toolbar binding at 1, and the 13 id-mapped views at 2 to
        // 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_light"},
            new int[] {1},
            new int[] {R.layout.toolbar_light});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_enroll_new_program, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.title_hospital_clinic_name, 5);
        sViewsWithIds.put(R.id.text_hospital_clinic_name, 6);
        sViewsWithIds.put(R.id.title_program_name, 7);
        sViewsWithIds.put(R.id.text_program_name, 8);
        sViewsWithIds.put(R.id.chas_layout, 9);
        sViewsWithIds.put(R.id.chas_type, 10);
        sViewsWithIds.put(R.id.chas_validity_layout, 11);
        sViewsWithIds.put(R.id.text_chas_validity, 12);
        sViewsWithIds.put(R.id.file_content, 13);
        sViewsWithIds.put(R.id.chas_upload_button, 14);
    }

    public ActivityAddProgramDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and returns the 15-entry array indexed as set up in
        // the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAddProgramDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, with the toolbar binding watched as local field 0; each
        // cast takes the slot for the parent's parameter, e.g. buttonEnrollNewProgram is slot 2
        // and chasUploadButton slot 14.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.Button) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.dalvovia.switchplus.databinding.ToolbarLightBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's tag.
        this.mboundView0.setTag(null);
        // Makes the toolbar binding a child of this one, so its rebinds are driven from here.
        setContainedBinding(this.toolbars);
        // Tags the root with this binding so a later bind(view) finds this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks all work dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, separate from the toolbar bit 0x1; any nonzero value counts
                // as pending.
                mDirtyFlags = 2L;
        }
        toolbars.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit; otherwise the included toolbar decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbars.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so what it observes follows the same lifecycle.
        toolbars.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar binding, is watched; other ids return false and cause no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbars((com.dalvovia.switchplus.databinding.ToolbarLightBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbars(com.dalvovia.switchplus.databinding.ToolbarLightBinding Toolbars, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true asks for a rebind; other field ids return false and leave the flags
            // as they are.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every flag before rebinding; the toolbar's bindings are the only work done
            // here.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbars);
    }
}
