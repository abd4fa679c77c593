/*
 * Declares typed fields for the sixteen views of the fragment_profile layout, plus one bindable
 * variable, a ProfileInterface handler. The static inflate and bind overloads produce a binding
 * through ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_profile.
 * The forms without a component argument use DataBindingUtil.getDefaultComponent(). getHandler
 * reads the stored handler. setHandler is left abstract, so FragmentProfileBindingImpl both stores
 * the value and schedules the rebind that wires the photo's click listener.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.view.profile.ProfileInterface;
import com.dalvovia.switchplus.widget.CircleImageView;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final Spinner dropdownGender;

  @NonNull
  public final EditText editContactNo;

  @NonNull
  public final ImageView imageCamera;

  @NonNull
  public final ConstraintLayout layoutProfile;

  @NonNull
  public final TextView name2;

  @NonNull
  public final CircleImageView photo;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textDisclaimer;

  @NonNull
  public final TextView textDob;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPhoneFormat;

  @NonNull
  public final TextView titleContactNo;

  @NonNull
  public final TextView titleDob;

  @NonNull
  public final TextView titleGender;

  /**
   * Public so it can be read, but assigning it directly skips setHandler's dirty flag and rebind,
   * so the photo listener would not change.
   */
  @Bindable
  public ProfileInterface mHandler;

  /**
   * Takes sixteen views in this fixed order; FragmentProfileBindingImpl casts its slots to match
   * it one for one.
   */
  public FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, Spinner dropdownGender, EditText editContactNo, ImageView imageCamera,
      ConstraintLayout layoutProfile, TextView name2, CircleImageView photo, ProgressBar progress,
      ScrollView scrollView, TextView textDisclaimer, TextView textDob, TextView textName,
      TextView textPhoneFormat, TextView titleContactNo, TextView titleDob, TextView titleGender) {
    // Passes the observable-field count up before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.dropdownGender = dropdownGender;
    this.editContactNo = editContactNo;
    this.imageCamera = imageCamera;
    this.layoutProfile = layoutProfile;
    this.name2 = name2;
    this.photo = photo;
    this.progress = progress;
    this.scrollView = scrollView;
    this.textDisclaimer = textDisclaimer;
    this.textDob = textDob;
    this.textName = textName;
    this.textPhoneFormat = textPhoneFormat;
    this.titleContactNo = titleContactNo;
    this.titleDob = titleDob;
    this.titleGender = titleGender;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Detached inflation: no parent, not attached, so the root's XML layout params are dropped by
    // LayoutInflater.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile, null, false, _bindingComponent);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Attaches the tree to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, _bindingComponent);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast assumes the view was inflated from fragment_profile.
    return (FragmentProfileBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_profile);
  }

  @Nullable
  public ProfileInterface getHandler() {
    // Null until setHandler runs, and null again after it is called with null.
    return mHandler;
  }

  /**
   * The implementation must store the value, mark the handler flag and request a rebind, or the
   * photo click wiring would go stale.
   */
  public abstract void setHandler(@Nullable ProfileInterface handler);
}
