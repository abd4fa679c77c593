/*
 * Holds typed references to the views of the activity_add_food_snap layout, plus the binding of
 * its included toolbar and a bindable AddFoodSnapInterface handler. The views are the meal radio
 * buttons and their group, the date, the food image, the search box with its result list and
 * spinner, the fruit and vegetable checkboxes, and the submit button. Instances come from the
 * static inflate overloads, which inflate the layout, or from bind, which wraps a view already
 * inflated from it. Both paths reach ViewDataBinding with R.layout.activity_add_food_snap and
 * return the concrete subclass the data binding runtime creates. setHandler is left abstract, so
 * that subclass decides how a new handler is stored.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.view.foodsnap.addFoodsnap.AddFoodSnapInterface;

public abstract class ActivityAddFoodSnapBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton breakfast;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final RadioButton dinner;

  @NonNull
  public final ImageView foodImg;

  @NonNull
  public final CheckBox isFruit;

  @NonNull
  public final CheckBox isVegetable;

  @NonNull
  public final RadioButton lunch;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SearchView searchViewBtn;

  @NonNull
  public final RadioButton snack;

  @NonNull
  public final TextView textProgram;

  @NonNull
  public final TextView titleProgram;

  @NonNull
  public final RadioGroup toggle;

  /**
   * Binding of the included toolbar_light layout rather than a plain view; the toolbar's own views
   * are reached through it.
   */
  @NonNull
  public final ToolbarLightBinding toolbars;

  /**
   * Backing field for the handler variable, returned by getHandler and written by the subclass's
   * setHandler.
   */
  @Bindable
  public AddFoodSnapInterface mHandler;

  /**
   * Stores each view argument as given; the subclass resolves the views from the inflated tree,
   * and _localFieldCount, the number of observed fields, goes on to ViewDataBinding.
   */
  public ActivityAddFoodSnapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton breakfast, Button btnSubmit, ConstraintLayout coordinatorLayout, TextView date,
      RadioButton dinner, ImageView foodImg, CheckBox isFruit, CheckBox isVegetable,
      RadioButton lunch, ProgressBar progress, ProgressBar progressSearch, RecyclerView rv,
      NestedScrollView scrollView, SearchView searchViewBtn, RadioButton snack,
      TextView textProgram, TextView titleProgram, RadioGroup toggle, ToolbarLightBinding toolbars) {
    super(_bindingComponent, _root, _localFieldCount);
    this.breakfast = breakfast;
    this.btnSubmit = btnSubmit;
    this.coordinatorLayout = coordinatorLayout;
    this.date = date;
    this.dinner = dinner;
    this.foodImg = foodImg;
    this.isFruit = isFruit;
    this.isVegetable = isVegetable;
    this.lunch = lunch;
    this.progress = progress;
    this.progressSearch = progressSearch;
    this.rv = rv;
    this.scrollView = scrollView;
    this.searchViewBtn = searchViewBtn;
    this.snack = snack;
    this.textProgram = textProgram;
    this.titleProgram = titleProgram;
    this.toggle = toggle;
    this.toolbars = toolbars;
  }

  public abstract void setHandler(@Nullable AddFoodSnapInterface handler);

  @Nullable
  public AddFoodSnapInterface getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityAddFoodSnapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component held by DataBindingUtil, which may be null, so the
    // four-argument overload does the actual inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddFoodSnapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddFoodSnapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching only when attachToRoot is true, and returns the
    // binding the runtime creates for that layout, handing component through to it.
    return ViewDataBinding.<ActivityAddFoodSnapBinding>inflateInternal(inflater, R.layout.activity_add_food_snap, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddFoodSnapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is left unattached.
    return ViewDataBinding.<ActivityAddFoodSnapBinding>inflateInternal(inflater, R.layout.activity_add_food_snap, null, false, component);
  }

  public static ActivityAddFoodSnapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddFoodSnapBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses or creates the binding for a view already inflated from activity_add_food_snap; the
    // cast assumes the view came from that layout.
    return (ActivityAddFoodSnapBinding)bind(component, view, R.layout.activity_add_food_snap);
  }
}
