/*
 * Lets code reach the date-of-birth layout's save button, progress bar, date text view and
 * included toolbar through final fields that the constructor sets once. Static inflate and bind
 * factories create or attach the binding for activity_dob. Each short form fills in the default
 * component and forwards to the form that calls ViewDataBinding.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

/**
 * Binding for layout activity_dob: one final field for each view with an id or a binding tag.
 */
public abstract class ActivityDobBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textDob;

  /**
   * A nested binding, not a View; the toolbar's views are reached through its own fields.
   */
  @NonNull
  public final ToolbarLightBinding toolbars;

  /**
   * The subclass supplies views found by mapBindings, and each field is assigned exactly once
   * here.
   */
  protected ActivityDobBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSave, ProgressBar progress, TextView textDob, ToolbarLightBinding toolbars) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.progress = progress;
    this.textDob = textDob;
    this.toolbars = toolbars;
  }

  @NonNull
  public static ActivityDobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for activity_dob. root supplies layout params and becomes the parent
    // when attachToRoot is true.
    return ViewDataBinding.<ActivityDobBinding>inflateInternal(inflater, R.layout.activity_dob, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDobBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDobBinding>inflateInternal(inflater, R.layout.activity_dob, null, false, component);
  }

  public static ActivityDobBinding bind(@NonNull View view) {
    // Uses the default component; view must already be the root of activity_dob.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDobBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDobBinding) ViewDataBinding.bind(component, view, R.layout.activity_dob);
  }
}
