/*
 * Lists the drivers' quotes for one booking and lets the user inspect, accept or reject each one.
 * The booking id comes from the arguments. onViewCreated sets up the list, the action bar and the
 * first fetch, in that order. Each fetch refills the shared bookingDTOArrayList and attaches a new
 * QuoteAdapter over that same list, with three row callbacks that read the list by position.
 * Rejecting a quote removes it from the list after the server agrees, and accepting one replaces
 * this screen with CurrentBookingDetails. Every request blocks the screen with a loader until its
 * callback dismisses it.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrilor.R;
import com.valrilor.activity.MainActivity;
import com.valrilor.adapter.QuoteAdapter;
import com.valrilor.api.APIClient;
import com.valrilor.databinding.RvListBinding;
import com.valrilor.dto.BookingDTO;
import com.valrilor.dto.OtherDTO;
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
 * Lists the drivers' quotes for one open booking ("booking_id"). Accepting a quote opens the
 * booking in progress mode; rejecting one removes it from the list.
 */
public class ViewQuotes extends BaseFragment implements AppConstants {
    /**
     * The binding is created in onCreateView; initView, setValues and the adapter setup all reach
     * the views through it.
     */
    private RvListBinding rvListBinding;
    private LinearLayoutManager linearLayoutManager;
    private QuoteAdapter quoteAdapter;
    private Context context;
    private Utilities utilities;
    private AppSession appSession;

    /**
     * This list is shared with QuoteAdapter and with the three click callbacks, which index it by
     * row position. Its contents must therefore always match the rows on screen.
     */
    private ArrayList<BookingDTO.Data> bookingDTOArrayList;
    /**
     * The booking id is sent with every request from this screen: the quote fetch, accept and
     * reject.
     */
    private String bookingId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            bookingId = getArguments().getString("booking_id");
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
        appSession = new AppSession(context);
        utilities = Utilities.getInstance(context);
        // initView must run before callViewQuotesApi, because the reply clears and fills the list
        // that initView creates.
        initView();
        initToolBar();
        callViewQuotesApi();
    }

    private void initView() {
        bookingDTOArrayList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvListBinding.rvBooking.setLayoutManager(linearLayoutManager);
    }

    private void initToolBar() {
        ActionBar ab = ((MainActivity) context).getSupportActionBar();
        ab.show();
        ((MainActivity) getActivity()).createBackButton("Quotes");
        ColorDrawable colorDrawable = new ColorDrawable();
        colorDrawable.setColor(getResources().getColor(R.color.colorPrimary));
        ab.setBackgroundDrawable(colorDrawable);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowTitleEnabled(false);
    }

    /**
     * This switches between the list and the "No Record Found" text. It runs after each fetch and
     * after each rejection, so rejecting the only remaining quote brings the list to size 0 and
     * shows the text.
     */
    private void setValues() {
        if (bookingDTOArrayList != null && bookingDTOArrayList.size() > 0) {
            rvListBinding.rvBooking.setVisibility(View.VISIBLE);
            rvListBinding.tvNoRecord.setVisibility(View.GONE);
        } else {
            rvListBinding.rvBooking.setVisibility(View.GONE);
            rvListBinding.tvNoRecord.setText("No Record Found");
            rvListBinding.tvNoRecord.setVisibility(View.VISIBLE);
        }
    }

    public void callViewQuotesApi() {
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(context, "", context.getResources().getString(R.string.network_error), context.getString(R.string.ok), false);
        } else {
            // The loader cannot be cancelled, so it stays up until onResponse or onFailure
            // dismisses it.
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, null, null);
            mProgressDialog.setContentView(R.layout.progress_loader);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setCancelable(false);

            Map<String, String> params = new HashMap<>();
            params.put("app_token", "YOUR_APP_TOKEN");
            params.put("booking_id", bookingId);

            APIClient.getClient().callViewQuotesApi(params).enqueue(new Callback<BookingDTO>() {
                @Override
                public void onResponse(Call<BookingDTO> call, Response<BookingDTO> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // A non-2xx status skips all of this silently, so the list and adapter stay as
                    // they were.
                    if (response.isSuccessful()) {
                        try {
                            // The list is cleared before it is refilled, so a repeated fetch does
                            // not duplicate rows; after a "false" reply, the list stays empty.
                            bookingDTOArrayList.clear();
                            // A "false" reply means no quotes yet: the no-record text shows.
                            if (response.body().getResponse().equals("true") && response.body().getData() != null) {
                                bookingDTOArrayList.addAll(response.body().getData());
                            }
                            // The adapter gets the same list instance, so later changes to it
                            // followed by notifyDataSetChanged show up without building a new
                            // adapter.
                            quoteAdapter = new QuoteAdapter(context, bookingDTOArrayList, onItemClickCallback, onItemClickCallbackAccept, onItemClickCallbackReject);
                            rvListBinding.rvBooking.setAdapter(quoteAdapter);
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
     * The driver's photo was tapped: shows who quoted (name, jobs done and rating).
     */
    OnItemClickListener.OnItemClickCallback onItemClickCallback = new OnItemClickListener.OnItemClickCallback() {
        @Override
        public void onItemClicked(View view, int position) {
            // The position indexes the shared list directly. For example, a driver with "12"
            // completed jobs and rating "4.5" shows "12 Jobs Done" and "Rating: 4.5". A null or
            // empty rating is shown as "0".
            BookingDTO.Data data = bookingDTOArrayList.get(position);
            String rating = (data.getRating() == null || data.getRating().equals("")) ? "0" : data.getRating();
            utilities.dialogOK(context, data.getDrivername(), data.getCompleteddelvery() + " Jobs Done\nRating: " + rating, context.getString(R.string.ok), false);
        }
    };

    /**
     * Accepting sends only the row's driver id; the booking id and the user id are added inside
     * callAcceptBookApi.
     */
    OnItemClickListener.OnItemClickCallback onItemClickCallbackAccept = new OnItemClickListener.OnItemClickCallback() {
        @Override
        public void onItemClicked(View view, int position) {
            callAcceptBookApi(bookingDTOArrayList.get(position).getDriverId());
        }
    };

    /**
     * The quote object itself is passed, not its position, so the removal after the reply drops
     * that entry by object rather than by an index.
     */
    OnItemClickListener.OnItemClickCallback onItemClickCallbackReject = new OnItemClickListener.OnItemClickCallback() {
        @Override
        public void onItemClicked(View view, int position) {
            callRejectBookApi(bookingDTOArrayList.get(position));
        }
    };

    /**
     * Accepts the driver's quote; on success the booking opens in progress mode by its id.
     */
    public void callAcceptBookApi(String driverId) {
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(context, "", context.getResources().getString(R.string.network_error), context.getString(R.string.ok), false);
        } else {
            // The same blocking, non-cancelable loader is used as in the quote fetch; the
            // callbacks below dismiss it.
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, null, null);
            mProgressDialog.setContentView(R.layout.progress_loader);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setCancelable(false);

            Map<String, String> params = new HashMap<>();
            params.put("app_token", "YOUR_APP_TOKEN");
            params.put("booking_id", bookingId);
            params.put("driver_id", driverId);
            // This needs a signed-in account: AppSession.getUser returns null when there is none,
            // and this line would then throw.
            params.put("user_id", appSession.getUser().getData().getUserId());

            APIClient.getClient().callAcceptBookApi(params).enqueue(new Callback<OtherDTO>() {
                @Override
                public void onResponse(Call<OtherDTO> call, Response<OtherDTO> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.isSuccessful()) {
                        try {
                            if (response.body().getResponse().equals("true")) {
                                // On success, the booking opens by id alone; the accepted quote's
                                // data is not passed on.
                                CurrentBookingDetails currentBookingDetails = new CurrentBookingDetails();
                                Bundle bundle = new Bundle();
                                bundle.putString("booking_id", bookingId);
                                currentBookingDetails.setArguments(bundle);
                                // The transaction is recorded under "ViewQuotes", so going back
                                // returns to this screen.
                                replaceFragmentWithBack(R.id.container_main, currentBookingDetails, "CurrentBookingDetails", "ViewQuotes");
                            } else {
                                utilities.dialogOK(context, "", response.body().getMessage(), context.getString(R.string.ok), false);
                            }
                        } catch (Exception e) {
                            // Any error while reading the reply is only printed; the screen stays
                            // on the quotes.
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
     * Rejects the driver's quote; on success it leaves the list.
     */
    public void callRejectBookApi(final BookingDTO.Data quote) {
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
            // Only the booking and the driver are sent; unlike accept, no user id is included.
            params.put("driver_id", quote.getDriverId());

            APIClient.getClient().callRejectBookApi(params).enqueue(new Callback<OtherDTO>() {
                @Override
                public void onResponse(Call<OtherDTO> call, Response<OtherDTO> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.isSuccessful()) {
                        try {
                            if (response.body().getResponse().equals("true")) {
                                // The entry is removed only after the server agrees.
                                // notifyDataSetChanged refreshes the adapter, which holds the same
                                // list, and setValues shows the empty text if nothing is left.
                                bookingDTOArrayList.remove(quote);
                                quoteAdapter.notifyDataSetChanged();
                                setValues();
                            } else {
                                // A "false" reply keeps the quote in the list and shows the
                                // server's message.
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
