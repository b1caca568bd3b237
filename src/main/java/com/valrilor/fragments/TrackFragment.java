/*
 * Shows where the driver of one booking is. onCreate takes the driver and booking ids from the
 * arguments. onViewCreated binds the four text views, sets up the action bar and sends the ids to
 * the driver-location API. The reply fills in the pickup and drop places, and then either the
 * driver's coordinates with an address or a "not known" text. A loader that cannot be cancelled
 * covers the screen from the request until one of the two callbacks dismisses it.
 */
package com.valrilor.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import com.valrilor.R;
import com.valrilor.activity.MainActivity;
import com.valrilor.api.APIClient;
import com.valrilor.dto.DetailsDTO;
import com.valrilor.utils.AppConstants;
import com.valrilor.utils.Utilities;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows where the driver of a booking is ("detailsDriver": driver id and booking id): the pickup
 * and drop places, and the driver's last sent position with its address when one is found.
 */
public class TrackFragment extends BaseFragment implements AppConstants {
    /**
     * This is the hosting activity, set in onViewCreated. The toolbar setup, the loader and every
     * dialog use it, so it must be set before the API call.
     */
    private Context context;
    private Utilities utilities;
    private TextView tvPickupLocation, tvDropOffLocation, tvDriverLatLong, tvDriverAddress;

    /**
     * These stay empty strings when no "detailsDriver" argument was passed, and they are sent to
     * the API as they are.
     */
    private String driverId = "", bookingId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The containsKey check means a bundle without the parcel keeps the empty defaults instead
        // of reading a missing entry.
        if (getArguments() != null && getArguments().containsKey("detailsDriver")) {
            DetailsDTO.Data driverData = getArguments().getParcelable("detailsDriver");
            driverId = driverData.getDriverId();
            bookingId = driverData.getBookingId();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.track_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must run before initToolBar and the API call, because both use context.
        context = getActivity();
        utilities = Utilities.getInstance(context);
        tvPickupLocation = view.findViewById(R.id.tv_pickup_location);
        tvDropOffLocation = view.findViewById(R.id.tv_drop_off_location);
        tvDriverLatLong = view.findViewById(R.id.tv_driver_lat_long);
        tvDriverAddress = view.findViewById(R.id.tv_driver_address);
        initToolBar();
        callGettingDriverLocationApi();
    }

    private void initToolBar() {
        // The host must be a MainActivity: with any other activity, this cast throws a
        // ClassCastException.
        ActionBar ab = ((MainActivity) context).getSupportActionBar();
        ab.show();
        ((MainActivity) getActivity()).createBackButton("Track");
        ColorDrawable colorDrawable = new ColorDrawable();
        colorDrawable.setColor(getResources().getColor(R.color.colorPrimary));
        ab.setBackgroundDrawable(colorDrawable);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowTitleEnabled(false);
    }

    public void callGettingDriverLocationApi() {
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(context, "", context.getResources().getString(R.string.network_error), context.getString(R.string.ok), false);
        } else {
            // The loader is made not cancelable below, so the user waits until onResponse or
            // onFailure dismisses it.
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, null, null);
            mProgressDialog.setContentView(R.layout.progress_loader);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setCancelable(false);

            Map<String, String> params = new HashMap<>();
            params.put("app_token", "YOUR_APP_TOKEN");
            params.put("driver_id", driverId);
            params.put("booking_id", bookingId);

            APIClient.getClient().callGettingDriverLocationApi(params).enqueue(new Callback<DetailsDTO>() {
                @Override
                public void onResponse(Call<DetailsDTO> call, Response<DetailsDTO> response) {
                    // The loader is dismissed first in both callbacks, whatever the outcome, so it
                    // never stays up after the request ends.
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // A non-2xx HTTP status falls through here with no dialog, so the text views
                    // keep whatever they showed before.
                    if (response.isSuccessful()) {
                        try {
                            // The server reports success as the string "true" in the body; any
                            // other value shows the server's own message in a dialog.
                            if (response.body().getResponse().equals("true")) {
                                DetailsDTO.Data data = response.body().getData();
                                tvPickupLocation.setText(data.getPickuplocation());
                                tvDropOffLocation.setText(data.getDropofflocation());
                                // The driver has sent no position yet until the trip starts.
                                if (data.getDriverLat() == null || data.getDriverLat().equals("")
                                        || data.getDriverLong() == null || data.getDriverLong().equals("")) {
                                    tvDriverLatLong.setText("Not known yet");
                                    tvDriverAddress.setText("");
                                } else {
                                    // The coordinates are shown as raw text joined by a comma, for
                                    // example "12.97, 77.59".
                                    tvDriverLatLong.setText(data.getDriverLat() + ", " + data.getDriverLong());
                                    // Both strings are parsed to doubles. Text that is not a
                                    // number throws, the catch below takes it, and the coordinates
                                    // stay shown while the address text is left unchanged.
                                    tvDriverAddress.setText(getAddressFromLatLong(Double.parseDouble(data.getDriverLat()), Double.parseDouble(data.getDriverLong()), true));
                                }
                            } else {
                                utilities.dialogOK(context, "", response.body().getMessage(), context.getString(R.string.ok), false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<DetailsDTO> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // This runs when the call itself fails, for example when there is no
                    // connection or the reply cannot be converted.
                    utilities.dialogOK(context, "", context.getResources().getString(R.string.server_error), context.getResources().getString(R.string.ok), false);
                }
            });
        }
    }
}
