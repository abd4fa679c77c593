/*
 * Gives typed access to the views of the weight screen and to the TrackerInterface handler it is
 * bound to. The static factories either inflate activity_weight anew or wrap a view that was
 * already inflated from it. Each overload without a component asks DataBindingUtil for the default
 * one. setHandler is left abstract, so the subclass decides how the handler is stored and when the
 * views rebind.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.PieChart;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.view.tracker.TrackerInterface;

/**
 * Binding for layout activity_weight: one final field for each view with an id or a binding tag, and the handler variable.
 */
public abstract class ActivityWeightBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentWeightTv;

  @NonNull
  public final TextView dateRange;

  @NonNull
  public final PieChart stepPieChart;

  @NonNull
  public final ToolbarLightBinding toolbars;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final TextView weightGoalText;

  /**
   * Protected so that setHandler in a subclass can assign it; getHandler returns the value set
   * last, or null before any call.
   */
  @Bindable
  protected TrackerInterface mHandler;

  /**
   * Views must be passed already cast; the constructor only stores them, so the final fields stay
   * fixed for the life of the binding.
   */
  protected ActivityWeightBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView currentWeightTv, TextView dateRange, PieChart stepPieChart, ToolbarLightBinding toolbars, ViewPager viewpager, TextView weightGoalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentWeightTv = currentWeightTv;
    this.dateRange = dateRange;
    this.stepPieChart = stepPieChart;
    this.toolbars = toolbars;
    this.viewpager = viewpager;
    this.weightGoalText = weightGoalText;
  }

  public abstract void setHandler(@Nullable TrackerInterface handler);

  @Nullable
  public TrackerInterface getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityWeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWeightBinding>inflateInternal(inflater, R.layout.activity_weight, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWeightBinding>inflateInternal(inflater, R.layout.activity_weight, null, false, component);
  }

  public static ActivityWeightBinding bind(@NonNull View view) {
    // Binds to an existing view tree; the cast assumes that tree was inflated from
    // activity_weight.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeightBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWeightBinding) ViewDataBinding.bind(component, view, R.layout.activity_weight);
  }
}
