/*
 * Holds the two buttons of the welcome layout and the static ways to obtain them. inflate builds
 * the tree from R.layout.welcome and bind wraps one already inflated. Overloads without a
 * component use DataBindingUtil's default, and WelcomeBindingImpl supplies the buttons through the
 * protected constructor.
 */
package com.valrilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valrilor.R;

/**
 * Binding for the welcome layout: the two buttons that choose the user or the driver side.
 */
public abstract class WelcomeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDriver;

  @NonNull
  public final Button btnUser;

  /**
   * The parameter order is btnDriver then btnUser; both are Buttons, so a swapped pair would
   * compile and bind each field to the other button.
   */
  protected WelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDriver, Button btnUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDriver = btnDriver;
    this.btnUser = btnUser;
  }

  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies the layout parameters for the top view; attachToRoot true also adds
    // the tree to it.
    return ViewDataBinding.<WelcomeBinding>inflateInternal(inflater, R.layout.welcome, root, attachToRoot, component);
  }

  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and not attached, so the tree comes back detached.
    return ViewDataBinding.<WelcomeBinding>inflateInternal(inflater, R.layout.welcome, null, false, component);
  }

  public static WelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (WelcomeBinding)bind(component, view, R.layout.welcome);
  }
}
