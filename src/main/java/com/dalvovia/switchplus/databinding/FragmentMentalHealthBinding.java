/*
 * Exposes the fragment_mental_health layout as a data binding object. Besides plain views, it
 * holds three ExpandableLayout sections and child bindings for included layouts: three of
 * layout_title and one of layout_mental_health_content_3. Every inflate and bind overload ends in
 * a ViewDataBinding call keyed on R.layout.fragment_mental_health, using DataBindingUtil's default
 * component when none is given. The concrete subclass builds the child bindings before passing
 * them in.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cachapa.expandablelayout.ExpandableLayout;

import com.dalvovia.switchplus.R;

/**
 * Binding for layout fragment_mental_health: one final field for each view with an id or a binding tag.
 */
public abstract class FragmentMentalHealthBinding extends ViewDataBinding {
  /**
   * In the mapping, this LinearLayout is the parent of the three layout_title includes.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ExpandableLayout expandableLayout1;

  @NonNull
  public final ExpandableLayout expandableLayout2;

  @NonNull
  public final ExpandableLayout expandableLayout3;

  /**
   * This is a child binding rather than a view: it wraps an included layout and is rebound through
   * this binding.
   */
  @NonNull
  public final LayoutMentalHealthContent3Binding layoutContent3;

  @NonNull
  public final LayoutTitleBinding layoutTitle1;

  @NonNull
  public final LayoutTitleBinding layoutTitle2;

  @NonNull
  public final LayoutTitleBinding layoutTitle3;

  /**
   * Only stores references. Marking the child bindings as contained is left to the subclass.
   */
  protected FragmentMentalHealthBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout content, ExpandableLayout expandableLayout1, ExpandableLayout expandableLayout2, ExpandableLayout expandableLayout3, LayoutMentalHealthContent3Binding layoutContent3, LayoutTitleBinding layoutTitle1, LayoutTitleBinding layoutTitle2, LayoutTitleBinding layoutTitle3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.expandableLayout1 = expandableLayout1;
    this.expandableLayout2 = expandableLayout2;
    this.expandableLayout3 = expandableLayout3;
    this.layoutContent3 = layoutContent3;
    this.layoutTitle1 = layoutTitle1;
    this.layoutTitle2 = layoutTitle2;
    this.layoutTitle3 = layoutTitle3;
  }

  @NonNull
  public static FragmentMentalHealthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMentalHealthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only supplies layout params.
    return ViewDataBinding.<FragmentMentalHealthBinding>inflateInternal(inflater, R.layout.fragment_mental_health, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMentalHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMentalHealthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root view stays detached.
    return ViewDataBinding.<FragmentMentalHealthBinding>inflateInternal(inflater, R.layout.fragment_mental_health, null, false, component);
  }

  public static FragmentMentalHealthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMentalHealthBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated fragment_mental_health view instead of inflating a new one.
    return (FragmentMentalHealthBinding) ViewDataBinding.bind(component, view, R.layout.fragment_mental_health);
  }
}
