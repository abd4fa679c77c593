/*
 * Declares the binding for module_list_item, exposing six views (two ImageViews, two TextViews, a
 * FrameLayout and a LinearLayout), with static helpers to inflate the layout or bind an existing
 * view. Helpers without a component argument pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated overloads, which call ViewDataBinding with R.layout.module_list_item.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

/**
 * Binding for layout module_list_item: one final field for each view with an id or a binding tag.
 */
public abstract class ModuleListItemBinding extends ViewDataBinding {
  /**
   * Like every field here, this is final and set once in the constructor, so no later call can
   * swap the view.
   */
  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final TextView moduleDesc;

  @NonNull
  public final ImageView moduleImg;

  @NonNull
  public final FrameLayout moduleImgLayout;

  @NonNull
  public final TextView moduleTitle;

  @NonNull
  public final LinearLayout moduleTitleLayout;

  /**
   * The six views arrive in alphabetical field order: imagePlay, moduleDesc, moduleImg,
   * moduleImgLayout, moduleTitle, moduleTitleLayout. A subclass must pass them in the same order.
   */
  protected ModuleListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imagePlay, TextView moduleDesc, ImageView moduleImg, FrameLayout moduleImgLayout, TextView moduleTitle, LinearLayout moduleTitleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePlay = imagePlay;
    this.moduleDesc = moduleDesc;
    this.moduleImg = moduleImg;
    this.moduleImgLayout = moduleImgLayout;
    this.moduleTitle = moduleTitle;
    this.moduleTitleLayout = moduleTitleLayout;
  }

  @NonNull
  public static ModuleListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout params and the item is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleListItemBinding>inflateInternal(inflater, R.layout.module_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller places the view.
    return ViewDataBinding.<ModuleListItemBinding>inflateInternal(inflater, R.layout.module_list_item, null, false, component);
  }

  public static ModuleListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's binding for this layout id to ModuleListItemBinding.
    return (ModuleListItemBinding) ViewDataBinding.bind(component, view, R.layout.module_list_item);
  }
}
