/*
 * Exposes the fragment_ienquiry layout as a data binding object holding a progress bar, a no-data
 * LinearLayout and a RecyclerView. Every inflate and bind overload reaches ViewDataBinding with
 * R.layout.fragment_ienquiry. Calls without a component use DataBindingUtil's default component.
 * The concrete subclass locates the views and passes them up through the protected constructor.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.R;

/**
 * Binding for layout fragment_ienquiry: one final field for each view with an id or a binding tag.
 */
public abstract class FragmentIenquiryBinding extends ViewDataBinding {
  /**
   * The views are final and are assigned once, in the constructor, from whatever the subclass
   * mapped.
   */
  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Assigns the views exactly as passed, so callers must follow the parameter order layoutNoData,
   * progress, recyclerview.
   */
  protected FragmentIenquiryBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutNoData, ProgressBar progress, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNoData = layoutNoData;
    this.progress = progress;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static FragmentIenquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIenquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root is used only for layout params.
    return ViewDataBinding.<FragmentIenquiryBinding>inflateInternal(inflater, R.layout.fragment_ienquiry, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIenquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIenquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent leaves the inflated view detached and without parent layout params.
    return ViewDataBinding.<FragmentIenquiryBinding>inflateInternal(inflater, R.layout.fragment_ienquiry, null, false, component);
  }

  public static FragmentIenquiryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIenquiryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated from fragment_ienquiry rather than inflating a new
    // one.
    return (FragmentIenquiryBinding) ViewDataBinding.bind(component, view, R.layout.fragment_ienquiry);
  }
}
