/*
 * Fills a binding for a layout with twenty-three id views and no includes, all taken from one walk
 * of the view tree. The public constructor asks mapBindings for 24 slots, and the private one
 * casts them into the superclass, tags the root and calls invalidateAll. Nothing is observed, so
 * mDirtyFlags only holds the single all bit, which executeBindings clears without updating any
 * view.
 */
package com.dalvovia.switchplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

public class ActivityPurchaseHistorySortBindingImpl extends ActivityPurchaseHistorySortBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, slot 1 goes to the first id view rather than a toolbar.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 23 follow layout order; for example, R.id.btnSave maps to 23 and becomes the
        // seventh view argument.
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.textSortTitle, 2);
        sViewsWithIds.put(R.id.exitBtn, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.btnLastPurchaseDate, 5);
        sViewsWithIds.put(R.id.btnClinicNameAz, 6);
        sViewsWithIds.put(R.id.btnClinicNameZa, 7);
        sViewsWithIds.put(R.id.btnBrandNameAz, 8);
        sViewsWithIds.put(R.id.btnBrandNameZa, 9);
        sViewsWithIds.put(R.id.viewLine, 10);
        sViewsWithIds.put(R.id.textFilterTitle, 11);
        sViewsWithIds.put(R.id.textPurchaseDateTitle, 12);
        sViewsWithIds.put(R.id.textDateStart, 13);
        sViewsWithIds.put(R.id.textTo, 14);
        sViewsWithIds.put(R.id.textDateEnd, 15);
        sViewsWithIds.put(R.id.viewLine2, 16);
        sViewsWithIds.put(R.id.textClinicNameTitle, 17);
        sViewsWithIds.put(R.id.rvClinic, 18);
        sViewsWithIds.put(R.id.textBrandNameTitle, 19);
        sViewsWithIds.put(R.id.rvBrand, 20);
        sViewsWithIds.put(R.id.layoutBtn, 21);
        sViewsWithIds.put(R.id.btnReset, 22);
        sViewsWithIds.put(R.id.btnSave, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPurchaseHistorySortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the root at slot 0 plus the 23 ids above; this count must grow with any added id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityPurchaseHistorySortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observed local fields. Arguments are in field-name order, so
        // the slots jump about: btnBrandNameAz reads 8, guideline reads 1 and viewLine2 reads 16.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[23]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's mapping tag now that slot 0 holds the root.
        this.mboundView0.setTag(null);
        // There is no setContainedBinding call here because there is no child binding to link.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it stands for everything.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no child bindings, pending work depends on this flag alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and any value, null included, stores nothing and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; no view is updated, so each view keeps whatever the layout or
        // other code set.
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
