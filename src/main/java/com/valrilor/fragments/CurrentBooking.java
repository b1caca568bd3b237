/*
 * Shows one booking list. Its source call, toolbar title and row taps depend on two flags read
 * from the arguments in onCreate, and the driver flag wins over the completed flag. callBookingApi
 * refills a shared list in place, and setValues builds a new adapter or the empty-list text from
 * it. Both row callbacks index that same list by position. A successful cancel calls
 * callBookingApi again, so the list is refreshed from the server rather than by removing the row
 * locally.
 */
package com.valrilor.fragments;

import android.app.ProgressDialog;
import android.content.Context;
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
import androidx.recyclerview.widget.RecyclerView;

import com.valrilor.R;
import com.valrilor.activity.MainActivity;
import com.valrilor.adapter.CurrentBookingAdapter;
import com.valrilor.api.APIClient;
import com.valrilor.databinding.RvListBinding;
import com.valrilor.dto.BookingDTO;
import com.valrilor.utils.AppConstants;
import com.valrilor.utils.AppSession;
import com.valrilor.utils.OnItemClickListener;
import com.valrilor.utils.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists bookings in one of three modes picked from the arguments: the user's current bookings (no
 * argument), the user's completed bookings ("completed" true) or the driver's bookings ("driver"
 * true). A row opens the details screen its status calls for.
 */
public class CurrentBooking extends BaseFragment implements AppConstants {
    private RvListBinding rvListBinding;
    private LinearLayoutManager linearLayoutManager;
    private CurrentBookingAdapter currentBookingAdapter;
    private Context context;
    private Utilities utilities;
    private AppSession appSession;

    /**
     * Created in initView and refilled in place on each load. Both callbacks read it by position,
     * so its order must match the rows the adapter shows.
     */
    private ArrayList<BookingDTO.Data> bookingDTOArrayList;
    /**
     * Both default to false, which means the user's current bookings. If both are true, driver
     * mode wins, because every branch tests driverStatus first.
     */
    private boolean completedStatus = false, driverStatus = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so the mode is set before onViewCreated picks the title and the call.
        if (getArguments() != null) {
            completedStatus = getArguments().getBoolean("completed", false);
            driverStatus = getArguments().getBoolean("driver", false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rvListBinding = DataBindingUtil.inflate(inflater, R.layout.rv_list, container, false);
        return rvListBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        // Supplies the signed-in account whose id every call in this class sends.
        appSession = new AppSession(context);
        utilities = Utilities.getInstance(context);
        initView();
        initToolBar();
        callBookingApi();
    }

    private void initView() {
        // A new empty list on each view creation, so rows from an earlier view are not kept.
        bookingDTOArrayList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvListBinding.rvBooking.setLayoutManager(linearLayoutManager);
    }

    private void initToolBar() {
        ActionBar actionBar = ((MainActivity) context).getSupportActionBar();
        actionBar.show();
        if (driverStatus) {
            ((MainActivity) getActivity()).createMenuButton("Bookings");
        } else if (completedStatus) {
            ((MainActivity) getActivity()).createMenuButton("Completed Bookings");
        } else {
            ((MainActivity) getActivity()).createMenuButton("Current Bookings");
        }
        ColorDrawable colorDrawable = new ColorDrawable();
        colorDrawable.setColor(getResources().getColor(R.color.colorPrimary));
        actionBar.setBackgroundDrawable(colorDrawable);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setHomeAsUpIndicator(getResources().getDrawable(R.drawable.menu));
    }

    private void setValues() {
        // A new adapter is built after each load, including the reload that follows a cancel.
        if (bookingDTOArrayList != null && bookingDTOArrayList.size() > 0) {
            rvListBinding.rvBooking.setVisibility(View.VISIBLE);
            rvListBinding.tvNoRecord.setVisibility(View.GONE);
            currentBookingAdapter = new CurrentBookingAdapter(context, bookingDTOArrayList, onItemClickCallback, onItemClickCallbackCancel);
            rvListBinding.rvBooking.setAdapter(currentBookingAdapter);
        } else {
            rvListBinding.rvBooking.setVisibility(View.GONE);
            // Also reached after a "false" reply, because the list was cleared before the response
            // was checked.
            rvListBinding.tvNoRecord.setText("No Record Found");
            rvListBinding.tvNoRecord.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the list for the mode: the driver's bookings by driver_id, or the user's current or
     * completed bookings by user_id. A "false" reply shows the no-record text.
     */
    public void callBookingApi() {
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(context, "", context.getResources().getString(R.string.network_error), context.getString(R.string.ok), false);
        } else {
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, null, null);
            mProgressDialog.setContentView(R.layout.progress_loader);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setCancelable(false);

            Map<String, String> params = new HashMap<>();
            params.put("app_token", "YOUR_APP_TOKEN");
            Call<BookingDTO> call;
            // Example: arguments {driver: true, completed: true} send driver_id to the driver
            // call, because this branch comes first.
            if (driverStatus) {
                // The session must hold an account with data. Its id goes out as driver_id here
                // and as user_id in the other two branches.
                params.put("driver_id", appSession.getUser().getData().getUserId());
                call = APIClient.getClient().callDriverCurrentBookingApi(params);
            } else if (completedStatus) {
                params.put("user_id", appSession.getUser().getData().getUserId());
                call = APIClient.getClient().callHistoryBookingApi(params);
            } else {
                params.put("user_id", appSession.getUser().getData().getUserId());
                call = APIClient.getClient().callCurrentBookingApi(params);
            }

            call.enqueue(new Callback<BookingDTO>() {
                @Override
                public void onResponse(Call<BookingDTO> call, Response<BookingDTO> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // A non-2xx reply leaves both the list and the view as they were.
                    if (response.isSuccessful()) {
                        try {
                            // Cleared before the check, so a "false" reply or null data ends with
                            // an empty list and the no-record text.
                            bookingDTOArrayList.clear();
                            if (response.body().getResponse().equals("true") && response.body().getData() != null) {
                                bookingDTOArrayList.addAll(response.body().getData());
                            }
                            Log.i(getClass().getName(), "Bookings >>>>" + bookingDTOArrayList.size());
                            setValues();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BookingDTO> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    utilities.dialogOK(context, "", context.getResources().getString(R.string.server_error), context.getResources().getString(R.string.ok), false);
                }
            });
        }
    }

    /**
     * Opens the tapped booking: a driver gets DriverBookingDetails; a user gets
     * CurrentBookingDetails in completed mode ("details" + "completed"), open mode ("details") or
     * in-progress mode ("booking_id"), as the status calls for.
     */
    OnItemClickListener.OnItemClickCallback onItemClickCallback = new OnItemClickListener.OnItemClickCallback() {
        @Override
        public void onItemClicked(View view, int position) {
            BookingDTO.Data data = bookingDTOArrayList.get(position);
            // A null status becomes "", so the equalsIgnoreCase checks below cannot throw and such
            // a row falls to the last branch.
            String status = data.getStatus() == null ? "" : data.getStatus();
            Bundle bundle = new Bundle();

            // In driver mode every row opens the same screen with the full row data, whatever its
            // status.
            if (driverStatus) {
                DriverBookingDetails driverBookingDetails = new DriverBookingDetails();
                bundle.putParcelable("details", data);
                driverBookingDetails.setArguments(bundle);
                replaceFragmentWithBack(R.id.container_main, driverBookingDetails, "DriverBookingDetails", "CurrentBooking");
                return;
            }

            CurrentBookingDetails currentBookingDetails = new CurrentBookingDetails();
            // Completed mode sends every row to the completed view. Otherwise a status of
            // "completed" in any letter case, such as "COMPLETED", does the same.
            if (completedStatus || status.equalsIgnoreCase("Completed")) {
                bundle.putParcelable("details", data);
                bundle.putBoolean("completed", true);
            } else if (status.equalsIgnoreCase("Open")) {
                bundle.putParcelable("details", data);
            } else if (status.equalsIgnoreCase("Offer Accepted") || status.equalsIgnoreCase("In Progress")) {
                bundle.putString("booking_id", data.getBookingId());
            } else {
                // Any other status (e.g. cancelled) has no details screen.
                return;
            }
            currentBookingDetails.setArguments(bundle);
            // The back entry named CurrentBooking returns to this list.
            replaceFragmentWithBack(R.id.container_main, currentBookingDetails, "CurrentBookingDetails", "CurrentBooking");
        }
    };

    /**
     * Cancels an open booking of the user (the adapter shows Cancel only on "Open" rows). A driver
     * cannot cancel a user's booking, so the tap does nothing in driver mode.
     */
    OnItemClickListener.OnItemClickCallback onItemClickCallbackCancel = new OnItemClickListener.OnItemClickCallback() {
        @Override
        public void onItemClicked(View view, int position) {
            if (driverStatus) {
                return;
            }
            // The booking id is read from the list at the moment of the tap.
            callCancelApi(bookingDTOArrayList.get(position).getBookingId());
        }
    };

    public void callCancelApi(String bookingId) {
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
            // The cancel request carries the signed-in user's id along with the booking id.
            params.put("user_id", appSession.getUser().getData().getUserId());

            APIClient.getClient().callCancelApi(params).enqueue(new Callback<BookingDTO>() {
                @Override
                public void onResponse(Call<BookingDTO> call, Response<BookingDTO> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.isSuccessful()) {
                        try {
                            // The list reloads first so the message dialog shows above its
                            // loader.
                            if (response.body().getResponse().equals("true")) {
                                callBookingApi();
                            }
                            // Shown for both "true" and "false" replies, using the server's own
                            // message text.
                            utilities.dialogOK(context, "", response.body().getMessage(), context.getString(R.string.ok), false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BookingDTO> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // A network failure leaves the list unchanged and shows the generic server
                    // error.
                    utilities.dialogOK(context, "", context.getResources().getString(R.string.server_error), context.getResources().getString(R.string.ok), false);
                }
            });
        }
    }
}
