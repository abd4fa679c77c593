/*
 * Gives typed access to the tab strip and view pager of fragment_appointment, and creates the
 * binding by inflating that layout or by wrapping a view already inflated from it. Each overload
 * without a component argument fetches DataBindingUtil's default component and hands off to its
 * deprecated twin, which does the work through ViewDataBinding. The two view fields are final and
 * are filled once, by the concrete subclass, through the protected constructor.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.dalvovia.switchplus.R;

/**
 * Binding for layout fragment_appointment: one final field for each view with an id or a binding tag.
 */
public abstract class FragmentAppointmentBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewpager;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks; the views
   * arrive already cast by the subclass.
   */
  protected FragmentAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabs, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppointmentBinding>inflateInternal(inflater, R.layout.fragment_appointment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root, the new tree gets no layout params from a parent and is not attached, so
    // the caller must add it.
    return ViewDataBinding.<FragmentAppointmentBinding>inflateInternal(inflater, R.layout.fragment_appointment, null, false, component);
  }

  public static FragmentAppointmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppointmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class ViewDataBinding builds, so the cast expects a view
    // that was inflated from fragment_appointment.
    return (FragmentAppointmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_appointment);
  }
}
