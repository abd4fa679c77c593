/*
 * Binds fragment_mental_health, a layout with no variables of its own, whose work is driving four
 * included child bindings. The static tables tell mapBindings where each view and include sits in
 * a nine-slot array. The constructor hands the slots to the base class, marks the children as
 * contained and invalidates everything. From then on, invalidation, pending checks, the lifecycle
 * owner and rebinding are forwarded to the children in one fixed order: layoutTitle1,
 * layoutTitle2, layoutTitle3, layoutContent3. mDirtyFlags, guarded by this object's lock, holds
 * one bit per child plus bit 4 for a full rebind.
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

public class FragmentMentalHealthBindingImpl extends FragmentMentalHealthBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nine slots: the root at 0, content at 1, the title includes at 2 to 4,
        // expandableLayout3 at 5, the content include at 6, and the two id-only expandable layouts
        // at 7 and 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Slot 1 is the parent of three layout_title includes placed at slots 2, 3 and 4.
        sIncludes.setIncludes(1, 
            new String[] {"layout_title", "layout_title", "layout_title"},
            new int[] {2, 3, 4},
            new int[] {R.layout.layout_title, R.layout.layout_title, R.layout.layout_title});
        // Slot 5 is expandableLayout3, the parent of the layout_mental_health_content_3 include at
        // slot 6.
        sIncludes.setIncludes(5, 
            new String[] {"layout_mental_health_content_3"},
            new int[] {6},
            new int[] {R.layout.layout_mental_health_content_3});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.expandableLayout1, 7);
        sViewsWithIds.put(R.id.expandableLayout2, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentMentalHealthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMentalHealthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one per child binding, match cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[1]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[7]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[8]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[5]
            , (com.dalvovia.switchplus.databinding.LayoutMentalHealthContent3Binding) bindings[6]
            , (com.dalvovia.switchplus.databinding.LayoutTitleBinding) bindings[2]
            , (com.dalvovia.switchplus.databinding.LayoutTitleBinding) bindings[3]
            , (com.dalvovia.switchplus.databinding.LayoutTitleBinding) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags mapBindings read on the include parents; expandableLayout1 and
        // expandableLayout2 were found by id instead.
        this.content.setTag(null);
        this.expandableLayout3.setTag(null);
        // Marking each child as contained routes its own rebind requests through this binding.
        setContainedBinding(this.layoutTitle1);
        setContainedBinding(this.layoutTitle2);
        setContainedBinding(this.layoutTitle3);
        setContainedBinding(this.layoutContent3);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 4. The child bindings keep their own flags and are invalidated
                // below, before one rebind is requested.
                mDirtyFlags = 0x10L;
        }
        layoutTitle1.invalidateAll();
        layoutTitle2.invalidateAll();
        layoutTitle3.invalidateAll();
        layoutContent3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked only once this binding's own flags are clear, and the first child
        // with pending work ends the check.
        if (layoutTitle1.hasPendingBindings()) {
            return true;
        }
        if (layoutTitle2.hasPendingBindings()) {
            return true;
        }
        if (layoutTitle3.hasPendingBindings()) {
            return true;
        }
        if (layoutContent3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist, so any id and value are accepted without being stored.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Children get the same owner so that anything they observe follows the same lifecycle.
        layoutTitle1.setLifecycleOwner(lifecycleOwner);
        layoutTitle2.setLifecycleOwner(lifecycleOwner);
        layoutTitle3.setLifecycleOwner(lifecycleOwner);
        layoutContent3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class calls this when an observed field changes. Ids 0 to 3 are the four
        // children, and any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle1((com.dalvovia.switchplus.databinding.LayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeLayoutTitle2((com.dalvovia.switchplus.databinding.LayoutTitleBinding) object, fieldId);
            case 2 :
                return onChangeLayoutTitle3((com.dalvovia.switchplus.databinding.LayoutTitleBinding) object, fieldId);
            case 3 :
                return onChangeLayoutContent3((com.dalvovia.switchplus.databinding.LayoutMentalHealthContent3Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle1(com.dalvovia.switchplus.databinding.LayoutTitleBinding LayoutTitle1, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0 and returns true so that a rebind is
        // requested; a single-property change is ignored.
        if (fieldId == com.dalvovia.switchplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTitle2(com.dalvovia.switchplus.databinding.LayoutTitleBinding LayoutTitle2, int fieldId) {
        if (fieldId == com.dalvovia.switchplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTitle3(com.dalvovia.switchplus.databinding.LayoutTitleBinding LayoutTitle3, int fieldId) {
        if (fieldId == com.dalvovia.switchplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutContent3(com.dalvovia.switchplus.databinding.LayoutMentalHealthContent3Binding LayoutContent3, int fieldId) {
        if (fieldId == com.dalvovia.switchplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so an invalidation during their binding
            // leaves a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        // executeBindingsOn binds each child within this same pass, in declaration order.
        executeBindingsOn(layoutTitle1);
        executeBindingsOn(layoutTitle2);
        executeBindingsOn(layoutTitle3);
        executeBindingsOn(layoutContent3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitle1
        flag 1 (0x2L): layoutTitle2
        flag 2 (0x4L): layoutTitle3
        flag 3 (0x8L): layoutContent3
        flag 4 (0x10L): null
    flag mapping end*/
}
