/*
 * Gives typed access to the views of the fragment_tracker_step_goal_dialog layout: the exit image,
 * the title, a LinearLayout, the step RadioGroup with its three RadioButtons, and the set Button.
 * Callers get these without looking views up by id. The static inflate overloads build a new view
 * tree from the layout resource, and the bind overloads attach to a view tree that already exists.
 * Each overload without a component argument passes DataBindingUtil's default component to its
 * deprecated twin, and that twin calls ViewDataBinding. The constructor only stores the views it
 * receives, so a concrete subclass has to resolve them and pass them in.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

public abstract class FragmentTrackerStepGoalDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final RadioButton goal10k;

  @NonNull
  public final RadioButton goal12k;

  @NonNull
  public final RadioButton goal7k;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RadioGroup radioGroupStep;

  @NonNull
  public final Button setBtn;

  @NonNull
  public final TextView textTitle;

  /**
   * Stores each view argument unchanged in its final field, and hands the component, root and
   * local field count to ViewDataBinding.
   */
  public FragmentTrackerStepGoalDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnExit, RadioButton goal10k, RadioButton goal12k,
      RadioButton goal7k, LinearLayout linearLayout, RadioGroup radioGroupStep, Button setBtn,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExit = btnExit;
    this.goal10k = goal10k;
    this.goal12k = goal12k;
    this.goal7k = goal7k;
    this.linearLayout = linearLayout;
    this.radioGroupStep = radioGroupStep;
    this.setBtn = setBtn;
    this.textTitle = textTitle;
  }

  @NonNull
  public static FragmentTrackerStepGoalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so the result is whatever the four-argument overload
    // returns.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrackerStepGoalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root. The cast succeeds only if the binding made
    // for this layout is of this type.
    return (FragmentTrackerStepGoalDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tracker_step_goal_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTrackerStepGoalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrackerStepGoalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must add it to a container.
    return (FragmentTrackerStepGoalDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tracker_step_goal_dialog, null, false, component);
  }

  public static FragmentTrackerStepGoalDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrackerStepGoalDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps views already inflated from this layout instead of creating new ones.
    return (FragmentTrackerStepGoalDialogBinding)ViewDataBinding.bind(component, view, R.layout.fragment_tracker_step_goal_dialog);
  }
}
