/*
 * Declares the typed view fields for the fragment_pending layout and the static entry points that
 * produce a binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_pending. Every bind overload ends in ViewDataBinding.bind with the same layout
 * id. The overloads without a component argument pass DataBindingUtil.getDefaultComponent(). A
 * concrete subclass finds the five views and fills the final fields through the constructor, so
 * the fields are set once and never reassigned.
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

public abstract class FragmentPendingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final ConstraintLayout layoutPending;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView textNoData;

  /**
   * _localFieldCount is how many observable fields the subclass watches;
   * FragmentPendingBindingImpl passes 0.
   */
  public FragmentPendingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutNoData, ConstraintLayout layoutPending, ProgressBar progress,
      RecyclerView recyclerview, TextView textNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNoData = layoutNoData;
    this.layoutPending = layoutPending;
    this.progress = progress;
    this.recyclerview = recyclerview;
    this.textNoData = textNoData;
  }

  @NonNull
  public static FragmentPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent with attachToRoot false returns a detached tree, and LayoutInflater then drops
    // the root's layout params from the XML because it has no parent to build them.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pending, null, false, _bindingComponent);
  }

  @NonNull
  public static FragmentPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // With attachToRoot true, LayoutInflater adds the tree to root; the binding still wraps the
    // layout's own root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pending, root, attachToRoot, _bindingComponent);
  }

  public static FragmentPendingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPendingBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // Expects a view already inflated from fragment_pending; the cast ties the result to that
    // layout id.
    return (FragmentPendingBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_pending);
  }
}
