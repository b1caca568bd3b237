/*
 * Shows one booking to the signed-in driver and lets the driver act on it. onCreate reads the
 * booking id, status and pickup point from the parcelled list item. onViewCreated hides every
 * action view and requests the booking; the reply fills the screen, replaces status and pickup
 * point, and setAction reveals at most one button. A click is routed by the current status to one
 * of three paths. The first sends a quote. The second asks for location permission, then runs
 * startTrip, then the location update, then the trip start. The third marks delivery and closes
 * the screen. The fields status, pickupLat, pickupLong and bookingId are shared between the
 * replies and the click handler, and the replies rewrite them.
 */
package com.valrilor.fragments;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valrilor.R;
import com.valrilor.activity.MainActivity;
import com.valrilor.adapter.DocAndImageAdapter;
import com.valrilor.api.APIClient;
import com.valrilor.databinding.OfferAcceptedbydiverBinding;
import com.valrilor.dto.BookingDTO;
import com.valrilor.dto.DetailsDTO;
import com.valrilor.dto.OtherDTO;
import com.valrilor.utils.AppConstants;
import com.valrilor.utils.AppSession;
import com.valrilor.utils.OnDialogConfirmListener;
import com.valrilor.utils.PermissionUtil;
import com.valrilor.utils.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The driver's view of one booking from the driver's booking list ("details" argument). The
 * booking's status picks the action: Open sends a quote, Offer Accepted (for this driver) starts
 * the trip after sending the driver's location, In Progress completes it.
 */
public class DriverBookingDetails extends BaseFragment implements AppConstants, View.OnClickListener {

    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult acts only when this
     * code comes back, so results of other permission requests are ignored here.
     */
    private final int PERMISSIONS_REQUEST_LOCATION = 4321;
    /**
     * Only fine location is requested, because startTrip reads the GPS provider first.
     */
    String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION};

    private OfferAcceptedbydiverBinding offerAcceptedbydiverBinding;
    private Context context;
    private AppSession appSession;
    private Utilities utilities;
    private DocAndImageAdapter docAndImageAdapter;
    /**
     * Entries handed to DocAndImageAdapter, each a map with a "name" key and a "value" key holding
     * the image address; it is cleared and rebuilt on every details reply.
     */
    private ArrayList<HashMap<String, String>> cargoImageList;
    private GridLayoutManager gridLayoutManager;
    private RequestOptions options;

    /**
     * Booking parcel from the list screen; it stays null when no "details" argument was given, and
     * is then skipped as the fallback for fare and driver id.
     */
    private BookingDTO.Data data;
    /**
     * Empty defaults keep these non-null when no argument arrives: bookingId is then sent as ""
     * and status "" matches none of setAction's branches, unless the details reply supplies a
     * status.
     */
    private String bookingId = "", status = "", pickupLat = "", pickupLong = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both checks are needed, since getArguments returns null when the fragment was created
        // without arguments.
        if (getArguments() != null && getArguments().containsKey("details")) {
            data = getArguments().getParcelable("details");
            bookingId = data.getBookingId();
            status = data.getStatus();
            pickupLat = data.getPickuplat();
            pickupLong = data.getPickuplong();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding is inflated detached (false) because the fragment manager attaches the
        // returned root; every later method reads its views through this field.
        offerAcceptedbydiverBinding = DataBindingUtil.inflate(inflater, R.layout.offer_acceptedbydiver, container, false);
        return offerAcceptedbydiverBinding.getRoot();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // context is set here and not in onCreate; the toolbar, permission request and back
        // navigation all cast it to MainActivity, so this fragment works only inside that
        // activity.
        context = getActivity();
        appSession = new AppSession(context);
        utilities = Utilities.getInstance(context);

        // initView must run before the details request, because the reply clears cargoImageList
        // and uses the options built there; with the order reversed the reply would meet null
        // fields.
        initView();
        initToolBar();
        // The view is filled, and the action chosen, when the reply arrives.
        callOfferAcceptedByDriverApi();
    }

    /**
     * Hides the user-side parts of the layout and the action views until the reply tells which
     * action the booking's state allows.
     */
    private void initView() {
        cargoImageList = new ArrayList<>();
        // Cargo images are laid out three per row.
        gridLayoutManager = new GridLayoutManager(context, 3);
        offerAcceptedbydiverBinding.rvImages.setLayoutManager(gridLayoutManager);
        // Both buttons share this fragment as listener; onClick tells them apart by view id.
        offerAcceptedbydiverBinding.btnOfferAccepted.setOnClickListener(this);
        offerAcceptedbydiverBinding.btnDelivery.setOnClickListener(this);

        // Tracking, rating, review and image-capture parts belong to other uses of the same layout
        // and stay hidden for the driver.
        offerAcceptedbydiverBinding.llTrack.setVisibility(View.GONE);
        offerAcceptedbydiverBinding.tvOffer.setVisibility(View.GONE);
        offerAcceptedbydiverBinding.ivMinus.setVisibility(View.GONE);
        offerAcceptedbydiverBinding.ivPlus.setVisibility(View.GONE);
        offerAcceptedbydiverBinding.llImageCapture.setVisibility(View.GONE);
        offerAcceptedbydiverBinding.tvRateText.setVisibility(View.GONE);
        offerAcceptedbydiverBinding.llRate.setVisibility(View.GONE);
        offerAcceptedbydiverBinding.tvRate.setVisibility(View.GONE);
        offerAcceptedbydiverBinding.tvReviewText.setVisibility(View.GONE);
        offerAcceptedbydiverBinding.etReviewDelivery.setVisibility(View.GONE);
        offerAcceptedbydiverBinding.llOfferQuotes.setVisibility(View.GONE);
        // Both action buttons start hidden, so no action can be tapped before the reply has set
        // the status.
        offerAcceptedbydiverBinding.btnOfferAccepted.setVisibility(View.GONE);
        offerAcceptedbydiverBinding.btnDelivery.setVisibility(View.GONE);
        // The note is the user's message to the driver, shown read-only: disabled and not
        // focusable so no keyboard opens on it.
        offerAcceptedbydiverBinding.etNote.setEnabled(false);
        offerAcceptedbydiverBinding.etNote.setFocusable(false);

        // Options for the profile picture: cropped to 150 by 150, with the user drawable shown
        // while loading and when loading fails.
        options = new RequestOptions()
                .centerCrop()
                .override(150, 150)
                .placeholder(R.drawable.user)
                .error(R.drawable.user);
    }

    private void initToolBar() {
        // The support action bar is shown and coloured here, so the screen does not depend on how
        // the previous screen left it.
        ActionBar ab = ((MainActivity) context).getSupportActionBar();
        ab.show();
        ((MainActivity) getActivity()).createBackButton(getResources().getString(R.string.booking_details));
        ColorDrawable colorDrawable = new ColorDrawable();
        colorDrawable.setColor(getResources().getColor(R.color.colorPrimary));
        ab.setBackgroundDrawable(colorDrawable);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowTitleEnabled(false);
    }

    /**
     * Shows the one action the status allows: a quote for an open booking, Start Trip for an offer
     * this driver won, Complete Trip for a trip in progress. Other states show no action.
     */
    private void setAction(String bookingDriverId) {
        // The signed-in driver's id, compared with the booking's driver id so that only the driver
        // whose offer was accepted sees Start Trip. For example, myId "12" with bookingDriverId
        // "12" shows Start Trip; with "15" no button appears.
        String myId = appSession.getUser().getData().getUserId();
        // Comparisons ignore case, so "open" or "OPEN" also match; a null status shows no action.
        if (status != null && status.equalsIgnoreCase("Open")) {
            offerAcceptedbydiverBinding.llOfferQuotes.setVisibility(View.VISIBLE);
            offerAcceptedbydiverBinding.btnOfferAccepted.setVisibility(View.VISIBLE);
            offerAcceptedbydiverBinding.btnOfferAccepted.setText(getString(R.string.send_quote));
        } else if (status != null && status.equalsIgnoreCase("Offer Accepted") && myId.equals(bookingDriverId)) {
            offerAcceptedbydiverBinding.btnDelivery.setVisibility(View.VISIBLE);
            offerAcceptedbydiverBinding.btnDelivery.setText(getString(R.string.start_trip));
        } else if (status != null && status.equalsIgnoreCase("In Progress")) {
            offerAcceptedbydiverBinding.btnDelivery.setVisibility(View.VISIBLE);
            offerAcceptedbydiverBinding.btnDelivery.setText(getString(R.string.complete_trip));
        }
    }

    @Override
    public void onClick(View v) {
        // The keyboard opened by the quote field is closed first, so the validation or server
        // dialog is not hidden behind it.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        switch (v.getId()) {
            case R.id.btn_offer_accepted:
                // Trimmed before the empty check, so a quote of only spaces counts as missing: "
                // " becomes "" and the validation dialog is shown instead of a request.
                String quote = offerAcceptedbydiverBinding.etOfferQuotes.getText().toString().trim();
                if (quote.equals("")) {
                    utilities.dialogOK(context, getString(R.string.validation_title), getString(R.string.please_enter_quote), getString(R.string.ok), false);
                } else {
                    callDriverQuotesApi(quote);
                }
                break;
            case R.id.btn_delivery:
                // status is read at tap time, not fixed at load, so after callStartTripApi sets
                // "In Progress" the same button leads to completion.
                if (status != null && status.equalsIgnoreCase("Offer Accepted")) {
                    // The location is read only with the permission; the request goes through the
                    // activity, which hands the result back to onRequestPermissionsResult.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions((MainActivity) context, PERMISSIONS, PERMISSIONS_REQUEST_LOCATION);
                    } else {
                        startTrip();
                    }
                } else if (status != null && status.equalsIgnoreCase("In Progress")) {
                    // Completion needs no location or permission, so it calls the server directly.
                    callDeliveryCompletedApi();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results for other request codes fall through without any action.
        if (requestCode == PERMISSIONS_REQUEST_LOCATION) {
            // On a grant the trip start carries on from here, so the driver does not need to tap
            // Start Trip a second time.
            if (PermissionUtil.verifyPermissions(grantResults)) {
                startTrip();
            } else {
                Toast.makeText(context, "Location permission is needed to start the trip", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Sends the device's last known location (GPS, else network), or the booking's pickup point
     * when the device knows none, then starts the trip.
     */
    private void startTrip() {
        Location location = null;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // getLastKnownLocation returns a cached fix and asks for no new one; it returns null
            // when the provider has none, which is why the network provider is tried next.
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        if (location != null) {
            callDriverUpdateLocationApi(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
        } else {
            // pickupLat and pickupLong come from the reply or, failing that, the parcel; they are
            // "" when neither carried a point, and are sent as they are.
            callDriverUpdateLocationApi(pickupLat, pickupLong);
        }
    }

    /**
     * Loads the booking for this driver, fills the view and picks the action.
     */
    public void callOfferAcceptedByDriverApi() {
        // With no network, a dialog is shown and no request is made, so the view stays in its
        // hidden-action state.
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(context, "", context.getResources().getString(R.string.network_error), context.getString(R.string.ok), false);
        } else {
            // The loader cannot be cancelled; each callback dismisses it first, so it closes on
            // both success and failure.
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, null, null);
            mProgressDialog.setContentView(R.layout.progress_loader);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setCancelable(false);

            Map<String, String> params = new HashMap<>();
            params.put("app_token", "YOUR_APP_TOKEN");
            params.put("booking_id", bookingId);
            // The driver id is sent with the booking id so the server answers for this driver's
            // view of the booking.
            params.put("driver_id", appSession.getUser().getData().getUserId());

            APIClient.getClient().offerAcceptedByDriver(params).enqueue(new Callback<DetailsDTO>() {
                @Override
                public void onResponse(Call<DetailsDTO> call, Response<DetailsDTO> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // For a non-success HTTP code the loader closes but no message is shown and no
                    // action appears.
                    if (response.isSuccessful()) {
                        try {
                            // The result flag is compared as the string "true"; a missing body or
                            // flag throws, and the catch below swallows it.
                            if (response.body().getResponse().equals("true")) {
                                DetailsDTO.Data bookData = response.body().getData();

                                // DetailsDTO carries no user name key; the name comes in
                                // drivername, as on the user's side.
                                offerAcceptedbydiverBinding.tvUserName.setText(bookData.getDrivername());
                                offerAcceptedbydiverBinding.tvPickupLocation.setText(bookData.getPickuplocation());
                                offerAcceptedbydiverBinding.tvDropOffLocation.setText(bookData.getDropofflocation());
                                offerAcceptedbydiverBinding.tvVehicleType.setText(bookData.getVehicletype());
                                // The distance is shown as text with a unit suffix, for example
                                // "12.5" becomes "12.5 KM".
                                offerAcceptedbydiverBinding.tvVehicleKm.setText(bookData.getKm() + " KM");
                                // The quote once there is one, else the booking's fare.
                                String fare = bookData.getQuoteoffer();
                                // Example: an empty quoteoffer with a parcel fare of "40" shows
                                // the currency string, two spaces, then "40". With no parcel, the
                                // empty or null quote is shown as it came.
                                if ((fare == null || fare.equals("")) && data != null) {
                                    fare = data.getFare();
                                }
                                offerAcceptedbydiverBinding.tvVehicleFare.setText(getContext().getResources().getString(R.string.currency) + "  " + fare);
                                offerAcceptedbydiverBinding.tvPerson.setText(bookData.getAssistancePerson());
                                offerAcceptedbydiverBinding.etNote.setText(bookData.getMessageDeliveryBoy());

                                // The rating is parsed as a float; a value that is not a number
                                // throws, which skips every step below, including setAction, and
                                // leaves no action button.
                                if (bookData.getRating() != null && !bookData.getRating().equals(""))
                                    offerAcceptedbydiverBinding.ratingBar.setRating(Float.parseFloat(bookData.getRating()));

                                // The constant is compared first, so a null flag shows unchecked
                                // instead of throwing; any value other than "yes" in any case is
                                // also unchecked.
                                if ("yes".equalsIgnoreCase(bookData.getAssemblyCargo())) {
                                    offerAcceptedbydiverBinding.ivAssembly.setImageResource(R.drawable.checked);
                                } else {
                                    offerAcceptedbydiverBinding.ivAssembly.setImageResource(R.drawable.unchecked);
                                }
                                if ("yes".equalsIgnoreCase(bookData.getFragile())) {
                                    offerAcceptedbydiverBinding.ivFragile.setImageResource(R.drawable.checked);
                                } else {
                                    offerAcceptedbydiverBinding.ivFragile.setImageResource(R.drawable.unchecked);
                                }

                                // The driver's profile picture is loaded with the crop, size and
                                // placeholders from initView.
                                Glide.with(context)
                                        .load(bookData.getDriverProfilePic())
                                        .apply(options)
                                        .into(offerAcceptedbydiverBinding.ivProfile);

                                // The list is cleared first, so loading the booking again does not
                                // repeat images.
                                cargoImageList.clear();
                                // Up to three images are taken, and null or empty slots are
                                // skipped. For example, image1 and image3 set with image2 empty
                                // gives a list of two.
                                if (bookData.getConsignmentImage1() != null && !bookData.getConsignmentImage1().equals("")) {
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("name", "jpg");
                                    map.put("value", bookData.getConsignmentImage1());
                                    cargoImageList.add(map);
                                }
                                if (bookData.getConsignmentImage2() != null && !bookData.getConsignmentImage2().equals("")) {
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("name", "jpg");
                                    map.put("value", bookData.getConsignmentImage2());
                                    cargoImageList.add(map);
                                }
                                if (bookData.getConsignmentImage3() != null && !bookData.getConsignmentImage3().equals("")) {
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("name", "jpg");
                                    map.put("value", bookData.getConsignmentImage3());
                                    cargoImageList.add(map);
                                }
                                // No cross is shown, so the remove callback is never needed.
                                docAndImageAdapter = new DocAndImageAdapter(context, cargoImageList, null, false);
                                // A new adapter is set on each reply instead of notifying the old
                                // one.
                                offerAcceptedbydiverBinding.rvImages.setAdapter(docAndImageAdapter);

                                // The reply's state and points win over the list's parcel.
                                if (bookData.getStatus() != null && !bookData.getStatus().equals("")) {
                                    status = bookData.getStatus();
                                }
                                if (bookData.getPickuplat() != null && !bookData.getPickuplat().equals("")) {
                                    pickupLat = bookData.getPickuplat();
                                    pickupLong = bookData.getPickuplong();
                                }
                                // The reply's driver id wins. The parcel's id is used only when
                                // the reply has none, which decides whether Start Trip may appear.
                                String bookingDriverId = bookData.getDriverId();
                                if ((bookingDriverId == null || bookingDriverId.equals("")) && data != null) {
                                    bookingDriverId = data.getDriverId();
                                }
                                // setAction runs last, after status has been refreshed from the
                                // reply, so the button matches the server's state and not the
                                // list's.
                                setAction(bookingDriverId);
                            } else {
                                // When the flag is not "true", the server's message is shown and
                                // the action views stay hidden.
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
                    // A transport failure, such as no connection or an unreadable body, shows the
                    // generic server error.
                    utilities.dialogOK(context, "", context.getResources().getString(R.string.server_error), context.getResources().getString(R.string.ok), false);
                }
            });
        }
    }

    /**
     * Sends this driver's quote for the open booking and shows the server's message.
     */
    public void callDriverQuotesApi(String quote) {
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(context, "", context.getResources().getString(R.string.network_error), context.getString(R.string.ok), false);
        } else {
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, null, null);
            mProgressDialog.setContentView(R.layout.progress_loader);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setCancelable(false);

            Map<String, String> params = new HashMap<>();
            params.put("app_token", "YOUR_APP_TOKEN");
            params.put("booking_id", bookingId);
            params.put("driver_id", appSession.getUser().getData().getUserId());
            // The quote is sent as the trimmed text the driver typed; no number format is checked
            // here.
            params.put("quoteoffer", quote);

            APIClient.getClient().callDriverQuotesApi(params).enqueue(new Callback<OtherDTO>() {
                @Override
                public void onResponse(Call<OtherDTO> call, Response<OtherDTO> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.isSuccessful()) {
                        try {
                            // The server's message is shown whether or not the quote was accepted;
                            // the view is not changed, so the Send Quote button stays available.
                            utilities.dialogOK(context, "", response.body().getMessage(), context.getString(R.string.ok), false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<OtherDTO> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    utilities.dialogOK(context, "", context.getResources().getString(R.string.server_error), context.getResources().getString(R.string.ok), false);
                }
            });
        }
    }

    /**
     * Sends where the driver is; when the server takes it, the trip is started.
     */
    public void callDriverUpdateLocationApi(String driverLat, String driverLong) {
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(context, "", context.getResources().getString(R.string.network_error), context.getString(R.string.ok), false);
        } else {
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, null, null);
            mProgressDialog.setContentView(R.layout.progress_loader);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setCancelable(false);

            Map<String, String> params = new HashMap<>();
            params.put("app_token", "YOUR_APP_TOKEN");
            params.put("driver_id", appSession.getUser().getData().getUserId());
            params.put("booking_id", bookingId);
            // Coordinates travel as strings. For a device fix they come from
            // String.valueOf(double), for example 24.7136 becomes "24.7136"; for the fallback they
            // are the stored pickup strings.
            params.put("driver_lat", driverLat);
            params.put("driver_long", driverLong);

            APIClient.getClient().callDriverUpdateLocationApi(params).enqueue(new Callback<DetailsDTO>() {
                @Override
                public void onResponse(Call<DetailsDTO> call, Response<DetailsDTO> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.isSuccessful()) {
                        try {
                            if (response.body().getResponse().equals("true")) {
                                // The trip is started only after the server accepts the location,
                                // so a refused location update shows its message and leaves the
                                // status at Offer Accepted. Each of the two calls shows its own
                                // loader.
                                callStartTripApi();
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
                    utilities.dialogOK(context, "", context.getResources().getString(R.string.server_error), context.getResources().getString(R.string.ok), false);
                }
            });
        }
    }

    /**
     * Starts the trip; on success the button turns into Complete Trip.
     */
    public void callStartTripApi() {
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(context, "", context.getResources().getString(R.string.network_error), context.getString(R.string.ok), false);
        } else {
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, null, null);
            mProgressDialog.setContentView(R.layout.progress_loader);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setCancelable(false);

            Map<String, String> params = new HashMap<>();
            params.put("app_token", "YOUR_APP_TOKEN");
            params.put("booking_id", bookingId);
            params.put("driver_id", appSession.getUser().getData().getUserId());

            APIClient.getClient().callStartTrip(params).enqueue(new Callback<OtherDTO>() {
                @Override
                public void onResponse(Call<OtherDTO> call, Response<OtherDTO> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.isSuccessful()) {
                        try {
                            if (response.body().getResponse().equals("true")) {
                                // status is changed locally so the next tap on the same button
                                // goes to callDeliveryCompletedApi without reloading the booking.
                                status = "In Progress";
                                // The button stays visible and only its label changes, from Start
                                // Trip to Complete Trip.
                                offerAcceptedbydiverBinding.btnDelivery.setText(getString(R.string.complete_trip));
                            }
                            // The server's message is shown in both cases; on refusal, status and
                            // label stay as they were, so the driver can try again.
                            utilities.dialogOK(context, "", response.body().getMessage(), context.getString(R.string.ok), false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<OtherDTO> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    utilities.dialogOK(context, "", context.getResources().getString(R.string.server_error), context.getResources().getString(R.string.ok), false);
                }
            });
        }
    }

    /**
     * Marks the trip delivered by the driver (completedBy "1"); after the message is confirmed the
     * driver is back on the bookings list.
     */
    public void callDeliveryCompletedApi() {
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(context, "", context.getResources().getString(R.string.network_error), context.getString(R.string.ok), false);
        } else {
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, null, null);
            mProgressDialog.setContentView(R.layout.progress_loader);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setCancelable(false);

            Map<String, String> params = new HashMap<>();
            params.put("app_token", "YOUR_APP_TOKEN");
            params.put("booking_id", bookingId);
            params.put("driver_id", appSession.getUser().getData().getUserId());
            // completedBy "1" is sent with every completion from this screen.
            params.put("completedBy", "1");

            APIClient.getClient().callDeliveryCompleted(params).enqueue(new Callback<OtherDTO>() {
                @Override
                public void onResponse(Call<OtherDTO> call, Response<OtherDTO> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.isSuccessful()) {
                        try {
                            if (response.body().getResponse().equals("true")) {
                                // The button is hidden before the dialog appears, so the same
                                // completion cannot be sent twice while the message is open.
                                offerAcceptedbydiverBinding.btnDelivery.setVisibility(View.GONE);
                                // This dialog variant takes a listener; confirming it pops the
                                // back stack, returning the driver to the previous screen.
                                utilities.dialogOKre(context, "", response.body().getMessage(), context.getString(R.string.ok), new OnDialogConfirmListener() {
                                    @Override
                                    public void onYes() {
                                        ((MainActivity) context).getSupportFragmentManager().popBackStack();
                                    }

                                    // Declining does nothing, and the driver stays on this screen
                                    // with the action button hidden.
                                    @Override
                                    public void onNo() {

                                    }
                                });
                            } else {
                                utilities.dialogOK(context, "", response.body().getMessage(), context.getString(R.string.ok), false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<OtherDTO> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    utilities.dialogOK(context, "", context.getResources().getString(R.string.server_error), context.getResources().getString(R.string.ok), false);
                }
            });
        }
    }
}
