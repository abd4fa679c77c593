/*
 * Gives typed access to the change-request layout's clinic, purpose and date-time text views, its
 * save button and its included toolbar. It also offers factories that either inflate
 * activity_change_request or wrap a root view that is already inflated. The default-component
 * overloads forward to the ones that take a component, so all creation goes through
 * inflateInternal or ViewDataBinding.bind.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

/**
 * Binding for layout activity_change_request: one final field for each view with an id or a binding tag.
 */
public abstract class ActivityChangeRequestBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView textClinic;

  @NonNull
  public final TextView textDateTime;

  @NonNull
  public final TextView textPurpose;

  @NonNull
  public final ToolbarLightBinding toolbars;

  /**
   * Parameter order is btnSave, textClinic, textDateTime, textPurpose, toolbars. A subclass must
   * pass views in exactly this order, because three share the TextView type and a swap would still
   * compile.
   */
  protected ActivityChangeRequestBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSave, TextView textClinic, TextView textDateTime, TextView textPurpose, ToolbarLightBinding toolbars) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.textClinic = textClinic;
    this.textDateTime = textDateTime;
    this.textPurpose = textPurpose;
    this.toolbars = toolbars;
  }

  @NonNull
  public static ActivityChangeRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Hands off with DataBindingUtil's default component. root supplies layout params and, when
    // attachToRoot is true, also becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeRequestBinding>inflateInternal(inflater, R.layout.activity_change_request, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeRequestBinding>inflateInternal(inflater, R.layout.activity_change_request, null, false, component);
  }

  public static ActivityChangeRequestBinding bind(@NonNull View view) {
    // For a view already inflated from activity_change_request, returns its binding using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is activity_change_request.
    return (ActivityChangeRequestBinding) ViewDataBinding.bind(component, view, R.layout.activity_change_request);
  }
}
