/*
 * Declares typed handles to the views of the activity_module_detail layout, along with static
 * factories that inflate or bind that layout. Each factory ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.activity_module_detail, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The constructor only stores the views it
 * is handed, so the subclass decides which view fills which field.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

/**
 * Binding for layout activity_module_detail: one final field for each view with an id or a binding tag.
 */
public abstract class ActivityModuleDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView moduleDesc;

  @NonNull
  public final TextView moduleTitle;

  @NonNull
  public final RelativeLayout nonVideoLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Holds the binding of the included toolbar layout, not a view; its root view sits inside this
   * layout.
   */
  @NonNull
  public final ToolbarLightBinding toolbars;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final ProgressBar videoLoading;

  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount is the number of observed fields the superclass tracks; each view is stored
   * exactly as it is passed in.
   */
  protected ActivityModuleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView moduleDesc, TextView moduleTitle, RelativeLayout nonVideoLayout, ProgressBar progress, ScrollView scrollView, ToolbarLightBinding toolbars, FrameLayout videoLayout, ProgressBar videoLoading, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moduleDesc = moduleDesc;
    this.moduleTitle = moduleTitle;
    this.nonVideoLayout = nonVideoLayout;
    this.progress = progress;
    this.scrollView = scrollView;
    this.toolbars = toolbars;
    this.videoLayout = videoLayout;
    this.videoLoading = videoLoading;
    this.webView = webView;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static ActivityModuleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModuleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModuleDetailBinding>inflateInternal(inflater, R.layout.activity_module_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a parent.
   */
  @NonNull
  public static ActivityModuleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModuleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityModuleDetailBinding>inflateInternal(inflater, R.layout.activity_module_detail, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from activity_module_detail; the result is cast to
   * this type.
   */
  public static ActivityModuleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModuleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityModuleDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_module_detail);
  }
}
