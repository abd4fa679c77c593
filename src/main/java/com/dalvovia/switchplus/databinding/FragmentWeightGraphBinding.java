/*
 * Gives typed access to the views of the fragment_weight_graph layout: an MPAndroidChart
 * ScatterChart, a ProgressBar, and two axis label TextViews. The static inflate overloads build
 * the view tree from the layout resource, and the bind overloads wrap an existing one. Overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads, which
 * call ViewDataBinding. The constructor stores the views it is handed, so a concrete subclass must
 * resolve and supply them.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.ScatterChart;
import com.dalvovia.switchplus.R;

public abstract class FragmentWeightGraphBinding extends ViewDataBinding {
  @NonNull
  public final ScatterChart pointScatterChart;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView xAxisLabel;

  @NonNull
  public final TextView yAxisLabel;

  /**
   * Assigns the views unchanged to the final fields and hands the component, root and local field
   * count to ViewDataBinding.
   */
  public FragmentWeightGraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScatterChart pointScatterChart, ProgressBar progress, TextView xAxisLabel,
      TextView yAxisLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pointScatterChart = pointScatterChart;
    this.progress = progress;
    this.xAxisLabel = xAxisLabel;
    this.yAxisLabel = yAxisLabel;
  }

  @NonNull
  public static FragmentWeightGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component and returns what the four-argument overload yields.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeightGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_weight_graph under root and casts the resulting binding to this type.
    return (FragmentWeightGraphBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_weight_graph, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeightGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeightGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is not yet in any
    // container.
    return (FragmentWeightGraphBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_weight_graph, null, false, component);
  }

  public static FragmentWeightGraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeightGraphBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to views already inflated from fragment_weight_graph.
    return (FragmentWeightGraphBinding)ViewDataBinding.bind(component, view, R.layout.fragment_weight_graph);
  }
}
