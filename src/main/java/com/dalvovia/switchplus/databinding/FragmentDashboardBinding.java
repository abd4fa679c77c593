/*
 * Gives typed access to fifteen views of fragment_dashboard, from header texts and images to a
 * progress bar and a recycler view, and holds a @Bindable MainInterface handler. Creation goes
 * through the inflate and bind overloads: those without a component fetch DataBindingUtil's
 * default and defer to deprecated variants that call ViewDataBinding. The view fields are final
 * and are set once in the protected constructor. The handler is the only non-final field here; the
 * subclass writes it through setHandler, and getHandler reads it.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.view.main.MainInterface;

/**
 * Binding for layout fragment_dashboard: one final field for each view with an id or a binding tag, and the handler variable.
 */
public abstract class FragmentDashboardBinding extends ViewDataBinding {
  @NonNull
  public final TextView buildVer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout headerDetail;

  @NonNull
  public final ImageView imageBanner;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageZuelligLogo;

  @NonNull
  public final TextView lastLogin;

  @NonNull
  public final TextView location;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView textVersion;

  @NonNull
  public final TextView userId;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final TextView username;

  @Bindable
  protected MainInterface mHandler;

  /**
   * The fifteen views arrive in name order, already cast by the subclass, and are stored as given.
   */
  protected FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView buildVer, ConstraintLayout container, LinearLayout header, LinearLayout headerDetail, ImageView imageBanner, ImageView imageView4, ImageView imageZuelligLogo, TextView lastLogin, TextView location, ProgressBar progress, RecyclerView rv, TextView textVersion, TextView userId, ImageView userImg, TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buildVer = buildVer;
    this.container = container;
    this.header = header;
    this.headerDetail = headerDetail;
    this.imageBanner = imageBanner;
    this.imageView4 = imageView4;
    this.imageZuelligLogo = imageZuelligLogo;
    this.lastLogin = lastLogin;
    this.location = location;
    this.progress = progress;
    this.rv = rv;
    this.textVersion = textVersion;
    this.userId = userId;
    this.userImg = userImg;
    this.username = username;
  }

  /**
   * Implemented by the subclass, which owns the write to mHandler; this class only declares it.
   */
  public abstract void setHandler(@Nullable MainInterface handler);

  @Nullable
  public MainInterface getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the intended parent as root gives the dashboard its layout params from that parent,
    // even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach, so the caller must add the returned root to a container.
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, null, false, component);
  }

  public static FragmentDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id drives which binding class ViewDataBinding builds, so the cast expects a view
    // inflated from fragment_dashboard.
    return (FragmentDashboardBinding) ViewDataBinding.bind(component, view, R.layout.fragment_dashboard);
  }
}
