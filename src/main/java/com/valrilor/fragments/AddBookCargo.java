/*
 * Lets a user confirm a cargo booking for a route and vehicle chosen earlier, collect extra
 * details, and send everything to the server in one multipart request. onCreate reads the route
 * and vehicle arguments, and onViewCreated then sets up the session, the utilities, the form and
 * the toolbar. onClick updates the shared form fields: the assistance-person count, the assembly
 * and fragile flags, and photos captured through CameraActivity into cargoImageList. The submit
 * button calls addingCargo, which reads those fields, builds the request parts and enqueues the
 * call. Its callback dismisses the progress dialog and shows the result, and on success it moves
 * to CurrentBooking.
 */
package com.valrilor.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.valrilor.R;
import com.valrilor.activity.CameraActivity;
import com.valrilor.activity.MainActivity;
import com.valrilor.adapter.DocAndImageAdapter;
import com.valrilor.api.APIClient;
import com.valrilor.api.APIInterface;
import com.valrilor.databinding.OfferAcceptedBinding;
import com.valrilor.dto.DetailsDTO;
import com.valrilor.dto.OtherDTO;
import com.valrilor.utils.AppConstants;
import com.valrilor.utils.AppSession;
import com.valrilor.utils.OnDialogConfirmListener;
import com.valrilor.utils.OnItemClickListener;
import com.valrilor.utils.PermissionUtil;
import com.valrilor.utils.Utilities;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddBookCargo extends BaseFragment implements View.OnClickListener, AppConstants {

    private OfferAcceptedBinding offerAcceptedBinding;
    private Context context;
    /**
     * Route details parcelled under "DetailsDTO". It stays null when that key is absent, yet
     * initView and addingCargo call its getters without a check, so the fragment must be created
     * with that argument.
     */
    private DetailsDTO.Data data;
    private AppSession appSession;
    private DocAndImageAdapter docAndImageAdapter;
    /**
     * Each entry has "name" set to "jpg" and "value" set to a file path. The adapter is given this
     * same list instance, so adds and removes here appear after notifyDataSetChanged. The list
     * order decides which upload slot each photo fills.
     */
    private ArrayList<HashMap<String, String>> cargoImageList;
    private Utilities utilities;
    private GridLayoutManager gridLayoutManager;
    private String note = "";
    /**
     * Sent to the server as the literal strings "yes" or "no", and flipped by the iv_assembly and
     * iv_fragile clicks.
     */
    private String assembly = "no";
    private String fragile = "no";
    /**
     * Set once in initView, so the booking date and time record when the screen opened, not when
     * the user submits.
     */
    private String dateShow = "";
    private String timeShow = "";

    /**
     * Copied from the arguments in onCreate and used for display. addingCargo sends vehicle_id
     * from this field, but reads km and fare from the arguments again.
     */
    private String vehicle_id = "";
    private String km = "";
    private String fare = "";




    /**
     * Number of assistance persons. iv_minus stops it at zero, and iv_plus has no upper limit.
     */
    private int person = 0;

    /**
     * The same code is checked in onRequestPermissionsResult to tell this request apart from
     * others.
     */
    private final int PERMISSIONS_REQUEST_CAMERA = 1234;

    /**
     * hasPermissions returns true only when every entry here is granted, so the camera opens only
     * with all three granted.
     */
    String[] PERMISSIONS = {
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * These parts are fields, not locals; addingCargo clears the image parts before building them,
     * so a photo removed after an earlier attempt is not sent again.
     */
    private MultipartBody.Part profileImage = null, cargoImageOne = null, cargoImageTwo = null, cargoImageThree = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments or the "DetailsDTO" key, none of the fields below are filled and they
        // keep their defaults.
        if (getArguments() != null) {
            if (getArguments().containsKey("DetailsDTO")) {
                data = getArguments().getParcelable("DetailsDTO");

                vehicle_id = getArguments().getString("vehicle_id");
                km = getArguments().getString("km");
                fare = getArguments().getString("fare");

                Log.d("vehiclename", getArguments().getString("sub_vehicle"));
                Log.d("vehiclename2", getArguments().getString("sub_vehicle_id"));
                Log.d("VECHICALE", data.getVehicletype());
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment returns the root and the framework
        // attaches it.
        offerAcceptedBinding = DataBindingUtil.inflate(inflater, R.layout.offer_accepted, container, false);
        return offerAcceptedBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // context is set here and not in onCreate. initView and initToolBar use it, so they must
        // run after this line.
        context = getActivity();
        appSession = new AppSession(context);
        utilities = Utilities.getInstance(context);
        initView();
        initToolBar();
    }

    private void initToolBar() {

        // Casts to MainActivity, so this fragment only works when hosted by that activity.
        ActionBar actionBar = ((MainActivity) context).getSupportActionBar();
        actionBar.show();
        ((MainActivity) getActivity()).createBackButton(getResources().getString(R.string.book_cargo));
        ColorDrawable colorDrawable = new ColorDrawable();
        colorDrawable.setColor(getResources().getColor(R.color.colorPrimary));
        actionBar.setBackgroundDrawable(colorDrawable);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
    }

    private void initView() {

        cargoImageList = new ArrayList<>();
        // Three columns, one row for the three-photo cap enforced in onClick.
        gridLayoutManager = new GridLayoutManager(context, 3);
        offerAcceptedBinding.rvImages.setLayoutManager(gridLayoutManager);
        // The last argument and onItemClickCallback let the adapter report a tapped item so it can
        // be removed. The field is initialised with the instance, so it is already set here.
        docAndImageAdapter = new DocAndImageAdapter(context, cargoImageList, onItemClickCallback, true);
        offerAcceptedBinding.rvImages.setAdapter(docAndImageAdapter);
        offerAcceptedBinding.btnDelivery.setOnClickListener(this);
        offerAcceptedBinding.btnDelivery.setText("Proceed for Booking");
        offerAcceptedBinding.llProfile.setVisibility(View.GONE);
        offerAcceptedBinding.llVehicleType.setVisibility(View.VISIBLE);
        offerAcceptedBinding.tvVehicleType.setText(getArguments().getString("vehicle_type"));
        offerAcceptedBinding.ivPlus.setOnClickListener(this);
        offerAcceptedBinding.ivMinus.setOnClickListener(this);
        offerAcceptedBinding.ivFragile.setOnClickListener(this);
        offerAcceptedBinding.ivAssembly.setOnClickListener(this);
        offerAcceptedBinding.llCamera.setOnClickListener(this);
        // Shows the starting count, "0".
        offerAcceptedBinding.tvPerson.setText(person + "");


        offerAcceptedBinding.tvPickupLocation.setText(data.getPickuplocation());
        offerAcceptedBinding.tvDropOffLocation.setText(data.getDropofflocation());
        offerAcceptedBinding.tvVehicleKm.setText(km+ " KM");
        offerAcceptedBinding.llVehicleKm.setVisibility(View.VISIBLE);
        // Prefixes the currency string and adds a trailing space, so a fare of "250" shows as the
        // currency text followed by "250 ".
        offerAcceptedBinding.tvVehicleFare.setText(getActivity().getResources().getString( R.string.currency)+fare+" ");
        offerAcceptedBinding.llVehicleFare.setVisibility(View.VISIBLE);
        offerAcceptedBinding.tvPickupLocation.setMaxLines(2);
        offerAcceptedBinding.tvPickupLocation.setEllipsize(TextUtils.TruncateAt.END);
        offerAcceptedBinding.tvDropOffLocation.setMaxLines(2);
        offerAcceptedBinding.tvDropOffLocation.setEllipsize(TextUtils.TruncateAt.END);

        // The current moment is formatted to text and parsed back, then reformatted into separate
        // strings. For example, 14:05 gives timeShow "02:05 PM" through the "hh:mm a" pattern. Any
        // parse error leaves both strings empty.
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentDateAndTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
        SimpleDateFormat simpledateformat = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat simpletimeformat = new SimpleDateFormat("hh:mm a");
        try {
            Date date = dateTimeFormat.parse(currentDateAndTime);
            dateShow = simpledateformat.format(date);
            timeShow = simpletimeformat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(getClass().getName(), "Time is >>>>" + dateShow + "   " + timeShow);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // Hides the keyboard before the request starts. The note is read at click time, so
            // edits up to the tap are included.
            case R.id.btn_delivery:
                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(offerAcceptedBinding.btnDelivery.getWindowToken(), 0);
                note = offerAcceptedBinding.etNote.getText().toString();
                addingCargo();
                break;

            case R.id.iv_assembly:

                // Each tap flips between the two states, keeping the icon and the sent value in
                // step.
                if (assembly.equalsIgnoreCase("no")) {
                    offerAcceptedBinding.ivAssembly.setImageResource(R.drawable.checked);
                    assembly = "yes";
                } else {
                    offerAcceptedBinding.ivAssembly.setImageResource(R.drawable.unchecked);
                    assembly = "no";
                }

                break;

            case R.id.iv_fragile:

                if (fragile.equalsIgnoreCase("no")) {
                    offerAcceptedBinding.ivFragile.setImageResource(R.drawable.checked);
                    fragile = "yes";
                } else {
                    offerAcceptedBinding.ivFragile.setImageResource(R.drawable.unchecked);
                    fragile = "no";
                }

                break;

            case R.id.iv_minus:

                // Clamps at zero so the count cannot go negative.
                if (person != 0) {
                    person--;
                }
                offerAcceptedBinding.tvPerson.setText(person + "");
                break;

            case R.id.iv_plus:
                person++;
                offerAcceptedBinding.tvPerson.setText(person + "");
                break;

            case R.id.ll_camera:

                // Sizes 0 to 2 allow another capture, and at 3 the user is told the limit is
                // reached. Without permission, the capture is resumed in
                // onRequestPermissionsResult after the user grants it.
                if (cargoImageList != null && cargoImageList.size() < 3) {
                    if (!hasPermissions(context, PERMISSIONS)) {
                        ActivityCompat.requestPermissions((MainActivity) context, PERMISSIONS, PERMISSIONS_REQUEST_CAMERA);
                    } else {
                        // Request code 121 is the one onActivityResult checks before adding the
                        // photo.
                        startActivityForResult(new Intent(context, CameraActivity.class), 121);
                    }
                } else {
                    utilities.dialogOK(context, "", getString(R.string.maximum_three_images_are_uploaded), getString(R.string.ok), false);
                }
                break;
        }
    }

    /**
     * Below API 23, or with a null context or array, it returns true without checking, since
     * runtime grants do not apply there. Otherwise it returns false at the first permission not
     * granted.
     */
    public boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= 23 && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The request code is the one used above for the camera and storage permissions.
        if (requestCode == PERMISSIONS_REQUEST_CAMERA) {
            //If request is cancelled, the result arrays are empty.
            if (PermissionUtil.verifyPermissions(grantResults)) {
                // Opens the same capture screen with the same request code as the direct path in
                // onClick.
                startActivityForResult(new Intent(context, CameraActivity.class), 121);
            } else {
                Toast.makeText(context, "ParcelApplication requires this permission to launch...", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The position indexes cargoImageList directly. Removing an item shifts later photos down, so
     * after deleting the first of three, the old third photo is sent as consignment_image2.
     */
    OnItemClickListener.OnItemClickCallback onItemClickCallback = new OnItemClickListener.OnItemClickCallback() {
        @Override
        public void onItemClicked(View view, int position) {
            cargoImageList.remove(position);
            docAndImageAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CameraActivity reports a captured image with result code 2
        if (resultCode == 2) {
            // Both result code 2 and request code 121 must match. A missing or empty "image" extra
            // adds nothing.
            if (requestCode == 121) {
                if (data.hasExtra("image") && !data.getStringExtra("image").equals("")) {
                    HashMap<String, String> map = new HashMap<>();
                    // The type label "jpg" is fixed for every captured photo, and the path goes
                    // under "value", which addingCargo reads back.
                    map.put("name", "jpg");
                    map.put("value", data.getStringExtra("image"));
                    cargoImageList.add(map);
                    docAndImageAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /*----------------------------------------------------- Call add cargo for offered service-----------------------------------------------------------------*/

    public void addingCargo() {
        // With no network, only a dialog is shown. No progress dialog is opened and no request is
        // built.
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(context, "", context.getResources().getString(R.string.network_error),
                    context.getString(R.string.ok), false);
        } else {

            // Not cancelable, so the user waits for the callback. Both onResponse and onFailure
            // dismiss it.
            ProgressDialog mProgressDialog = ProgressDialog.show(context, null, null);
            mProgressDialog.setContentView(R.layout.progress_loader);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setCancelable(false);

            APIInterface apiInterface = APIClient.getClient();

            // Each form value becomes its own RequestBody part for the multipart call below.
            RequestBody apptoken = RequestBody.create(MediaType.parse("app_token"), "YOUR_APP_TOKEN");
            RequestBody assistance_person = RequestBody.create(MediaType.parse("assistance_person"), person + "");
            RequestBody assembly_cargo = RequestBody.create(MediaType.parse("assembly_cargo"), assembly);
            RequestBody fragile_item = RequestBody.create(MediaType.parse("fragile"), fragile);
            RequestBody message = RequestBody.create(MediaType.parse("message_delivery_boy"), note);
            // Requires a logged-in user in the session, because the chain of getters is not
            // null-checked.
            RequestBody userId = RequestBody.create(MediaType.parse("user_id"), appSession.getUser().getData().getUserId());


            RequestBody vehicle_type = RequestBody.create(MediaType.parse("vehicletype"), data.getVehicletype());

            RequestBody pickupLat = RequestBody.create(MediaType.parse("pickuplat"), data.getPickuplat());
            RequestBody pickupLong = RequestBody.create(MediaType.parse("pickuplong"), data.getPickuplong());
            RequestBody dropLat = RequestBody.create(MediaType.parse("droplat"), data.getDroplat());
            RequestBody dropLong = RequestBody.create(MediaType.parse("droplong"), data.getDroplong());
            RequestBody pickupLocation = RequestBody.create(MediaType.parse("pickuplocation"), data.getPickuplocation());
            RequestBody dropLocation = RequestBody.create(MediaType.parse("dropofflocation"), data.getDropofflocation());
            // These come from initView, so they hold the time the screen was opened.
            RequestBody date = RequestBody.create(MediaType.parse("date"), dateShow);
            RequestBody time = RequestBody.create(MediaType.parse("time"), timeShow);

            RequestBody vehicle_id_body = RequestBody.create(MediaType.parse("vehicle_id"), vehicle_id);
            // Read from the arguments on each submit, as are the sub-vehicle and main-vehicle ids
            // below.
            RequestBody km_body = RequestBody.create(MediaType.parse("km"),getArguments().getString("km"));
            RequestBody fare_body = RequestBody.create(MediaType.parse("fare"), getArguments().getString("fare"));

            RequestBody sub_vehicle_body = RequestBody.create(MediaType.parse("sub_vehicle"),getArguments().getString("sub_vehicle"));
            RequestBody sub_vehicle_id_body = RequestBody.create(MediaType.parse("sub_vehicle_id"),getArguments().getString("sub_vehicle_id"));
            RequestBody main_id_body = RequestBody.create(MediaType.parse("main_vehicle_type_id"),getArguments().getString("main_id"));



            // The three image blocks map list positions 0, 1 and 2 to consignment_image1, 2 and 3,
            // so the order photos were added decides which form part each one becomes. With two
            // photos, only the first two blocks run, and cargoImageThree stays null.
            cargoImageOne = cargoImageTwo = cargoImageThree = null;
            // Reads list position 0 when at least one photo exists. If the file part fails to
            // build, the exception is printed and the slot stays null.
            if (cargoImageList != null && cargoImageList.size() >= 1) {
                try {
                    String path = cargoImageList.get(0).get("value");
                    File file = new File(path);
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                    cargoImageOne = MultipartBody.Part.createFormData("consignment_image1", file.getName(), requestFile);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // This block runs only when at least two photos are listed; an exception while
            // building the part is printed and the part stays null, so the request still goes
            // out.
            if (cargoImageList != null && cargoImageList.size() >= 2) {
                try {
                    String path = cargoImageList.get(1).get("value");
                    File file = new File(path);
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                    cargoImageTwo = MultipartBody.Part.createFormData("consignment_image2", file.getName(), requestFile);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


            // The third slot is filled only when all three photos are present.
            if (cargoImageList != null && cargoImageList.size() >= 3) {
                try {
                    String path = cargoImageList.get(2).get("value");
                    File file = new File(path);
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                    cargoImageThree = MultipartBody.Part.createFormData("consignment_image3", file.getName(), requestFile);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Debug log of most of the submitted values. The image parts print through their
            // toString, or as "null" when absent.
            Log.d("wertertery",  "YOUR_APP_TOKEN,"+person
                    + "," +
                    assembly
                    + "," + fragile
                    + "," +note
                    + "," +appSession.getUser().getData().getUserId()
                    + "," +data.getVehicletype()
                    + "," +cargoImageOne
                    + "," +cargoImageTwo
                    + "," +cargoImageThree
                    + "," +pickupLat
                    + "," +pickupLong
                    + "," +dropLat
                    + ","+getArguments().getString("sub_vehicle")
                    + ","+getArguments().getString("sub_vehicle_id")
                    +","+ getArguments().getString("main_id")
                    +","+vehicle_id


            );




            // Every part is passed positionally, including null image parts for unused slots, so
            // the argument order must match the interface method's parameter order.
            Call<OtherDTO> call = apiInterface.callAddingCargoWithImage(apptoken,assistance_person ,assembly_cargo ,fragile_item ,message ,userId ,vehicle_type ,cargoImageOne ,cargoImageTwo
                    , cargoImageThree,pickupLat ,pickupLong ,dropLat ,dropLong ,pickupLocation ,dropLocation ,date , time
          ,vehicle_id_body,km_body,fare_body,sub_vehicle_body,sub_vehicle_id_body
            ,main_id_body);
            // Runs asynchronously, and Retrofit on Android delivers these callbacks on the main
            // thread, so dialogs can be shown directly.
            call.enqueue(new Callback<OtherDTO>() {
                @Override
                public void onResponse(@NonNull Call<OtherDTO> call, @NonNull Response<OtherDTO> response) {

                    Log.d("rerrebooking", new Gson().toJson(response.body()));

                    // Dismissed before the status check, so a non-2xx response closes the loader
                    // without showing any message.
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.isSuccessful()) {
                        try {
                            // The server marks success with the string "true" in the body. A null
                            // body or message throws here and is caught and printed, and no dialog
                            // appears.
                            if (response.body().getResponse().equals("true")) {
                                // The user can continue only through onYes, which replaces the
                                // container with CurrentBooking and adds it to the back stack.
                                // onNo leaves the user on this screen.
                                utilities.dialogOKre(context, "Please wait...", response.body().getMessage(), context.getString(R.string.ok), new OnDialogConfirmListener() {
                                    @Override
                                    public void onYes() {
                                        CurrentBooking currentBooking = new CurrentBooking();
                                        replaceFragmentWithBack(R.id.container_main, currentBooking, "CurrentBooking", "CurrentBooking");
                                    }

                                    @Override
                                    public void onNo() {
                                    }
                                });

                            } else {
                                String msg=response.body().getMessage();
                                // This one server message is reworded: "There is no ride available
                                // near about you !" is shown as "There is no ride available near
                                // you!". Other messages are shown unchanged.
                                if(msg.equals("There is no ride available near about you !")){
                                    utilities.dialogOK(context, "",msg.replace("about you !", "you!"), context.getString(R.string.ok), false);

                                }else {

                                    utilities.dialogOK(context, "", response.body().getMessage(), context.getString(R.string.ok), false);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<OtherDTO> call, @NonNull Throwable t) {
                    // A transport failure or conversion error ends here. The loader is closed and
                    // a generic server-error dialog is shown.
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    Log.d("errrrorr", t.toString());

                    utilities.dialogOK(context, "", context.getResources().getString(R.string.server_error), context.getResources().getString(R.string.ok), false);
                }
            });
        }

    }

}
