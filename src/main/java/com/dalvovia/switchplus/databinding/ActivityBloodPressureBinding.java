/*
 * Holds typed references to the views of activity_blood_pressure, plus the binding of its included
 * toolbar and a bindable TrackerInterface handler. The views are the root and main layouts, the
 * date row with its range text, a navigation row, the current reading text, a PieChart, a
 * ViewPager, and several image views including the refresh view and btnIxdadexSync. Instances come
 * from the inflate overloads, which inflate the layout, or from bind, which wraps a view already
 * inflated from it. Both paths reach ViewDataBinding with R.layout.activity_blood_pressure.
 * setHandler is abstract, so the concrete subclass decides how the handler is stored.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public abstract class ActivityBloodPressureBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final ImageView btnIxdadexSync;

  @NonNull
  public final TextView currentBloodTv;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView dateRange;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout navigationLayout;

  @NonNull
  public final ImageView refreshView;

  @NonNull
  public final PieChart stepPieChart;

  @NonNull
  public final TextView title;

  /**
   * Binding of the included toolbar_light layout rather than a plain view.
   */
  @NonNull
  public final ToolbarLightBinding toolbars;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Backing field for the handler variable, returned by getHandler and written by the subclass's
   * setHandler.
   */
  @Bindable
  public TrackerInterface mHandler;

  /**
   * Stores each view argument as given; _localFieldCount, the number of observed fields, goes on
   * to ViewDataBinding.
   */
  public ActivityBloodPressureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout activityMain, ImageView btnIxdadexSync,
      TextView currentBloodTv, LinearLayout dateLayout, TextView dateRange, ImageView imageView,
      ImageView imageView2, RelativeLayout mainLayout, LinearLayout navigationLayout,
      ImageView refreshView, PieChart stepPieChart, TextView title, ToolbarLightBinding toolbars,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain = activityMain;
    this.btnIxdadexSync = btnIxdadexSync;
    this.currentBloodTv = currentBloodTv;
    this.dateLayout = dateLayout;
    this.dateRange = dateRange;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.mainLayout = mainLayout;
    this.navigationLayout = navigationLayout;
    this.refreshView = refreshView;
    this.stepPieChart = stepPieChart;
    this.title = title;
    this.toolbars = toolbars;
    this.viewpager = viewpager;
  }

  public abstract void setHandler(@Nullable TrackerInterface handler);

  @Nullable
  public TrackerInterface getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null, and lets the
    // four-argument overload inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching only when attachToRoot is true, and returns the
    // binding the runtime builds for it.
    return ViewDataBinding.<ActivityBloodPressureBinding>inflateInternal(inflater, R.layout.activity_blood_pressure, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the returned root view stays unattached.
    return ViewDataBinding.<ActivityBloodPressureBinding>inflateInternal(inflater, R.layout.activity_blood_pressure, null, false, component);
  }

  public static ActivityBloodPressureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBloodPressureBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses or creates the binding for a view already inflated from this layout; the cast assumes
    // the view came from activity_blood_pressure.
    return (ActivityBloodPressureBinding)bind(component, view, R.layout.activity_blood_pressure);
  }
}
