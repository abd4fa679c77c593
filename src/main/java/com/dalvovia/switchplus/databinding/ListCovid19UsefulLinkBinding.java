/*
 * Gives typed access to the logo image, the LinearLayout named layout, and the description and
 * title texts of list_covid_19_useful_link, each set once by the protected constructor. Overloads
 * without a component take DataBindingUtil's default and forward to deprecated component-taking
 * versions that pass the layout id to ViewDataBinding.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

/**
 * Binding for layout list_covid_19_useful_link: one final field for each view with an id or a binding tag.
 */
public abstract class ListCovid19UsefulLinkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  /**
   * Subclasses pass the views in alphabetical field order; textDesc and textTitle share a type, so
   * swapping them would go unnoticed by type checking.
   */
  protected ListCovid19UsefulLinkBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageLogo, LinearLayout layout, TextView textDesc, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLogo = imageLogo;
    this.layout = layout;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
  }

  @NonNull
  public static ListCovid19UsefulLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root gives layout parameters; attachToRoot decides whether the new view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListCovid19UsefulLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListCovid19UsefulLinkBinding>inflateInternal(inflater, R.layout.list_covid_19_useful_link, root, attachToRoot, component);
  }

  @NonNull
  public static ListCovid19UsefulLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListCovid19UsefulLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the returned view is detached and has no container layout
    // parameters.
    return ViewDataBinding.<ListCovid19UsefulLinkBinding>inflateInternal(inflater, R.layout.list_covid_19_useful_link, null, false, component);
  }

  public static ListCovid19UsefulLinkBinding bind(@NonNull View view) {
    // Uses the default component; the view should be the root of this layout for the cast in the
    // next overload to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListCovid19UsefulLinkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListCovid19UsefulLinkBinding) ViewDataBinding.bind(component, view, R.layout.list_covid_19_useful_link);
  }
}
