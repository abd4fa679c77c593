/*
 * Exposes the views of activity_login as typed final fields, among them the username and password
 * inputs, the login button, a progress bar, a logo image and several text views. It includes no
 * other layout, so unlike the toolbar-bearing bindings it holds only plain views and no nested
 * binding. The static factories pass the layout id to ViewDataBinding, which creates the concrete
 * subclass and fills every field through the constructor; the overloads without a component
 * argument use DataBindingUtil's default one.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ScrollView container;

  /**
   * A Guideline is a ConstraintLayout helper that positions other views and draws nothing itself.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final EditText inputUsername;

  /**
   * Root of the layout; the concrete class passes slot 0 here.
   */
  @NonNull
  public final ConstraintLayout layoutLogin;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textForgot;

  @NonNull
  public final TextView textSignUp;

  @NonNull
  public final TextView textVersion;

  /**
   * Arguments follow field order, not slot order, so callers must pass the views in exactly this
   * sequence.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, ScrollView container, Guideline guideline2, ImageView imageLogo,
      EditText inputPassword, EditText inputUsername, ConstraintLayout layoutLogin,
      ProgressBar progressBar, TextView textForgot, TextView textSignUp, TextView textVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.container = container;
    this.guideline2 = guideline2;
    this.imageLogo = imageLogo;
    this.inputPassword = inputPassword;
    this.inputUsername = inputUsername;
    this.layoutLogin = layoutLogin;
    this.progressBar = progressBar;
    this.textForgot = textForgot;
    this.textSignUp = textSignUp;
    this.textVersion = textVersion;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and ignores its declared layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent the root takes layout parameters from it; attachToRoot decides whether it is
    // also added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view already inflated from activity_login; the cast expects the binding found for it
   * to be of this type.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityLoginBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_login);
  }
}
