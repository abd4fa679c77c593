/*
 * Declares typed, non-null references to the general information layout and static methods to
 * inflate or bind it. The layout holds seven ExpandableLayouts from the expandablelayout library,
 * seven LinearLayouts, seven title parts and seven content parts, plus an image, four text views
 * and a WebView. Title parts 1 to 7 and content parts 6 and 7 are exposed as their own binding
 * objects, while content parts 1 to 5 are plain Views. The overloads without a component fill in
 * DataBindingUtil's default component and delegate to the @Deprecated overloads, which call
 * ViewDataBinding with R.layout.fragment_general_information.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class FragmentGeneralInformationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  /**
   * One of seven ExpandableLayout fields, numbered 1 to 7, taken from the net.cachapa
   * expandablelayout library rather than the Android framework.
   */
  @NonNull
  public final ExpandableLayout expandableLayout1;

  @NonNull
  public final ExpandableLayout expandableLayout2;

  @NonNull
  public final ExpandableLayout expandableLayout3;

  @NonNull
  public final ExpandableLayout expandableLayout4;

  @NonNull
  public final ExpandableLayout expandableLayout5;

  @NonNull
  public final ExpandableLayout expandableLayout6;

  @NonNull
  public final ExpandableLayout expandableLayout7;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final LinearLayout layout6;

  @NonNull
  public final LinearLayout layout7;

  /**
   * Typed only as View, so callers reach its children through findViewById rather than through
   * binding fields, unlike parts 6 and 7.
   */
  @NonNull
  public final View layoutContent1;

  @NonNull
  public final View layoutContent2;

  @NonNull
  public final View layoutContent3;

  @NonNull
  public final View layoutContent4;

  @NonNull
  public final View layoutContent5;

  /**
   * A nested binding object rather than a view, so its own typed fields and root view are reached
   * through this reference.
   */
  @NonNull
  public final LayoutContent6Binding layoutContent6;

  @NonNull
  public final LayoutContent7Binding layoutContent7;

  /**
   * Each of the seven title fields is a separate LayoutTitleBinding instance of the same binding
   * type, so the titles expose the same fields.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle1;

  @NonNull
  public final LayoutTitleBinding layoutTitle2;

  @NonNull
  public final LayoutTitleBinding layoutTitle3;

  @NonNull
  public final LayoutTitleBinding layoutTitle4;

  @NonNull
  public final LayoutTitleBinding layoutTitle5;

  @NonNull
  public final LayoutTitleBinding layoutTitle6;

  @NonNull
  public final LayoutTitleBinding layoutTitle7;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  /**
   * The only WebView in this binding. It is non-null like every other field, so it exists as soon
   * as the binding is built.
   */
  @NonNull
  public final WebView webview;

  /**
   * Stores every argument in a final field of the same name. A concrete subclass must pass the
   * views and nested bindings in exactly this parameter order, because several parameters share a
   * type and a swap would still compile.
   */
  public FragmentGeneralInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout coordinatorLayout, ExpandableLayout expandableLayout1,
      ExpandableLayout expandableLayout2, ExpandableLayout expandableLayout3,
      ExpandableLayout expandableLayout4, ExpandableLayout expandableLayout5,
      ExpandableLayout expandableLayout6, ExpandableLayout expandableLayout7, ImageView imageView13,
      LinearLayout layout1, LinearLayout layout2, LinearLayout layout3, LinearLayout layout4,
      LinearLayout layout5, LinearLayout layout6, LinearLayout layout7, View layoutContent1,
      View layoutContent2, View layoutContent3, View layoutContent4, View layoutContent5,
      LayoutContent6Binding layoutContent6, LayoutContent7Binding layoutContent7,
      LayoutTitleBinding layoutTitle1, LayoutTitleBinding layoutTitle2,
      LayoutTitleBinding layoutTitle3, LayoutTitleBinding layoutTitle4,
      LayoutTitleBinding layoutTitle5, LayoutTitleBinding layoutTitle6,
      LayoutTitleBinding layoutTitle7, TextView textView23, TextView textView24, TextView textView7,
      TextView textView8, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.expandableLayout1 = expandableLayout1;
    this.expandableLayout2 = expandableLayout2;
    this.expandableLayout3 = expandableLayout3;
    this.expandableLayout4 = expandableLayout4;
    this.expandableLayout5 = expandableLayout5;
    this.expandableLayout6 = expandableLayout6;
    this.expandableLayout7 = expandableLayout7;
    this.imageView13 = imageView13;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.layout7 = layout7;
    this.layoutContent1 = layoutContent1;
    this.layoutContent2 = layoutContent2;
    this.layoutContent3 = layoutContent3;
    this.layoutContent4 = layoutContent4;
    this.layoutContent5 = layoutContent5;
    this.layoutContent6 = layoutContent6;
    this.layoutContent7 = layoutContent7;
    this.layoutTitle1 = layoutTitle1;
    this.layoutTitle2 = layoutTitle2;
    this.layoutTitle3 = layoutTitle3;
    this.layoutTitle4 = layoutTitle4;
    this.layoutTitle5 = layoutTitle5;
    this.layoutTitle6 = layoutTitle6;
    this.layoutTitle7 = layoutTitle7;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.webview = webview;
  }

  @NonNull
  public static FragmentGeneralInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGeneralInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast relies on fragment_general_information being mapped to this binding type. When
    // attachToParent is true, the root is added to parent.
    return (FragmentGeneralInformationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_general_information, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentGeneralInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGeneralInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching. The caller must place the returned root view
    // in a container.
    return (FragmentGeneralInformationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_general_information, null, false, component);
  }

  public static FragmentGeneralInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGeneralInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view of this layout instead of inflating it again. The nested
    // bindings are reached through the fields of the returned object.
    return (FragmentGeneralInformationBinding)ViewDataBinding.bind(component, view, R.layout.fragment_general_information);
  }
}
