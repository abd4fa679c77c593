/*
 * Gives typed access to a CombinedChart, a progress bar and two axis-label text views in
 * fragment_blood_sugar_graph, and builds the binding by inflating that layout or by wrapping a
 * view already inflated from it. Overloads without a component fetch DataBindingUtil's default and
 * delegate to the deprecated variants, which do the work through ViewDataBinding.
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

import com.github.mikephil.charting.charts.CombinedChart;

import com.dalvovia.switchplus.R;

/**
 * Binding for layout fragment_blood_sugar_graph: one final field for each view with an id or a binding tag.
 */
public abstract class FragmentBloodSugarGraphBinding extends ViewDataBinding {
  @NonNull
  public final CombinedChart pointScatterChart;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView xAxisLabel;

  @NonNull
  public final TextView yAxisLabel;

  /**
   * The subclass supplies views already cast from its bindings array, in this parameter order, and
   * passes zero for _localFieldCount.
   */
  protected FragmentBloodSugarGraphBinding(Object _bindingComponent, View _root, int _localFieldCount, CombinedChart pointScatterChart, ProgressBar progress, TextView xAxisLabel, TextView yAxisLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pointScatterChart = pointScatterChart;
    this.progress = progress;
    this.xAxisLabel = xAxisLabel;
    this.yAxisLabel = yAxisLabel;
  }

  @NonNull
  public static FragmentBloodSugarGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBloodSugarGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params even when attachToRoot is false, so passing the intended
    // parent keeps the chart's sizing rules.
    return ViewDataBinding.<FragmentBloodSugarGraphBinding>inflateInternal(inflater, R.layout.fragment_blood_sugar_graph, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBloodSugarGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBloodSugarGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and no attach: the caller must add the returned root view to a parent.
    return ViewDataBinding.<FragmentBloodSugarGraphBinding>inflateInternal(inflater, R.layout.fragment_blood_sugar_graph, null, false, component);
  }

  public static FragmentBloodSugarGraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBloodSugarGraphBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the cast expects a view inflated from
    // fragment_blood_sugar_graph.
    return (FragmentBloodSugarGraphBinding) ViewDataBinding.bind(component, view, R.layout.fragment_blood_sugar_graph);
  }
}
