package com.valrilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valrilor.R;

/**
 * Base type for booking_corgo: the pickup and drop labels, the list of main vehicle types and the
 * next button, all non-null after construction.
 */
public abstract class BookingCorgoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final RecyclerView rvVehicle;

  @NonNull
  public final TextView tvDrop;

  @NonNull
  public final TextView tvPickup;

  /**
   * Argument order here must match what BookingCorgoBindingImpl passes from its slots.
   */
  protected BookingCorgoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, RecyclerView rvVehicle, TextView tvDrop, TextView tvPickup) {
    // The Impl passes 0 local fields: nothing in booking_corgo is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.rvVehicle = rvVehicle;
    this.tvDrop = tvDrop;
    this.tvPickup = tvPickup;
  }

  @NonNull
  public static BookingCorgoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent, as do the other overloads that take none.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingCorgoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so no container layout params are applied. Use the root overload
    // inside a container.
    return ViewDataBinding.<BookingCorgoBinding>inflateInternal(inflater, R.layout.booking_corgo, null, false, component);
  }

  @NonNull
  public static BookingCorgoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingCorgoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root. The binding is returned either way.
    return ViewDataBinding.<BookingCorgoBinding>inflateInternal(inflater, R.layout.booking_corgo, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflated booking_corgo; other views cause a failed cast.
   */
  public static BookingCorgoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookingCorgoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails when the view carries a binding of another layout.
    return (BookingCorgoBinding)bind(component, view, R.layout.booking_corgo);
  }
}
