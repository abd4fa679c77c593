/*
 * Holds typed references to the five views of the grid_item_dashboard layout and offers static
 * factories that create them. The inflate overloads without a component argument fetch
 * DataBindingUtil's default component and pass it to the deprecated overloads, which hand
 * R.layout.grid_item_dashboard to ViewDataBinding.inflateInternal. bind does the same for a view
 * that is already inflated. The view fields are final and set only in the constructor, so a
 * binding always points at one fixed set of views.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

public abstract class GridItemDashboardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView iconTitle;

  @NonNull
  public final ImageView isNotify;

  @NonNull
  public final TextView textNumber;

  /**
   * Callers pass each view already cast to its type. _localFieldCount is the number of observable
   * fields the subclass tracks, and the concrete binding passes 0 for it.
   */
  public GridItemDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView icon, TextView iconTitle, ImageView isNotify,
      TextView textNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.iconTitle = iconTitle;
    this.isNotify = isNotify;
    this.textNumber = textNumber;
  }

  @NonNull
  public static GridItemDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GridItemDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. When it is false, root only
    // supplies layout parameters and the caller must add the returned root view itself.
    return ViewDataBinding.<GridItemDashboardBinding>inflateInternal(inflater, R.layout.grid_item_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static GridItemDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GridItemDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GridItemDashboardBinding>inflateInternal(inflater, R.layout.grid_item_dashboard, null, false, component);
  }

  public static GridItemDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridItemDashboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (GridItemDashboardBinding)bind(component, view, R.layout.grid_item_dashboard);
  }
}
