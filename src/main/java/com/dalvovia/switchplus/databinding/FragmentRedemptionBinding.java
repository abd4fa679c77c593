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
 * Abstract holder for the fragment_redemption layout. It has no included layouts, and each final
 * field is set once by a subclass calling the constructor in this parameter order.
 */
public abstract class FragmentRedemptionBinding extends ViewDataBinding {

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
     * The Rv redemption history.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRedemptionHistory;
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
     * Instantiates a new Fragment redemption binding.
     *
     * @param _bindingComponent the binding component
     * @param _root             the root
     * @param _localFieldCount  the local field count
     * @param btnSort           the btn sort
     * @param dropdownProgramName the dropdown program name
     * @param imageLogo         the image logo
     * @param layoutProfile     the layout profile
     * @param progress          the progress
     * @param rvRedemptionHistory the rv redemption history
     * @param textEnrolmentDate the text enrolment date
     * @param textEnrolmentDateTitle the text enrolment date title
     * @param textRebate        the text rebate
     * @param textRebateTitle   the text rebate title
     * @param titleRedemptionHistory the title redemption history
     * @param titleSelectProgram the title select program
     */
    public FragmentRedemptionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView btnSort
            , android.widget.Spinner dropdownProgramName
            , android.widget.ImageView imageLogo
            , androidx.constraintlayout.widget.ConstraintLayout layoutProfile
            , android.widget.ProgressBar progress
            , androidx.recyclerview.widget.RecyclerView rvRedemptionHistory
            , android.widget.TextView textEnrolmentDate
            , android.widget.TextView textEnrolmentDateTitle
            , android.widget.TextView textRebate
            , android.widget.TextView textRebateTitle
            , android.widget.TextView titleRedemptionHistory
            , android.widget.TextView titleSelectProgram) {
        // The local field count goes to ViewDataBinding unchanged; the subclass passes 0 because
        // nothing here is observed.
        super(_bindingComponent, _root, _localFieldCount);
        // Parameter order is the contract with the subclass. Swapping two views of the same type,
        // such as the TextViews, would still compile but bind the wrong view.
        this.btnSort = btnSort;
        this.dropdownProgramName = dropdownProgramName;
        this.imageLogo = imageLogo;
        this.layoutProfile = layoutProfile;
        this.progress = progress;
        this.rvRedemptionHistory = rvRedemptionHistory;
        this.textEnrolmentDate = textEnrolmentDate;
        this.textEnrolmentDateTitle = textEnrolmentDateTitle;
        this.textRebate = textRebate;
        this.textRebateTitle = textRebateTitle;
        this.titleRedemptionHistory = titleRedemptionHistory;
        this.titleSelectProgram = titleSelectProgram;
    }

    /**
     * Bind fragment redemption binding.
     *
     * @param view the view
     * @return the fragment redemption binding
     */
    public static FragmentRedemptionBinding bind(@NonNull View view) {
        // This and the other non-deprecated overloads add the default component from
        // DataBindingUtil and forward to a deprecated overload that takes one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate fragment redemption binding.
     *
     * @param inflater      the inflater
     * @param root          the root
     * @param attachToRoot  the attach to root
     * @return the fragment redemption binding
     */
    @NonNull
    public static FragmentRedemptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The root and attachToRoot values are passed through unchanged to the four-argument
        // inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind fragment redemption binding.
     *
     * @param view             the view
     * @param bindingComponent the binding component
     * @return the fragment redemption binding
     */
    @Deprecated
    public static FragmentRedemptionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // R.layout.fragment_redemption is passed so the view is bound as this layout; the view
        // given should be the root of that layout.
        return (FragmentRedemptionBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_redemption);
    }

    /**
     * Inflate fragment redemption binding.
     *
     * @param inflater         the inflater
     * @param root             the root
     * @param attachToRoot     the attach to root
     * @param bindingComponent the binding component
     * @return the fragment redemption binding
     */
    @Deprecated
    @NonNull
    public static FragmentRedemptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // All inflate overloads end here or in the two-argument form with the same layout id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_redemption, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflate fragment redemption binding.
     *
     * @param inflater the inflater
     * @return the fragment redemption binding
     */
    @NonNull
    public static FragmentRedemptionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the result comes back detached and the caller must place its root
        // in a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate fragment redemption binding.
     *
     * @param inflater         the inflater
     * @param bindingComponent the binding component
     * @return the fragment redemption binding
     */
    @Deprecated
    @NonNull
    public static FragmentRedemptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns the inflated root without adding it to any
        // view group.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_redemption, null, false, bindingComponent);
    }
}
