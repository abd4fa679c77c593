/*
 * Gives typed access to two ImageViews, a LinearLayout and two TextViews of the
 * purchase_history_new_list_item layout, and creates that binding by inflating or binding the
 * layout. Overloads without a component use DataBindingUtil.getDefaultComponent() and forward to
 * deprecated ones, which pass the layout id to ViewDataBinding and cast its result. The fields are
 * set once, in the constructor.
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

public abstract class PurchaseHistoryNewListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnArrow;

  @NonNull
  public final ImageView imageLogo;

  /**
   * In PurchaseHistoryNewListItemBindingImpl this receives slot 0, the layout's root view.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textEnrolmentNameTitle;

  /**
   * Arguments follow field-name order. Swapping the two ImageView or the two TextView arguments
   * would compile but give the fields the wrong views.
   */
  public PurchaseHistoryNewListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnArrow, ImageView imageLogo, LinearLayout layout,
      TextView textDate, TextView textEnrolmentNameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnArrow = btnArrow;
    this.imageLogo = imageLogo;
    this.layout = layout;
    this.textDate = textDate;
    this.textEnrolmentNameTitle = textEnrolmentNameTitle;
  }

  public static PurchaseHistoryNewListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PurchaseHistoryNewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchaseHistoryNewListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when ViewDataBinding builds, for this layout id, a subclass of this type
    // such as PurchaseHistoryNewListItemBindingImpl.
    return (PurchaseHistoryNewListItemBinding)ViewDataBinding.bind(component, view, R.layout.purchase_history_new_list_item);
  }

  @Deprecated
  @NonNull
  public static PurchaseHistoryNewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PurchaseHistoryNewListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.purchase_history_new_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static PurchaseHistoryNewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PurchaseHistoryNewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the caller attaches getRoot() itself.
    return (PurchaseHistoryNewListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.purchase_history_new_list_item, null, false, component);
  }
}
