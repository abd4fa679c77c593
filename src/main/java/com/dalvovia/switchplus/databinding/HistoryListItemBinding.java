/*
 * Exposes the eight text views of the history_list_item layout and provides static factories for
 * them. Four of the views are value fields and four are title fields, paired for clinic, date and
 * time, program and purpose of visit. Every inflate or bind overload ends in a ViewDataBinding
 * call keyed by R.layout.history_list_item. The overloads that lack a component argument supply
 * DataBindingUtil's default one. The references are final and assigned once, in the constructor.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

public abstract class HistoryListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textClinic;

  @NonNull
  public final TextView textClinicTitle;

  @NonNull
  public final TextView textDatetime;

  @NonNull
  public final TextView textDatetimeTitle;

  @NonNull
  public final TextView textProgram;

  @NonNull
  public final TextView textProgramTitle;

  @NonNull
  public final TextView textPurposeOfVisit;

  @NonNull
  public final TextView textPurposeOfVisitTitle;

  /**
   * The argument order must match the subclass call, which passes the mapped views in this order
   * rather than in slot order. Value and title views share the TextView type, so swapping two of
   * them would still compile.
   */
  public HistoryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textClinic, TextView textClinicTitle, TextView textDatetime,
      TextView textDatetimeTitle, TextView textProgram, TextView textProgramTitle,
      TextView textPurposeOfVisit, TextView textPurposeOfVisitTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textClinic = textClinic;
    this.textClinicTitle = textClinicTitle;
    this.textDatetime = textDatetime;
    this.textDatetimeTitle = textDatetimeTitle;
    this.textProgram = textProgram;
    this.textProgramTitle = textProgramTitle;
    this.textPurposeOfVisit = textPurposeOfVisit;
    this.textPurposeOfVisitTitle = textPurposeOfVisitTitle;
  }

  @NonNull
  public static HistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HistoryListItemBinding>inflateInternal(inflater, R.layout.history_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no parent's layout parameters are applied to
    // the returned root.
    return ViewDataBinding.<HistoryListItemBinding>inflateInternal(inflater, R.layout.history_list_item, null, false, component);
  }

  public static HistoryListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HistoryListItemBinding)bind(component, view, R.layout.history_list_item);
  }
}
