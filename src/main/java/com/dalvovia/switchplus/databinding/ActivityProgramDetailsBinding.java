/*
 * Gives typed, non-null access to the views with ids in the program details layout, including a
 * RecyclerView and the binding of an included toolbar, and creates or attaches instances for that
 * layout. Each inflate and bind factory ends in ViewDataBinding with
 * R.layout.activity_program_details and casts the result to this type. The forms without a
 * component pass DataBindingUtil.getDefaultComponent(). The constructor only stores the views
 * handed to it by the concrete subclass.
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

public abstract class ActivityProgramDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button addCardBtn;

  @NonNull
  public final LinearLayout chasLayout;

  @NonNull
  public final RecyclerView chasRV;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView program;

  @NonNull
  public final TextView programLabel;

  @NonNull
  public final ProgressBar progress;

  /**
   * A nested binding, not a view; the subclass passes its lifecycle owner and rebinds on to it.
   */
  @NonNull
  public final ToolbarLightBinding toolbars;

  /**
   * Arguments must come in field order; swapping two TextViews, such as date and dateLabel, still
   * compiles but points each field at the other view.
   */
  public ActivityProgramDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addCardBtn, LinearLayout chasLayout, RecyclerView chasRV,
      TextView date, TextView dateLabel, TextView program, TextView programLabel,
      ProgressBar progress, ToolbarLightBinding toolbars) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCardBtn = addCardBtn;
    this.chasLayout = chasLayout;
    this.chasRV = chasRV;
    this.date = date;
    this.dateLabel = dateLabel;
    this.program = program;
    this.programLabel = programLabel;
    this.progress = progress;
    this.toolbars = toolbars;
  }

  @NonNull
  public static ActivityProgramDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProgramDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; with false, root only supplies layout
    // parameters.
    return (ActivityProgramDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_program_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProgramDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the component-taking overload passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProgramDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityProgramDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_program_details, null, false, component);
  }

  public static ActivityProgramDetailsBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from activity_program_details instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProgramDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for the view is of another class.
    return (ActivityProgramDetailsBinding)ViewDataBinding.bind(component, view, R.layout.activity_program_details);
  }
}
