package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

/**
 * Abstract holder for the fragment_purchase layout. Every field is final and set once, by a
 * subclass calling the constructor with the views in this exact parameter order.
 */
public abstract class FragmentPurchaseBinding extends ViewDataBinding {

    /**
     * The Toolbars.
     */
    @NonNull
    public final com.dalvovia.switchplus.databinding.ToolbarLightBinding toolbars;

    /**
     * The Btn sort.
     */
    @NonNull
    public final android.widget.ImageView btnSort;
    /**
     * The Dropdown program name.
     */
    @NonNull
    public final android.widget.Spinner dropdownProgramName;
    /**
     * The Fab new purchase.
     */
    @NonNull
    public final android.widget.ImageView fabNewPurchase;
    /**
     * The Image logo.
     */
    @NonNull
    public final android.widget.ImageView imageLogo;
    /**
     * The Layout profile.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutProfile;
    /**
     * The Progress.
     */
    @NonNull
    public final android.widget.ProgressBar progress;
    /**
     * The Rv purchase history.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPurchaseHistory;
    /**
     * The Text enrolment date.
     */
    @NonNull
    public final android.widget.TextView textEnrolmentDate;
    /**
     * The Text enrolment date title.
     */
    @NonNull
    public final android.widget.TextView textEnrolmentDateTitle;
    /**
     * The Text rebate.
     */
    @NonNull
    public final android.widget.TextView textRebate;
    /**
     * The Text rebate title.
     */
    @NonNull
    public final android.widget.TextView textRebateTitle;
    /**
     * The Title redemption history.
     */
    @NonNull
    public final android.widget.TextView titleRedemptionHistory;
    /**
     * The Title select program.
     */
    @NonNull
    public final android.widget.TextView titleSelectProgram;

    /**
     * Instantiates a new Fragment purchase binding.
     *
     * @param _bindingComponent the binding component
     * @param _root             the root
     * @param _localFieldCount  the local field count
     * @param btnSort           the btn sort
     * @param dropdownProgramName the dropdown program name
     * @param fabNewPurchase    the fab new purchase
     * @param imageLogo         the image logo
     * @param layoutProfile     the layout profile
     * @param progress          the progress
     * @param rvPurchaseHistory the rv purchase history
     * @param textEnrolmentDate the text enrolment date
     * @param textEnrolmentDateTitle the text enrolment date title
     * @param textRebate        the text rebate
     * @param textRebateTitle   the text rebate title
     * @param titleRedemptionHistory the title redemption history
     * @param titleSelectProgram the title select program
     * @param toolbars          the toolbars
     */
    public FragmentPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView btnSort
            , android.widget.Spinner dropdownProgramName
            , android.widget.ImageView fabNewPurchase
            , android.widget.ImageView imageLogo
            , androidx.constraintlayout.widget.ConstraintLayout layoutProfile
            , android.widget.ProgressBar progress
            , androidx.recyclerview.widget.RecyclerView rvPurchaseHistory
            , android.widget.TextView textEnrolmentDate
            , android.widget.TextView textEnrolmentDateTitle
            , android.widget.TextView textRebate
            , android.widget.TextView textRebateTitle
            , android.widget.TextView titleRedemptionHistory
            , android.widget.TextView titleSelectProgram
            , com.dalvovia.switchplus.databinding.ToolbarLightBinding toolbars) {
        // The local field count tells ViewDataBinding how many observed fields the subclass
        // tracks. The included toolbar counts as one.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSort = btnSort;
        this.dropdownProgramName = dropdownProgramName;
        this.fabNewPurchase = fabNewPurchase;
        this.imageLogo = imageLogo;
        this.layoutProfile = layoutProfile;
        this.progress = progress;
        this.rvPurchaseHistory = rvPurchaseHistory;
        this.textEnrolmentDate = textEnrolmentDate;
        this.textEnrolmentDateTitle = textEnrolmentDateTitle;
        this.textRebate = textRebate;
        this.textRebateTitle = textRebateTitle;
        this.titleRedemptionHistory = titleRedemptionHistory;
        this.titleSelectProgram = titleSelectProgram;
        // Unlike the other fields, toolbars is a child binding for the included toolbar_light
        // layout, not a plain view.
        this.toolbars = toolbars;
    }

    /**
     * Bind fragment purchase binding.
     *
     * @param view the view
     * @return the fragment purchase binding
     */
    public static FragmentPurchaseBinding bind(@NonNull View view) {
        // This and the other non-deprecated overloads add the default component from
        // DataBindingUtil and forward to a deprecated overload that takes one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate fragment purchase binding.
     *
     * @param inflater      the inflater
     * @param root          the root
     * @param attachToRoot  the attach to root
     * @return the fragment purchase binding
     */
    @NonNull
    public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The root and attachToRoot values are passed through unchanged to the four-argument
        // inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind fragment purchase binding.
     *
     * @param view             the view
     * @param bindingComponent the binding component
     * @return the fragment purchase binding
     */
    @Deprecated
    public static FragmentPurchaseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // R.layout.fragment_purchase is passed so the view is bound as this layout; the view given
        // should be the root of that layout.
        return (FragmentPurchaseBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_purchase);
    }

    /**
     * Inflate fragment purchase binding.
     *
     * @param inflater         the inflater
     * @param root             the root
     * @param attachToRoot     the attach to root
     * @param bindingComponent the binding component
     * @return the fragment purchase binding
     */
    @Deprecated
    @NonNull
    public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate overload ends here or in the two-argument form, both with the same layout
        // id, so all of them yield a fragment_purchase binding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_purchase, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflate fragment purchase binding.
     *
     * @param inflater the inflater
     * @return the fragment purchase binding
     */
    @NonNull
    public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the result comes back detached and the caller must place its root
        // in a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate fragment purchase binding.
     *
     * @param inflater         the inflater
     * @param bindingComponent the binding component
     * @return the fragment purchase binding
     */
    @Deprecated
    @NonNull
    public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false means the inflated root is returned without being
        // added to any view group.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_purchase, null, false, bindingComponent);
    }
}
