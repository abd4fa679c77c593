/*
 * Connects the inflated program layout to FragmentProgramBinding. The static table maps six view
 * ids to slots 1–6, and mapBindings fills a seven-slot array with the root in slot 0. The private
 * constructor then hands those slots to the superclass fields. The layout binds no variables or
 * observed fields, so the only state is mDirtyFlags, which invalidateAll sets and executeBindings
 * clears under the object's lock. Construction ends with invalidateAll, so one rebind is scheduled
 * before the binding is used.
 */
package com.dalvovia.switchplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

public class FragmentProgramBindingImpl extends FragmentProgramBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers here must match the casts in the private constructor; for example,
        // R.id.fab_program goes to slot 4, which is passed as the ImageView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_program_details, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.fab_program, 4);
        sViewsWithIds.put(R.id.layout_no_data, 5);
        sViewsWithIds.put(R.id.text_no_data, 6);
    }

    /**
     * Instantiates a new Fragment program binding impl.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public FragmentProgramBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 covers slot 0 for the root plus slots 1–6 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentProgramBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has no cases and
        // returns false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.ProgressBar) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the root's plain tag once it is captured as layoutHistory; the keyed dataBinding
        // tag on the next line is separate and lets this binding be found again from the root
        // view.
        this.layoutHistory.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Field initializers run when super returns, so mDirtyFlags already holds all ones here;
        // this call narrows it to 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending; the flags read 0 only after executeBindings has
            // cleared them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Nothing is bound here; only the dirty flags are cleared.
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
