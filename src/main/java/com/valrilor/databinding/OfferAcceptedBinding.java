/*
 * Gives typed access to the forty-five views of the offer_accepted layout as public final fields,
 * plus static factories that inflate that layout or bind an already inflated root. Every factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind keyed by
 * R.layout.offer_accepted. The forms without a component pass
 * DataBindingUtil.getDefaultComponent(). The constructor only stores views that a subclass has
 * already found and cast, so this class does no lookup and keeps no other state; callers read and
 * change the views through the fields.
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

public abstract class OfferAcceptedBinding extends ViewDataBinding {
  /**
   * Five Buttons follow. This class attaches no click listeners, so any handler must be set on
   * these fields by the code that holds the binding.
   */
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
  public final ImageView calltodriver;

  @NonNull
  public final CardView cvAddress;

  /**
   * etNote and etReviewDelivery are the only EditText fields; the binding keeps no copy of their
   * text, so read it from the view.
   */
  @NonNull
  public final EditText etNote;

  /**
   * Declared as TextView, so EditText methods need a cast.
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
   * Typed with the app's ImageViewCircular rather than ImageView, so the view passed in must be
   * that class.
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
   * ratingBar and rbDriver are separate RatingBars; nothing here links their values.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RatingBar rbDriver;

  /**
   * This class sets no adapter or layout manager on rvImages.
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
   * Forty-five view arguments follow _localFieldCount. Many neighbours share a type, such as
   * ivFirst and ivFirstClose or the run of TextViews at the end, so swapping two compiles but
   * binds fields to the wrong views.
   */
  protected OfferAcceptedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDelivery, Button btnMessage, Button btnMessageUser, Button btnOfferAccepted,
      Button btnTrack, ImageView calltodriver, CardView cvAddress, EditText etNote,
      TextView etOfferQuotes, EditText etReviewDelivery, ImageView ivAssembly, ImageView ivFirst,
      ImageView ivFirstClose, ImageView ivFragile, ImageView ivMinus, ImageView ivPlus,
      ImageViewCircular ivProfile, ImageView ivSecond, ImageView ivSecondClose, ImageView ivThird,
      ImageView ivThirdClose, LinearLayout llCamera, LinearLayout llImageCapture,
      LinearLayout llImageShow, LinearLayout llOfferQuotes, LinearLayout llProfile,
      LinearLayout llRate, LinearLayout llTrack, LinearLayout llVehicleFare,
      LinearLayout llVehicleKm, LinearLayout llVehicleType, RatingBar ratingBar, RatingBar rbDriver,
      RecyclerView rvImages, TextView tvDropOffLocation, TextView tvOffer, TextView tvPerson,
      TextView tvPickupLocation, TextView tvRate, TextView tvRateText, TextView tvReviewText,
      TextView tvUserName, TextView tvVehicleFare, TextView tvVehicleKm, TextView tvVehicleType) {
    // The count passed up tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelivery = btnDelivery;
    this.btnMessage = btnMessage;
    this.btnMessageUser = btnMessageUser;
    this.btnOfferAccepted = btnOfferAccepted;
    this.btnTrack = btnTrack;
    this.calltodriver = calltodriver;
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

  @NonNull
  public static OfferAcceptedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OfferAcceptedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates offer_accepted and returns the binding for the new root;
    // attachToRoot true adds that root to root.
    return ViewDataBinding.<OfferAcceptedBinding>inflateInternal(inflater, R.layout.offer_accepted, root, attachToRoot, component);
  }

  @NonNull
  public static OfferAcceptedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OfferAcceptedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the XML root's layout attributes have no
    // parent to apply to, and the caller must add the returned root to a container.
    return ViewDataBinding.<OfferAcceptedBinding>inflateInternal(inflater, R.layout.offer_accepted, null, false, component);
  }

  public static OfferAcceptedBinding bind(@NonNull View view) {
    // For a view tree that already exists; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OfferAcceptedBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an offer_accepted layout, since the binding class is chosen by that
    // layout id before the cast.
    return (OfferAcceptedBinding)bind(component, view, R.layout.offer_accepted);
  }
}
