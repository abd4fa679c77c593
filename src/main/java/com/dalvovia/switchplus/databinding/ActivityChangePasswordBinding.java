/*
 * Declares the change-password layout's views as public final fields, along with static ways to
 * get a binding for them. A binding comes either from inflating the layout or from attaching to a
 * view already inflated from it. Every inflate and bind call without a component argument passes
 * DataBindingUtil's default component to the overload that takes one, and that overload does the
 * work through ViewDataBinding.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

/**
 * Binding for layout activity_change_password: one final field for each view with an id or a binding tag.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText editCurPass;

  @NonNull
  public final EditText editNewPass;

  @NonNull
  public final EditText editRetypePass;

  /**
   * This is an included layout's binding rather than a View; the toolbar's views are reached
   * through it.
   */
  @NonNull
  public final ToolbarLightBinding toolbars;

  /**
   * Called by the subclass with views already located. _localFieldCount tells the base class how
   * many observable fields it tracks.
   */
  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSave, EditText editCurPass, EditText editNewPass, EditText editRetypePass, ToolbarLightBinding toolbars) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.editCurPass = editCurPass;
    this.editNewPass = editNewPass;
    this.editRetypePass = editRetypePass;
    this.toolbars = toolbars;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument overload. When attachToRoot is true, the
    // inflated view is added to root straight away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of activity_change_password.
    return (ActivityChangePasswordBinding) ViewDataBinding.bind(component, view, R.layout.activity_change_password);
  }
}
