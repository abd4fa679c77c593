/*
 * Binds a redemption list item: five title and value TextView pairs (brand, clinic, rebate amount,
 * purchase date, purchase quantity) and a collect button. The constructor maps them into an array,
 * passes all eleven to RedemptionListItemBinding, tags the root LinearLayout and schedules a
 * rebind. executeBindings only clears the dirty flag, as no expressions are bound. That flag is
 * the state shared by invalidateAll, hasPendingBindings and executeBindings, always under the
 * object's lock.
 */
package com.dalvovia.switchplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

public class RedemptionListItemBindingImpl extends RedemptionListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Titles take the odd slots 1, 3, 5, 7 and 9, and their values the even slots 2 to 10. The
        // button is last at 11, and slot 0 stays for the root.
        sViewsWithIds.put(R.id.textBrandNameTitle, 1);
        sViewsWithIds.put(R.id.textBrandName, 2);
        sViewsWithIds.put(R.id.textClinicNameTitle, 3);
        sViewsWithIds.put(R.id.textClinicName, 4);
        sViewsWithIds.put(R.id.textAmountRebateTitle, 5);
        sViewsWithIds.put(R.id.textAmountRebate, 6);
        sViewsWithIds.put(R.id.textPurchaseDateTitle, 7);
        sViewsWithIds.put(R.id.textPurchaseDate, 8);
        sViewsWithIds.put(R.id.textPurchaseQuantityTitle, 9);
        sViewsWithIds.put(R.id.textPurchaseQuantity, 10);
        sViewsWithIds.put(R.id.buttonCollect, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RedemptionListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus eleven ids. A new id must also raise this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RedemptionListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the base constructor's order: the button first, then each pair with its
        // value before its title. For example, bindings[6] textAmountRebate precedes bindings[5]
        // textAmountRebateTitle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and requests a rebind, which runs executeBindings before the item is
        // drawn.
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
        // Returns true for any id and keeps nothing, because the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change ever calls for a rebind.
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
