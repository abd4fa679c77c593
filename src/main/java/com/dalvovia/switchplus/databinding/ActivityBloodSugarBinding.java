/*
 * Abstract binding for the blood sugar layout. A subclass provides setHandler and passes the views
 * to the constructor. The static inflate and bind methods obtain that subclass through
 * DataBindingUtil for R.layout.activity_blood_sugar, and callers reach the handler through
 * getHandler.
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
 * Binding for layout activity_blood_sugar: one final field for each view with an id or a binding tag, and the handler variable.
 */
public abstract class ActivityBloodSugarBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentBloodTv;

  @NonNull
  public final TextView dateRange;

  @NonNull
  public final TextView moreInfo;

  @NonNull
  public final TextView refreshView;

  @NonNull
  public final PieChart stepPieChart;

  @NonNull
  public final ToolbarLightBinding toolbars;

  @NonNull
  public final ViewPager viewpager;

  @Bindable
  protected TrackerInterface mHandler;

  protected ActivityBloodSugarBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView currentBloodTv, TextView dateRange, TextView moreInfo, TextView refreshView, PieChart stepPieChart, ToolbarLightBinding toolbars, ViewPager viewpager) {
    // _localFieldCount tells the base class how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.currentBloodTv = currentBloodTv;
    this.dateRange = dateRange;
    this.moreInfo = moreInfo;
    this.refreshView = refreshView;
    this.stepPieChart = stepPieChart;
    this.toolbars = toolbars;
    this.viewpager = viewpager;
  }

  public abstract void setHandler(@Nullable TrackerInterface handler);

  @Nullable
  public TrackerInterface getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityBloodSugarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Each overload without a component passes DataBindingUtil's default component to the
    // deprecated overload that does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBloodSugarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, asks the mapper for the binding that matches the layout
    // id, and returns it cast to this type.
    return ViewDataBinding.<ActivityBloodSugarBinding>inflateInternal(inflater, R.layout.activity_blood_sugar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBloodSugarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBloodSugarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityBloodSugarBinding>inflateInternal(inflater, R.layout.activity_blood_sugar, null, false, component);
  }

  public static ActivityBloodSugarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBloodSugarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_blood_sugar. The mapper chooses the binding class by that
    // layout id, and the result is cast to this type.
    return (ActivityBloodSugarBinding) ViewDataBinding.bind(component, view, R.layout.activity_blood_sugar);
  }
}
