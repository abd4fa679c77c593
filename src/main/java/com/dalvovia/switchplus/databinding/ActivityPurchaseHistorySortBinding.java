/*
 * Gives typed, non-null access to the views with ids in the purchase history sort layout, and
 * creates or attaches instances for that layout. Unlike the two detail bindings, it holds no
 * included binding, only plain views: seven Buttons, an ImageView, two RecyclerViews, a
 * ScrollView, a Guideline, eight TextViews and two bare Views. Each inflate and bind factory ends
 * in a ViewDataBinding call that names R.layout.activity_purchase_history_sort and casts the
 * result to this type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the views supplied by a
 * concrete subclass, in argument order.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.R;

/**
 * Abstract: instances are the subclass returned through the casts in the factories below, and
 * every field is final once built.
 */
public abstract class ActivityPurchaseHistorySortBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBrandNameAz;

  @NonNull
  public final Button btnBrandNameZa;

  @NonNull
  public final Button btnClinicNameAz;

  @NonNull
  public final Button btnClinicNameZa;

  @NonNull
  public final Button btnLastPurchaseDate;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView exitBtn;

  /**
   * A Guideline is not drawn; it only serves as an anchor for ConstraintLayout constraints on
   * other views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final RecyclerView rvBrand;

  @NonNull
  public final RecyclerView rvClinic;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textBrandNameTitle;

  @NonNull
  public final TextView textClinicNameTitle;

  @NonNull
  public final TextView textDateEnd;

  @NonNull
  public final TextView textDateStart;

  @NonNull
  public final TextView textFilterTitle;

  @NonNull
  public final TextView textPurchaseDateTitle;

  @NonNull
  public final TextView textSortTitle;

  @NonNull
  public final TextView textTo;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  /**
   * The 23 views arrive in field order. Since seven arguments are Buttons and eight are TextViews,
   * a swap among them still compiles and quietly assigns the wrong view to a field.
   */
  public ActivityPurchaseHistorySortBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBrandNameAz, Button btnBrandNameZa, Button btnClinicNameAz,
      Button btnClinicNameZa, Button btnLastPurchaseDate, Button btnReset, Button btnSave,
      ImageView exitBtn, Guideline guideline, LinearLayout layoutBtn, RecyclerView rvBrand,
      RecyclerView rvClinic, ScrollView scrollView, TextView textBrandNameTitle,
      TextView textClinicNameTitle, TextView textDateEnd, TextView textDateStart,
      TextView textFilterTitle, TextView textPurchaseDateTitle, TextView textSortTitle,
      TextView textTo, View viewLine, View viewLine2) {
    // The count passed here sizes ViewDataBinding's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBrandNameAz = btnBrandNameAz;
    this.btnBrandNameZa = btnBrandNameZa;
    this.btnClinicNameAz = btnClinicNameAz;
    this.btnClinicNameZa = btnClinicNameZa;
    this.btnLastPurchaseDate = btnLastPurchaseDate;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.exitBtn = exitBtn;
    this.guideline = guideline;
    this.layoutBtn = layoutBtn;
    this.rvBrand = rvBrand;
    this.rvClinic = rvClinic;
    this.scrollView = scrollView;
    this.textBrandNameTitle = textBrandNameTitle;
    this.textClinicNameTitle = textClinicNameTitle;
    this.textDateEnd = textDateEnd;
    this.textDateStart = textDateStart;
    this.textFilterTitle = textFilterTitle;
    this.textPurchaseDateTitle = textPurchaseDateTitle;
    this.textSortTitle = textSortTitle;
    this.textTo = textTo;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @NonNull
  public static ActivityPurchaseHistorySortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component for the deprecated overload's extra argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPurchaseHistorySortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return (ActivityPurchaseHistorySortBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_purchase_history_sort, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPurchaseHistorySortBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the component overload passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPurchaseHistorySortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller attaches the returned root view itself.
    return (ActivityPurchaseHistorySortBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_purchase_history_sort, null, false, component);
  }

  public static ActivityPurchaseHistorySortBinding bind(@NonNull View view) {
    // Wraps views already inflated from activity_purchase_history_sort instead of creating new
    // ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPurchaseHistorySortBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if the binding created for the view is of another class.
    return (ActivityPurchaseHistorySortBinding)ViewDataBinding.bind(component, view, R.layout.activity_purchase_history_sort);
  }
}
