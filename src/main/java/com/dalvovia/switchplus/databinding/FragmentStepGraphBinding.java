package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

/**
 * Abstract holder for the fragment_step_graph layout: a CombinedChart from the MPAndroidChart
 * library, a progress bar and two axis labels.
 */
public abstract class FragmentStepGraphBinding extends ViewDataBinding {

    /**
     * The Point scatter chart.
     */
    @NonNull
    public final com.github.mikephil.charting.charts.CombinedChart pointScatterChart;
    /**
     * The Progress.
     */
    @NonNull
    public final android.widget.ProgressBar progress;
    /**
     * The X axis label.
     */
    @NonNull
    public final android.widget.TextView xAxisLabel;
    /**
     * The Y axis label.
     */
    @NonNull
    public final android.widget.TextView yAxisLabel;

    /**
     * Instantiates a new Fragment step graph binding.
     *
     * @param _bindingComponent the binding component
     * @param _root             the root
     * @param _localFieldCount  the local field count
     * @param pointScatterChart the point scatter chart
     * @param progress          the progress
     * @param xAxisLabel        the x axis label
     * @param yAxisLabel        the y axis label
     */
    public FragmentStepGraphBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.github.mikephil.charting.charts.CombinedChart pointScatterChart
            , android.widget.ProgressBar progress
            , android.widget.TextView xAxisLabel
            , android.widget.TextView yAxisLabel) {
        // The local field count goes to ViewDataBinding unchanged; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // The two TextViews share a type, so swapping xAxisLabel and yAxisLabel in the call would
        // compile but bind the wrong label.
        this.pointScatterChart = pointScatterChart;
        this.progress = progress;
        this.xAxisLabel = xAxisLabel;
        this.yAxisLabel = yAxisLabel;
    }

    /**
     * Bind fragment step graph binding.
     *
     * @param view the view
     * @return the fragment step graph binding
     */
    public static FragmentStepGraphBinding bind(@NonNull View view) {
        // This and the other non-deprecated overloads add the default component from
        // DataBindingUtil and forward to a deprecated overload that takes one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate fragment step graph binding.
     *
     * @param inflater      the inflater
     * @param root          the root
     * @param attachToRoot  the attach to root
     * @return the fragment step graph binding
     */
    @NonNull
    public static FragmentStepGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind fragment step graph binding.
     *
     * @param view             the view
     * @param bindingComponent the binding component
     * @return the fragment step graph binding
     */
    @Deprecated
    public static FragmentStepGraphBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // R.layout.fragment_step_graph is passed so the view is bound as this layout; the view
        // given should be the root of that layout.
        return (FragmentStepGraphBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_step_graph);
    }

    /**
     * Inflate fragment step graph binding.
     *
     * @param inflater         the inflater
     * @param root             the root
     * @param attachToRoot     the attach to root
     * @param bindingComponent the binding component
     * @return the fragment step graph binding
     */
    @Deprecated
    @NonNull
    public static FragmentStepGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // All inflate overloads end here or in the two-argument form with the same layout id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_step_graph, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflate fragment step graph binding.
     *
     * @param inflater the inflater
     * @return the fragment step graph binding
     */
    @NonNull
    public static FragmentStepGraphBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate fragment step graph binding.
     *
     * @param inflater         the inflater
     * @param bindingComponent the binding component
     * @return the fragment step graph binding
     */
    @Deprecated
    @NonNull
    public static FragmentStepGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns the inflated root without adding it to any
        // view group.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_step_graph, null, false, bindingComponent);
    }
}
