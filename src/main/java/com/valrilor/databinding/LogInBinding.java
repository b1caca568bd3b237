/*
 * Gives typed access to nine views of the log_in layout, including two EditTexts, a
 * CountryCodePicker and two TextViews. It also offers static factories that inflate the layout or
 * bind an existing root. Every factory routes to ViewDataBinding keyed by R.layout.log_in, and the
 * forms without a component pass DataBindingUtil.getDefaultComponent(). The constructor only
 * stores the views a subclass hands it, so the class holds no other state.
 */
package com.valrilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valrilor.R;
import com.rilixtech.CountryCodePicker;

public abstract class LogInBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  /**
   * etRelative is a LinearLayout container, not an EditText; the text fields are etEmail and
   * etPassword.
   */
  @NonNull
  public final LinearLayout etRelative;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvSignUp;

  /**
   * Arguments must follow this order. Several neighbours share a type, such as the two EditTexts
   * or the two ImageViews, so a swap would compile but point fields at the wrong views.
   */
  protected LogInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSignIn, CountryCodePicker ccp, EditText etEmail, EditText etPassword,
      LinearLayout etRelative, ImageView imageView3, ImageView ivBack, TextView tvForgotPassword,
      TextView tvSignUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignIn = btnSignIn;
    this.ccp = ccp;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etRelative = etRelative;
    this.imageView3 = imageView3;
    this.ivBack = ivBack;
    this.tvForgotPassword = tvForgotPassword;
    this.tvSignUp = tvSignUp;
  }

  @NonNull
  public static LogInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LogInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only lends layout
    // parameters.
    return ViewDataBinding.<LogInBinding>inflateInternal(inflater, R.layout.log_in, root, attachToRoot, component);
  }

  @NonNull
  public static LogInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LogInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the caller must attach the returned root to a container.
    return ViewDataBinding.<LogInBinding>inflateInternal(inflater, R.layout.log_in, null, false, component);
  }

  public static LogInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LogInBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be a log_in root, because the layout id decides which binding class the lookup
    // produces.
    return (LogInBinding)bind(component, view, R.layout.log_in);
  }
}
