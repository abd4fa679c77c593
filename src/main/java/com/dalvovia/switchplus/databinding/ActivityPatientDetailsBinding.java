/*
 * Gives typed, non-null access to the views with ids in the patient details layout, and creates or
 * attaches instances of itself for that layout. Each static inflate and bind factory ends in a
 * ViewDataBinding call that names R.layout.activity_patient_details and casts the result to this
 * type. The overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * forward to their deprecated component-taking siblings. A concrete subclass looks up the views
 * and passes them to the constructor, which only stores them. The toolbars field is the nested
 * binding of an included toolbar layout, not a plain view, so the toolbar's own views are reached
 * through it.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

/**
 * Abstract: callers get instances from the factories below, which return a concrete subclass
 * through a cast, and each field is fixed once the constructor has run.
 */
public abstract class ActivityPatientDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final LinearLayout chasLayout;

  @NonNull
  public final Spinner chasType;

  @NonNull
  public final Button chasUploadButton;

  @NonNull
  public final LinearLayout chasValidityLayout;

  @NonNull
  public final EditText editContactNo;

  @NonNull
  public final TextView fileContent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textChasValidity;

  @NonNull
  public final TextView textDisclaimer;

  @NonNull
  public final TextView textDob;

  @NonNull
  public final TextView textHintPatientName;

  @NonNull
  public final TextView textHintPatientNric;

  @NonNull
  public final TextView textHospitalClinicName;

  @NonNull
  public final EditText textPatientName;

  @NonNull
  public final EditText textPatientNric;

  @NonNull
  public final TextView textPhoneFormat;

  @NonNull
  public final TextView textProgramName;

  @NonNull
  public final TextView titleContactNo;

  @NonNull
  public final TextView titleDob;

  @NonNull
  public final TextView titleHospitalClinicName;

  @NonNull
  public final TextView titlePatientName;

  @NonNull
  public final TextView titlePatientNric;

  @NonNull
  public final TextView titleProgramName;

  /**
   * A binding rather than a view; ActivityPatientDetailsBindingImpl passes its lifecycle owner,
   * invalidations and rebinds on to it.
   */
  @NonNull
  public final ToolbarLightBinding toolbars;

  /**
   * _localFieldCount is handed to ViewDataBinding and sizes its table of observed fields; the
   * subclass passes 1, for the toolbar binding. The views arrive in the same order as the fields,
   * so swapping two arguments of the same widget type would still compile but point each field at
   * the other view.
   */
  public ActivityPatientDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSignUp, LinearLayout chasLayout, Spinner chasType, Button chasUploadButton,
      LinearLayout chasValidityLayout, EditText editContactNo, TextView fileContent,
      ProgressBar progress, ScrollView scrollView, TextView textChasValidity,
      TextView textDisclaimer, TextView textDob, TextView textHintPatientName,
      TextView textHintPatientNric, TextView textHospitalClinicName, EditText textPatientName,
      EditText textPatientNric, TextView textPhoneFormat, TextView textProgramName,
      TextView titleContactNo, TextView titleDob, TextView titleHospitalClinicName,
      TextView titlePatientName, TextView titlePatientNric, TextView titleProgramName,
      ToolbarLightBinding toolbars) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignUp = btnSignUp;
    this.chasLayout = chasLayout;
    this.chasType = chasType;
    this.chasUploadButton = chasUploadButton;
    this.chasValidityLayout = chasValidityLayout;
    this.editContactNo = editContactNo;
    this.fileContent = fileContent;
    this.progress = progress;
    this.scrollView = scrollView;
    this.textChasValidity = textChasValidity;
    this.textDisclaimer = textDisclaimer;
    this.textDob = textDob;
    this.textHintPatientName = textHintPatientName;
    this.textHintPatientNric = textHintPatientNric;
    this.textHospitalClinicName = textHospitalClinicName;
    this.textPatientName = textPatientName;
    this.textPatientNric = textPatientNric;
    this.textPhoneFormat = textPhoneFormat;
    this.textProgramName = textProgramName;
    this.titleContactNo = titleContactNo;
    this.titleDob = titleDob;
    this.titleHospitalClinicName = titleHospitalClinicName;
    this.titlePatientName = titlePatientName;
    this.titlePatientNric = titlePatientNric;
    this.titleProgramName = titleProgramName;
    this.toolbars = toolbars;
  }

  @NonNull
  public static ActivityPatientDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; with false, root only supplies layout
    // parameters for the inflated root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPatientDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_patient_details and returns the binding made for it; the
    // cast throws ClassCastException if that binding is of another class.
    return (ActivityPatientDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_patient_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPatientDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the component-taking overload passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPatientDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller attaches the returned root view itself, for example through
    // setContentView.
    return (ActivityPatientDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_patient_details, null, false, component);
  }

  public static ActivityPatientDetailsBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from activity_patient_details instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPatientDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id given here ties the lookup to this layout; the cast fails if the binding found
    // for the view is of another class.
    return (ActivityPatientDetailsBinding)ViewDataBinding.bind(component, view, R.layout.activity_patient_details);
  }
}
