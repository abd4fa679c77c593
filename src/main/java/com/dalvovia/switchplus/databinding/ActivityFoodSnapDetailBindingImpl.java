/*
 * Concrete binding for activity_food_snap_detail: it makes clicks on the date view call the
 * handler's onSetDate, and passes invalidation, pending checks, lifecycle and binding passes on to
 * the included toolbar binding. Construction maps the view tree into an 11-slot array: slot 0 is
 * the root, slot 1 the date view, slot 2 the toolbar, and slots 3 to 10 the other views with ids.
 * It hands those slots to the base constructor, then calls invalidateAll to schedule the first
 * pass. Changes are recorded as bits in mDirtyFlags under the instance lock; executeBindings takes
 * and clears them and reapplies only what the set bits select.
 */
package com.dalvovia.switchplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalvovia.switchplus.R;

public class ActivityFoodSnapDetailBindingImpl extends ActivityFoodSnapDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 11 must match the number of slots mapBindings fills; setIncludes(0, ...)
        // declares that the root at index 0 contains a toolbar_light include, whose binding lands
        // in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_light"},
            new int[] {2},
            new int[] {R.layout.toolbar_light});
        // Views that have ids but no expressions get slots 3 to 10; the date view, which carries
        // an expression, takes slot 1 and is not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date_layout, 3);
        sViewsWithIds.put(R.id.totalTodayCal, 4);
        sViewsWithIds.put(R.id.toggle, 5);
        sViewsWithIds.put(R.id.breakfast, 6);
        sViewsWithIds.put(R.id.lunch, 7);
        sViewsWithIds.put(R.id.dinner, 8);
        sViewsWithIds.put(R.id.snack, 9);
        sViewsWithIds.put(R.id.viewpager, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHandlerOnSetDateAndroidViewViewOnClickListener;

    public ActivityFoodSnapDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills an 11-element array by slot, which the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityFoodSnapDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the toolbar binding, observed as local field 0 (see onFieldChange).
        super(bindingComponent, root, 1
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[5]
            , (com.dalvovia.switchplus.databinding.ToolbarLightBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        // Clears the tags left on the bound views from layout mapping, so the tags are free again.
        this.date.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child binding so its changes reach onFieldChange and its
        // passes run with this binding's.
        setContainedBinding(this.toolbars);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag tied to no variable; it alone forces a full pass, because 0x4 &
                // 0x6 is nonzero and the date listener gets reapplied.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, or its views would not refresh on a full
        // rebind.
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
        // Pending work in the toolbar counts as pending for this binding as well.
        if (toolbars.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the handler variable
        if (1 == variableId) {
            setHandler((com.dalvovia.switchplus.view.foodsnap.foodsnapDetail.FoodSnapDetailInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.dalvovia.switchplus.view.foodsnap.foodsnapDetail.FoodSnapDetailInterface Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 marks the handler as changed so the next pass rebuilds the date click
            // listener.
            mDirtyFlags |= 0x2L;
        }
        // Property id 1 matches the @Bindable handler, so observers of that property are told it
        // changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar needs the same owner, or its lifecycle-aware bindings would not
        // follow this screen.
        toolbars.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbars((com.dalvovia.switchplus.databinding.ToolbarLightBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbars(com.dalvovia.switchplus.databinding.ToolbarLightBinding Toolbars, int fieldId) {
        // 0 means any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen together under the lock, so a change made during the
            // pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvovia.switchplus.view.foodsnap.foodsnapDetail.FoodSnapDetailInterface handler = mHandler;
        android.view.View.OnClickListener handlerOnSetDateAndroidViewViewOnClickListener = null;

        // 0x6 covers the handler bit (0x2) and the full-rebind bit (0x4); with flags 0x1 only,
        // this block and the next are skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null handler the listener stays null, and the next block installs null,
                // which removes the click action from the date view.
                if (handler != null) {
                    // read handler::onSetDate(android.view.View)
                    handlerOnSetDateAndroidViewViewOnClickListener = (((mHandlerOnSetDateAndroidViewViewOnClickListener == null) ? (mHandlerOnSetDateAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnSetDateAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs under the same mask as the block above, so a listener is only installed after
            // it has been recomputed.
            this.date.setOnClickListener(handlerOnSetDateAndroidViewViewOnClickListener);
        }
        // Always flushes the toolbar's own pending bindings, whichever bits were set here.
        executeBindingsOn(toolbars);
    }
    /**
     * Adapts the handler into a click listener; setValue returns null for a null handler, so a
     * listener is only ever installed with a non-null value.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalvovia.switchplus.view.foodsnap.foodsnapDetail.FoodSnapDetailInterface value;
        public OnClickListenerImpl setValue(com.dalvovia.switchplus.view.foodsnap.foodsnapDetail.FoodSnapDetailInterface value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view, which here is always the date view, to the handler.
            this.value.onSetDate(arg0); 
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll then replaces them with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbars
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
