/*
 * Exposes the views of activity_ienquiry_detail as typed final fields: title and value text pairs
 * for the clinic, phone, address and operating hours, a RecyclerView for the hours, the buttonCall
 * and buttonDirections LinearLayouts, the root ConstraintLayout and the included toolbar's
 * binding. The static factories pass the layout id to ViewDataBinding, which creates the concrete
 * subclass and fills every field through the constructor. The overloads without a component
 * argument use DataBindingUtil's default one.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.R;

public abstract class ActivityIenquiryDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonCall;

  @NonNull
  public final LinearLayout buttonDirections;

  /**
   * This is the root view itself, so for a binding built from this layout it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Only the view is held here; its adapter and layout manager are not set by this class.
   */
  @NonNull
  public final RecyclerView rvOperatingHours;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textPhoneNo;

  @NonNull
  public final TextView textTitleAddress;

  @NonNull
  public final TextView textTitleClinic;

  @NonNull
  public final TextView textTitleOperatingHours;

  @NonNull
  public final TextView textTitlePhoneNo;

  /**
   * The included toolbar is held as its own binding, not as a view.
   */
  @NonNull
  public final ToolbarLightBinding toolbars;

  /**
   * Arguments come in field order, not in the slot order used by the mapping table, so every
   * caller must pass them in this sequence.
   */
  public ActivityIenquiryDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout buttonCall, LinearLayout buttonDirections,
      ConstraintLayout layout, LinearLayout layoutButton, LinearLayout layoutContent,
      RecyclerView rvOperatingHours, TextView textAddress, TextView textPhoneNo,
      TextView textTitleAddress, TextView textTitleClinic, TextView textTitleOperatingHours,
      TextView textTitlePhoneNo, ToolbarLightBinding toolbars) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCall = buttonCall;
    this.buttonDirections = buttonDirections;
    this.layout = layout;
    this.layoutButton = layoutButton;
    this.layoutContent = layoutContent;
    this.rvOperatingHours = rvOperatingHours;
    this.textAddress = textAddress;
    this.textPhoneNo = textPhoneNo;
    this.textTitleAddress = textTitleAddress;
    this.textTitleClinic = textTitleClinic;
    this.textTitleOperatingHours = textTitleOperatingHours;
    this.textTitlePhoneNo = textTitlePhoneNo;
    this.toolbars = toolbars;
  }

  @NonNull
  public static ActivityIenquiryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and ignores the layout parameters
    // declared on it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIenquiryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityIenquiryDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_ienquiry_detail, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityIenquiryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent the root gets layout parameters from it; attachToRoot decides whether it is
    // also added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIenquiryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityIenquiryDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_ienquiry_detail, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps an existing view from activity_ienquiry_detail; the cast expects the binding found for
   * it to be of this type.
   */
  public static ActivityIenquiryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIenquiryDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityIenquiryDetailBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_ienquiry_detail);
  }
}
