/*
 * Holds typed references to the views of the step tracker screen and the handler it is bound to,
 * and offers factories that return a ready binding. The inflate overloads build
 * activity_step_tracker from scratch, and the bind overloads wrap a view that has already been
 * inflated. Each public form without a component argument forwards to its deprecated twin with
 * DataBindingUtil's default component. Subclasses must supply setHandler, while getHandler reads
 * the shared mHandler field.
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
 * Binding for layout activity_step_tracker: one final field for each view with an id or a binding tag, and the handler variable.
 */
public abstract class ActivityStepTrackerBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentStepTv;

  @NonNull
  public final TextView dateRange;

  @NonNull
  public final PieChart stepPieChart;

  @NonNull
  public final ToolbarLightBinding toolbars;

  @NonNull
  public final TextView totalAvg;

  @NonNull
  public final TextView totalStepTv;

  @NonNull
  public final TextView totalStreak;

  @NonNull
  public final ViewPager viewpager;

  @Bindable
  protected TrackerInterface mHandler;

  /**
   * _localFieldCount is the number of observer slots the subclass needs, and each view argument
   * must already be cast from the mapped bindings array.
   */
  protected ActivityStepTrackerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView currentStepTv, TextView dateRange, PieChart stepPieChart, ToolbarLightBinding toolbars, TextView totalAvg, TextView totalStepTv, TextView totalStreak, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentStepTv = currentStepTv;
    this.dateRange = dateRange;
    this.stepPieChart = stepPieChart;
    this.toolbars = toolbars;
    this.totalAvg = totalAvg;
    this.totalStepTv = totalStepTv;
    this.totalStreak = totalStreak;
    this.viewpager = viewpager;
  }

  public abstract void setHandler(@Nullable TrackerInterface handler);

  @Nullable
  public TrackerInterface getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityStepTrackerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStepTrackerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStepTrackerBinding>inflateInternal(inflater, R.layout.activity_step_tracker, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStepTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStepTrackerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityStepTrackerBinding>inflateInternal(inflater, R.layout.activity_step_tracker, null, false, component);
  }

  public static ActivityStepTrackerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStepTrackerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_step_tracker.
    return (ActivityStepTrackerBinding) ViewDataBinding.bind(component, view, R.layout.activity_step_tracker);
  }
}
