/*
 * Gives typed access to the three identified views of the dialog_view_chas_card_pop_up layout: an
 * image, a LinearLayout and a progress bar. The static inflate overloads create the view tree
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap an existing root through
 * ViewDataBinding.bind; both are fixed to R.layout.dialog_view_chas_card_pop_up. Overloads without
 * a component argument delegate to the deprecated ones with DataBindingUtil.getDefaultComponent(),
 * so the overloads differ only in which component is used.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

/**
 * Binding for layout dialog_view_chas_card_pop_up: one final field for each view with an id or a binding tag.
 */
public abstract class DialogViewChasCardPopUpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chasCardImage;

  @NonNull
  public final LinearLayout dialogViewChasCardPopUpLl;

  @NonNull
  public final ProgressBar dialogViewChasCardPopUpPb;

  /**
   * Called by a subclass with views it has already found. The fields are final, so replacing a
   * view in the layout at run time does not update them.
   */
  protected DialogViewChasCardPopUpBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView chasCardImage, LinearLayout dialogViewChasCardPopUpLl, ProgressBar dialogViewChasCardPopUpPb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chasCardImage = chasCardImage;
    this.dialogViewChasCardPopUpLl = dialogViewChasCardPopUpLl;
    this.dialogViewChasCardPopUpPb = dialogViewChasCardPopUpPb;
  }

  @NonNull
  public static DialogViewChasCardPopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogViewChasCardPopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogViewChasCardPopUpBinding>inflateInternal(inflater, R.layout.dialog_view_chas_card_pop_up, root, attachToRoot, component);
  }

  @NonNull
  public static DialogViewChasCardPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogViewChasCardPopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogViewChasCardPopUpBinding>inflateInternal(inflater, R.layout.dialog_view_chas_card_pop_up, null, false, component);
  }

  public static DialogViewChasCardPopUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogViewChasCardPopUpBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogViewChasCardPopUpBinding) ViewDataBinding.bind(component, view, R.layout.dialog_view_chas_card_pop_up);
  }
}
