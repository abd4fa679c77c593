/*
 * Holds typed references to the views of activity_add_program_details, plus the binding of its
 * included toolbar. The views are the enroll button, a progress bar, the scroll view, the
 * hospital/clinic and program name labels and titles, and the chas layouts with their spinner,
 * validity text, file text and upload button. It declares no bindable variable, so unlike the
 * food-snap binding it has no handler accessors. Instances come from the inflate overloads, which
 * inflate the layout, or from bind, which wraps a view already inflated from it. Both paths reach
 * ViewDataBinding with R.layout.activity_add_program_details.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

public abstract class ActivityAddProgramDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonEnrollNewProgram;

  @NonNull
  public final LinearLayout chasLayout;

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
  public final ScrollView scrollView;

  @NonNull
  public final TextView textChasValidity;

  @NonNull
  public final TextView textHospitalClinicName;

  @NonNull
  public final TextView textProgramName;

  @NonNull
  public final TextView titleHospitalClinicName;

  @NonNull
  public final TextView titleProgramName;

  /**
   * Binding of the included toolbar_light layout, not a plain view; the toolbar's views are
   * reached through it.
   */
  @NonNull
  public final ToolbarLightBinding toolbars;

  /**
   * Stores each view argument as given; the subclass resolves them from the inflated tree, and
   * _localFieldCount goes on to ViewDataBinding as the number of observed fields.
   */
  public ActivityAddProgramDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonEnrollNewProgram, LinearLayout chasLayout, Spinner chasType,
      Button chasUploadButton, LinearLayout chasValidityLayout, TextView fileContent,
      ProgressBar progress, ScrollView scrollView, TextView textChasValidity,
      TextView textHospitalClinicName, TextView textProgramName, TextView titleHospitalClinicName,
      TextView titleProgramName, ToolbarLightBinding toolbars) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonEnrollNewProgram = buttonEnrollNewProgram;
    this.chasLayout = chasLayout;
    this.chasType = chasType;
    this.chasUploadButton = chasUploadButton;
    this.chasValidityLayout = chasValidityLayout;
    this.fileContent = fileContent;
    this.progress = progress;
    this.scrollView = scrollView;
    this.textChasValidity = textChasValidity;
    this.textHospitalClinicName = textHospitalClinicName;
    this.textProgramName = textProgramName;
    this.titleHospitalClinicName = titleHospitalClinicName;
    this.titleProgramName = titleProgramName;
    this.toolbars = toolbars;
  }

  @NonNull
  public static ActivityAddProgramDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null, and lets the
    // four-argument overload inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddProgramDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddProgramDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching only when attachToRoot is true, and returns the
    // binding the runtime builds for it.
    return ViewDataBinding.<ActivityAddProgramDetailsBinding>inflateInternal(inflater, R.layout.activity_add_program_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddProgramDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the returned root view stays unattached.
    return ViewDataBinding.<ActivityAddProgramDetailsBinding>inflateInternal(inflater, R.layout.activity_add_program_details, null, false, component);
  }

  public static ActivityAddProgramDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddProgramDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses or creates the binding for a view already inflated from this layout; the cast assumes
    // the view came from activity_add_program_details.
    return (ActivityAddProgramDetailsBinding)bind(component, view, R.layout.activity_add_program_details);
  }
}
