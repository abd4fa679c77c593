/*
 * Connects the inflated purchase layout to FragmentPurchaseBinding, including a nested
 * ToolbarLightBinding for the included toolbar_light layout. mapBindings fills fourteen slots: the
 * root at 0, the toolbar binding at 1 via sIncludes, and twelve views at 2–13 from sViewsWithIds.
 * The toolbar is the one observed local field, so its changes arrive in onFieldChange and set bit
 * 0x1 of mDirtyFlags. executeBindingsOn then runs the toolbar's work, while invalidateAll sets bit
 * 0x2 and also invalidates the toolbar. Lifecycle owner, invalidation and pending checks are all
 * passed on to the toolbar binding.
 */
package com.dalvovia.switchplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalvovia.switchplus.R;

public class FragmentPurchaseBindingImpl extends FragmentPurchaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 14 matches the slot count given to mapBindings; setIncludes records that the include
        // under slot 0, tagged toolbar_light, is bound into slot 1 using that layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0
                , new String[]{"toolbar_light"}
                , new int[]{1}
                , new int[]{com.dalvovia.switchplus.R.layout.toolbar_light});
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 2 because slot 1 holds the included toolbar; each slot must match its
        // cast in the private constructor, e.g. slot 13 is fab_new_purchase, passed as the
        // ImageView fabNewPurchase.
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.title_select_program, 3);
        sViewsWithIds.put(R.id.btn_sort, 4);
        sViewsWithIds.put(R.id.dropdown_program_name, 5);
        sViewsWithIds.put(R.id.image_logo, 6);
        sViewsWithIds.put(R.id.text_enrolment_date_title, 7);
        sViewsWithIds.put(R.id.text_enrolment_date, 8);
        sViewsWithIds.put(R.id.text_rebate_title, 9);
        sViewsWithIds.put(R.id.text_rebate, 10);
        sViewsWithIds.put(R.id.title_redemption_history, 11);
        sViewsWithIds.put(R.id.rv_purchase_history, 12);
        sViewsWithIds.put(R.id.fab_new_purchase, 13);
    }

    /**
     * Instantiates a new Fragment purchase binding impl.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public FragmentPurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one local field, id 0, which setContainedBinding fills with toolbars;
        // bindings[1] holds a binding object rather than a view, hence the ToolbarLightBinding
        // cast.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[4]
                , (android.widget.Spinner) bindings[5]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ProgressBar) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[3]
                , (com.dalvovia.switchplus.databinding.ToolbarLightBinding) bindings[1]
        );
        this.layoutProfile.setTag(null);
        // Registers toolbars as local field 0 so that its change notifications reach
        // onFieldChange; without this, onChangeToolbars is never reached.
        setContainedBinding(toolbars);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation and is kept apart from bit 0x1, which
            // onChangeToolbars sets; the toolbar is invalidated as well so that its own flags are
            // raised.
            mDirtyFlags = 0x2L;
        }
        toolbars.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the nested toolbar binding still has some, even with this
        // object's flags at 0.
        if (toolbars.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the toolbar binding, so whatever it observes follows the same
        // lifecycle as this binding.
        toolbars.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the toolbar registered by setContainedBinding; any other id falls
            // through to false, leaving the flags untouched.
            case 0:
                return onChangeToolbars((com.dalvovia.switchplus.databinding.ToolbarLightBinding) object, fieldId);
        }
        return false;
    }

    // Only the included toolbar has bindings to execute.
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, then the toolbar's pending bindings run; this object binds
        // nothing of its own.
        executeBindingsOn(toolbars);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    private boolean onChangeToolbars(com.dalvovia.switchplus.databinding.ToolbarLightBinding Toolbars, int fieldId) {
        // Only field id 0 is handled: it sets bit 0x1 and returns true to report that the change
        // affects this binding. Other ids return false and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
