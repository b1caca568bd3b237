/*
 * Exposes the two views of the `rv_list` layout, a list and a no-record label, as final fields.
 * Static `inflate` and `bind` overloads hand that layout id to the data-binding runtime, which
 * builds the concrete binding and passes both views to the protected constructor. Overloads
 * without a component argument use `DataBindingUtil.getDefaultComponent()`.
 */
package com.valrilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valrilor.R;

public abstract class RvListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBooking;

  @NonNull
  public final TextView tvNoRecord;

  /**
   * The concrete class must pass the `RecyclerView` first and the `TextView` second.
   */
  protected RvListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvBooking, TextView tvNoRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBooking = rvBooking;
    this.tvNoRecord = tvNoRecord;
  }

  /**
   * Inflates without a parent and without attaching; the caller adds `getRoot()` to a view tree.
   */
  @NonNull
  public static RvListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvListBinding>inflateInternal(inflater, R.layout.rv_list, null, false, component);
  }

  /**
   * With `attachToRoot` true the inflated root is also added to `root`; with false `root` only
   * supplies layout params.
   */
  @NonNull
  public static RvListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvListBinding>inflateInternal(inflater, R.layout.rv_list, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from `rv_list`, using the default component.
   */
  public static RvListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the concrete binding; the result is cast to this type.
    return (RvListBinding)bind(component, view, R.layout.rv_list);
  }
}
