/*
 * Gives typed access to the views of the fragment_upcoming layout: the ConstraintLayout, a
 * RecyclerView, a ProgressBar, and a LinearLayout holding a TextView. The static inflate overloads
 * create the view tree from the layout resource, and the bind overloads wrap a tree that is
 * already inflated. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated overloads, which call ViewDataBinding directly. The views reach the final fields
 * only through the constructor, so they are fixed for the life of the binding.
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

public abstract class FragmentUpcomingBinding extends ViewDataBinding {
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
   * Keeps the given views as they are, and passes the component, root and local field count up to
   * ViewDataBinding.
   */
  public FragmentUpcomingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout, LinearLayout layoutNoData, ProgressBar progress,
      RecyclerView recyclerview, TextView textNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.layoutNoData = layoutNoData;
    this.progress = progress;
    this.recyclerview = recyclerview;
    this.textNoData = textNoData;
  }

  @NonNull
  public static FragmentUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and returns the result of the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_upcoming under root and casts the binding made for it to this type.
    return (FragmentUpcomingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_upcoming, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpcomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller gets a detached root to place
    // itself.
    return (FragmentUpcomingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_upcoming, null, false, component);
  }

  public static FragmentUpcomingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpcomingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to views already inflated from fragment_upcoming without inflating again.
    return (FragmentUpcomingBinding)ViewDataBinding.bind(component, view, R.layout.fragment_upcoming);
  }
}
