/*
 * Concrete disclaimer dialog binding. It locates the layout's views by id, passes them to the base
 * class fields, and keeps a dirty flag only so the rebind cycle has a state to clear. The layout
 * declares no variables or observable fields. setVariable therefore reports true for every id
 * without storing anything, onFieldChange never reports a change, and executeBindings only clears
 * the flag.
 */
package com.dalvovia.switchplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

public class FragmentDisclaimerDialogBindingImpl extends FragmentDisclaimerDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 12 hold the views found by id. Slot 0 is the root FrameLayout, hence the 13
        // slots requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 1);
        sViewsWithIds.put(R.id.btn_exit, 2);
        sViewsWithIds.put(R.id.linearLayout, 3);
        sViewsWithIds.put(R.id.weightGoalRG, 4);
        sViewsWithIds.put(R.id.w1, 5);
        sViewsWithIds.put(R.id.w1AnswerTxt, 6);
        sViewsWithIds.put(R.id.w2, 7);
        sViewsWithIds.put(R.id.w2AnswerTxt, 8);
        sViewsWithIds.put(R.id.w3, 9);
        sViewsWithIds.put(R.id.w3AnswerTxt, 10);
        sViewsWithIds.put(R.id.otherTxt, 11);
        sViewsWithIds.put(R.id.setBtn, 12);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentDisclaimerDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentDisclaimerDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each base argument is chosen by slot index. For example, btnExit comes from slot 2 and
        // weightGoalRG from slot 4.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (EditText) bindings[11]
            , (Button) bindings[12]
            , (RadioButton) bindings[5]
            , (EditText) bindings[6]
            , (RadioButton) bindings[7]
            , (EditText) bindings[8]
            , (RadioButton) bindings[9]
            , (EditText) bindings[10]
            , (RadioGroup) bindings[4]
            );
        // The root has no entry in the id map but still fills slot 0, so it is kept in its own
        // private field.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the only flag so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so clearing the flag under the lock is all a
        // rebind needs.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
