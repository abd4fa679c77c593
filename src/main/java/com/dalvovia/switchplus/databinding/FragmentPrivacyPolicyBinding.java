/*
 * Declares the two typed view fields, a Button and a WebView, for the fragment_privacy_policy
 * layout and the static ways to obtain a binding for it. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.fragment_privacy_policy, either detached with a
 * null parent or under the given root. The bind overloads wrap an existing view through
 * ViewDataBinding.bind. The root view has no public field here; the subclass keeps it privately.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

public abstract class FragmentPrivacyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final Button backBtn;

  @NonNull
  public final WebView webView;

  /**
   * Takes the views in the order the subclass passes them: button first, then web view.
   */
  public FragmentPrivacyPolicyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button backBtn, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.webView = webView;
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and does not attach, so the caller places the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_privacy_policy, null, false, _bindingComponent);
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_privacy_policy, root, attachToRoot, _bindingComponent);
  }

  public static FragmentPrivacyPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrivacyPolicyBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast assumes the view came from fragment_privacy_policy.
    return (FragmentPrivacyPolicyBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_privacy_policy);
  }
}
