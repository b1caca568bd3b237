/*
 * Gives typed access to four views of the fragment_get_vehicle layout: the from and to TextViews,
 * an ImageView and a RecyclerView. It also offers static factories that inflate that layout or
 * bind an existing root. All factories end in ViewDataBinding calls keyed by
 * R.layout.fragment_get_vehicle, and the ones without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.valrilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valrilor.R;

public abstract class FragmentGetVehicleBinding extends ViewDataBinding {
  @NonNull
  public final TextView from;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView to;

  /**
   * Arguments arrive already cast by the subclass in the order from, img, recyclerView, to. This
   * differs from the slot order used when the views were looked up, where recyclerView is slot 4
   * and to is slot 3.
   */
  protected FragmentGetVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView from, ImageView img, RecyclerView recyclerView, TextView to) {
    super(_bindingComponent, _root, _localFieldCount);
    this.from = from;
    this.img = img;
    this.recyclerView = recyclerView;
    this.to = to;
  }

  @NonNull
  public static FragmentGetVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGetVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGetVehicleBinding>inflateInternal(inflater, R.layout.fragment_get_vehicle, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGetVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGetVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGetVehicleBinding>inflateInternal(inflater, R.layout.fragment_get_vehicle, null, false, component);
  }

  public static FragmentGetVehicleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGetVehicleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from fragment_get_vehicle, because that layout id
    // selects which binding class is built.
    return (FragmentGetVehicleBinding)bind(component, view, R.layout.fragment_get_vehicle);
  }
}
