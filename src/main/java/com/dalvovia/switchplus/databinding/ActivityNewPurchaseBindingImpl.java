/*
 * Maps the activity_new_purchase view tree into its binding fields and keeps the included toolbar
 * binding in step with this one. The public constructor runs one mapping walk into an eleven-slot
 * array, and the private one casts the slots into the superclass and starts the first pass. Dirty
 * bits in mDirtyFlags decide hasPendingBindings, and executeBindings clears them and hands the
 * work to the toolbar.
 */
package com.dalvovia.switchplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalvovia.switchplus.R;

public class ActivityNewPurchaseBindingImpl extends ActivityNewPurchaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root, 1 is the toolbar, and 2 to 10 are the nine id views; adding
        // an id view means raising both this count and the one given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_light"},
            new int[] {1},
            new int[] {R.layout.toolbar_light});
        sViewsWithIds = new SparseIntArray();
        // The three spinners take slots 2, 3 and 4, in layout order.
        sViewsWithIds.put(R.id.dropdownProgramName, 2);
        sViewsWithIds.put(R.id.dropdownClinicName, 3);
        sViewsWithIds.put(R.id.dropdownDrugName, 4);
        sViewsWithIds.put(R.id.decrease, 5);
        sViewsWithIds.put(R.id.quantityNumber, 6);
        sViewsWithIds.put(R.id.increase, 7);
        sViewsWithIds.put(R.id.editInvoiceNo, 8);
        sViewsWithIds.put(R.id.editSellingPrice, 9);
        sViewsWithIds.put(R.id.buttonNext, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityNewPurchaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityNewPurchaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field-name order: buttonNext reads slot 10 and dropdownProgramName
        // reads slot 2. The casts do not tell apart same-typed views, such as the three Spinners,
        // if their indices are exchanged.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[5]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.dalvovia.switchplus.databinding.ToolbarLightBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the toolbar as a child so that its changes arrive as local field 0.
        setContainedBinding(this.toolbars);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to the all bit alone, dropping any pending toolbar bit 0x1,
                // since a full pass covers it.
                mDirtyFlags = 0x2L;
        }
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
        if (toolbars.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbars.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any localFieldId other than 0 falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbars((com.dalvovia.switchplus.databinding.ToolbarLightBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbars(com.dalvovia.switchplus.databinding.ToolbarLightBinding Toolbars, int fieldId) {
        // After invalidateAll the flags are 0x2; a BR._all toolbar change makes them 0x3, and
        // other field ids leave them as they are.
        if (fieldId == com.dalvovia.switchplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // All the binding work here belongs to the toolbar.
        executeBindingsOn(toolbars);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbars
        flag 1 (0x2L): null
    flag mapping end*/
}
