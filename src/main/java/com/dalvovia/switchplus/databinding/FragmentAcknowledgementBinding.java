/*
 * Gives typed access to the progress bar and the RecyclerView of the fragment_acknowledgement
 * layout, with static factories to create or attach its binding. inflate builds new views via
 * ViewDataBinding.inflateInternal, and bind wraps existing views via ViewDataBinding.bind; both
 * use R.layout.fragment_acknowledgement. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.R;

/**
 * Binding for layout fragment_acknowledgement: one final field for each view with an id or a binding tag.
 */
public abstract class FragmentAcknowledgementBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Called by a subclass with the two views it found. Both fields are final, and they are
   * annotated as never null.
   */
  protected FragmentAcknowledgementBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progress, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static FragmentAcknowledgementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAcknowledgementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAcknowledgementBinding>inflateInternal(inflater, R.layout.fragment_acknowledgement, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAcknowledgementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAcknowledgementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAcknowledgementBinding>inflateInternal(inflater, R.layout.fragment_acknowledgement, null, false, component);
  }

  /**
   * Reuses the views of an already inflated fragment_acknowledgement root instead of creating new
   * ones.
   */
  public static FragmentAcknowledgementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAcknowledgementBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAcknowledgementBinding) ViewDataBinding.bind(component, view, R.layout.fragment_acknowledgement);
  }
}
