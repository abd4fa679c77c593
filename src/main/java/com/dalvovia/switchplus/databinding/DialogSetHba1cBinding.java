/*
 * Declares typed access to six identified views of the dialog_set_hba1c layout, among them an edit
 * field, a button, an exit image and a progress bar, plus static factories that inflate or attach
 * a binding. Each inflate overload finishes in ViewDataBinding.inflateInternal with
 * R.layout.dialog_set_hba1c, and each bind overload finishes in ViewDataBinding.bind. The
 * overloads that take no component use DataBindingUtil.getDefaultComponent(). The fields are final
 * and are set once by the protected constructor, which a subclass calls with the views it has
 * located.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

/**
 * Binding for layout dialog_set_hba1c: one final field for each view with an id or a binding tag.
 */
public abstract class DialogSetHba1cBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final Button btnSet;

  @NonNull
  public final TextView date;

  @NonNull
  public final EditText editHba1c;

  @NonNull
  public final LinearLayout layoutDialogHba1c;

  @NonNull
  public final ProgressBar progress;

  /**
   * The parameters are in alphabetical order of field name. A subclass must pass each view in the
   * matching position, or a field receives the wrong view.
   */
  protected DialogSetHba1cBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnExit, Button btnSet, TextView date, EditText editHba1c, LinearLayout layoutDialogHba1c, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExit = btnExit;
    this.btnSet = btnSet;
    this.date = date;
    this.editHba1c = editHba1c;
    this.layoutDialogHba1c = layoutDialogHba1c;
    this.progress = progress;
  }

  @NonNull
  public static DialogSetHba1cBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetHba1cBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSetHba1cBinding>inflateInternal(inflater, R.layout.dialog_set_hba1c, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSetHba1cBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetHba1cBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSetHba1cBinding>inflateInternal(inflater, R.layout.dialog_set_hba1c, null, false, component);
  }

  /**
   * Wraps a view that is already the root of a dialog_set_hba1c layout instead of inflating a new
   * one.
   */
  public static DialogSetHba1cBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSetHba1cBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSetHba1cBinding) ViewDataBinding.bind(component, view, R.layout.dialog_set_hba1c);
  }
}
