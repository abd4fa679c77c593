/*
 * Declares typed, non-null references to the twelve views of the disclaimer dialog layout and
 * offers static ways to obtain such a binding. The views are an exit image, two LinearLayouts, a
 * RadioGroup, three RadioButtons with three answer EditTexts, one more EditText and a button. The
 * inflate overloads inflate R.layout.fragment_disclaimer_dialog, and bind wraps a view that is
 * already inflated. The overloads without a component fill in DataBindingUtil's default component
 * and delegate to the @Deprecated ones that take it explicitly. A concrete subclass supplies the
 * view references through the constructor.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

public abstract class FragmentDisclaimerDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final EditText otherTxt;

  @NonNull
  public final Button setBtn;

  @NonNull
  public final RadioButton w1;

  @NonNull
  public final EditText w1AnswerTxt;

  @NonNull
  public final RadioButton w2;

  @NonNull
  public final EditText w2AnswerTxt;

  @NonNull
  public final RadioButton w3;

  @NonNull
  public final EditText w3AnswerTxt;

  @NonNull
  public final RadioGroup weightGoalRG;

  /**
   * Stores each view exactly as passed. The fields are final, so the views a binding refers to
   * cannot change after construction. _localFieldCount goes to ViewDataBinding for observed-field
   * tracking.
   */
  public FragmentDisclaimerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnExit, LinearLayout layoutTitle, LinearLayout linearLayout, EditText otherTxt,
      Button setBtn, RadioButton w1, EditText w1AnswerTxt, RadioButton w2, EditText w2AnswerTxt,
      RadioButton w3, EditText w3AnswerTxt, RadioGroup weightGoalRG) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExit = btnExit;
    this.layoutTitle = layoutTitle;
    this.linearLayout = linearLayout;
    this.otherTxt = otherTxt;
    this.setBtn = setBtn;
    this.w1 = w1;
    this.w1AnswerTxt = w1AnswerTxt;
    this.w2 = w2;
    this.w2AnswerTxt = w2AnswerTxt;
    this.w3 = w3;
    this.w3AnswerTxt = w3AnswerTxt;
    this.weightGoalRG = weightGoalRG;
  }

  @NonNull
  public static FragmentDisclaimerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the inflated root is added to parent. The returned binding wraps
    // the layout's own root either way.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDisclaimerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (FragmentDisclaimerDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_disclaimer_dialog, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentDisclaimerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDisclaimerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching. The caller must add the root view to a
    // container itself.
    return (FragmentDisclaimerDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_disclaimer_dialog, null, false, component);
  }

  public static FragmentDisclaimerDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDisclaimerDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_disclaimer_dialog instead of creating new views.
    // The cast assumes that layout id belongs to this binding type.
    return (FragmentDisclaimerDialogBinding)ViewDataBinding.bind(component, view, R.layout.fragment_disclaimer_dialog);
  }
}
