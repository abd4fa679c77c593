/*
 * Holds typed references to the views of the activity_forgot_password layout and to the binding of
 * its included toolbar. It offers static factories that inflate the layout or bind an existing
 * view of it. The overloads without a component pass DataBindingUtil's default component to the
 * overloads that take one. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * the layout id. It declares no bindable variables, so every field is set once in the constructor.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText editContactNo;

  /**
   * This is the layout's root view (slot 0 in the concrete subclass), not a nested container.
   */
  @NonNull
  public final ConstraintLayout layoutProfile;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textDob;

  @NonNull
  public final TextView titleContactNo;

  @NonNull
  public final TextView titleNewPass;

  /**
   * Binding of the included toolbar layout, not a view; its own fields reach the toolbar's views.
   */
  @NonNull
  public final ToolbarLightBinding toolbars;

  /**
   * The concrete subclass supplies these references from its mapped bindings array and passes 1 as
   * _localFieldCount, for the observed toolbar binding.
   */
  public ActivityForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, EditText editContactNo,
      ConstraintLayout layoutProfile, ImageView photo, ProgressBar progress, ScrollView scrollView,
      TextView textDob, TextView titleContactNo, TextView titleNewPass,
      ToolbarLightBinding toolbars) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.editContactNo = editContactNo;
    this.layoutProfile = layoutProfile;
    this.photo = photo;
    this.progress = progress;
    this.scrollView = scrollView;
    this.textDob = textDob;
    this.titleContactNo = titleContactNo;
    this.titleNewPass = titleNewPass;
    this.toolbars = toolbars;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is the subclass the library creates for this layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_forgot_password, null, false, component);
  }

  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library builds the binding registered for this layout id.
    return (ActivityForgotPasswordBinding)ViewDataBinding.bind(component, view, R.layout.activity_forgot_password);
  }
}
