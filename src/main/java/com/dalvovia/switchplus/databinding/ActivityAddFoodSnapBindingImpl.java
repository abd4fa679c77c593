/*
 * Concrete binding for activity_add_food_snap that resolves the layout's views and included
 * toolbar into typed fields and tracks pending work in a dirty-flag mask. The constructor fills 19
 * slots through mapBindings and hands them to the abstract parent in its parameter order. It then
 * registers the toolbar as a contained binding, tags the root and marks everything dirty.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also forward to
 * the toolbar binding, so the included layout follows this one. mDirtyFlags is only read and
 * written inside synchronized(this) blocks.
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
import com.dalvovia.switchplus.view.foodsnap.addFoodsnap.AddFoodSnapInterface;

/**
 * An implementation of {@link ActivityAddFoodSnapBinding}.
 */
@SuppressWarnings("deprecation")
public class ActivityAddFoodSnapBindingImpl extends ActivityAddFoodSnapBinding  {

    /**
     * Records that slot 0, the root, includes toolbar_light, whose binding is placed in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2 to 18 of the bindings array; mapBindings uses it to put each found
     * view in its slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;


    /**
     * Bitmask of pending changes; -1 marks every bit dirty until the constructor's invalidateAll
     * replaces it, and bit 0x1 is set when the toolbar binding reports a change.
     */
    private long mDirtyFlags = -1L;

    static {
        // 19 slots: the root at 0, the toolbar binding at 1, and the 17 id-mapped views at 2 to
        // 18.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_light"},
            new int[] {1},
            new int[] {R.layout.toolbar_light});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.date, 3);
        sViewsWithIds.put(R.id.toggle, 4);
        sViewsWithIds.put(R.id.breakfast, 5);
        sViewsWithIds.put(R.id.lunch, 6);
        sViewsWithIds.put(R.id.dinner, 7);
        sViewsWithIds.put(R.id.snack, 8);
        sViewsWithIds.put(R.id.title_program, 9);
        sViewsWithIds.put(R.id.text_program, 10);
        sViewsWithIds.put(R.id.food_img, 11);
        sViewsWithIds.put(R.id.searchViewBtn, 12);
        sViewsWithIds.put(R.id.progressSearch, 13);
        sViewsWithIds.put(R.id.rv, 14);
        sViewsWithIds.put(R.id.isVegetable, 15);
        sViewsWithIds.put(R.id.isFruit, 16);
        sViewsWithIds.put(R.id.btn_submit, 17);
        sViewsWithIds.put(R.id.progress, 18);
    }

    public ActivityAddFoodSnapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and returns the 19-entry array indexed as set up in
        // the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityAddFoodSnapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the toolbar binding is watched as local field 0, which
        // onFieldChange handles. Each cast takes the slot for the parent's parameter, e.g.
        // breakfast is slot 5, btnSubmit slot 17 and toolbars slot 1.
        super(bindingComponent, root, 1
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.Button) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.SearchView) bindings[12]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RadioGroup) bindings[4]
            , (com.dalvovia.switchplus.databinding.ToolbarLightBinding) bindings[1]
            );
        // The root layout is slot 0 and is kept as coordinatorLayout; its tag is cleared here.
        this.coordinatorLayout.setTag(null);
        // Makes the toolbar binding a child of this one, so its rebinds are driven from here.
        setContainedBinding(this.toolbars);
        // Tags the root with this binding so a later bind(view) on the same view finds this
        // instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks all work dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole mask with one bit, 0x4, separate from the toolbar bit 0x1;
                // any nonzero value counts as pending.
                mDirtyFlags = 4L;
        }
        toolbars.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit; otherwise the answer comes from the
            // included toolbar.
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
        boolean variableSet = true;
        // variable id 1 is the handler
        if (1 == variableId) {
            setHandler((AddFoodSnapInterface) variable);
        }
        else {
            // Any other id returns false, telling the caller the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable AddFoodSnapInterface Handler) {
        this.mHandler = Handler;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so anything it observes follows the same lifecycle.
        toolbars.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar binding, is watched; any other id returns false and
        // triggers no rebind.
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
            // Returning true asks the runtime to rebind; other field ids return false and leave
            // the flags untouched.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every flag before rebinding; the only binding work done here is the
            // toolbar's.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbars);
    }
}
