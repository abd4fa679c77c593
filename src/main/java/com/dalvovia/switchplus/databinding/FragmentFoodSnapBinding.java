/*
 * Declares typed, non-null references to the five views of the food snap layout: an add button, a
 * FrameLayout, a LinearLayout, a progress bar and a RecyclerView. It offers static inflate and
 * bind methods to obtain the binding. The overloads without a component pass DataBindingUtil's
 * default component to the @Deprecated overloads, which call ViewDataBinding with
 * R.layout.fragment_food_snap.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.R;

public abstract class FragmentFoodSnapBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final FrameLayout indicatorBtn;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rv;

  /**
   * Stores each view exactly as passed. A concrete subclass decides which inflated view fills each
   * parameter.
   */
  public FragmentFoodSnapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAdd, FrameLayout indicatorBtn, LinearLayout layoutItem, ProgressBar progress,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.indicatorBtn = indicatorBtn;
    this.layoutItem = layoutItem;
    this.progress = progress;
    this.rv = rv;
  }

  @NonNull
  public static FragmentFoodSnapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFoodSnapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast relies on fragment_food_snap being mapped to this binding type.
    return (FragmentFoodSnapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_food_snap, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentFoodSnapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFoodSnapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching. The root view is not in any container until
    // the caller adds it.
    return (FragmentFoodSnapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_food_snap, null, false, component);
  }

  public static FragmentFoodSnapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFoodSnapBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout rather than creating new views.
    return (FragmentFoodSnapBinding)ViewDataBinding.bind(component, view, R.layout.fragment_food_snap);
  }
}
