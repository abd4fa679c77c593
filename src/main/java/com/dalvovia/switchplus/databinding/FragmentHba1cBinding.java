/*
 * Exposes the fragment_hba1c layout as a data binding object. Every inflate and bind overload ends
 * in a ViewDataBinding call keyed on R.layout.fragment_hba1c. Overloads without a component
 * argument pass DataBindingUtil's default component, and the library then builds the concrete
 * subclass. The layout has no views with ids, so no view fields are declared.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

/**
 * Binding for layout fragment_hba1c: one final field for each view with an id or a binding tag.
 */
public abstract class FragmentHba1cBinding extends ViewDataBinding {
  /**
   * Only subclasses call this. _localFieldCount is the number of observable fields they watch, and
   * it goes straight to ViewDataBinding.
   */
  protected FragmentHba1cBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentHba1cBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHba1cBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only lends layout params and the inflated view
    // stays detached.
    return ViewDataBinding.<FragmentHba1cBinding>inflateInternal(inflater, R.layout.fragment_hba1c, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHba1cBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHba1cBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated view is detached and gets no parent layout params.
    return ViewDataBinding.<FragmentHba1cBinding>inflateInternal(inflater, R.layout.fragment_hba1c, null, false, component);
  }

  public static FragmentHba1cBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHba1cBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated fragment_hba1c view instead of inflating a new one.
    return (FragmentHba1cBinding) ViewDataBinding.bind(component, view, R.layout.fragment_hba1c);
  }
}
