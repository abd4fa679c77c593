/*
 * Gives typed access to the four identified views of the blood_pressure_list_item layout, along
 * with static factories that create or attach a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.blood_pressure_list_item, and every bind overload
 * ends in ViewDataBinding.bind. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). A subclass finds the views and passes them in through the
 * protected constructor.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

/**
 * Binding for layout blood_pressure_list_item: one final field for each view with an id or a binding tag.
 */
public abstract class BloodPressureListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView exerciseImg;

  @NonNull
  public final TextView pressureVal;

  @NonNull
  public final ImageView statusImg;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already cast and are stored once, so each field refers to the same view for the life of the
   * binding.
   */
  protected BloodPressureListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView date, ImageView exerciseImg, TextView pressureVal, ImageView statusImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.exerciseImg = exerciseImg;
    this.pressureVal = pressureVal;
    this.statusImg = statusImg;
  }

  @NonNull
  public static BloodPressureListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BloodPressureListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BloodPressureListItemBinding>inflateInternal(inflater, R.layout.blood_pressure_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static BloodPressureListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BloodPressureListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BloodPressureListItemBinding>inflateInternal(inflater, R.layout.blood_pressure_list_item, null, false, component);
  }

  /**
   * The view must be the root of a blood_pressure_list_item layout that has already been inflated;
   * the result is cast to this type.
   */
  public static BloodPressureListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BloodPressureListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (BloodPressureListItemBinding) ViewDataBinding.bind(component, view, R.layout.blood_pressure_list_item);
  }
}
