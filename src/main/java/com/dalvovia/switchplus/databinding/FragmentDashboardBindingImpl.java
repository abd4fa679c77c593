/*
 * Binds the dashboard layout's fifteen view slots to typed fields and wires one behaviour: a click
 * on the header view calls onProfile on the MainInterface handler. setHandler, or setVariable with
 * id 1, stores the handler and sets dirty bit 0x1. invalidateAll sets bit 0x2, and both paths
 * request a rebind. executeBindings then takes and clears the flags under the object's lock and,
 * if either bit is set, installs or clears the header's click listener. A single
 * OnClickListenerImpl is created lazily and reused, with its handler swapped on each rebind.
 */
package com.dalvovia.switchplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.view.main.MainInterface;

public class FragmentDashboardBindingImpl extends FragmentDashboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
        // ids fill slots 1 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.header_detail, 2);
        sViewsWithIds.put(R.id.user_img, 3);
        sViewsWithIds.put(R.id.username, 4);
        sViewsWithIds.put(R.id.location, 5);
        sViewsWithIds.put(R.id.userId, 6);
        sViewsWithIds.put(R.id.lastLogin, 7);
        sViewsWithIds.put(R.id.buildVer, 8);
        sViewsWithIds.put(R.id.progress, 9);
        sViewsWithIds.put(R.id.image_banner, 10);
        sViewsWithIds.put(R.id.imageView4, 11);
        sViewsWithIds.put(R.id.image_zuellig_logo, 12);
        sViewsWithIds.put(R.id.rv, 13);
        sViewsWithIds.put(R.id.text_version, 14);
    }
    // listeners
    private OnClickListenerImpl mHandlerOnProfileAndroidViewViewOnClickListener;

    public FragmentDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count must be the highest slot index plus one: 14 + 1 = 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base arguments follow the base class's field order, not slot order, so each view is
        // picked by its slot index. bindings[0], the root ConstraintLayout, becomes the container,
        // and 0 is the number of observed local fields.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (ProgressBar) bindings[9]
            , (RecyclerView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[6]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            );
        // Clears the plain tag on the root container. The binding itself is stored under the
        // dataBinding key so ViewDataBinding can find it from the view.
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty so the first executeBindings sets the header listener even if no
        // handler is ever given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings resets it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same id notified in setHandler. A non-null object that is not a
        // MainInterface throws ClassCastException here.
        if (1 == variableId) {
            setHandler((MainInterface) variable);
        }
        else {
            // Other ids return false so the caller knows this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable MainInterface handler) {
        // Marks the handler dirty, so the next executeBindings hands it to the header's click
        // listener.
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so a field change never marks
        // this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setHandler that races this
            // call sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The handler is read outside the lock, so this pass uses whichever handler is current at
        // that moment.
        MainInterface handler = mHandler;
        android.view.View.OnClickListener handlerOnProfileAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both flags. After setHandler alone dirtyFlags is 0x1, and after
        // invalidateAll it is 0x2; 0x1 & 0x3 and 0x2 & 0x3 are both nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null handler the listener stays null, so the header's click listener is
                // removed.
                if (handler != null) {
                    // read handler::onProfile(android.view.View)
                    handlerOnProfileAndroidViewViewOnClickListener = (((mHandlerOnProfileAndroidViewViewOnClickListener == null) ? (mHandlerOnProfileAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnProfileAndroidViewViewOnClickListener).setValue(handler));
                }
            // the user header opens the profile page
            this.header.setOnClickListener(handlerOnProfileAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards clicks to the stored handler. setValue returns this for a non-null handler and null
     * otherwise, so its result can go straight to setOnClickListener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MainInterface value;
        public OnClickListenerImpl setValue(MainInterface value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onProfile(arg0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
