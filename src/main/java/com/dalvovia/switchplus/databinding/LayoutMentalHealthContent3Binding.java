/*
 * Exposes the fifteen TextViews of layout_mental_health_content_3, eleven textPhone fields and
 * four website fields, as final fields filled once by the protected constructor. Static inflate
 * overloads create the layout and bind overloads attach to an existing one. Those without a
 * component use DataBindingUtil's default and forward to deprecated component-taking variants that
 * pass the layout id to ViewDataBinding.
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

/**
 * Binding for layout layout_mental_health_content_3: one final field for each view with an id or a binding tag.
 */
public abstract class LayoutMentalHealthContent3Binding extends ViewDataBinding {
  /**
   * Fields are ordered by name as text, so textPhone10 and textPhone11 sit between textPhone1 and
   * textPhone2; the constructor follows the same order.
   */
  @NonNull
  public final TextView textPhone1;

  @NonNull
  public final TextView textPhone10;

  @NonNull
  public final TextView textPhone11;

  @NonNull
  public final TextView textPhone2;

  @NonNull
  public final TextView textPhone3;

  @NonNull
  public final TextView textPhone4;

  @NonNull
  public final TextView textPhone5;

  @NonNull
  public final TextView textPhone6;

  @NonNull
  public final TextView textPhone7;

  @NonNull
  public final TextView textPhone8;

  @NonNull
  public final TextView textPhone9;

  @NonNull
  public final TextView website1;

  @NonNull
  public final TextView website2;

  @NonNull
  public final TextView website3;

  @NonNull
  public final TextView website4;

  /**
   * Callers must pass the TextViews in this exact lexical order; passing them in numeric order
   * would bind, for example, the view meant for textPhone2 to the textPhone10 field.
   */
  protected LayoutMentalHealthContent3Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView textPhone1, TextView textPhone10, TextView textPhone11, TextView textPhone2, TextView textPhone3, TextView textPhone4, TextView textPhone5, TextView textPhone6, TextView textPhone7, TextView textPhone8, TextView textPhone9, TextView website1, TextView website2, TextView website3, TextView website4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textPhone1 = textPhone1;
    this.textPhone10 = textPhone10;
    this.textPhone11 = textPhone11;
    this.textPhone2 = textPhone2;
    this.textPhone3 = textPhone3;
    this.textPhone4 = textPhone4;
    this.textPhone5 = textPhone5;
    this.textPhone6 = textPhone6;
    this.textPhone7 = textPhone7;
    this.textPhone8 = textPhone8;
    this.textPhone9 = textPhone9;
    this.website1 = website1;
    this.website2 = website2;
    this.website3 = website3;
    this.website4 = website4;
  }

  @NonNull
  public static LayoutMentalHealthContent3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root, if given, supplies layout parameters; attachToRoot decides whether the inflated layout
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMentalHealthContent3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMentalHealthContent3Binding>inflateInternal(inflater, R.layout.layout_mental_health_content_3, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMentalHealthContent3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMentalHealthContent3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root view gets no container layout parameters and is
    // returned detached.
    return ViewDataBinding.<LayoutMentalHealthContent3Binding>inflateInternal(inflater, R.layout.layout_mental_health_content_3, null, false, component);
  }

  public static LayoutMentalHealthContent3Binding bind(@NonNull View view) {
    // Uses the default component; the view must be the root of this layout for the cast in the
    // next overload to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMentalHealthContent3Binding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutMentalHealthContent3Binding) ViewDataBinding.bind(component, view, R.layout.layout_mental_health_content_3);
  }
}
