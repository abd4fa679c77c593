/*
 * Gives typed access to the views of the fragment_notification layout, whether the layout is newly
 * inflated or was already inflated. Overloads without a component fetch DataBindingUtil's default
 * component and forward to their component-taking twins, which pass the layout id to
 * ViewDataBinding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.R;

/**
 * Binding for layout fragment_notification: one final field for each view with an id or a binding tag.
 */
public abstract class FragmentNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView textNoData;

  /**
   * Subclasses must pass the views in this parameter order, which matches the alphabetical field
   * order; _bindingComponent, _root and _localFieldCount go unchanged to ViewDataBinding.
   */
  protected FragmentNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layout, LinearLayout layoutNoData, ProgressBar progress, RecyclerView recyclerview, TextView textNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.layoutNoData = layoutNoData;
    this.progress = progress;
    this.recyclerview = recyclerview;
    this.textNoData = textNoData;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters and the view stays detached.
   */
  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the new root view has no container layout parameters and
    // is not attached anywhere.
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, null, false, component);
  }

  public static FragmentNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a fragment_notification layout; the cast relies on
    // ViewDataBinding.bind returning a binding for that layout id.
    return (FragmentNotificationBinding) ViewDataBinding.bind(component, view, R.layout.fragment_notification);
  }
}
