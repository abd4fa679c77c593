/*
 * Gives typed access to the views of the activity_add_chas_card layout: add, cancel and upload
 * buttons, the type spinner, the validity row and its text, file content text, a progress bar,
 * program name text and the included light toolbar's binding. inflate overloads without a
 * component use DataBindingUtil's default component and end in inflateInternal with this layout
 * id. bind attaches this type to a view that is already inflated.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

public abstract class ActivityAddChasCardBinding extends ViewDataBinding {
  @NonNull
  public final Button addBtn;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Spinner chasType;

  @NonNull
  public final Button chasUploadButton;

  @NonNull
  public final LinearLayout chasValidityLayout;

  @NonNull
  public final TextView fileContent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textChasValidity;

  @NonNull
  public final TextView textProgramName;

  @NonNull
  public final ToolbarLightBinding toolbars;

  /**
   * Arguments are in alphabetical field order; the subclass passes each view found for the
   * matching id.
   */
  public ActivityAddChasCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addBtn, Button cancelBtn, Spinner chasType, Button chasUploadButton,
      LinearLayout chasValidityLayout, TextView fileContent, ProgressBar progress,
      TextView textChasValidity, TextView textProgramName, ToolbarLightBinding toolbars) {
    // _localFieldCount tells the base class how many fields it observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.addBtn = addBtn;
    this.cancelBtn = cancelBtn;
    this.chasType = chasType;
    this.chasUploadButton = chasUploadButton;
    this.chasValidityLayout = chasValidityLayout;
    this.fileContent = fileContent;
    this.progress = progress;
    this.textChasValidity = textChasValidity;
    this.textProgramName = textProgramName;
    this.toolbars = toolbars;
  }

  @NonNull
  public static ActivityAddChasCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddChasCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddChasCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must attach the root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_chas_card, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddChasCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the result is attached to root depends on attachToRoot.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_chas_card, root, attachToRoot, component);
  }

  public static ActivityAddChasCardBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddChasCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the library's result is cast to this type.
    return (ActivityAddChasCardBinding)ViewDataBinding.bind(component, view, R.layout.activity_add_chas_card);
  }
}
