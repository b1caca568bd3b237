/*
 * Collects a star rating and an optional review for a finished booking and posts them. onCreate
 * reads the booking from the "details" argument. onViewCreated shows the action bar, wires submit
 * and fills in the driver name. A submit with a non-zero rating calls callUserRateToDriverApi,
 * which combines the booking and driver ids, the signed-in user's id and the widget values into
 * one request behind a loader the user cannot cancel. On a "true" reply, pressing OK replaces this
 * screen with CurrentBooking flagged as completed, without a back entry.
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
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.valrilor.R;
import com.valrilor.activity.MainActivity;
import com.valrilor.api.APIClient;
import com.valrilor.databinding.DialogRatingsBinding;
import com.valrilor.dto.BookingDTO;
import com.valrilor.dto.OtherDTO;
import com.valrilor.utils.AppConstants;
import com.valrilor.utils.AppSession;
import com.valrilor.utils.OnDialogConfirmListener;
import com.valrilor.utils.Utilities;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user rates the driver of a completed booking ("details"): stars and a review. After the
 * rating is taken, the completed bookings list opens.
 */
public class RateFragment extends BaseFragment implements View.OnClickListener, AppConstants {
    private DialogRatingsBinding dialogRatingsBinding;
    private Context context;
    private Utilities utilities;
    private AppSession appSession;
    /**
     * The booking being rated; onViewCreated and the request both dereference it, so callers must
     * pass it as "details".
     */
    private BookingDTO.Data data;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Stays null when the arguments lack "details"; it is read again only from the
            // arguments, not from saved state.
            data = getArguments().getParcelable("details");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialogRatingsBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_ratings, container, false);
        return dialogRatingsBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        // Needed for the user id sent with the rating.
        appSession = new AppSession(context);
        utilities = Utilities.getInstance(context);
        initToolBar();
        dialogRatingsBinding.btnSubmit.setOnClickListener(this);
        // The driver's name comes from the booking passed in, not from a request.
        dialogRatingsBinding.tvDriverName.setText(data.getDrivername());
    }

    private void initToolBar() {
        ActionBar ab = ((MainActivity) context).getSupportActionBar();
        ab.show();
        ((MainActivity) getActivity()).createBackButton("Rate Driver");
        ColorDrawable colorDrawable = new ColorDrawable();
        colorDrawable.setColor(getResources().getColor(R.color.colorPrimary));
        ab.setBackgroundDrawable(colorDrawable);
        ab.setDisplayHomeAsUpEnabled(true);
        // Title text is hidden; the back button set above carries the "Rate Driver" label.
        ab.setDisplayShowTitleEnabled(false);
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is wired to this listener, so other ids are ignored.
        if (v.getId() == R.id.btn_submit) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(dialogRatingsBinding.btnSubmit.getWindowToken(), 0);
            // A rating of zero stars is not a rating.
            if (dialogRatingsBinding.ratingBar.getRating() == 0) {
                // The request is not sent until at least some stars are chosen.
                utilities.dialogOK(context, getString(R.string.validation_title), getString(R.string.please_give_a_rating), getString(R.string.ok), false);
            } else {
                callUserRateToDriverApi();
            }
        }
    }

    public void callUserRateToDriverApi() {
        // Without connectivity only a dialog is shown and nothing is sent.
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(context, "", context.getResources().getString(R.string.network_error), context.getString(R.string.ok), false);
        } else {
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, null, null);
            mProgressDialog.setContentView(R.layout.progress_loader);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setCancelable(false);

            // Form body for callUserRateToDriverApi, built at send time from the booking, the
            // session and the widgets.
            Map<String, String> params = new HashMap<>();
            params.put("app_token", "YOUR_APP_TOKEN");
            params.put("booking_id", data.getBookingId());
            params.put("driver_id", data.getDriverId());
            // Requires a signed-in user in AppSession; getUser is dereferenced directly.
            params.put("user_id", appSession.getUser().getData().getUserId());
            // RatingBar gives a float, so 4 stars is sent as "4.0" and four and a half as "4.5".
            params.put("rating", String.valueOf(dialogRatingsBinding.ratingBar.getRating()));
            // The review is trimmed and may be empty; only the rating is required.
            params.put("review", dialogRatingsBinding.etReview.getText().toString().trim());

            APIClient.getClient().callUserRateToDriverApi(params).enqueue(new Callback<OtherDTO>() {
                @Override
                public void onResponse(Call<OtherDTO> call, Response<OtherDTO> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // A non-2xx reply only closes the loader, with no message.
                    if (response.isSuccessful()) {
                        try {
                            // A null body or response field throws and is caught below, where it
                            // is only printed.
                            if (response.body().getResponse().equals("true")) {
                                utilities.dialogOKre(context, "", response.body().getMessage(), context.getString(R.string.ok), new OnDialogConfirmListener() {
                                    @Override
                                    public void onYes() {
                                        CurrentBooking currentBooking = new CurrentBooking();
                                        Bundle bundle = new Bundle();
                                        // CurrentBooking receives "completed" set to true.
                                        bundle.putBoolean("completed", true);
                                        currentBooking.setArguments(bundle);
                                        // No back entry, so back from CurrentBooking does not
                                        // return to this rating form.
                                        replaceFragmentWithoutBack(R.id.container_main, currentBooking, "CurrentBooking");
                                    }

                                    @Override
                                    public void onNo() {

                                    }
                                });
                            } else {
                                // Any other reply value shows the server's message and leaves the
                                // form as filled in.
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
                    // Transport failures close the loader and show the generic server error; the
                    // entries stay so the user can submit again.
                    utilities.dialogOK(context, "", context.getResources().getString(R.string.server_error), context.getResources().getString(R.string.ok), false);
                }
            });
        }
    }
}
