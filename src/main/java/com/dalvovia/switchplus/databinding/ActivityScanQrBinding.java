/*
 * Declares the typed handles for the activity_scan_qr layout, a QRCodeReaderView and the included
 * toolbar binding, with static factories to inflate or bind it. Inflate calls go through
 * ViewDataBinding.inflateInternal and bind calls go through ViewDataBinding.bind with
 * R.layout.activity_scan_qr, using DataBindingUtil.getDefaultComponent() when no component is
 * given.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

import com.dalvovia.switchplus.R;

/**
 * Binding for layout activity_scan_qr: one final field for each view with an id or a binding tag.
 */
public abstract class ActivityScanQrBinding extends ViewDataBinding {
  @NonNull
  public final QRCodeReaderView qrdecoderview;

  /**
   * Holds the included toolbar's binding object, not a plain view.
   */
  @NonNull
  public final ToolbarLightBinding toolbars;

  /**
   * Stores both references as passed; _localFieldCount goes to the superclass unchanged.
   */
  protected ActivityScanQrBinding(Object _bindingComponent, View _root, int _localFieldCount, QRCodeReaderView qrdecoderview, ToolbarLightBinding toolbars) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qrdecoderview = qrdecoderview;
    this.toolbars = toolbars;
  }

  /**
   * Uses the default component; when attachToRoot is true, the inflated view is added to root.
   */
  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanQrBinding>inflateInternal(inflater, R.layout.activity_scan_qr, root, attachToRoot, component);
  }

  /**
   * Inflates the layout detached from any parent.
   */
  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanQrBinding>inflateInternal(inflater, R.layout.activity_scan_qr, null, false, component);
  }

  /**
   * view should be the root of an inflated activity_scan_qr tree.
   */
  public static ActivityScanQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanQrBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityScanQrBinding) ViewDataBinding.bind(component, view, R.layout.activity_scan_qr);
  }
}
