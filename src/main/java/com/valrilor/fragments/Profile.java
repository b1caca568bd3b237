/*
 * Turns the sign-up layout into a profile editor for the signed-in user. onViewCreated runs
 * initView first, because it creates the lists that setValues fills; then initToolBar styles the
 * hosting MainActivity's action bar, and setValues fills the fields from AppSession. For user type
 * "2", setValues also shows a vehicle section whose grid holds up to three images, each tied to
 * one of three slot paths. Photos come back from CameraActivity through onActivityResult, and the
 * address comes from PlacePicker. Save copies the fields, checks them with isValid, then sends a
 * multipart update whose success replaces the stored user and calls MainActivity.setProfile.
 */
package com.valrilor.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.valrilor.R;
import com.valrilor.activity.CameraActivity;
import com.valrilor.activity.MainActivity;
import com.valrilor.adapter.DocAndImageAdapter;
import com.valrilor.api.APIClient;
import com.valrilor.api.APIInterface;
import com.valrilor.databinding.SignUpBinding;
import com.valrilor.dto.LoginDTO;
import com.valrilor.utils.AppConstants;
import com.valrilor.utils.AppSession;
import com.valrilor.utils.CustomSpinnerForAll;
import com.valrilor.utils.OnItemClickListener;
import com.valrilor.utils.PermissionUtil;
import com.valrilor.utils.Utilities;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles every click wired in initView and setValues through one switch on the view id.
 */
public class Profile extends BaseFragment implements View.OnClickListener, AppConstants {
    /**
     * Permission request codes that tell onRequestPermissionsResult which camera launch to make
     * after a grant: 123 for the profile photo or 121 for a vehicle image.
     */
    private final int PERMISSIONS_REQUEST_PROFILE_IMAGE = 231;
    private final int PERMISSIONS_REQUEST_VEHICLE_IMAGE = 232;
    /**
     * hasPermissions needs every one of these three granted before the camera opens; otherwise all
     * three are asked for together.
     */
    String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private SignUpBinding signUpBinding;
    private Context context;
    /**
     * Read from the country-code picker only when Save is pressed, then sent as the countrycode
     * part.
     */
    private String countryCode = "";
    private GridLayoutManager gridLayoutManager;
    private DocAndImageAdapter docAndImageAdapter;
    /**
     * Entries shown in the vehicle image grid, each with "name" set to "jpg" and "value" holding a
     * stored image URL or a captured file path. Its size caps captures at three in onClick and
     * must be exactly three to pass isValid.
     */
    private ArrayList<HashMap<String, String>> newVehicleList;

    private AppSession appSession;
    private Utilities utilities;

    /**
     * One path per upload slot, with empty meaning free. A slot is filled from a stored URL in
     * setValues or from a capture in onActivityResult, and it is cleared when its image is removed
     * from the grid.
     */
    private String oneImagePath = "", twoImagePath = "", threeImagePath = "";
   /* Vehicle Array*/
    private CustomSpinnerForAll customSpinnerAdapter;
    /**
     * Spinner entries, where index 0 is the "Vehicle Type" prompt and indexes 1 to 4 are the
     * selectable types.
     */
    private ArrayList<HashMap<String, String>> vehicleArrayList;
    /**
     * vehicleType is set only by the spinner listener; plateNumber is read from its field on Save.
     */
    private String vehicleType = "", plateNumber = "";

    /**
     * Gets every captured vehicle image path appended, in capture order.
     */
    private ArrayList<String> vehicleImages;
    /**
     * Path of a newly captured profile photo; it stays empty until one arrives, and it decides
     * whether the photo is uploaded.
     */
    private String imagePath = "";
    private String email = "", name = "", contact = "", address = "";
    /**
     * Multipart parts built inside the API methods. They are fields and are only assigned when
     * their condition holds, so a part built for one Save is still set on a later Save.
     */
    private MultipartBody.Part profileImage = null, vehicleOne = null, vehicleTwo = null, vehicleThree = null;
    /*Place Picker*/
    private static final int REQUEST_PICK_PLACE = 2345;
    /**
     * Builds the PlacePicker intent each time the address field is tapped.
     */
    private PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();
    private boolean oneStatus = false, twoStatus = false, threeStatus = false;
    /**
     * True only for a slot whose path came from a new capture; callDriverUpdateProfileApi uploads
     * just those slots, so images loaded from stored URLs are not sent again.
     */
    private boolean crossOne = false, crossTwo = false, crossThree = false;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // Keeps the data binding in a field; every later view access goes through it.
        signUpBinding = DataBindingUtil.inflate(inflater, R.layout.sign_up, container, false);
        return signUpBinding.getRoot();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host activity serves as the context and is cast to MainActivity for the toolbar,
        // permission requests and setProfile.
        context = getActivity();
        appSession = new AppSession(context);
        utilities = Utilities.getInstance(context);
        // Must come before setValues, which adds entries to the lists initView creates.
        initView();
        initToolBar();
        setValues();
    }

    /**
     * Changes the sign-up form into edit mode and fills it from the stored user; user type "2"
     * also gets the vehicle section.
     */
    private void setValues() {
        signUpBinding.tvAddPhoto.setText(getResources().getString(R.string.change_photo));
        signUpBinding.btnSignup.setText("Save");
        signUpBinding.etConfirmPassword.setVisibility(View.GONE);
        signUpBinding.etPassword.setVisibility(View.GONE);
        signUpBinding.tvSignIn.setVisibility(View.GONE);
        // The email is shown but cannot be edited, yet onClick still reads it back and sends it on
        // Save.
        signUpBinding.etEmail.setEnabled(false);
        signUpBinding.etEmail.setFocusable(false);
        signUpBinding.guideline8.setGuidelinePercent(0.4f);
        signUpBinding.etAddress.setOnClickListener(this);

        RequestOptions options = new RequestOptions();
        options.centerCrop();
        options.override(150, 150);
        options.placeholder(R.drawable.user);
        options.error(R.drawable.user);
        // Loads the stored profile picture URL at 150x150, showing the user drawable while loading
        // and on error.
        Glide.with(context).setDefaultRequestOptions(options).load(appSession.getUser().getData().getUserProfilePic()).into(signUpBinding.ivProfile);
        signUpBinding.etUserName.setText(appSession.getUser().getData().getUsername());
        signUpBinding.etEmail.setText(appSession.getUser().getData().getEmail());
        signUpBinding.etContact.setText(appSession.getUser().getData().getContact());
        signUpBinding.etAddress.setText(appSession.getUser().getData().getAddress());
        // Only type "2" gets the plate number, vehicle spinner and image grid; other types keep
        // the 0.4 guideline and skip this block.
        if (appSession.getUserType().equals("2")){
            signUpBinding.guideline8.setGuidelinePercent(0.22f);
            signUpBinding.etPlateNumber.setVisibility(View.VISIBLE);
            signUpBinding.llSeats.setVisibility(View.VISIBLE);
            signUpBinding.llVehicleImage.setVisibility(View.VISIBLE);
            signUpBinding.llImageShow.setVisibility(View.GONE);
            gridLayoutManager = new GridLayoutManager(context, 3);
            signUpBinding.rvImages.setLayoutManager(gridLayoutManager);
            /*For Vehicle*/
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("name", "");
            hashMap.put("value", "Vehicle Type");
            vehicleArrayList.add(hashMap);

            HashMap<String, String> hashMap1 = new HashMap<>();
            hashMap1.put("name", "");
            hashMap1.put("value", "Car");
            vehicleArrayList.add(hashMap1);

            HashMap<String, String> hashMap2 = new HashMap<>();
            hashMap2.put("name", "");
            hashMap2.put("value", "Van");
            vehicleArrayList.add(hashMap2);

            HashMap<String, String> hashMap3 = new HashMap<>();
            hashMap3.put("name", "");
            hashMap3.put("value", "Pickup");
            vehicleArrayList.add(hashMap3);

            HashMap<String, String> hashMap4 = new HashMap<>();
            hashMap4.put("name", "");
            hashMap4.put("value", "Truck");
            vehicleArrayList.add(hashMap4);

            customSpinnerAdapter = new CustomSpinnerForAll(context, R.layout.spinner_textview, vehicleArrayList, getResources().getColor(R.color.dark_gray));
            signUpBinding.spVehicle.setAdapter(customSpinnerAdapter);
            // Moves the spinner to the index that utilities.getSpinnerValue returns for the stored
            // vehicle type.
            signUpBinding.spVehicle.setSelection(utilities.getSpinnerValue(vehicleArrayList,appSession.getUser().getData().getVehicletype()));
            signUpBinding.etPlateNumber.setText(appSession.getUser().getData().getPlatenumber());
            signUpBinding.spVehicle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 is the prompt, so vehicleType stays empty until a real type is
                    // chosen; for example, position 2 gives "Van".
                    if (position != 0) {
                         vehicleType = vehicleArrayList.get(position).get("value");
                    } else {
                        vehicleType = "";
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // Each non-empty stored image both claims its slot and adds a grid entry, with its
            // cross flag left false. For example, with images 1 and 3 stored, the grid has two
            // entries and slot two stays free, so the next capture fills slot two.
            if (appSession.getUser().getData().getVehicleimage1() != null && !appSession.getUser().getData().getVehicleimage1().equals("")) {
                oneImagePath = appSession.getUser().getData().getVehicleimage1();
                HashMap<String, String> imageEntry = new HashMap<>();
                imageEntry.put("name", "jpg");
                imageEntry.put("value", appSession.getUser().getData().getVehicleimage1());
                newVehicleList.add(imageEntry);
            }
            if (appSession.getUser().getData().getVehicleimage2() != null && !appSession.getUser().getData().getVehicleimage2().equals("")) {
                twoImagePath = appSession.getUser().getData().getVehicleimage2();
                HashMap<String, String> imageEntry = new HashMap<>();
                imageEntry.put("name", "jpg");
                imageEntry.put("value", appSession.getUser().getData().getVehicleimage2());
                newVehicleList.add(imageEntry);
            }
            if (appSession.getUser().getData().getVehicleimage3() != null && !appSession.getUser().getData().getVehicleimage3().equals("")) {
                threeImagePath = appSession.getUser().getData().getVehicleimage3();
                HashMap<String, String> imageEntry = new HashMap<>();
                imageEntry.put("name", "jpg");
                imageEntry.put("value", appSession.getUser().getData().getVehicleimage3());
                newVehicleList.add(imageEntry);
            }
            // The adapter reports taps through onItemClickCallback, which removes entries from
            // newVehicleList.
            docAndImageAdapter = new DocAndImageAdapter(context, newVehicleList, onItemClickCallback, true);
            signUpBinding.rvImages.setAdapter(docAndImageAdapter);
        }

    }

    /**
     * Casts the context to MainActivity, so this fragment only works inside that activity. It sets
     * the profile title through createMenuButton and uses the menu drawable as the home indicator.
     */
    private void initToolBar() {
        ActionBar actionBar = ((MainActivity) context).getSupportActionBar();
        actionBar.show();
        ((MainActivity) getActivity()).createMenuButton(getResources().getString(R.string.profile_));
        ColorDrawable colorDrawable = new ColorDrawable();
        colorDrawable.setColor(getResources().getColor(R.color.colorPrimary));
        actionBar.setBackgroundDrawable(colorDrawable);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setHomeAsUpIndicator(getResources().getDrawable(R.drawable.menu));
    }

    /**
     * Creates the lists fresh on each view creation, so spinner entries and grid images are not
     * added twice when the view is rebuilt.
     */
    private void initView() {
        newVehicleList = new ArrayList<>();
        vehicleImages = new ArrayList<>();
        vehicleArrayList = new ArrayList<>();
        signUpBinding.btnSignup.setOnClickListener(this);
        signUpBinding.ivProfile.setOnClickListener(this);
        signUpBinding.tvAddPhoto.setOnClickListener(this);
        signUpBinding.ivBack.setVisibility(View.GONE);
        signUpBinding.ivProfile.setOnClickListener(this);
        signUpBinding.llCamera.setOnClickListener(this);
        signUpBinding.llSeats.setOnClickListener(this);
        signUpBinding.ivFirstClose.setOnClickListener(this);
        signUpBinding.ivSecondClose.setOnClickListener(this);
        signUpBinding.ivThirdClose.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Hides the keyboard, then copies every field into member variables, since isValid and
            // both API methods read the members rather than the views.
            case R.id.btn_signup:
                InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(signUpBinding.btnSignup.getWindowToken(), 0);
                countryCode = signUpBinding.ccp.getSelectedCountryCode();
                plateNumber = signUpBinding.etPlateNumber.getText().toString();
                email = signUpBinding.etEmail.getText().toString();
                address = signUpBinding.etAddress.getText().toString();
                contact = signUpBinding.etContact.getText().toString();
                name = signUpBinding.etUserName.getText().toString();
                if (isValid()) {
                    // Type "1" uses the profile endpoint; any other type, "2" included, uses the
                    // driver endpoint with plate, vehicle type and vehicle images.
                    if (appSession.getUserType().equals("1")){
                        callProfileApi();
                    }else{
                        callDriverUpdateProfileApi();
                    }
                }
                break;
            // Tapping the "change photo" text or the picture does the same thing: it opens the
            // camera with request code 123, or asks for the permissions through the hosting
            // activity using the profile request code.
            case R.id.tv_add_photo:
                if (hasPermissions(context, PERMISSIONS)) {
                    Intent intent = new Intent(context, CameraActivity.class);
                    startActivityForResult(intent, 123);
                } else {
                    ActivityCompat.requestPermissions((MainActivity) context, PERMISSIONS, PERMISSIONS_REQUEST_PROFILE_IMAGE);

                }
                break;
            case R.id.iv_profile:
                if (hasPermissions(context, PERMISSIONS)) {
                    Intent intent = new Intent(context, CameraActivity.class);
                    startActivityForResult(intent, 123);
                } else {
                    ActivityCompat.requestPermissions((MainActivity) context, PERMISSIONS, PERMISSIONS_REQUEST_PROFILE_IMAGE);

                }
                break;
            case R.id.ll_camera:
                // Allows at most three grid images, whether stored or captured; at three, a dialog
                // replaces the camera.
                if (newVehicleList != null && newVehicleList.size() < 3) {
                    if (hasPermissions(context, PERMISSIONS)) {
                        Intent intentCamera = new Intent(context, CameraActivity.class);
                        startActivityForResult(intentCamera, 121);
                    } else {
                        ActivityCompat.requestPermissions((MainActivity) context, PERMISSIONS, PERMISSIONS_REQUEST_VEHICLE_IMAGE);
                    }
                } else {
                    utilities.dialogOK(context, "", getString(R.string.maximum_three_images_are_uploaded), getString(R.string.ok), false);
                }
                break;
            case R.id.ll_seats:
                // The seats row opens the vehicle spinner's dropdown.
                signUpBinding.spVehicle.performClick();
                break;
            case R.id.et_address:
                try {
                    // Opens the place picker; the result arrives in onActivityResult with
                    // REQUEST_PICK_PLACE. If Play services are missing or need repair, the stack
                    // trace is printed and nothing opens.
                    startActivityForResult(builder.build(getActivity()), REQUEST_PICK_PLACE);

                } catch (GooglePlayServicesRepairableException e) {
                    e.printStackTrace();

                } catch (GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                }
                break;

        }

    }

    /**
     * Checks the network first, then shows a non-cancellable loader that both callbacks dismiss.
     */
    public void callProfileApi() {
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(context, "", context.getResources().getString(R.string.network_error), context.getString(R.string.ok), false);
        } else {
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, null, null);
            mProgressDialog.setContentView(R.layout.progress_loader);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setCancelable(false);
            // Each text field goes in as its own request body, with the stored user id naming the
            // account.
            RequestBody userId = RequestBody.create(MediaType.parse("user_id"), appSession.getUser().getData().getUserId());
            RequestBody appToken = RequestBody.create(MediaType.parse("app_token"), "APP_TOKEN_PLACEHOLDER");
            RequestBody userName = RequestBody.create(MediaType.parse("username"), name);
            RequestBody addressBody = RequestBody.create(MediaType.parse("address"), address);
            RequestBody contactBody = RequestBody.create(MediaType.parse("contact"), contact);
            RequestBody emailBody = RequestBody.create(MediaType.parse("email"), email);
            RequestBody countrycode = RequestBody.create(MediaType.parse("countrycode"), countryCode);

            APIInterface apiInterface = APIClient.getClient();
            Call<LoginDTO> call;
            // With a new photo, the request includes a user_profile_pic part; otherwise the
            // variant without an image is used. If building the part throws, profileImage keeps
            // whatever value it already had.
            if (!imagePath.equals("")) {
                try {
                    File file = new File(imagePath);
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                    profileImage = MultipartBody.Part.createFormData("user_profile_pic", file.getName(), requestFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                call = apiInterface.updateProfile(userId, appToken, profileImage, userName, addressBody, contactBody, emailBody, countrycode);
            } else {
                call = apiInterface.updateProfileWithOut(userId, appToken, userName, addressBody, contactBody, emailBody, countrycode);
            }

            // Dismisses the loader first in both callbacks. A non-2xx response shows nothing
            // further.
            call.enqueue(new Callback<LoginDTO>() {
                @Override
                public void onResponse(Call<LoginDTO> call, Response<LoginDTO> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.isSuccessful()) {
                        try {
                            // Success is the string "true" in the body's response field. Only then
                            // is the returned user saved and MainActivity.setProfile called;
                            // otherwise the server message is shown. A null body ends in the
                            // catch.
                            if (response.body().getResponse().equals("true")) {
                                appSession.setUser(response.body());
                                utilities.dialogOK(context, "", response.body().getMessage(), context.getString(R.string.ok), false);
                                ((MainActivity) context).setProfile();
                            } else {
                                utilities.dialogOK(context, "", response.body().getMessage(), context.getString(R.string.ok), false);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<LoginDTO> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // Transport failures show the generic server error dialog.
                    utilities.dialogOK(context, "", context.getResources().getString(R.string.server_error), context.getResources().getString(R.string.ok), false);

                }
            });
        }

    }

    /**
     * Checks fields in a fixed order: name, email present, email format, contact present, contact
     * format, address, and for type "2" plate, vehicle type and image count. The first failure
     * shows its dialog, focuses its field where one is given, and returns false. For example, a
     * name with an empty email gives please_enter_email.
     */
    public boolean isValid() {
        if ((name != null && !name.equals(""))) {
            if ((email != null && !email.equals(""))) {
                if (!utilities.checkEmail(email)) {
                    utilities.dialogOK(context, getString(R.string.validation_title), getString(R.string.please_enter_valid_email), getString(R.string.ok), false);
                    signUpBinding.etEmail.requestFocus();
                    return false;
                } else if (contact != null && !contact.equals("")) {
                    if (!utilities.checkMobile(contact)) {
                        utilities.dialogOK(context, getString(R.string.validation_title), getString(R.string.please_enter_valid_mobile_number), getString(R.string.ok), false);
                        signUpBinding.etContact.requestFocus();
                        return false;
                    } else if (address != null && !address.equals("")) {
                        if (appSession.getUserType().equals("2")){
                            if (plateNumber == null || plateNumber.equals("")){
                                utilities.dialogOK(context, getString(R.string.validation_title), getString(R.string.please_enter_plate_number), getString(R.string.ok), false);
                                signUpBinding.etPlateNumber.requestFocus();
                                return false;
                            }else if (vehicleType == null || vehicleType.equals("")){
                                utilities.dialogOK(context, getString(R.string.validation_title), getString(R.string.please_select_vehicle), getString(R.string.ok), false);
                                signUpBinding.spVehicle.requestFocus();
                                return false;
                            }else if (newVehicleList == null || newVehicleList.size() != 3){
                                utilities.dialogOK(context, getString(R.string.validation_title), getString(R.string.please_select_vehicle_image), getString(R.string.ok), false);
                                return false;
                            }
                        }
                    } else {
                        utilities.dialogOK(context, getString(R.string.validation_title), getString(R.string.please_enter_address), getString(R.string.ok), false);
                        signUpBinding.etAddress.requestFocus();
                        return false;
                    }
                } else {
                    utilities.dialogOK(context, getString(R.string.validation_title), getString(R.string.please_enter_mobile_number), getString(R.string.ok), false);
                    signUpBinding.etContact.requestFocus();
                    return false;
                }
            } else {
                utilities.dialogOK(context, getString(R.string.validation_title), getString(R.string.please_enter_email), getString(R.string.ok), false);
                signUpBinding.etEmail.requestFocus();
                return false;
            }
        } else {
            utilities.dialogOK(context, getString(R.string.validation_title), getString(R.string.please_enter_user_name), getString(R.string.ok), false);
            signUpBinding.etUserName.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Always calls one endpoint, sending text parts, the optional profile photo and up to three
     * vehicle parts.
     */
    public void callDriverUpdateProfileApi() {
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(context, "", context.getResources().getString(R.string.network_error), context.getString(R.string.ok), false);
        } else {
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, null, null);
            mProgressDialog.setContentView(R.layout.progress_loader);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setCancelable(false);
            APIInterface apiInterface = APIClient.getClient();
            RequestBody appToken = RequestBody.create(MediaType.parse("app_token"), "APP_TOKEN_PLACEHOLDER");
            RequestBody userName = RequestBody.create(MediaType.parse("username"), name);
            RequestBody addressBody = RequestBody.create(MediaType.parse("address"), address);
            RequestBody contactBody = RequestBody.create(MediaType.parse("contact"), contact);
            RequestBody emailBody = RequestBody.create(MediaType.parse("email"), email);
            RequestBody plateNumberBody = RequestBody.create(MediaType.parse("platenumber"), plateNumber);
            RequestBody vehicleTypeBody = RequestBody.create(MediaType.parse("vehicletype"), vehicleType);
            // The user id and country code are sent as their own request bodies, like the other
            // text fields.
            RequestBody userId = RequestBody.create(MediaType.parse("user_id"), appSession.getUser().getData().getUserId());
            RequestBody countrycode = RequestBody.create(MediaType.parse("countrycode"), countryCode);

            // The profile photo part is built only when a new photo was captured, and it goes in
            // the same request.
            if (!imagePath.equals("")) {
                try {
                    File file = new File(imagePath);
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                    profileImage = MultipartBody.Part.createFormData("user_profile_pic", file.getName(), requestFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A vehicle part is built only for a slot that has a path and is flagged as new. For
            // example, if slots one and two are stored, the slot two image is removed and a new
            // one is captured, only vehicleimage2 is built.
            if (!oneImagePath.equals("") && crossOne) {
                try {
                    File file = new File(oneImagePath);
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                    vehicleOne = MultipartBody.Part.createFormData("vehicleimage1", file.getName(), requestFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!twoImagePath.equals("") && crossTwo) {
                try {
                    File file = new File(twoImagePath);
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                    vehicleTwo = MultipartBody.Part.createFormData("vehicleimage2", file.getName(), requestFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!threeImagePath.equals("") && crossThree) {
                try {
                    File file = new File(threeImagePath);
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                    vehicleThree = MultipartBody.Part.createFormData("vehicleimage3", file.getName(), requestFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            // Handles the response the same way as callProfileApi: on "true", the returned user
            // replaces the stored one and setProfile runs.
            apiInterface.callDriverUpdateProfileWithImage(appToken, profileImage, userName, addressBody, contactBody, emailBody, plateNumberBody, vehicleTypeBody, vehicleOne, vehicleTwo, vehicleThree, userId, countrycode).enqueue(new Callback<LoginDTO>() {
                @Override
                public void onResponse(Call<LoginDTO> call, Response<LoginDTO> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.isSuccessful()) {
                        try {
                            if (response.body().getResponse().equals("true")) {
                                appSession.setUser(response.body());
                                utilities.dialogOK(context, "", response.body().getMessage(), context.getString(R.string.ok), false);
                                ((MainActivity) context).setProfile();
                            } else {
                                utilities.dialogOK(context, "", response.body().getMessage(), context.getString(R.string.ok), false);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<LoginDTO> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    utilities.dialogOK(context, "", context.getResources().getString(R.string.server_error), context.getResources().getString(R.string.ok), false);

                }
            });
        }

    }

    /**
     * Returns true without checking below Android M, or when the context or list is null.
     * Otherwise it returns false at the first permission not granted.
     */
    public boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        //Check for Permission Code
        if (requestCode == PERMISSIONS_REQUEST_PROFILE_IMAGE) {
            // After a grant asked by the profile photo, its camera (123) opens; the vehicle image
            // button asks with its own code below.
            if (PermissionUtil.verifyPermissions(grantResults)) {
                Intent intent = new Intent(context, CameraActivity.class);
                startActivityForResult(intent, 123);
            } else {
                // A denial shows a toast and no camera opens; the user must tap again to be asked
                // again.
                Toast.makeText(context, "Parcel Move Application requires this permission to launch...", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == PERMISSIONS_REQUEST_VEHICLE_IMAGE) {
            // Opens the vehicle camera with request code 121. The three-image cap was already
            // checked in onClick before the permission request.
            if (PermissionUtil.verifyPermissions(grantResults)) {
                Intent intent = new Intent(context, CameraActivity.class);
                startActivityForResult(intent, 121);
            } else {
                Toast.makeText(context, "Parcel Move Application requires this permission to launch...", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CameraActivity results are taken only with result code 2 and a non-empty "image" extra
        // holding the file path; other codes are ignored.
        if (resultCode == 2 && requestCode == 123) {
            if (data.hasExtra("image") && !data.getStringExtra("image").equals("")) {
                // The session image path is cleared and then set to the new path, and the preview
                // reloads from the local file.
                appSession.setImagePath("");
                imagePath = data.getStringExtra("image");
                appSession.setImagePath(imagePath);
                RequestOptions myOptions = new RequestOptions().centerCrop().override(150, 150).placeholder(R.drawable.user).error(R.drawable.user);
                Glide.with(context).load(new File(imagePath)).apply(myOptions).into(signUpBinding.ivProfile);
            }
        } else if (resultCode == 2 && requestCode == 121) {
            // Appends the capture to the grid, then gives its path to the first free slot in the
            // order one, two, three, marking that slot as new. For example, with slot one stored
            // and slot two cleared, the capture goes to slot two.
            if (data.hasExtra("image") && !data.getStringExtra("image").equals("")) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("name", "jpg");
                hashMap.put("value", data.getStringExtra("image"));
                newVehicleList.add(hashMap);
                docAndImageAdapter.notifyDataSetChanged();
                if (oneImagePath.equals("")) {
                    oneImagePath = data.getStringExtra("image");
                    crossOne = true;
                } else if (twoImagePath.equals("")) {
                    twoImagePath = data.getStringExtra("image");
                    crossTwo = true;
                } else if (threeImagePath.equals("")){
                    threeImagePath = data.getStringExtra("image");
                    crossThree = true;
                }
                // Records the captured path in vehicleImages in addition to the grid and slot.
                vehicleImages.add(data.getStringExtra("image"));
                RequestOptions myOptions = new RequestOptions();
                myOptions.centerCrop();
                myOptions.override(150, 150);
                myOptions.placeholder(R.drawable.user);
                myOptions.error(R.drawable.user);
            }
        } else if (requestCode == REQUEST_PICK_PLACE && resultCode == Activity.RESULT_OK) {
            final Place place = PlacePicker.getPlace(context, data);
            // Logs the picked place's name, address and coordinates.
            Log.i(getClass().getName(), "Class is >>>>>" + place.getName() + " " + place.getAddress() + "   " + place.getLatLng());
            signUpBinding.etAddress.setText(getAddressFromLatLong(place.getLatLng().latitude, place.getLatLng().longitude, false));
        }

    }

    /**
     * The position is the tapped entry's index in newVehicleList, which the adapter displays.
     */
    OnItemClickListener.OnItemClickCallback onItemClickCallback = new OnItemClickListener.OnItemClickCallback() {
        @Override
        public void onItemClicked(View view, int position) {
            // Removes the tapped image from the grid and clears the slot path that holds it; later
            // images shift down in the grid but keep their slots.
            String removed = newVehicleList.remove(position).get("value");
            docAndImageAdapter.notifyDataSetChanged();
            // The cross flags are left as they are, so a cleared slot keeps its flag until the
            // next capture sets it again. For example, removing B from a grid of A, B and C leaves
            // A and C with slot two free, and the next capture goes into slot two at the end of
            // the grid.
            if (oneImagePath.equals(removed)) {
                oneImagePath = "";
            } else if (twoImagePath.equals(removed)) {
                twoImagePath = "";
            }
            if (threeImagePath.equals(removed)){
                threeImagePath = "";
            }
        }
    };
}
