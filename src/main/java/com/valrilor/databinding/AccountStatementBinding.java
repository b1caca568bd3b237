/*
 * Declares the typed views of the account_statement layout and the static ways to obtain them. The
 * inflate overloads build a new view tree and bind wraps an existing one, each passing
 * R.layout.account_statement to ViewDataBinding. The concrete subclass supplies the views through
 * the protected constructor, which stores them in final fields that are set once.
 */
package com.valrilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valrilor.R;
import com.valrilor.utils.ImageViewCircular;

/**
 * Base type for account_statement: the driver's photo, name and rating, the four totals and the
 * OK button that opens the trip list.
 */
public abstract class AccountStatementBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageViewCircular ivProfile;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvDriverFee;

  @NonNull
  public final TextView tvPlateNo;

  @NonNull
  public final TextView tvTotalFees;

  @NonNull
  public final TextView tvTripCost;

  @NonNull
  public final TextView tvUserName;

  /**
   * AccountStatementBindingImpl passes its array slots in this parameter order: btnOk from slot 8,
   * ivProfile 1, ratingBar 3, tvDriverFee 6, tvPlateNo 4, tvTotalFees 7, tvTripCost 5, tvUserName
   * 2.
   */
  protected AccountStatementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk, ImageViewCircular ivProfile, RatingBar ratingBar, TextView tvDriverFee,
      TextView tvPlateNo, TextView tvTotalFees, TextView tvTripCost, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.ivProfile = ivProfile;
    this.ratingBar = ratingBar;
    this.tvDriverFee = tvDriverFee;
    this.tvPlateNo = tvPlateNo;
    this.tvTotalFees = tvTotalFees;
    this.tvTripCost = tvTripCost;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static AccountStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree, so the XML root's layout params
    // are not resolved against any parent.
    return ViewDataBinding.<AccountStatementBinding>inflateInternal(inflater, R.layout.account_statement, null, false, component);
  }

  @NonNull
  public static AccountStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing the future parent as root with attachToRoot false lets the layout params resolve
    // while leaving the attaching to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountStatementBinding>inflateInternal(inflater, R.layout.account_statement, root, attachToRoot, component);
  }

  /**
   * Expects the root view of an inflated account_statement, not a child view.
   */
  public static AccountStatementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountStatementBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the view.
    return (AccountStatementBinding)bind(component, view, R.layout.account_statement);
  }
}
