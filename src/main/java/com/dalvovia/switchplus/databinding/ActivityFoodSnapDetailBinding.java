/*
 * Holds typed references to the views of the activity_food_snap_detail layout and a bindable
 * handler, and offers static factories that inflate that layout or bind an already inflated view
 * of it. The overloads that take no component pass DataBindingUtil's default component on to the
 * overloads that take one. Those overloads call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the layout id. This class only stores the handler in mHandler and
 * returns it. The concrete subclass's setHandler decides how the handler reaches the views and
 * when they are refreshed.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.view.foodsnap.foodsnapDetail.FoodSnapDetailInterface;

public abstract class ActivityFoodSnapDetailBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton breakfast;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final RadioButton dinner;

  @NonNull
  public final RadioButton lunch;

  @NonNull
  public final RadioButton snack;

  @NonNull
  public final RadioGroup toggle;

  /**
   * Not a view but the binding of an included layout; reach the toolbar's own views through its
   * fields.
   */
  @NonNull
  public final ToolbarLightBinding toolbars;

  @NonNull
  public final TextView totalTodayCal;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Written by the subclass's setHandler, which also marks the binding dirty and requests a
   * rebind; assigning this field directly skips both, so views would keep the old listener.
   */
  @Bindable
  public FoodSnapDetailInterface mHandler;

  /**
   * Receives views that are already located; the subclass passes them out of its mapped bindings
   * array, and _localFieldCount is how many observed fields the base class must track (1 there,
   * for the toolbar binding).
   */
  public ActivityFoodSnapDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton breakfast, TextView date, LinearLayout dateLayout, RadioButton dinner,
      RadioButton lunch, RadioButton snack, RadioGroup toggle, ToolbarLightBinding toolbars,
      TextView totalTodayCal, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.breakfast = breakfast;
    this.date = date;
    this.dateLayout = dateLayout;
    this.dinner = dinner;
    this.lunch = lunch;
    this.snack = snack;
    this.toggle = toggle;
    this.toolbars = toolbars;
    this.totalTodayCal = totalTodayCal;
    this.viewpager = viewpager;
  }

  /**
   * Null is accepted; in the subclass a null handler leaves the date view with no click listener
   * after the next binding pass.
   */
  public abstract void setHandler(@Nullable FoodSnapDetailInterface handler);

  @Nullable
  public FoodSnapDetailInterface getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityFoodSnapDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFoodSnapDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFoodSnapDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot behave as in LayoutInflater.inflate; the returned binding is the
    // concrete subclass the library creates for this layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_food_snap_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFoodSnapDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_food_snap_detail, null, false, component);
  }

  public static ActivityFoodSnapDetailBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFoodSnapDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library builds the binding class registered for this layout id.
    return (ActivityFoodSnapDetailBinding)ViewDataBinding.bind(component, view, R.layout.activity_food_snap_detail);
  }
}
