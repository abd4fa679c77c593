/*
 * Declares the binding for notification_list_item, holding eight views (two Buttons, two
 * ImageViews, two LinearLayouts and two TextViews), and static helpers to inflate that layout or
 * bind a view made from it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call ViewDataBinding with
 * R.layout.notification_list_item.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

/**
 * Binding for layout notification_list_item: one final field for each view with an id or a binding tag.
 */
public abstract class NotificationListItemBinding extends ViewDataBinding {
  /**
   * All eight fields are final and non-null, set once by the constructor below.
   */
  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ImageView imageThumbnail;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutNotification;

  @NonNull
  public final TextView notificationListItemDate;

  @NonNull
  public final TextView textDescription;

  /**
   * Parameters follow alphabetical field order, from btnNo to textDescription. Each type appears
   * exactly twice, so swapping the two views of a pair still type-checks but binds the wrong view.
   */
  protected NotificationListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNo, Button btnYes, ImageView imageLogo, ImageView imageThumbnail, LinearLayout layoutButton, LinearLayout layoutNotification, TextView notificationListItemDate, TextView textDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.imageLogo = imageLogo;
    this.imageThumbnail = imageThumbnail;
    this.layoutButton = layoutButton;
    this.layoutNotification = layoutNotification;
    this.notificationListItemDate = notificationListItemDate;
    this.textDescription = textDescription;
  }

  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the row is inflated using root's layout params but is not added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationListItemBinding>inflateInternal(inflater, R.layout.notification_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the layout params on the root element are not applied.
    return ViewDataBinding.<NotificationListItemBinding>inflateInternal(inflater, R.layout.notification_list_item, null, false, component);
  }

  public static NotificationListItemBinding bind(@NonNull View view) {
    // Binds a view already inflated from notification_list_item, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (NotificationListItemBinding) ViewDataBinding.bind(component, view, R.layout.notification_list_item);
  }
}
