/*
 * Fills the activity_module_detail binding fields from one walk of the view tree and drives the
 * included toolbar's binding; this class binds no values of its own. Slot positions come from
 * sIncludes and sViewsWithIds, and the private constructor casts each slot into the superclass.
 * mDirtyFlags records pending work: invalidateAll sets the all bit, a toolbar change sets 0x1, and
 * executeBindings clears both before running the toolbar.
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

public class ActivityModuleDetailBindingImpl extends ActivityModuleDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the root, the toolbar, and then the eight id views in slots 2 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_light"},
            new int[] {1},
            new int[] {R.layout.toolbar_light});
        sViewsWithIds = new SparseIntArray();
        // Slot order here, not field order, decides the casts; for example, progress is slot 2 but
        // the fourth view argument.
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.videoLayout, 3);
        sViewsWithIds.put(R.id.nonVideoLayout, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.moduleTitle, 6);
        sViewsWithIds.put(R.id.moduleDesc, 7);
        sViewsWithIds.put(R.id.webView, 8);
        sViewsWithIds.put(R.id.videoLoading, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityModuleDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityModuleDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // moduleDesc is the first view parameter but reads slot 7; the 1 counts the single
        // observed field, the toolbar.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ScrollView) bindings[5]
            , (com.dalvovia.switchplus.databinding.ToolbarLightBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[9]
            , (android.webkit.WebView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root tag, which the mapping walk has already used.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbars);
        setRootTag(root);
        // Without this call, the toolbar would not be invalidated and no first pass would be
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child first, then requests one rebind that covers both.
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
        // A dirty toolbar makes this binding report pending work, even when its own flags are 0.
        if (toolbars.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar binding the same lifecycle owner as this binding.
        toolbars.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only observed field; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbars((com.dalvovia.switchplus.databinding.ToolbarLightBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbars(com.dalvovia.switchplus.databinding.ToolbarLightBinding Toolbars, int fieldId) {
        // Returns true only for BR._all, which tells the base class to request a rebind.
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
            // Resets the flags under the lock before any work starts; a change raised while the
            // toolbar rebinds sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbars);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbars
        flag 1 (0x2L): null
    flag mapping end*/
}
