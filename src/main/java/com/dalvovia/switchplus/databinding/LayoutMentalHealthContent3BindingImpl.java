/*
 * Concrete binding for layout_mental_health_content_3 that finds its fifteen TextViews through an
 * id-to-slot table and hands them to the abstract parent's fields. The root LinearLayout sits in
 * slot 0 and is kept privately. No variables or observed fields exist, so mDirtyFlags is the only
 * state: invalidateAll marks it and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it.
 */
package com.dalvovia.switchplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

public class LayoutMentalHealthContent3BindingImpl extends LayoutMentalHealthContent3Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills; slots 1 to
        // 15 are taken here and slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textPhone1, 1);
        sViewsWithIds.put(R.id.textPhone2, 2);
        sViewsWithIds.put(R.id.textPhone3, 3);
        sViewsWithIds.put(R.id.textPhone4, 4);
        sViewsWithIds.put(R.id.textPhone5, 5);
        sViewsWithIds.put(R.id.textPhone6, 6);
        sViewsWithIds.put(R.id.textPhone7, 7);
        sViewsWithIds.put(R.id.textPhone8, 8);
        sViewsWithIds.put(R.id.textPhone9, 9);
        sViewsWithIds.put(R.id.textPhone10, 10);
        sViewsWithIds.put(R.id.textPhone11, 11);
        sViewsWithIds.put(R.id.website1, 12);
        sViewsWithIds.put(R.id.website2, 13);
        sViewsWithIds.put(R.id.website3, 14);
        sViewsWithIds.put(R.id.website4, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutMentalHealthContent3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots cover the root at 0 and the table's slots 1 to 15; adding a view needs a new
        // slot and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutMentalHealthContent3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's lexical parameter order, so the phone slots are read as 1,
        // 10, 11, 2 through 9, then 12 to 15 for website1 to website4; for example textPhone10
        // receives bindings[10].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag from the inflated layout before setRootTag stores this binding on
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit so the first binding pass runs once and then clears it.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
