/*
 * Binds an inflated fragment_profile tree to FragmentProfileBinding and turns the handler variable
 * into a click listener on the photo view. mapBindings fills sixteen slots: the root at 0, the
 * photo at 1 and the fifteen id-registered views at 2 to 15. Setting the handler, through
 * setHandler or setVariable with id 1, marks dirty bit 0x1 and requests a rebind. invalidateAll
 * marks bit 0x2 instead. On the next executeBindings, either bit causes the photo's listener to be
 * set to a reused OnClickListenerImpl forwarding to the handler, or cleared when the handler is
 * null.
 */
package com.dalvovia.switchplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.view.profile.ProfileInterface;
import com.dalvovia.switchplus.widget.CircleImageView;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 2 because slot 0 is the root and slot 1 is the photo, which mapping
        // finds by tag since its click listener is bound; each number must match the constructor's
        // cast index.
        sViewsWithIds.put(R.id.btn_save, 2);
        sViewsWithIds.put(R.id.image_camera, 3);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.title_dob, 6);
        sViewsWithIds.put(R.id.text_dob, 7);
        sViewsWithIds.put(R.id.title_gender, 8);
        sViewsWithIds.put(R.id.dropdown_gender, 9);
        sViewsWithIds.put(R.id.name2, 10);
        sViewsWithIds.put(R.id.title_contact_no, 11);
        sViewsWithIds.put(R.id.edit_contact_no, 12);
        sViewsWithIds.put(R.id.text_phone_format, 13);
        sViewsWithIds.put(R.id.text_disclaimer, 14);
        sViewsWithIds.put(R.id.text_name, 15);
    }
    // listeners
    private OnClickListenerImpl mHandlerOnUploadPhotoAndroidViewViewOnClickListener;

    public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: root, photo and the fourteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, e.g. slot 9 (dropdown_gender) is the second
        // argument and slot 0 (root) the fifth.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (Spinner) bindings[9]
            , (EditText) bindings[12]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[10]
            , (CircleImageView) bindings[1]
            , (ProgressBar) bindings[4]
            , (ScrollView) bindings[5]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            );
        this.layoutProfile.setTag(null);
        // Clears the tag that located the photo, as for the root above.
        this.photo.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate flag; 0x1 belongs to the handler.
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
        // 1 is the id of the handler variable
        if (1 == variableId) {
            setHandler((ProfileInterface) variable);
        }
        else {
            // Unknown ids are refused with false so the caller knows the variable does not belong
            // to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable ProfileInterface Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // OR keeps any pending bits, e.g. a new binding holding 0x2 becomes 0x3 after its
            // first setHandler.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that variable 1 changed before the rebind is scheduled.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setHandler during the rest of this
            // method sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileInterface handler = mHandler;
        OnClickListenerImpl handlerOnUploadPhotoListener = null;
        // 0x3 covers both bits, so a handler change or a full invalidation rebuilds the listener.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null handler leaves the listener null, which removes any click listener from the
            // photo below.
            if (handler != null) {
                if (mHandlerOnUploadPhotoAndroidViewViewOnClickListener == null) {
                    mHandlerOnUploadPhotoAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                handlerOnUploadPhotoListener = mHandlerOnUploadPhotoAndroidViewViewOnClickListener.setValue(handler);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.photo.setOnClickListener(handlerOnUploadPhotoListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ProfileInterface value;
        public OnClickListenerImpl setValue(ProfileInterface value) {
            this.value = value;
            // Null in gives null out, so a caller can attach the result directly and clear the
            // listener for a null handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the current handler's onUploadPhoto.
            value.onUploadPhoto(arg0); 
        }
    }
}
