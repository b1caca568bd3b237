/*
 * Declares typed handles for the views of the `offer_acceptedbydiver` layout, plus the static
 * entry points that build them. Every `inflate` and `bind` overload ends in
 * `ViewDataBinding.inflateInternal` or `ViewDataBinding.bind` with that one layout id. The
 * data-binding runtime then creates the concrete subclass, whose constructor passes each view to
 * the protected constructor here. Each field is final and set once, so callers read views directly
 * from the binding instead of searching the tree. Overloads without a component argument fill in
 * `DataBindingUtil.getDefaultComponent()`.
 */
package com.valrilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valrilor.R;
import com.valrilor.utils.ImageViewCircular;

/**
 * Abstract, so the views can only be supplied by a concrete subclass that knows the slot
 * numbering.
 */
public abstract class OfferAcceptedbydiverBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDelivery;

  @NonNull
  public final Button btnMessage;

  @NonNull
  public final Button btnMessageUser;

  @NonNull
  public final Button btnOfferAccepted;

  @NonNull
  public final Button btnTrack;

  @NonNull
  public final CardView cvAddress;

  @NonNull
  public final EditText etNote;

  /**
   * Typed as `TextView`, not `EditText`, so callers get only `TextView` methods on it.
   */
  @NonNull
  public final TextView etOfferQuotes;

  @NonNull
  public final EditText etReviewDelivery;

  @NonNull
  public final ImageView ivAssembly;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivFirstClose;

  @NonNull
  public final ImageView ivFragile;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  /**
   * Uses the app's `ImageViewCircular` type. The concrete binding casts slot 2 to it, so the view
   * in the layout must be of that class or construction fails with `ClassCastException`.
   */
  @NonNull
  public final ImageViewCircular ivProfile;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final ImageView ivSecondClose;

  @NonNull
  public final ImageView ivThird;

  @NonNull
  public final ImageView ivThirdClose;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llImageCapture;

  @NonNull
  public final LinearLayout llImageShow;

  @NonNull
  public final LinearLayout llOfferQuotes;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final LinearLayout llTrack;

  @NonNull
  public final LinearLayout llVehicleFare;

  @NonNull
  public final LinearLayout llVehicleKm;

  @NonNull
  public final LinearLayout llVehicleType;

  /**
   * `ratingBar` and `rbDriver` are separate views with their own ids. The constructor matches them
   * by position, so swapping their arguments would silently swap the fields.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RatingBar rbDriver;

  /**
   * The only list view in this layout, taken from slot 33 by the concrete binding.
   */
  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvDropOffLocation;

  @NonNull
  public final TextView tvOffer;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvPickupLocation;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateText;

  @NonNull
  public final TextView tvReviewText;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVehicleFare;

  @NonNull
  public final TextView tvVehicleKm;

  @NonNull
  public final TextView tvVehicleType;

  /**
   * Parameters are ordered alphabetically by field name, for example `btnDelivery` before
   * `btnMessage` before `btnTrack`, and the concrete class must pass its casts in exactly this
   * order. Adding a view means adding a field, a parameter and an assignment here, plus a slot and
   * a cast in the subclass.
   */
  protected OfferAcceptedbydiverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDelivery, Button btnMessage, Button btnMessageUser, Button btnOfferAccepted,
      Button btnTrack, CardView cvAddress, EditText etNote, TextView etOfferQuotes,
      EditText etReviewDelivery, ImageView ivAssembly, ImageView ivFirst, ImageView ivFirstClose,
      ImageView ivFragile, ImageView ivMinus, ImageView ivPlus, ImageViewCircular ivProfile,
      ImageView ivSecond, ImageView ivSecondClose, ImageView ivThird, ImageView ivThirdClose,
      LinearLayout llCamera, LinearLayout llImageCapture, LinearLayout llImageShow,
      LinearLayout llOfferQuotes, LinearLayout llProfile, LinearLayout llRate, LinearLayout llTrack,
      LinearLayout llVehicleFare, LinearLayout llVehicleKm, LinearLayout llVehicleType,
      RatingBar ratingBar, RatingBar rbDriver, RecyclerView rvImages, TextView tvDropOffLocation,
      TextView tvOffer, TextView tvPerson, TextView tvPickupLocation, TextView tvRate,
      TextView tvRateText, TextView tvReviewText, TextView tvUserName, TextView tvVehicleFare,
      TextView tvVehicleKm, TextView tvVehicleType) {
    // The subclass passes 0 for `_localFieldCount`, so the base class tracks no observable fields
    // for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelivery = btnDelivery;
    this.btnMessage = btnMessage;
    this.btnMessageUser = btnMessageUser;
    this.btnOfferAccepted = btnOfferAccepted;
    this.btnTrack = btnTrack;
    this.cvAddress = cvAddress;
    this.etNote = etNote;
    this.etOfferQuotes = etOfferQuotes;
    this.etReviewDelivery = etReviewDelivery;
    this.ivAssembly = ivAssembly;
    this.ivFirst = ivFirst;
    this.ivFirstClose = ivFirstClose;
    this.ivFragile = ivFragile;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.ivProfile = ivProfile;
    this.ivSecond = ivSecond;
    this.ivSecondClose = ivSecondClose;
    this.ivThird = ivThird;
    this.ivThirdClose = ivThirdClose;
    this.llCamera = llCamera;
    this.llImageCapture = llImageCapture;
    this.llImageShow = llImageShow;
    this.llOfferQuotes = llOfferQuotes;
    this.llProfile = llProfile;
    this.llRate = llRate;
    this.llTrack = llTrack;
    this.llVehicleFare = llVehicleFare;
    this.llVehicleKm = llVehicleKm;
    this.llVehicleType = llVehicleType;
    this.ratingBar = ratingBar;
    this.rbDriver = rbDriver;
    this.rvImages = rvImages;
    this.tvDropOffLocation = tvDropOffLocation;
    this.tvOffer = tvOffer;
    this.tvPerson = tvPerson;
    this.tvPickupLocation = tvPickupLocation;
    this.tvRate = tvRate;
    this.tvRateText = tvRateText;
    this.tvReviewText = tvReviewText;
    this.tvUserName = tvUserName;
    this.tvVehicleFare = tvVehicleFare;
    this.tvVehicleKm = tvVehicleKm;
    this.tvVehicleType = tvVehicleType;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add `getRoot()` to a view
   * tree itself.
   */
  @NonNull
  public static OfferAcceptedbydiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass their own component; the overloads without one delegate here or to
   * the four-argument form.
   */
  @NonNull
  @Deprecated
  public static OfferAcceptedbydiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout params are not resolved against any container during
    // inflation.
    return ViewDataBinding.<OfferAcceptedbydiverBinding>inflateInternal(inflater, R.layout.offer_acceptedbydiver, null, false, component);
  }

  /**
   * With `attachToRoot` false the parent only supplies layout params; with true the inflated root
   * is also added to it.
   */
  @NonNull
  public static OfferAcceptedbydiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfferAcceptedbydiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every `inflate` overload reaches one of these two `inflateInternal` calls, both with
    // `R.layout.offer_acceptedbydiver`.
    return ViewDataBinding.<OfferAcceptedbydiverBinding>inflateInternal(inflater, R.layout.offer_acceptedbydiver, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree that was already inflated from this layout, using the default component.
   */
  public static OfferAcceptedbydiverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OfferAcceptedbydiverBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which concrete binding to build for the view; the result is
    // then cast to this type.
    return (OfferAcceptedbydiverBinding)bind(component, view, R.layout.offer_acceptedbydiver);
  }
}
