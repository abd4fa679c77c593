/*
 * Holds typed references to six identified views of the foodsnap_list_item layout (four TextViews,
 * a LinearLayout and a Button) and offers static ways to get a binding for it. The inflate
 * overloads create the views through ViewDataBinding.inflateInternal, and the bind overloads
 * attach to existing views through ViewDataBinding.bind; all use R.layout.foodsnap_list_item.
 * Callers that give no component get DataBindingUtil.getDefaultComponent() filled in by the
 * shorter overloads.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

/**
 * Binding for layout foodsnap_list_item: one final field for each view with an id or a binding tag.
 */
public abstract class FoodsnapListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView badNo;

  @NonNull
  public final TextView goodNo;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView moderateNo;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final Button viewBtn;

  /**
   * Parameters are ordered by field name, and a subclass maps the views it found onto them. Each
   * view is stored once, and the fields never change after construction.
   */
  protected FoodsnapListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView badNo, TextView goodNo, LinearLayout layoutItem, TextView moderateNo, TextView textDate, Button viewBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badNo = badNo;
    this.goodNo = goodNo;
    this.layoutItem = layoutItem;
    this.moderateNo = moderateNo;
    this.textDate = textDate;
    this.viewBtn = viewBtn;
  }

  @NonNull
  public static FoodsnapListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FoodsnapListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FoodsnapListItemBinding>inflateInternal(inflater, R.layout.foodsnap_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static FoodsnapListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FoodsnapListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FoodsnapListItemBinding>inflateInternal(inflater, R.layout.foodsnap_list_item, null, false, component);
  }

  /**
   * For a view already inflated from foodsnap_list_item; no new views are created.
   */
  public static FoodsnapListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodsnapListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FoodsnapListItemBinding) ViewDataBinding.bind(component, view, R.layout.foodsnap_list_item);
  }
}
