/*
 * Declares typed fields for the fragment_program layout's seven views and the static ways to build
 * a binding for it. The views are a clickable-looking image, a root ConstraintLayout, an
 * empty-state layout with its text, a progress bar, a recycler view and a title. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_program, and each bind
 * overload ends in ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A subclass fills the final fields once through the
 * constructor.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class FragmentProgramBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fabProgram;

  @NonNull
  public final ConstraintLayout layoutHistory;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView textNoData;

  @NonNull
  public final TextView titleProgramDetails;

  /**
   * Views arrive in this parameter order; a subclass must cast its mapped slots to match it one
   * for one.
   */
  public FragmentProgramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fabProgram, ConstraintLayout layoutHistory, LinearLayout layoutNoData,
      ProgressBar progress, RecyclerView recyclerview, TextView textNoData,
      TextView titleProgramDetails) {
    // The observable-field count goes to the superclass before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.fabProgram = fabProgram;
    this.layoutHistory = layoutHistory;
    this.layoutNoData = layoutNoData;
    this.progress = progress;
    this.recyclerview = recyclerview;
    this.textNoData = textNoData;
    this.titleProgramDetails = titleProgramDetails;
  }

  @NonNull
  public static FragmentProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and does not attach, so the root's XML layout params are not
    // applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_program, null, false, _bindingComponent);
  }

  @NonNull
  public static FragmentProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // With attachToRoot true the inflated tree is added to root, while the binding still wraps the
    // layout's own root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_program, root, attachToRoot, _bindingComponent);
  }

  public static FragmentProgramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProgramBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast assumes the view came from fragment_program.
    return (FragmentProgramBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_program);
  }
}
