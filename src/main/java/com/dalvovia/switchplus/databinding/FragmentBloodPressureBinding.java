/*
 * Gives typed access to a text view, a linear layout, a progress bar and a recycler view in
 * fragment_blood_pressure, and builds the binding by inflating that layout or by wrapping a view
 * already inflated from it. Overloads without a component take DataBindingUtil's default and defer
 * to the deprecated variants, which call ViewDataBinding. The four view fields are final and are
 * set only through the protected constructor.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.R;

/**
 * Binding for layout fragment_blood_pressure: one final field for each view with an id or a binding tag.
 */
public abstract class FragmentBloodPressureBinding extends ViewDataBinding {
  @NonNull
  public final TextView moreInfo;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rv;

  /**
   * Parameters arrive in name order rather than slot order; the subclass picks the matching slots
   * from its bindings array.
   */
  protected FragmentBloodPressureBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView moreInfo, LinearLayout noDataLayout, ProgressBar progress, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreInfo = moreInfo;
    this.noDataLayout = noDataLayout;
    this.progress = progress;
    this.rv = rv;
  }

  @NonNull
  public static FragmentBloodPressureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBloodPressureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root, and the
    // returned binding still wraps the layout's own root view.
    return ViewDataBinding.<FragmentBloodPressureBinding>inflateInternal(inflater, R.layout.fragment_blood_pressure, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBloodPressureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBloodPressureBinding>inflateInternal(inflater, R.layout.fragment_blood_pressure, null, false, component);
  }

  public static FragmentBloodPressureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBloodPressureBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id steers which binding class ViewDataBinding creates, so the cast expects a view
    // inflated from fragment_blood_pressure.
    return (FragmentBloodPressureBinding) ViewDataBinding.bind(component, view, R.layout.fragment_blood_pressure);
  }
}
