/*
 * Gives typed access to the views of the fragment_useful_links layout: the coordinatorLayout
 * ConstraintLayout, an ImageView, a RecyclerView and three TextViews. The field names come from
 * the layout's view ids. The static inflate overloads create these views from the layout resource,
 * and the bind overloads wrap a tree that already exists. Overloads without a component forward
 * DataBindingUtil's default component to the deprecated overloads, which call ViewDataBinding. A
 * concrete subclass resolves the views and hands them to the constructor, which only stores them.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.R;

public abstract class FragmentUsefulLinksBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final RecyclerView rvCovid19UsefulLink;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  /**
   * Stores each view in its final field and passes the component, root and local field count to
   * ViewDataBinding.
   */
  public FragmentUsefulLinksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout coordinatorLayout, ImageView imageView13, RecyclerView rvCovid19UsefulLink,
      TextView textView13, TextView textView7, TextView textView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.imageView13 = imageView13;
    this.rvCovid19UsefulLink = rvCovid19UsefulLink;
    this.textView13 = textView13;
    this.textView7 = textView7;
    this.textView8 = textView8;
  }

  @NonNull
  public static FragmentUsefulLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUsefulLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_useful_links under root. The cast relies on the binding made for that
    // layout being of this type.
    return (FragmentUsefulLinksBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_useful_links, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUsefulLinksBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes no parent, so the two-argument overload inflates a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUsefulLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent with attachToRoot false, and the caller attaches the returned root.
    return (FragmentUsefulLinksBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_useful_links, null, false, component);
  }

  public static FragmentUsefulLinksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUsefulLinksBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing fragment_useful_links view tree instead of inflating a new one.
    return (FragmentUsefulLinksBinding)ViewDataBinding.bind(component, view, R.layout.fragment_useful_links);
  }
}
