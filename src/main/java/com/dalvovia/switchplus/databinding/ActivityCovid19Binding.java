/*
 * Holds typed references to the COVID-19 screen's app bar, tab strip, toolbar and view pager,
 * fixed once in the constructor. It also provides the static inflate and bind factories for
 * activity_covid19. It includes no other binding, so only plain views are exposed. The short
 * overloads supply the default data binding component and defer to the deprecated ones that call
 * into ViewDataBinding.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import com.dalvovia.switchplus.R;

/**
 * Binding for layout activity_covid19: one final field for each view with an id or a binding tag.
 */
public abstract class ActivityCovid19Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout idAppbar;

  @NonNull
  public final TabLayout tabs;

  /**
   * An appcompat Toolbar that is part of the layout itself, not an included toolbar binding.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The subclass passes 0 for _localFieldCount, since nothing here is observed.
   */
  protected ActivityCovid19Binding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout idAppbar, TabLayout tabs, Toolbar toolbar, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idAppbar = idAppbar;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityCovid19Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. Pass attachToRoot as false when the caller will add the view to
    // root later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCovid19Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCovid19Binding>inflateInternal(inflater, R.layout.activity_covid19, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCovid19Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCovid19Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCovid19Binding>inflateInternal(inflater, R.layout.activity_covid19, null, false, component);
  }

  public static ActivityCovid19Binding bind(@NonNull View view) {
    // view must be the root of an inflated activity_covid19 layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCovid19Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCovid19Binding) ViewDataBinding.bind(component, view, R.layout.activity_covid19);
  }
}
