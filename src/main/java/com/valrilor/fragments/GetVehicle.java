/*
 * Fetches the vehicles of one main type priced for a trip and hands the chosen one to the booking
 * form. onCreate copies the trip and load details from the arguments into string fields.
 * onViewCreated binds the list and starts callGetVehicleApi, whose reply refills vehicleList in
 * place so the adapter, which holds that same list, redraws. When the adapter calls back through
 * callDriver, the distance and fare go to shared preferences and, with the trip fields, into a
 * bundle for AddBookCargo, opened with a back entry. The fields set in onCreate feed both the
 * request and callDriver.
 */
package com.valrilor.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.valrilor.R;
import com.valrilor.activity.MainActivity;
import com.valrilor.adapter.DriverVehicleAdapter;
import com.valrilor.api.APIClient;
import com.valrilor.databinding.FragmentGetVehicleBinding;
import com.valrilor.dto.AllDriverList;
import com.valrilor.dto.DetailsDTO;
import com.valrilor.dto.DriverVehicle;
import com.valrilor.utils.AppConstants;
import com.valrilor.utils.CallDriver;
import com.valrilor.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the vehicles of the chosen main type with their distance and fare for the two places
 * picked in BookingCorgo; "Book Now" opens AddBookCargo.
 */
public class GetVehicle extends BaseFragment implements CallDriver, AppConstants {

    /**
     * Base for the relative vehicle image paths DriverVehicleAdapter loads: the server's base, the
     * same one APIClient uses.
     */
    public static String img_url;

    static {
        // Read once when the class loads: the "api.url" system property if set, otherwise the
        // built-in default.
        img_url = System.getProperty("api.url", "https://api.example/service/");
    }

    /**
     * Set in onCreateView; initView and the list code read it afterwards.
     */
    private FragmentGetVehicleBinding fragmentGetVehicleBinding;
    private Context context;
    private Utilities utilities;
    private SharedPreferences sharedPreferences;
    /**
     * Built in initView over vehicleList; callGetVehicleApi notifies it after refilling that list.
     */
    private DriverVehicleAdapter driverVehicleAdapter;
    /**
     * The adapter is given this exact list, so it must be changed in place with clear and addAll;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<AllDriverList> vehicleList = new ArrayList<>();

    /**
     * Each of these defaults to "" so a missing argument is sent or passed on as an empty string,
     * never null.
     */
    private String pickupLocation = "", dropLocation = "";
    private String pickupLat = "", pickupLong = "", dropLat = "", dropLong = "";
    /**
     * mainVehicleTypeId chooses which vehicles the server returns, weight goes into the fare
     * request, and vehicleName becomes the booking's vehicle type in callDriver.
     */
    private String mainVehicleTypeId = "", weight = "", vehicleName = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys are the ones BookingCorgo puts when it opens this screen.
        if (getArguments() != null) {
            // getString with a default returns "" when the key is absent, keeping the empty-string
            // rule above.
            pickupLocation = getArguments().getString("pickuplocation", "");
            dropLocation = getArguments().getString("dropofflocation", "");
            pickupLat = getArguments().getString("pickuplat", "");
            pickupLong = getArguments().getString("pickuplong", "");
            dropLat = getArguments().getString("droplat", "");
            dropLong = getArguments().getString("droplong", "");
            mainVehicleTypeId = getArguments().getString("main_vehicle_type_id", "");
            weight = getArguments().getString("weight", "");
            vehicleName = getArguments().getString("vehicle_name", "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentGetVehicleBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_get_vehicle, container, false);
        return fragmentGetVehicleBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        utilities = Utilities.getInstance(context);
        // Private preferences file that callDriver writes km and fare into; readers must open it
        // under the same name.
        sharedPreferences = context.getSharedPreferences("HELLOS", Context.MODE_PRIVATE);
        initView();
        initToolBar();
        // The request starts after initView so the adapter exists before the reply changes
        // vehicleList.
        callGetVehicleApi();
    }

    private void initToolBar() {
        ActionBar actionBar = ((MainActivity) context).getSupportActionBar();
        // The action bar is not null-checked here; a host without one throws.
        actionBar.show();
        ((MainActivity) getActivity()).createBackButton(getString(R.string.select_vehicle));
        ColorDrawable colorDrawable = new ColorDrawable();
        colorDrawable.setColor(getResources().getColor(R.color.colorPrimary));
        actionBar.setBackgroundDrawable(colorDrawable);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The title is hidden; the back button created above supplies the bar's label.
        actionBar.setDisplayShowTitleEnabled(false);
    }

    private void initView() {
        fragmentGetVehicleBinding.from.setText(pickupLocation);
        fragmentGetVehicleBinding.to.setText(dropLocation);
        // Plain vertical list, one row per vehicle.
        fragmentGetVehicleBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Passing this as the CallDriver makes a row's "Book Now" come back to callDriver below.
        driverVehicleAdapter = new DriverVehicleAdapter(context, vehicleList, this);
        fragmentGetVehicleBinding.recyclerView.setAdapter(driverVehicleAdapter);
    }

    /*----------------------------------------------------- Vehicles with distance and fare -----------------------------------------------------------------*/

    public void callGetVehicleApi() {
        // Without connectivity only a dialog is shown and the list stays empty.
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(context, "", context.getResources().getString(R.string.network_error), context.getString(R.string.ok), false);
        } else {
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, null, null);
            mProgressDialog.setContentView(R.layout.progress_loader);
            // Same loader setup as the other screens: custom layout, transparent window, not
            // cancelable until a callback dismisses it.
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setCancelable(false);

            // Each value becomes its own RequestBody part, in the order getVehicleAfterCal takes
            // them: type id, pickup lat/long, drop lat/long, weight, unit.
            RequestBody main_vehilce_id = RequestBody.create(MediaType.parse("main_vehilce_id"), mainVehicleTypeId);
            RequestBody f_lat = RequestBody.create(MediaType.parse("f_lat"), pickupLat);
            RequestBody f_lon = RequestBody.create(MediaType.parse("f_lon"), pickupLong);
            RequestBody s_lat = RequestBody.create(MediaType.parse("s_lat"), dropLat);
            RequestBody s_lon = RequestBody.create(MediaType.parse("s_lon"), dropLong);
            RequestBody weight_body = RequestBody.create(MediaType.parse("weight"), weight);
            // The weight unit is always sent as "kg".
            RequestBody weight_type = RequestBody.create(MediaType.parse("weight_type"), "kg");

            APIClient.getClient().getVehicleAfterCal(main_vehilce_id, f_lat, f_lon, s_lat, s_lon, weight_body, weight_type).enqueue(new Callback<DriverVehicle>() {
                @Override
                public void onResponse(Call<DriverVehicle> call, Response<DriverVehicle> response) {
                    // Logged before the success check; on a non-2xx reply the body is null and
                    // Gson writes "null".
                    Log.d("getVehicleAfterCal", new Gson().toJson(response.body()));
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.isSuccessful()) {
                        try {
                            // A null body or response field throws here and is caught below,
                            // leaving the list unchanged.
                            if (response.body().getResponse().equals("true")) {
                                // Clear then addAll replaces the rows: 3 old entries and 5
                                // returned leave exactly 5.
                                vehicleList.clear();
                                vehicleList.addAll(response.body().getData());
                                // A full redraw, since the whole list may have changed.
                                driverVehicleAdapter.notifyDataSetChanged();
                            } else {
                                // On a reply other than "true" the old rows stay and the server's
                                // message is shown.
                                utilities.dialogOK(context, "", response.body().getMessage(), context.getString(R.string.ok), false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<DriverVehicle> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // Network or parsing failures close the loader and show the generic server
                    // error; the list is left as it was.
                    utilities.dialogOK(context, "", context.getResources().getString(R.string.server_error), context.getResources().getString(R.string.ok), false);
                }
            });
        }
    }

    @Override
    public void callDriver(String vehicleTypeId, String vName, String distance, String totalFair, String subVehicleName, String vehicleTypeName, String subVehicleId, String mainVehicleTypeId) {
        // CurrentBookingDetails and PaymentDetails read the chosen km and fare from here.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Distance and fare are stored exactly as the adapter passed them, as strings.
        editor.putString("km", distance);
        editor.putString("fare", totalFair);
        // apply writes in the background, so the values are in memory before the next screen
        // opens.
        editor.apply();

        // Data is an inner class, so it needs an enclosing DetailsDTO instance; a throwaway one is
        // made here.
        DetailsDTO.Data data = new DetailsDTO().new Data();
        data.setPickuplocation(pickupLocation);
        data.setDropofflocation(dropLocation);
        data.setPickuplat(pickupLat);
        data.setPickuplong(pickupLong);
        data.setDroplat(dropLat);
        data.setDroplong(dropLong);
        // The booking's vehicle type is the main type chosen in BookingCorgo; the vehicle itself
        // goes as the sub vehicle.
        data.setVehicletype(vehicleName);

        // The trip travels as the Parcelable "DetailsDTO"; the chosen vehicle's ids, distance,
        // fare and names go as separate strings.
        Bundle bundle = new Bundle();
        bundle.putParcelable("DetailsDTO", data);
        bundle.putString("vehicle_id", vehicleTypeId);
        bundle.putString("km", distance);
        bundle.putString("fare", totalFair);
        bundle.putString("sub_vehicle", subVehicleName);
        bundle.putString("sub_vehicle_id", subVehicleId);
        // This mainVehicleTypeId is the method parameter from the adapter, which shadows the field
        // read from the arguments.
        bundle.putString("main_id", mainVehicleTypeId);
        bundle.putString("vehicle_type", vehicleTypeName);
        AddBookCargo addBookCargo = new AddBookCargo();
        addBookCargo.setArguments(bundle);
        // Opened with a back entry, so back from AddBookCargo returns to this list.
        replaceFragmentWithBack(R.id.container_main, addBookCargo, "AddBookCargo", "GetVehicle");
    }
}
