/*
 * Holds typed references to the views of the activity_hba1c layout, including the included
 * toolbar's binding, so callers reach them as fields instead of looking them up by id. The static
 * inflate and bind factories pass the layout id to ViewDataBinding, which creates the concrete
 * subclass and fills these fields through the constructor. The overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.R;

/**
 * Every field is final and set once in the constructor, so an instance keeps pointing at the views
 * of the one tree it was built from.
 */
public abstract class ActivityHba1cBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddHba1c;

  @NonNull
  public final TextView headingDate;

  @NonNull
  public final TextView headingGlucose;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView textNoData;

  /**
   * The included toolbar is held as its own binding object, not as a view; its views are reached
   * through that object's fields.
   */
  @NonNull
  public final ToolbarLightBinding toolbars;

  public ActivityHba1cBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddHba1c, TextView headingDate, TextView headingGlucose, LinearLayout linearLayout3,
      ProgressBar progress, RecyclerView recyclerview, TextView textNoData,
      ToolbarLightBinding toolbars) {
    // ViewDataBinding sizes its table of observed fields from the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddHba1c = btnAddHba1c;
    this.headingDate = headingDate;
    this.headingGlucose = headingGlucose;
    this.linearLayout3 = linearLayout3;
    this.progress = progress;
    this.recyclerview = recyclerview;
    this.textNoData = textNoData;
    this.toolbars = toolbars;
  }

  @NonNull
  public static ActivityHba1cBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is unattached and takes no layout parameters
    // from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHba1cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityHba1cBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_hba1c, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityHba1cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the inflater apply the root's layout parameters; attachToRoot decides
    // whether the view is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHba1cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityHba1cBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_hba1c, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view already inflated from activity_hba1c; the cast expects the binding found for that
   * view to be of this type.
   */
  public static ActivityHba1cBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHba1cBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityHba1cBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_hba1c);
  }
}
