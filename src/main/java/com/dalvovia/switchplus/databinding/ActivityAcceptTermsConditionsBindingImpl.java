/*
 * Concrete binding for the terms-and-conditions layout. mapBindings walks the inflated view tree
 * and fills an array by the indexes set in the static block, and the constructor casts those
 * entries into the typed fields. The layout declares no variables, so binding work consists only
 * of forwarding to the included toolbar binding. mDirtyFlags records a toolbar change in bit 0 and
 * a full invalidation in bit 1, and executeBindings clears them.
 */
package com.dalvovia.switchplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

public class ActivityAcceptTermsConditionsBindingImpl extends ActivityAcceptTermsConditionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root layout, 1 the toolbar include, 2 the WebView and 3 the agree
        // button.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Declares that root slot 0 includes toolbar_light, whose binding goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_light"},
            new int[] {1},
            new int[] {R.layout.toolbar_light});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids are mapped to the slots the constructor reads below.
        sViewsWithIds.put(R.id.webView, 2);
        sViewsWithIds.put(R.id.agreeBtn, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAcceptTermsConditionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds the slot array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAcceptTermsConditionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the toolbar binding, which later arrives as localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (com.dalvovia.switchplus.databinding.ToolbarLightBinding) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is cleared after the view has been mapped.
        this.mboundView0.setTag(null);
        // Registers the toolbar binding as a child so its changes reach onFieldChange.
        setContainedBinding(toolbars);
        // Tags the root view so the library's bind and lookup calls return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists while either this binding's flags or the toolbar's flags are
            // set.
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
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit; the toolbar bit is set only by
                // onChangeToolbars.
                mDirtyFlags = 0x2L;
        }
        toolbars.invalidateAll();
        // Queues executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the toolbar binding, the only observed field.
                return onChangeToolbars((com.dalvovia.switchplus.databinding.ToolbarLightBinding) object, fieldId);
        }
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the toolbar's bindings run.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbars);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbars
        flag 1 (0x2L): null
    flag mapping end*/
    private boolean onChangeToolbars(com.dalvovia.switchplus.databinding.ToolbarLightBinding Toolbars, int fieldId) {
        // Only a whole-object change (BR._all) marks the toolbar dirty; any other field id returns
        // false.
        if (fieldId == com.dalvovia.switchplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner on to the included toolbar as well.
        toolbars.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }
}
