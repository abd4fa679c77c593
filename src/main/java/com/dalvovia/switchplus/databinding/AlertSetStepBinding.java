/*
 * Exposes the three views of the alert_set_step layout, namely an exit image, a step goal field
 * and a set button, along with factories that inflate that layout or bind to a view made from it.
 * No bindable variable is declared, so callers read and write the views directly, for example the
 * text of editStepGoal.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

/**
 * Binding for layout alert_set_step: one final field for each view with an id or a binding tag.
 */
public abstract class AlertSetStepBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final EditText editStepGoal;

  @NonNull
  public final Button setBtn;

  /**
   * The subclass passes 0 for _localFieldCount because it observes nothing; the three views are
   * stored as given.
   */
  protected AlertSetStepBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnExit, EditText editStepGoal, Button setBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExit = btnExit;
    this.editStepGoal = editStepGoal;
    this.setBtn = setBtn;
  }

  @NonNull
  public static AlertSetStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertSetStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlertSetStepBinding>inflateInternal(inflater, R.layout.alert_set_step, root, attachToRoot, component);
  }

  @NonNull
  public static AlertSetStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and detached, so the caller must add the root to a window or dialog.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertSetStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AlertSetStepBinding>inflateInternal(inflater, R.layout.alert_set_step, null, false, component);
  }

  public static AlertSetStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertSetStepBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from alert_set_step.
    return (AlertSetStepBinding) ViewDataBinding.bind(component, view, R.layout.alert_set_step);
  }
}
