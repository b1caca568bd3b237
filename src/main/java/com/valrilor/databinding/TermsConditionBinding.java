/*
 * Binding base for the terms_condition layout, which has no views with ids, so the type adds only
 * the static entry points. inflate builds the tree from R.layout.terms_condition and bind wraps an
 * existing one. Overloads without a component fill in DataBindingUtil's default, and
 * TermsConditionBindingImpl reaches ViewDataBinding through the protected constructor.
 */
package com.valrilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valrilor.R;

/**
 * Base type for terms_condition: the layout is only its root.
 */
public abstract class TermsConditionBinding extends ViewDataBinding {
  /**
   * Nothing is stored here beyond what ViewDataBinding keeps for the root.
   */
  protected TermsConditionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TermsConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TermsConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TermsConditionBinding>inflateInternal(inflater, R.layout.terms_condition, null, false, component);
  }

  @NonNull
  public static TermsConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TermsConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; with a null root the tree comes back detached
    // and the root element's layout_ attributes are not applied.
    return ViewDataBinding.<TermsConditionBinding>inflateInternal(inflater, R.layout.terms_condition, root, attachToRoot, component);
  }

  public static TermsConditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TermsConditionBinding bind(@NonNull View view, @Nullable Object component) {
    return (TermsConditionBinding)bind(component, view, R.layout.terms_condition);
  }
}
