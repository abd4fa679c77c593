/*
 * Holds typed references to the views of the activity_forgot layout: two buttons, a scroll
 * container, an edit text, a title, a progress bar and a toolbar. It has no bindable variables.
 * The static inflate and bind overloads without a component delegate to the ones that take one,
 * using DataBindingUtil's default component, and those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the layout id.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

public abstract class ActivityForgotBinding extends ViewDataBinding {
  @NonNull
  public final Button backBtn;

  @NonNull
  public final ScrollView container;

  @NonNull
  public final EditText forgotText;

  @NonNull
  public final TextView forgotTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The concrete subclass passes these views from its mapped bindings array, with _localFieldCount
   * 0 because nothing in this layout is observed.
   */
  public ActivityForgotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backBtn, ScrollView container, EditText forgotText, TextView forgotTitle,
      ProgressBar progressBar, Button submitBtn, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.container = container;
    this.forgotText = forgotText;
    this.forgotTitle = forgotTitle;
    this.progressBar = progressBar;
    this.submitBtn = submitBtn;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityForgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForgotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is the subclass the library creates for this layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_forgot, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityForgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false; the caller adds the root view to a hierarchy
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_forgot, null, false, component);
  }

  public static ActivityForgotBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgotBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library builds the binding registered for this layout id.
    return (ActivityForgotBinding)ViewDataBinding.bind(component, view, R.layout.activity_forgot);
  }
}
