/*
 * Shows one delivery booking in one of three modes chosen from the fragment arguments. In open and
 * completed modes the booking arrives as a parcel; in progress mode only a booking id arrives and
 * the details are fetched from the server. onCreate sets the mode flags, and onViewCreated wires
 * the views. It then either fills them at once through setValues or starts callOfferAcceptedApi,
 * whose callback fills them and stores the driver id, phone and quoted price that onClick later
 * uses for tracking, calling and payment.
 */
package com.valrilor.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.valrilor.PaymentGateway;
import com.valrilor.R;
import com.valrilor.activity.MainActivity;
import com.valrilor.adapter.DocAndImageAdapter;
import com.valrilor.api.APIClient;
import com.valrilor.databinding.OfferAcceptedBinding;
import com.valrilor.dto.BookingDTO;
import com.valrilor.dto.DetailsDTO;
import com.valrilor.dto.OtherDTO;
import com.valrilor.utils.AppConstants;
import com.valrilor.utils.AppSession;
import com.valrilor.utils.OnDialogConfirmListener;
import com.valrilor.utils.OnItemClickListener;
import com.valrilor.utils.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the one click listener for every wired view and picks the action by view id in onClick.
 */
public class CurrentBookingDetails extends BaseFragment implements AppConstants, View.OnClickListener {

    private OfferAcceptedBinding offerAcceptedBinding;
    private Context context;
    private AppSession appSession;
    private DocAndImageAdapter docAndImageAdapter;
    /**
     * Image entries for the cargo grid; each is a map whose name is "jpg" and whose value is an
     * image URL taken from the parcel or from the server response.
     */
    private ArrayList<HashMap<String, String>> cargoImageList;
    private Utilities utilities;
    private GridLayoutManager gridLayoutManager;
    private RequestOptions options;

    /**
     * onCreate sets at most one of these flags; all three stay false when no known argument key is
     * given.
     */
    private boolean inProgressStatus = false, completeStatus = false, openStatus = false;
    /**
     * Filled only in progress mode, from the booking_id argument; otherwise it stays empty and is
     * sent as is to tracking and to the server.
     */
    private String bookingId = "";

    /**
     * Set from the offer-accepted response; driverId feeds the tracking screen and the
     * delivery-completed request.
     */
    private String driverId = "", name = "", profileImage = "";
    /**
     * Holds the parcelled booking in open and completed modes; in progress mode initView puts an
     * empty Data here, and the server response fills the views without writing back into it.
     */
    private BookingDTO.Data data;
    private String driver_mobile = "";
    /**
     * Quoted price taken from the offer-accepted response and handed to the payment screen; it is
     * null until that response arrives.
     */
    String offerprice;
    /**
     * Opened in onViewCreated; initView reads its km and fare entries as placeholder values.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey("details")) {
                data = getArguments().getParcelable("details");

                if (getArguments().containsKey("completed")) {
                    completeStatus = true;
                } else {
                    openStatus = true;
                }
            } else if (getArguments().containsKey("booking_id")) {
                inProgressStatus = true;
                bookingId = getArguments().getString("booking_id");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        offerAcceptedBinding = DataBindingUtil.inflate(inflater, R.layout.offer_accepted, container, false);
        return offerAcceptedBinding.getRoot();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Preferences must be opened before initView runs, because it reads km and fare from them.
        sharedPreferences = getContext().getSharedPreferences("HELLOS", Context.MODE_PRIVATE);
        // The context is set before AppSession, Utilities and initView, which all depend on it.
        context = getActivity();

        appSession = new AppSession(context);
        utilities = Utilities.getInstance(context);

        initView();
        initToolBar();

        // Progress mode has no data yet, so the view is filled when the async response arrives;
        // until then it shows the stored km and fare that initView set. The other modes fill it
        // at once from the parcel, replacing those stored values.
        if (inProgressStatus) {
            offerAcceptedBinding.btnDelivery.setVisibility(View.GONE);
            callOfferAcceptedApi();
        } else {
            setValues();
        }


    }

    /**
     * Fills the views from the parcelled data for open and completed modes, then applies each
     * mode's layout. The note is made read-only, and the rate link gets its listener only here, so
     * it works only in these two modes.
     */
    private void setValues() {
        offerAcceptedBinding.tvReviewText.setVisibility(View.VISIBLE);
        offerAcceptedBinding.etReviewDelivery.setVisibility(View.VISIBLE);
        offerAcceptedBinding.btnDelivery.setVisibility(View.GONE);
        offerAcceptedBinding.tvOffer.setVisibility(View.GONE);
        offerAcceptedBinding.etNote.setEnabled(false);
        offerAcceptedBinding.etNote.setFocusable(false);
        offerAcceptedBinding.tvRate.setOnClickListener(this);


        offerAcceptedBinding.tvUserName.setText(data.getDrivername());
        offerAcceptedBinding.tvPickupLocation.setText(data.getPickuplocation());
        offerAcceptedBinding.tvDropOffLocation.setText(data.getDropofflocation());
        offerAcceptedBinding.tvVehicleType.setText(data.getVehicletype());
        // Adds a space and KM, so a km of "12" reads "12 KM", whereas initView writes "12KM".
        offerAcceptedBinding.tvVehicleKm.setText(data.getKm() + " KM");
        // An open booking has no accepted quote yet, so it shows its own fare.
        offerAcceptedBinding.tvVehicleFare.setText(openStatus ? data.getFare() : data.getQuoteoffer());
        offerAcceptedBinding.tvPerson.setText(data.getAssistancePerson());


        // A rating such as "4.5" sets the bar to 4.5; a null or empty rating leaves the bar as it
        // is.
        if (data.getRating() != null && !data.getRating().equals("")) {
            offerAcceptedBinding.ratingBar.setRating(Float.parseFloat(data.getRating()));
        }
        // Any casing of yes, such as "YES", shows the checked icon; every other value shows
        // unchecked.
        if (data.getAssemblyCargo().equalsIgnoreCase("yes")) {
            offerAcceptedBinding.ivAssembly.setImageResource(R.drawable.checked);
        } else {
            offerAcceptedBinding.ivAssembly.setImageResource(R.drawable.unchecked);
        }
        if (data.getFragile().equalsIgnoreCase("yes")) {
            offerAcceptedBinding.ivFragile.setImageResource(R.drawable.checked);
        } else {
            offerAcceptedBinding.ivFragile.setImageResource(R.drawable.unchecked);
        }

        // Loads the picture with the shared options, so it is cropped to 150 by 150 and shows the
        // user drawable while loading or on error.
        Glide.with(context)
                .load(data.getDriverProfilePic())
                .apply(options)
                .into(offerAcceptedBinding.ivProfile);

        // Completed mode shows the driver rating area with a read-only note and review, hides
        // tracking and image capture, and swaps the booking rating bar for the driver rating bar.
        if (completeStatus) {
            offerAcceptedBinding.llTrack.setVisibility(View.VISIBLE);
            offerAcceptedBinding.btnTrack.setVisibility(View.GONE);
            offerAcceptedBinding.llImageCapture.setVisibility(View.GONE);
            offerAcceptedBinding.etReviewDelivery.setEnabled(false);
            offerAcceptedBinding.etReviewDelivery.setFocusable(false);
            offerAcceptedBinding.etNote.setText(data.getMessageDeliveryBoy());
            offerAcceptedBinding.etReviewDelivery.setText(data.getReviewdelivery());

            offerAcceptedBinding.tvRateText.setVisibility(View.VISIBLE);
            offerAcceptedBinding.llRate.setVisibility(View.VISIBLE);
            offerAcceptedBinding.ratingBar.setVisibility(View.GONE);

            if (data.getDriverrating() != null && !data.getDriverrating().equals("")) {
                offerAcceptedBinding.rbDriver.setRating(Float.parseFloat(data.getDriverrating()));
                // An unrated driver can still be rated from here
                if (data.getDriverrating().equals("0") || data.getDriverrating().equals("0.0")) {
                    offerAcceptedBinding.tvRate.setVisibility(View.VISIBLE);
                }
            }

        } else if (openStatus) {
            // Open mode hides the review and driver profile sections and lists the cargo images
            // instead.
            offerAcceptedBinding.etReviewDelivery.setVisibility(View.GONE);
            offerAcceptedBinding.tvReviewText.setVisibility(View.GONE);
            offerAcceptedBinding.llProfile.setVisibility(View.GONE);
           offerAcceptedBinding.etNote.setText(data.getMessageDeliveryBoy());
            // In open mode the button becomes "View Quotes" and is shown, so the quotes screen
            // can be reached from it.
            offerAcceptedBinding.btnDelivery.setText("View Quotes");
            offerAcceptedBinding.btnDelivery.setVisibility(View.VISIBLE);

            // Each of the three image slots is added only when it is non-null and non-empty, in
            // slot order; if all three are empty, the grid gets an empty list.
            if (data.getConsignmentImage1() != null && !data.getConsignmentImage1().equals("")) {
                HashMap<String, String> map = new HashMap<>();
                map.put("name", "jpg");
                map.put("value", data.getConsignmentImage1());
                cargoImageList.add(map);
            }
            if (data.getConsignmentImage2() != null && !data.getConsignmentImage2().equals("")) {
                HashMap<String, String> map = new HashMap<>();
                map.put("name", "jpg");
                map.put("value", data.getConsignmentImage2());
                cargoImageList.add(map);
            }
            if (data.getConsignmentImage3() != null && !data.getConsignmentImage3().equals("")) {
                HashMap<String, String> map = new HashMap<>();
                map.put("name", "jpg");
                map.put("value", data.getConsignmentImage3());
                cargoImageList.add(map);
            }
            // The adapter is built once the list is complete and receives onItemClickCallback,
            // which removes tapped entries from this same list.
            docAndImageAdapter = new DocAndImageAdapter(context, cargoImageList, onItemClickCallback, false);
            offerAcceptedBinding.rvImages.setAdapter(docAndImageAdapter);
        }
    }

    /**
     * Prepares the image list, grid, click listeners and image options, then writes placeholder
     * vehicle type, km and fare values that setValues or the server response later replace.
     */
    private void initView() {

        cargoImageList = new ArrayList<>();
        // Three columns, so the at most three cargo images fit on one row.
        gridLayoutManager = new GridLayoutManager(context, 3);
        offerAcceptedBinding.rvImages.setLayoutManager(gridLayoutManager);
        offerAcceptedBinding.btnDelivery.setOnClickListener(this);
        offerAcceptedBinding.btnTrack.setOnClickListener(this);
        offerAcceptedBinding.btnMessage.setOnClickListener(this);
        offerAcceptedBinding.btnMessageUser.setOnClickListener(this);
        offerAcceptedBinding.ivProfile.setOnClickListener(this);

        if (inProgressStatus) {
            // An inner Data needs an enclosing BookingDTO instance, hence the chained new; this
            // gives the vehicle type read below an object to call in progress mode.
            data = new BookingDTO().new Data();
        }
        options = new RequestOptions()
                .centerCrop()
                .override(150, 150)
                .placeholder(R.drawable.user)
                .error(R.drawable.user);


        offerAcceptedBinding.tvVehicleType.setText(data.getVehicletype());
        // Stored km with KM appended directly, so "12" gives "12KM"; with nothing stored only "KM"
        // shows.
        offerAcceptedBinding.tvVehicleKm.setText(sharedPreferences.getString("km", "" )+ "KM");
        offerAcceptedBinding.tvVehicleFare.setText(sharedPreferences.getString("fare",""));
    }

    /**
     * Casts the context to MainActivity, so the fragment must be hosted by it. Sets a title per
     * mode through createBackButton and a primary-coloured bar with an up arrow and no default
     * title. In progress mode it also wires the call button.
     */
    private void initToolBar() {
        ActionBar ab = ((MainActivity) context).getSupportActionBar();
        ab.show();
        if (completeStatus) {
            ((MainActivity) getActivity()).createBackButton(getResources().getString(R.string.completed_delivery));
        } else if (inProgressStatus) {
            ((MainActivity) getActivity()).createBackButton(getResources().getString(R.string.offer_accepted));
            offerAcceptedBinding.calltodriver.setOnClickListener(this);
        } else if (openStatus) {
            ((MainActivity) getActivity()).createBackButton(getResources().getString(R.string.current_booking_details));
        }
        ColorDrawable colorDrawable = new ColorDrawable();
        colorDrawable.setColor(getResources().getColor(R.color.colorPrimary));
        ab.setBackgroundDrawable(colorDrawable);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowTitleEnabled(false);
    }

    /**
     * One handler for every wired view; each case builds its bundle or intent from fields set
     * earlier by onCreate or by the server response.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_delivery:

                // The keyboard is hidden on every tap of this button, whatever the mode.
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(offerAcceptedBinding.btnDelivery.getWindowToken(), 0);
                // Only open mode navigates, to the quotes list for the parcelled booking id; in
                // the other modes the tap does nothing further.
                if (!inProgressStatus) {
                    if (openStatus) {
                        ViewQuotes viewQuotes = new ViewQuotes();
                        Bundle bundle = new Bundle();
                        bundle.putString("booking_id", data.getBookingId());
                        viewQuotes.setArguments(bundle);
                        // Added to the back stack, so pressing back returns to this screen.
                        replaceFragmentWithBack(R.id.container_main, viewQuotes, "ViewQuotes", "CurrentBookingDetails");
                    }
                }
                break;
            case R.id.btn_track:
                TrackFragment trackFragment = new TrackFragment();
                Bundle bundle = new Bundle();
                // Tracking gets a Data holding only the driver and booking ids. bookingId comes
                // from the arguments in progress mode and driverId from the server response, so
                // both are empty in the other modes or before that response arrives.
                DetailsDTO.Data driverData = new DetailsDTO().new Data();
                driverData.setDriverId(driverId);
                driverData.setBookingId(bookingId);
                bundle.putParcelable("detailsDriver", driverData);
                trackFragment.setArguments(bundle);
                replaceFragmentWithBack(R.id.container_main, trackFragment, "TrackFragment", "DriverBookingDetails");
                break;
            case R.id.btn_message:

                // Opens the payment activity with the quoted price under the extra named price.
                Intent intent=new Intent(getActivity(), PaymentGateway.class);
                intent.putExtra("price",offerprice);
                startActivity(intent);
                break;

            case R.id.calltodriver:
                // ACTION_DIAL opens the dialer prefilled with tel: plus the stored number and
                // leaves placing the call to the user.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                dialIntent.setData(Uri.parse("tel:" + driver_mobile));
                startActivity(dialIntent);
                break;
            case R.id.tv_rate:

                // The rate screen gets the current data and replaces this one without a back stack
                // entry, so back does not return here.
                RateFragment rateFragment = new RateFragment();
                Bundle args = new Bundle();
                args.putParcelable("details", data);
                rateFragment.setArguments(args);
                replaceFragmentWithoutBack(R.id.container_main, rateFragment, "RateFragment ");
                break;
        }
    }

    /**
     * Fetches the accepted booking for bookingId and fills the views from it. Without a network
     * only an error dialog appears.
     */
    public void callOfferAcceptedApi() {
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(context, "", context.getResources().getString(R.string.network_error), context.getString(R.string.ok), false);
        } else {
            // A non-cancelable, transparent loader blocks the screen until one of the two
            // callbacks dismisses it.
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, null, null);
            mProgressDialog.setContentView(R.layout.progress_loader);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setCancelable(false);

            Map<String, String> params = new HashMap<>();
            params.put("app_token", "YOUR_APP_TOKEN");
            params.put("booking_id", bookingId);

            // Retrofit on Android delivers these callbacks on the main thread, so the views are
            // updated directly inside them.
            APIClient.getClient().callOfferAcceptedApi(params).enqueue(new Callback<DetailsDTO>() {
                @Override
                public void onResponse(Call<DetailsDTO> call, Response<DetailsDTO> response) {

                    Log.d("dsssddwdwdd", "onResponse: " + new Gson().toJson(response.body()));
                    // The loader is closed first, so it closes on every outcome, including a
                    // non-2xx response, where nothing else is shown.
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.isSuccessful()) {
                        try {
                            // Success means the response field holds the string "true"; any other
                            // value shows the server's message in a dialog instead.
                            if (response.body().getResponse().equals("true")) {
                                DetailsDTO.Data bookData = response.body().getData();
                                Log.i(getClass().getName(), ">>>>>>>>>>" + bookData.getPickuplocation());
                                // Stored for later clicks: driverId for tracking and the
                                // delivery-completed request.
                                driverId = bookData.getDriverId();
                                name = bookData.getDrivername();
                                profileImage = bookData.getDriverProfilePic();

                                offerAcceptedBinding.tvUserName.setText(bookData.getDrivername());
                                // A quote of 450 gives "(450)" in the offer label and the currency
                                // string, two spaces and 450 in the fare.
                                offerAcceptedBinding.tvOffer.setText("(" + bookData.getQuoteoffer() + ")");
                                offerAcceptedBinding.tvPickupLocation.setText(bookData.getPickuplocation());
                                offerAcceptedBinding.tvDropOffLocation.setText(bookData.getDropofflocation());
                                offerAcceptedBinding.tvVehicleType.setText(bookData.getVehicletype());
                                offerAcceptedBinding.tvVehicleFare.setText(getContext().getResources().getString(R.string.currency) + "  " + bookData.getQuoteoffer());

                                // Km is shown as returned, with no KM suffix.
                                offerAcceptedBinding.tvVehicleKm.setText(bookData.getKm());

                                offerprice=bookData.getQuoteoffer();

                                offerAcceptedBinding.tvPerson.setText(bookData.getAssistancePerson());
                                offerAcceptedBinding.etNote.setEnabled(false);
                                offerAcceptedBinding.etNote.setFocusable(false);
                                offerAcceptedBinding.etNote.setText(bookData.getMessageDeliveryBoy());
                                driver_mobile=bookData.getDriverMobile();
                                // A non-numeric rating makes parseFloat throw, which the catch
                                // below turns into the server-error dialog.
                                if (bookData.getRating() != null && !bookData.getRating().equals(""))
                                    offerAcceptedBinding.ratingBar.setRating(Float.parseFloat(bookData.getRating()));

                                if (bookData.getAssemblyCargo().equalsIgnoreCase("yes")) {
                                    offerAcceptedBinding.ivAssembly.setImageResource(R.drawable.checked);
                                } else {
                                    offerAcceptedBinding.ivAssembly.setImageResource(R.drawable.unchecked);
                                }
                                if (bookData.getFragile().equalsIgnoreCase("yes")) {
                                    offerAcceptedBinding.ivFragile.setImageResource(R.drawable.checked);
                                } else {
                                    offerAcceptedBinding.ivFragile.setImageResource(R.drawable.unchecked);
                                }



                                // In progress mode the call button is shown and wired again to
                                // this fragment.
                                if (inProgressStatus) {
                                    offerAcceptedBinding.calltodriver.setVisibility(View.VISIBLE);
                                    offerAcceptedBinding.calltodriver.setOnClickListener(CurrentBookingDetails.this);
                                }

                                Glide.with(context)
                                        .load(bookData.getDriverProfilePic())
                                        .apply(options)
                                        .into(offerAcceptedBinding.ivProfile);

                                // Same slot rules as setValues; each successful response appends
                                // to the existing list rather than replacing it.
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

                                docAndImageAdapter = new DocAndImageAdapter(context, cargoImageList, onItemClickCallback, false);
                                offerAcceptedBinding.rvImages.setAdapter(docAndImageAdapter);
                            } else {
                                utilities.dialogOK(context, "", response.body().getMessage(), context.getString(R.string.ok), false);
                            }
                        } catch (Exception e) {
                            // Any exception while handling the body, such as a null body or field,
                            // ends here and shows the server-error dialog.
                            e.printStackTrace();
                            utilities.dialogOK(context, "", context.getResources().getString(R.string.server_error), context.getString(R.string.ok), false);
                        }
                    }
                }

                @Override
                public void onFailure(Call<DetailsDTO> call, Throwable t) {
                    // Network or conversion failures close the loader and show the server-error
                    // dialog.
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    utilities.dialogOK(context, "", context.getResources().getString(R.string.server_error), context.getResources().getString(R.string.ok), false);
                }
            });


        }
    }

    /**
     * Removes the tapped entry from the shared image list and redraws the whole grid; both
     * list-building paths create the adapter before the grid can be tapped.
     */
    OnItemClickListener.OnItemClickCallback onItemClickCallback = new OnItemClickListener.OnItemClickCallback() {
        @Override
        public void onItemClicked(View v, int position) {
            cargoImageList.remove(position);
            docAndImageAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Marks the booking delivered, using bookingId and the driverId from the offer-accepted
     * response, with completedBy set to 2. Both ids are empty strings if that response has not
     * arrived.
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
            params.put("driver_id", driverId);
            params.put("completedBy", "2");

            APIClient.getClient().callDeliveryCompleted(params).enqueue(new Callback<OtherDTO>() {
                @Override
                public void onResponse(Call<OtherDTO> call, Response<OtherDTO> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.isSuccessful()) {
                        try {
                            if (response.body().getResponse().equals("true")) {
                                // Confirming the dialog replaces this screen with the rate screen
                                // without a back stack entry and passes data, which in progress
                                // mode is still the empty Data from initView.
                                utilities.dialogOKre(context, "", response.body().getMessage(), context.getString(R.string.ok), new OnDialogConfirmListener() {
                                    @Override
                                    public void onYes() {
                                        RateFragment rateFragment = new RateFragment();
                                        Bundle args = new Bundle();
                                        args.putParcelable("details", data);
                                        rateFragment.setArguments(args);
                                        replaceFragmentWithoutBack(R.id.container_main, rateFragment, "RateFragment ");
                                    }

                                    // Declining leaves this screen unchanged.
                                    @Override
                                    public void onNo() {

                                    }
                                });

                            } else {
                                utilities.dialogOK(context, "", response.body().getMessage(), context.getString(R.string.ok), false);
                            }
                        } catch (Exception e) {
                            // Unlike callOfferAcceptedApi, errors here are only logged, with no
                            // dialog.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<OtherDTO> call, Throwable t) {
                    // A transport failure closes the loader and shows the server-error dialog.
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    utilities.dialogOK(context, "", context.getResources().getString(R.string.server_error), context.getResources().getString(R.string.ok), false);
                }
            });
        }
    }

}
