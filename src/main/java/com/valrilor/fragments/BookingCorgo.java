/*
 * Builds a booking request from three choices the user can make in any order. The two place-picker
 * round trips set the pickup and drop text and coordinates. The main-type grid, loaded from
 * list_of_MAINvehicleType each time the view is created, sets the chosen type. The choices are
 * kept in fields of the fragment rather than in the view, so initView shows them again when the
 * view is rebuilt. Next checks pickup, drop and type in that order, then opens GetVehicle with all
 * of them as String arguments, on the back stack entry named BookingCorgo.
 */
package com.valrilor.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.valrilor.R;
import com.valrilor.activity.MainActivity;
import com.valrilor.adapter.VehicleAdapter;
import com.valrilor.api.APIClient;
import com.valrilor.databinding.BookingCorgoBinding;
import com.valrilor.dto.DriverList;
import com.valrilor.utils.AppConstants;
import com.valrilor.utils.Utilities;
import com.valrilor.utils.VehicleClick;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's home: picks the pickup and drop places and a main vehicle type, then opens
 * GetVehicle with them.
 */
public class BookingCorgo extends BaseFragment implements View.OnClickListener, VehicleClick, AppConstants {

    /*Place Picker*/
    private static final int REQUEST_PICKUP_PLACE = 1001;
    /**
     * Uses a separate request code from the pickup picker so that onActivityResult can tell which
     * field the picked place fills.
     */
    private static final int REQUEST_DROP_PLACE = 1002;

    private BookingCorgoBinding bookingCorgoBinding;
    private Context context;
    private Utilities utilities;
    private VehicleAdapter vehicleAdapter;
    /**
     * Passed to VehicleAdapter. It is cleared and refilled in place, never replaced, and
     * notifyDataSetChanged is called after each refill.
     */
    private List<DriverList> vehicleList = new ArrayList<>();

    // Kept on the fragment, so they are shown again when the view comes back from GetVehicle.
    private String pickupLocation = "", dropLocation = "";
    /**
     * These stay 0.0 until a place is picked. Next checks only the location text, not these
     * values.
     */
    private double pickupLat, pickupLong, dropLat, dropLong;
    /**
     * Empty until vehicleClick runs. Of these three, only the type id is checked by Next.
     */
    private String mainVehicleTypeId = "", weight = "", vehicleName = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        bookingCorgoBinding = DataBindingUtil.inflate(inflater, R.layout.booking_corgo, container, false);
        return bookingCorgoBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // context is first set here. initView, the toolbar setup and the type call all rely on it,
        // so they run after this line.
        context = getActivity();
        utilities = Utilities.getInstance(context);
        initView();
        initToolBar();
        // Runs on every view creation. Coming back from GetVehicle therefore reloads the types and
        // resets the chosen type to the first entry.
        callMainVehicleTypeApi();
    }

    private void initToolBar() {
        // Casts to MainActivity, so the fragment must be hosted by that activity or the cast
        // throws.
        ActionBar actionBar = ((MainActivity) context).getSupportActionBar();
        actionBar.show();
        ((MainActivity) getActivity()).createMenuButton(getString(R.string.book_cargo));
        ColorDrawable colorDrawable = new ColorDrawable();
        colorDrawable.setColor(getResources().getColor(R.color.colorPrimary));
        actionBar.setBackgroundDrawable(colorDrawable);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setHomeAsUpIndicator(getResources().getDrawable(R.drawable.menu));
    }

    private void initView() {
        bookingCorgoBinding.tvPickup.setText(pickupLocation);
        bookingCorgoBinding.tvDrop.setText(dropLocation);
        bookingCorgoBinding.tvPickup.setOnClickListener(this);
        bookingCorgoBinding.tvDrop.setOnClickListener(this);
        bookingCorgoBinding.btnNext.setOnClickListener(this);
        // A three-column grid. It is empty until the type call fills vehicleList.
        bookingCorgoBinding.rvVehicle.setLayoutManager(new GridLayoutManager(context, 3));
        vehicleAdapter = new VehicleAdapter(context, vehicleList, this);
        bookingCorgoBinding.rvVehicle.setAdapter(vehicleAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pickup:
                openPlacePicker(REQUEST_PICKUP_PLACE);
                break;

            case R.id.tv_drop:
                openPlacePicker(REQUEST_DROP_PLACE);
                break;

            case R.id.btn_next:
                // The checks stop at the first empty value, so the user sees only one message at a
                // time.
                if (pickupLocation.equals("")) {
                    utilities.dialogOK(context, getString(R.string.validation_title), getString(R.string.please_select_pickup_location), getString(R.string.ok), false);
                } else if (dropLocation.equals("")) {
                    utilities.dialogOK(context, getString(R.string.validation_title), getString(R.string.please_select_drop_location), getString(R.string.ok), false);
                } else if (mainVehicleTypeId == null || mainVehicleTypeId.equals("")) {
                    utilities.dialogOK(context, getString(R.string.validation_title), getString(R.string.please_select_vehicle_type), getString(R.string.ok), false);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("pickuplocation", pickupLocation);
                    bundle.putString("dropofflocation", dropLocation);
                    // Coordinates are sent as text, so 12.5 reaches GetVehicle as "12.5", not as a
                    // double.
                    bundle.putString("pickuplat", String.valueOf(pickupLat));
                    bundle.putString("pickuplong", String.valueOf(pickupLong));
                    bundle.putString("droplat", String.valueOf(dropLat));
                    bundle.putString("droplong", String.valueOf(dropLong));
                    bundle.putString("main_vehicle_type_id", mainVehicleTypeId);
                    bundle.putString("weight", weight);
                    bundle.putString("vehicle_name", vehicleName);
                    GetVehicle getVehicle = new GetVehicle();
                    getVehicle.setArguments(bundle);
                    // Popping the back entry named BookingCorgo returns to this fragment, and its
                    // fields still hold the picked values.
                    replaceFragmentWithBack(R.id.container_main, getVehicle, "GetVehicle", "BookingCorgo");
                }
                break;
        }
    }

    private void openPlacePicker(int requestCode) {
        try {
            // The picked place comes back in onActivityResult under the same request code.
            startActivityForResult(new PlacePicker.IntentBuilder().build(getActivity()), requestCode);
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // One handler serves both codes. A cancelled picker does not return RESULT_OK, so the
        // earlier choice stays as it was.
        if ((requestCode == REQUEST_PICKUP_PLACE || requestCode == REQUEST_DROP_PLACE) && resultCode == Activity.RESULT_OK) {
            final Place place = PlacePicker.getPlace(context, data);
            double lat = place.getLatLng().latitude;
            double lng = place.getLatLng().longitude;
            Log.i(getClass().getName(), "Place is >>>>>" + place.getName() + " " + place.getAddress() + "   " + place.getLatLng());
            // The geocoded address is shown when there is one, else the place's own address or
            // name.
            String address = getAddressFromLatLong(lat, lng, false);
            if (address == null || address.equals("")) {
                CharSequence placeAddress = place.getAddress();
                if (placeAddress != null && placeAddress.length() > 0) {
                    address = placeAddress.toString();
                } else {
                    CharSequence placeName = place.getName();
                    address = placeName != null ? placeName.toString() : "";
                }
            }
            // Any code that is not the pickup code is the drop code, because the outer check let
            // in only these two.
            if (requestCode == REQUEST_PICKUP_PLACE) {
                pickupLocation = address;
                pickupLat = lat;
                pickupLong = lng;
                bookingCorgoBinding.tvPickup.setText(pickupLocation);
            } else {
                dropLocation = address;
                dropLat = lat;
                dropLong = lng;
                bookingCorgoBinding.tvDrop.setText(dropLocation);
            }
        }
    }

    @Override
    public void vehicleClick(String mainVehicleTypeId, String weight, String weight2, String name) {
        this.mainVehicleTypeId = mainVehicleTypeId;
        this.weight = weight;
        this.vehicleName = name;
    }

    /*----------------------------------------------------- Main vehicle types -----------------------------------------------------------------*/

    public void callMainVehicleTypeApi() {
        // With no network, this call fills no types and chooses none.
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(context, "", context.getResources().getString(R.string.network_error), context.getString(R.string.ok), false);
        } else {
            // The loader cannot be cancelled. Both callbacks dismiss it, and Retrofit runs exactly
            // one of them for each enqueue.
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, null, null);
            mProgressDialog.setContentView(R.layout.progress_loader);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setCancelable(false);

            APIClient.getClient().list_of_MAINvehicleType().enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // A non-2xx reply only closes the loader; no message is shown.
                    if (response.isSuccessful()) {
                        try {
                            JsonObject body = response.body();
                            // The reply is read as raw JSON, so response is compared as the string
                            // "true". A missing key or a null body throws, and the exception is
                            // only logged below.
                            if (body.get("response").getAsString().equals("true")) {
                                // The TypeToken keeps the generic List<DriverList> type, so Gson
                                // builds DriverList items and not maps.
                                List<DriverList> list = new Gson().fromJson(body.getAsJsonArray("data"), new TypeToken<List<DriverList>>() {
                                }.getType());
                                vehicleList.clear();
                                vehicleList.addAll(list);
                                vehicleAdapter.notifyDataSetChanged();
                                // VehicleAdapter highlights the first type, so it is the one
                                // chosen until another is tapped.
                                if (vehicleList.size() > 0) {
                                    DriverList first = vehicleList.get(0);
                                    // The entry's weight fills both weight arguments.
                                    vehicleClick(first.getMainVehicleTypeId(), first.getWeight(), first.getWeight(), first.getName());
                                }
                            } else {
                                utilities.dialogOK(context, "", body.get("message").getAsString(), context.getString(R.string.ok), false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // A network failure keeps the earlier grid and the earlier choice.
                    utilities.dialogOK(context, "", context.getResources().getString(R.string.server_error), context.getResources().getString(R.string.ok), false);
                }
            });
        }
    }
}
