/*
 * Binds fragment_general_information. One mapBindings pass fills 36 slots with the root
 * ScrollView, nine bindings of included layouts with the views that contain them, and the views
 * with ids, and the constructor hands these to the parent. The nine included bindings are then
 * tied to this one: linking, invalidation, pending checks, lifecycle owner and execution are each
 * forwarded to them in the same fixed order. Each included binding is also local field 0 to 8, and
 * a whole-binding change in it sets one dirty bit; bit 9 marks a full invalidation.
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

public class FragmentGeneralInformationBindingImpl extends FragmentGeneralInformationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirty-six slots, the same count given to mapBindings; includes and their containers
        // take slots 1 to 18.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // Read as: the container in slot 1 holds one include, layout_title, whose binding goes in
        // slot 2. The same pairing repeats up to container 17 and slot 18.
        sIncludes.setIncludes(1, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {R.layout.layout_title});
        sIncludes.setIncludes(3, 
            new String[] {"layout_title"},
            new int[] {4},
            new int[] {R.layout.layout_title});
        sIncludes.setIncludes(5, 
            new String[] {"layout_title"},
            new int[] {6},
            new int[] {R.layout.layout_title});
        sIncludes.setIncludes(7, 
            new String[] {"layout_title"},
            new int[] {8},
            new int[] {R.layout.layout_title});
        sIncludes.setIncludes(9, 
            new String[] {"layout_title"},
            new int[] {10},
            new int[] {R.layout.layout_title});
        sIncludes.setIncludes(11, 
            new String[] {"layout_title"},
            new int[] {12},
            new int[] {R.layout.layout_title});
        // The two content includes sit in slots 14 and 18 inside containers 13 and 17, which the
        // constructor passes as ExpandableLayout.
        sIncludes.setIncludes(13, 
            new String[] {"layout_content_6"},
            new int[] {14},
            new int[] {R.layout.layout_content_6});
        sIncludes.setIncludes(15, 
            new String[] {"layout_title"},
            new int[] {16},
            new int[] {R.layout.layout_title});
        sIncludes.setIncludes(17, 
            new String[] {"layout_content_7"},
            new int[] {18},
            new int[] {R.layout.layout_content_7});
        // Plain id lookups start at slot 19, after all slots used by includes and their
        // containers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 19);
        sViewsWithIds.put(R.id.textView7, 20);
        sViewsWithIds.put(R.id.textView8, 21);
        sViewsWithIds.put(R.id.imageView13, 22);
        sViewsWithIds.put(R.id.textView23, 23);
        sViewsWithIds.put(R.id.textView24, 24);
        sViewsWithIds.put(R.id.webview, 25);
        // Five pairs follow: each expandableLayoutN slot is passed as ExpandableLayout and the
        // layoutContentN slot after it as a plain View.
        sViewsWithIds.put(R.id.expandableLayout1, 26);
        sViewsWithIds.put(R.id.layoutContent1, 27);
        sViewsWithIds.put(R.id.expandableLayout2, 28);
        sViewsWithIds.put(R.id.layoutContent2, 29);
        sViewsWithIds.put(R.id.expandableLayout3, 30);
        sViewsWithIds.put(R.id.layoutContent3, 31);
        sViewsWithIds.put(R.id.expandableLayout4, 32);
        sViewsWithIds.put(R.id.layoutContent4, 33);
        sViewsWithIds.put(R.id.expandableLayout5, 34);
        sViewsWithIds.put(R.id.layoutContent5, 35);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentGeneralInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 must cover the highest slot, 35, because mapBindings sizes the array by this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentGeneralInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine local fields, one for each included binding, numbered 0 to 8 in onFieldChange.
        // Slots are pulled in the parent's parameter order, so the list jumps around: expandable
        // layouts 26 to 34 come first, then 13 and 17.
        super(bindingComponent, root, 9
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[26]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[28]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[30]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[32]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[34]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[13]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[17]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[35]
            , (com.dalvovia.switchplus.databinding.LayoutContent6Binding) bindings[14]
            , (com.dalvovia.switchplus.databinding.LayoutContent7Binding) bindings[18]
            , (com.dalvovia.switchplus.databinding.LayoutTitleBinding) bindings[2]
            , (com.dalvovia.switchplus.databinding.LayoutTitleBinding) bindings[4]
            , (com.dalvovia.switchplus.databinding.LayoutTitleBinding) bindings[6]
            , (com.dalvovia.switchplus.databinding.LayoutTitleBinding) bindings[8]
            , (com.dalvovia.switchplus.databinding.LayoutTitleBinding) bindings[10]
            , (com.dalvovia.switchplus.databinding.LayoutTitleBinding) bindings[12]
            , (com.dalvovia.switchplus.databinding.LayoutTitleBinding) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.webkit.WebView) bindings[25]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the layout marker tags on the root and on nine tagged container views; setRootTag
        // later records this binding on the root.
        this.mboundView0.setTag(null);
        this.layout1.setTag(null);
        this.layout2.setTag(null);
        this.layout3.setTag(null);
        this.layout4.setTag(null);
        this.layout5.setTag(null);
        this.layout6.setTag(null);
        this.expandableLayout6.setTag(null);
        this.layout7.setTag(null);
        this.expandableLayout7.setTag(null);
        // Marks each included binding as contained by this one, so a rebind it requests goes
        // through this binding; the order matches local field ids 0 to 8.
        setContainedBinding(this.layoutTitle1);
        setContainedBinding(this.layoutTitle2);
        setContainedBinding(this.layoutTitle3);
        setContainedBinding(this.layoutTitle4);
        setContainedBinding(this.layoutTitle5);
        setContainedBinding(this.layoutTitle6);
        setContainedBinding(this.layoutContent6);
        setContainedBinding(this.layoutTitle7);
        setContainedBinding(this.layoutContent7);
        setRootTag(root);
        // Runs after the children are linked and the root is tagged, so the first rebind covers
        // this binding and all nine included ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is bit 9, the one bit not tied to an included binding. It replaces the
                // all-ones start value, while child bits 0 to 8 stay clear because each child
                // invalidates itself below.
                mDirtyFlags = 0x200L;
        }
        layoutTitle1.invalidateAll();
        layoutTitle2.invalidateAll();
        layoutTitle3.invalidateAll();
        layoutTitle4.invalidateAll();
        layoutTitle5.invalidateAll();
        layoutTitle6.invalidateAll();
        layoutContent6.invalidateAll();
        layoutTitle7.invalidateAll();
        layoutContent7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags first, then each included binding in the fixed order,
        // and returns on the first pending one. For example, with own flags at 0 and only
        // layoutTitle3 pending, three child checks run before true comes back.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitle1.hasPendingBindings()) {
            return true;
        }
        if (layoutTitle2.hasPendingBindings()) {
            return true;
        }
        if (layoutTitle3.hasPendingBindings()) {
            return true;
        }
        if (layoutTitle4.hasPendingBindings()) {
            return true;
        }
        if (layoutTitle5.hasPendingBindings()) {
            return true;
        }
        if (layoutTitle6.hasPendingBindings()) {
            return true;
        }
        if (layoutContent6.hasPendingBindings()) {
            return true;
        }
        if (layoutTitle7.hasPendingBindings()) {
            return true;
        }
        if (layoutContent7.hasPendingBindings()) {
            return true;
        }
        // False only when this binding and all nine included ones are clean.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables: any id and value are accepted without being stored, and
        // true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The base class goes first, then each included binding gets the same owner, so
        // observation inside the includes follows the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitle1.setLifecycleOwner(lifecycleOwner);
        layoutTitle2.setLifecycleOwner(lifecycleOwner);
        layoutTitle3.setLifecycleOwner(lifecycleOwner);
        layoutTitle4.setLifecycleOwner(lifecycleOwner);
        layoutTitle5.setLifecycleOwner(lifecycleOwner);
        layoutTitle6.setLifecycleOwner(lifecycleOwner);
        layoutContent6.setLifecycleOwner(lifecycleOwner);
        layoutTitle7.setLifecycleOwner(lifecycleOwner);
        layoutContent7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id: 0 to 5 are layoutTitle1 to 6, 6 is layoutContent6, 7 is
        // layoutTitle7 and 8 is layoutContent7; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle1((com.dalvovia.switchplus.databinding.LayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeLayoutTitle2((com.dalvovia.switchplus.databinding.LayoutTitleBinding) object, fieldId);
            case 2 :
                return onChangeLayoutTitle3((com.dalvovia.switchplus.databinding.LayoutTitleBinding) object, fieldId);
            case 3 :
                return onChangeLayoutTitle4((com.dalvovia.switchplus.databinding.LayoutTitleBinding) object, fieldId);
            case 4 :
                return onChangeLayoutTitle5((com.dalvovia.switchplus.databinding.LayoutTitleBinding) object, fieldId);
            case 5 :
                return onChangeLayoutTitle6((com.dalvovia.switchplus.databinding.LayoutTitleBinding) object, fieldId);
            case 6 :
                return onChangeLayoutContent6((com.dalvovia.switchplus.databinding.LayoutContent6Binding) object, fieldId);
            case 7 :
                return onChangeLayoutTitle7((com.dalvovia.switchplus.databinding.LayoutTitleBinding) object, fieldId);
            case 8 :
                return onChangeLayoutContent7((com.dalvovia.switchplus.databinding.LayoutContent7Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle1(com.dalvovia.switchplus.databinding.LayoutTitleBinding LayoutTitle1, int fieldId) {
        // Only a whole-binding change (BR._all) sets this child's bit; other field ids return
        // false and leave the flags as they are.
        if (fieldId == com.dalvovia.switchplus.BR._all) {
            synchronized(this) {
                    // Bit 0 belongs to layoutTitle1: after construction the flags are 0x200, and
                    // this makes them 0x201.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTitle2(com.dalvovia.switchplus.databinding.LayoutTitleBinding LayoutTitle2, int fieldId) {
        if (fieldId == com.dalvovia.switchplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTitle3(com.dalvovia.switchplus.databinding.LayoutTitleBinding LayoutTitle3, int fieldId) {
        if (fieldId == com.dalvovia.switchplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTitle4(com.dalvovia.switchplus.databinding.LayoutTitleBinding LayoutTitle4, int fieldId) {
        if (fieldId == com.dalvovia.switchplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTitle5(com.dalvovia.switchplus.databinding.LayoutTitleBinding LayoutTitle5, int fieldId) {
        if (fieldId == com.dalvovia.switchplus.BR._all) {
            synchronized(this) {
                    // Each case sets the bit 1 shifted left by its local field id, here 1 << 4 =
                    // 0x10.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTitle6(com.dalvovia.switchplus.databinding.LayoutTitleBinding LayoutTitle6, int fieldId) {
        if (fieldId == com.dalvovia.switchplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutContent6(com.dalvovia.switchplus.databinding.LayoutContent6Binding LayoutContent6, int fieldId) {
        if (fieldId == com.dalvovia.switchplus.BR._all) {
            synchronized(this) {
                    // layoutContent6 is local field 6, so its bit is 0x40; with bit 9 also set,
                    // the flags read 0x240.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTitle7(com.dalvovia.switchplus.databinding.LayoutTitleBinding LayoutTitle7, int fieldId) {
        if (fieldId == com.dalvovia.switchplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutContent7(com.dalvovia.switchplus.databinding.LayoutContent7Binding LayoutContent7, int fieldId) {
        if (fieldId == com.dalvovia.switchplus.BR._all) {
            synchronized(this) {
                    // Bit 8, 0x100, is the highest child bit; bit 9 above it is used only by
                    // invalidateAll.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // All bits are dropped in one step. No expression in this layout reads them, so the rest
        // of the pass is running the included bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Each included binding executes its own pending bindings, in the same order used by
        // invalidateAll and hasPendingBindings.
        executeBindingsOn(layoutTitle1);
        executeBindingsOn(layoutTitle2);
        executeBindingsOn(layoutTitle3);
        executeBindingsOn(layoutTitle4);
        executeBindingsOn(layoutTitle5);
        executeBindingsOn(layoutTitle6);
        executeBindingsOn(layoutContent6);
        executeBindingsOn(layoutTitle7);
        executeBindingsOn(layoutContent7);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitle1
        flag 1 (0x2L): layoutTitle2
        flag 2 (0x4L): layoutTitle3
        flag 3 (0x8L): layoutTitle4
        flag 4 (0x10L): layoutTitle5
        flag 5 (0x20L): layoutTitle6
        flag 6 (0x40L): layoutContent6
        flag 7 (0x80L): layoutTitle7
        flag 8 (0x100L): layoutContent7
        flag 9 (0x200L): null
    flag mapping end*/
}
