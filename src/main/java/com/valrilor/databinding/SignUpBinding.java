/*
 * Exposes the 23 views with ids in the sign_up layout as final, non-null fields. inflate builds
 * the tree from R.layout.sign_up and bind wraps one already inflated; both fall back to
 * DataBindingUtil's default component when none is passed. The fields are filled only through the
 * protected constructor, which SignUpBindingImpl calls with views cast from the slots it mapped.
 * Its parameters follow the alphabetical order of the field names, not the order of the views in
 * the layout.
 */
package com.valrilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rilixtech.CountryCodePicker;
import com.valrilor.R;
import com.valrilor.utils.ImageViewCircular;

/**
 * Base type for sign_up, the form Profile edits: personal fields, the country code picker and the
 * driver-only vehicle fields (plate number, vehicle spinner, vehicle images), which start gone.
 */
public abstract class SignUpBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSignup;

  /**
   * A third-party CountryCodePicker rather than a platform widget, so its API comes from the
   * com.rilixtech library.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPlateNumber;

  @NonNull
  public final EditText etUserName;

  /**
   * A ConstraintLayout Guideline is an invisible line that other views can be constrained to; it
   * draws nothing on screen.
   */
  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFirstClose;

  /**
   * Typed as ImageViewCircular from com.valrilor.utils, not as a plain ImageView.
   */
  @NonNull
  public final ImageViewCircular ivProfile;

  @NonNull
  public final ImageView ivSecondClose;

  @NonNull
  public final ImageView ivThirdClose;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llImageShow;

  @NonNull
  public final LinearLayout llSeats;

  @NonNull
  public final LinearLayout llVehicleImage;

  /**
   * A RecyclerView shows nothing until it is given a layout manager and an adapter, in code or in
   * the layout.
   */
  @NonNull
  public final RecyclerView rvImages;

  /**
   * A Spinner likewise shows no entries until an adapter or an entries attribute supplies them.
   */
  @NonNull
  public final Spinner spVehicle;

  @NonNull
  public final TextView tvAddPhoto;

  @NonNull
  public final TextView tvSignIn;

  /**
   * Every view arrives already cast, and each parameter is assigned to the field of the same name.
   * Swapping two arguments of the same type, such as two of the seven EditTexts, would still
   * compile and leave the fields pointing at the wrong views.
   */
  protected SignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSignup, CountryCodePicker ccp, EditText etAddress, EditText etConfirmPassword,
      EditText etContact, EditText etEmail, EditText etPassword, EditText etPlateNumber,
      EditText etUserName, Guideline guideline8, ImageView ivBack, ImageView ivFirstClose,
      ImageViewCircular ivProfile, ImageView ivSecondClose, ImageView ivThirdClose,
      LinearLayout llCamera, LinearLayout llImageShow, LinearLayout llSeats,
      LinearLayout llVehicleImage, RecyclerView rvImages, Spinner spVehicle, TextView tvAddPhoto,
      TextView tvSignIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignup = btnSignup;
    this.ccp = ccp;
    this.etAddress = etAddress;
    this.etConfirmPassword = etConfirmPassword;
    this.etContact = etContact;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etPlateNumber = etPlateNumber;
    this.etUserName = etUserName;
    this.guideline8 = guideline8;
    this.ivBack = ivBack;
    this.ivFirstClose = ivFirstClose;
    this.ivProfile = ivProfile;
    this.ivSecondClose = ivSecondClose;
    this.ivThirdClose = ivThirdClose;
    this.llCamera = llCamera;
    this.llImageShow = llImageShow;
    this.llSeats = llSeats;
    this.llVehicleImage = llVehicleImage;
    this.rvImages = rvImages;
    this.spVehicle = spVehicle;
    this.tvAddPhoto = tvAddPhoto;
    this.tvSignIn = tvSignIn;
  }

  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the tree is returned detached and the root
    // element's layout_ attributes are not applied.
    return ViewDataBinding.<SignUpBinding>inflateInternal(inflater, R.layout.sign_up, null, false, component);
  }

  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root supplies layout parameters for the top view; attachToRoot true also adds the
    // tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SignUpBinding>inflateInternal(inflater, R.layout.sign_up, root, attachToRoot, component);
  }

  public static SignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignUpBinding bind(@NonNull View view, @Nullable Object component) {
    return (SignUpBinding)bind(component, view, R.layout.sign_up);
  }
}
