/*
 * Exposes eight identified views of the food_item layout as final fields, covering text, images
 * and a LinearLayout named includedLayout, together with static factories. inflate builds a new
 * tree via ViewDataBinding.inflateInternal, and bind attaches to an existing tree via
 * ViewDataBinding.bind; both use R.layout.food_item. The short overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which do the work.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

/**
 * Binding for layout food_item: one final field for each view with an id or a binding tag.
 */
public abstract class FoodItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView foodDesc;

  @NonNull
  public final ImageView foodImg;

  @NonNull
  public final TextView foodTitle;

  @NonNull
  public final ImageView fruitIcon;

  @NonNull
  public final LinearLayout includedLayout;

  @NonNull
  public final TextView moreInfo;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final ImageView vegetableIcon;

  /**
   * The eight view parameters are in alphabetical order of field name, so a caller must line its
   * views up by name rather than by their position in the layout.
   */
  protected FoodItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView foodDesc, ImageView foodImg, TextView foodTitle, ImageView fruitIcon, LinearLayout includedLayout, TextView moreInfo, ImageView resultIcon, ImageView vegetableIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.foodDesc = foodDesc;
    this.foodImg = foodImg;
    this.foodTitle = foodTitle;
    this.fruitIcon = fruitIcon;
    this.includedLayout = includedLayout;
    this.moreInfo = moreInfo;
    this.resultIcon = resultIcon;
    this.vegetableIcon = vegetableIcon;
  }

  @NonNull
  public static FoodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FoodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FoodItemBinding>inflateInternal(inflater, R.layout.food_item, root, attachToRoot, component);
  }

  @NonNull
  public static FoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FoodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FoodItemBinding>inflateInternal(inflater, R.layout.food_item, null, false, component);
  }

  /**
   * Use when the view was inflated elsewhere; the view must be the root of a food_item layout.
   */
  public static FoodItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FoodItemBinding) ViewDataBinding.bind(component, view, R.layout.food_item);
  }
}
