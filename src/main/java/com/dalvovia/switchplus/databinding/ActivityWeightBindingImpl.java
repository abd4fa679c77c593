/*
 * Connects the weight layout's views to the parent's fields and schedules rebinding through a
 * three-bit mask. A seven-slot table maps the root ConstraintLayout to slot 0, the included
 * toolbar binding to slot 1 and the views with ids to slots 2 to 6. setHandler, reached directly
 * or through setVariable with BR.handler, stores the handler, sets bit 0x2, notifies observers and
 * requests a rebind. invalidateAll sets 0x4 and also invalidates the toolbar, and executeBindings
 * resets the mask and forwards to the toolbar's pending bindings.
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

public class ActivityWeightBindingImpl extends ActivityWeightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven is one root, one include and five id views, and it must match the count given to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_light"},
            new int[] {1},
            new int[] {R.layout.toolbar_light});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stepPieChart, 2);
        sViewsWithIds.put(R.id.currentWeightTv, 3);
        sViewsWithIds.put(R.id.weightGoalText, 4);
        sViewsWithIds.put(R.id.dateRange, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityWeightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityWeightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: currentWeightTv from slot 3, dateRange
        // from 5, the chart from 2, the toolbar from 1, the pager from 6 and weightGoalText from
        // 4.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.github.mikephil.charting.charts.PieChart) bindings[2]
            , (com.dalvovia.switchplus.databinding.ToolbarLightBinding) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbars);
        setRootTag(root);
        // Called last so every field is set before the first rebind is scheduled; it also
        // overwrites the all-ones start value of mDirtyFlags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        toolbars.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read takes the same lock that the setters and the toolbar callback use when they
        // change the mask.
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
        boolean variableSet = true;
        // A matching id with a value of another type throws ClassCastException at the cast, while
        // a null value is accepted and clears the handler.
        if (com.dalvovia.switchplus.BR.handler == variableId) {
            setHandler((com.dalvovia.switchplus.view.tracker.TrackerInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.dalvovia.switchplus.view.tracker.TrackerInterface Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.dalvovia.switchplus.BR.handler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The toolbar gets the same lifecycle owner, so anything it binds follows this screen's
        // lifecycle too.
        super.setLifecycleOwner(lifecycleOwner);
        toolbars.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbars((com.dalvovia.switchplus.databinding.ToolbarLightBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbars(com.dalvovia.switchplus.databinding.ToolbarLightBinding Toolbars, int fieldId) {
        // A change reported for the whole toolbar sets bit 0x1 and returns true; other field ids
        // set nothing and return false.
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
        executeBindingsOn(toolbars);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbars
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
