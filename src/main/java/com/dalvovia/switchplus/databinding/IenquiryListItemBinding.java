/*
 * Gives typed access to the five views of ienquiry_list_item and offers static factories for the
 * binding. The views are a details button, the outer ConstraintLayout, a LinearLayout and two text
 * views. Each short inflate or bind overload supplies DataBindingUtil's default component and
 * forwards to a deprecated overload, which calls ViewDataBinding with R.layout.ienquiry_list_item.
 * The fields are final and assigned once, in the constructor.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

public abstract class IenquiryListItemBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonDetails;

  @NonNull
  public final ConstraintLayout layoutIenquiry;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final TextView textClinic;

  @NonNull
  public final TextView textDesc;

  /**
   * The parameters follow alphabetical field order, not slot order, so the subclass must pass its
   * mapped views to match. For example, buttonDetails comes first but is taken from slot 4.
   */
  public IenquiryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonDetails, ConstraintLayout layoutIenquiry, LinearLayout layoutText,
      TextView textClinic, TextView textDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDetails = buttonDetails;
    this.layoutIenquiry = layoutIenquiry;
    this.layoutText = layoutText;
    this.textClinic = textClinic;
    this.textDesc = textDesc;
  }

  @NonNull
  public static IenquiryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps callers on the non-deprecated path by filling in the default component before
    // delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IenquiryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IenquiryListItemBinding>inflateInternal(inflater, R.layout.ienquiry_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static IenquiryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IenquiryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with no attachment, so the caller must add the returned root view to a
    // parent itself.
    return ViewDataBinding.<IenquiryListItemBinding>inflateInternal(inflater, R.layout.ienquiry_list_item, null, false, component);
  }

  public static IenquiryListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IenquiryListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IenquiryListItemBinding)bind(component, view, R.layout.ienquiry_list_item);
  }
}
