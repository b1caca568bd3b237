/*
 * Holds the view references of the dialog_ratings layout and offers two ways to get them: inflate
 * builds a new view tree from R.layout.dialog_ratings, and bind wraps a tree that is already
 * inflated. Each overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * that layout id. When the caller gives no component, DataBindingUtil's default is filled in. A
 * subclass such as DialogRatingsBindingImpl hands the views to the protected constructor.
 */
package com.valrilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valrilor.R;

/**
 * Base type for dialog_ratings: the driver's name, the rating bar, the review text and the submit
 * button.
 */
public abstract class DialogRatingsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etReview;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvDriverName;

  /**
   * The four views are stored once here and never reassigned; the subclass passes them in already
   * cast from the slots it mapped.
   */
  protected DialogRatingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, EditText etReview, RatingBar ratingBar, TextView tvDriverName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etReview = etReview;
    this.ratingBar = ratingBar;
    this.tvDriverName = tvDriverName;
  }

  @NonNull
  public static DialogRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree comes back detached and LayoutInflater does not apply the
    // layout_ attributes of the layout's root element.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRatingsBinding>inflateInternal(inflater, R.layout.dialog_ratings, null, false, component);
  }

  @NonNull
  public static DialogRatingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root supplies the layout parameters for the top view; attachToRoot true also adds
    // the new tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRatingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRatingsBinding>inflateInternal(inflater, R.layout.dialog_ratings, root, attachToRoot, component);
  }

  public static DialogRatingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRatingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRatingsBinding)bind(component, view, R.layout.dialog_ratings);
  }
}
