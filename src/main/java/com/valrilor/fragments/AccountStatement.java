/*
 * Requests the account statement for the driver id held in the session as soon as the view exists.
 * It fills the fee, trip and rating summary and the profile picture from the reply, and keeps the
 * reply's list of entries. The OK button then adds AccountList on top of this screen with that
 * list as its argument. dataArrayList is shared between the network callback, which replaces it,
 * and the click handler, which reads it. Until a successful reply with entries arrives, it is the
 * empty list made in initView, and OK only hides the keyboard.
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
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valrilor.R;
import com.valrilor.activity.MainActivity;
import com.valrilor.api.APIClient;
import com.valrilor.databinding.AccountStatementBinding;
import com.valrilor.dto.BookingDTO;
import com.valrilor.utils.AppConstants;
import com.valrilor.utils.AppSession;
import com.valrilor.utils.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountStatement extends BaseFragment implements View.OnClickListener, AppConstants {
    private AccountStatementBinding accountStatementBinding;
    private Context context;
    private AppSession appSession;
    private Utilities utilities;
    /**
     * Built once in initView and applied to every profile image load in the response callback.
     */
    private RequestOptions requestOptions;
    /**
     * Replaced by the server's list on a successful reply; onClick reads it to decide whether to
     * open AccountList.
     */
    private ArrayList<BookingDTO.Data> dataArrayList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        accountStatementBinding = DataBindingUtil.inflate(inflater, R.layout.account_statement, container, false);
        return accountStatementBinding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        appSession = new AppSession(context);
        utilities = Utilities.getInstance(context);
        // initView runs before the request starts, so requestOptions and the list exist before the
        // callback can use them.
        initView();
        initToolBar();
        callAccountStatement();
    }

    @Override
    public void onResume() {
        super.onResume();
        initToolBar();
    }

    private void initView() {
        accountStatementBinding.btnOk.setOnClickListener(this);
        dataArrayList = new ArrayList<>();
        requestOptions = new RequestOptions();
        requestOptions.centerCrop();
        // Glide loads the picture at 150 by 150 pixels, centre-cropped, and shows the user
        // drawable both while loading and when the load fails.
        requestOptions.override(150, 150);
        requestOptions.placeholder(R.drawable.user);
        requestOptions.error(R.drawable.user);
    }

    private void initToolBar() {
        Objects.requireNonNull(((MainActivity) context).getSupportActionBar()).show();
        ((MainActivity) getActivity()).createMenuButton(getString(R.string.account_statement));
        ColorDrawable colorDrawable = new ColorDrawable();
        colorDrawable.setColor(getResources().getColor(R.color.colorPrimary));
        Objects.requireNonNull(((MainActivity) context).getSupportActionBar()).setBackgroundDrawable(colorDrawable);
        Objects.requireNonNull(((MainActivity) context).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        ((MainActivity) context).getSupportActionBar().setDisplayShowTitleEnabled(false);
        Objects.requireNonNull(((MainActivity) context).getSupportActionBar()).setHomeAsUpIndicator(getResources().getDrawable(R.drawable.menu));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ok) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden before any navigation, whether or not a list follows.
            imm.hideSoftInputFromWindow(accountStatementBinding.btnOk.getWindowToken(), 0);
            if (dataArrayList != null && dataArrayList.size() > 0) {
                Log.e(getClass().getName(), "Size is >>>>" + dataArrayList.size());

                Bundle b=new Bundle();

                AccountList list=new AccountList();
                b.putParcelableArrayList("list",dataArrayList);
                list.setArguments(b);
                // Added without removing this fragment, so it stays underneath with its loaded
                // summary.
                addFragmentWithoutRemove(R.id.container_main,list,"AccountList");


            }
        }
    }

    public void callAccountStatement() {
        if (utilities.isNetworkAvailable()) {
            // Modal and non-cancelable, so the user waits until one of the two callbacks dismisses
            // it.
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, null, null);
            mProgressDialog.setContentView(R.layout.progress_loader);
            Objects.requireNonNull(mProgressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setCancelable(false);
            Map<String, String> body = new HashMap<>();
            body.put("app_token", "YOUR_APP_TOKEN");
            // This requires a logged-in user in the session; the same user's name is shown on
            // success.
            body.put("driver_id", appSession.getUser().getData().getUserId());
            APIClient.getClient().callAccountStatementApi(body).enqueue(new Callback<BookingDTO>() {
                @Override
                public void onResponse(Call<BookingDTO> call, Response<BookingDTO> response) {
                    // The dialog is dismissed first in both callbacks, so no later exception
                    // leaves it on screen.
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();
                    // A non-2xx reply only dismisses the dialog and shows no message.
                    if (response.isSuccessful()) {
                        try {
                            // Success is signalled by the string "true" in the body's response
                            // field, separate from the HTTP status; any other value shows the
                            // server's message.
                            if (response.body().getResponse().equals("true")) {
                                dataArrayList = (ArrayList<BookingDTO.Data>) response.body().getData();
                                accountStatementBinding.tvDriverFee.setText("$" + response.body().getTotaldriverfees());
                                // tvPlateNo is given the total trip count.
                                accountStatementBinding.tvPlateNo.setText(response.body().getTotaltrips());
                                accountStatementBinding.tvTotalFees.setText("$" + response.body().getTotalappfees());
                                accountStatementBinding.tvTripCost.setText("$" + response.body().getTotaltripcost());
                                accountStatementBinding.tvUserName.setText(appSession.getUser().getData().getUsername());
                                // The rating is parsed only when present, for example "4.5" sets
                                // 4.5 stars. A non-numeric value throws and ends in the
                                // server-error dialog below.
                                if (response.body().getFinalrating() != null && !response.body().getFinalrating().equals(""))
                                    accountStatementBinding.ratingBar.setRating(Float.parseFloat(response.body().getFinalrating()));
                                Glide.with(context).setDefaultRequestOptions(requestOptions).load(response.body().getDriverProfilePic()).into(accountStatementBinding.ivProfile);
                            } else {
                                utilities.dialogOK(context, "", response.body().getMessage(), context.getString(R.string.ok), false);
                            }
                        } catch (Exception e) {
                            // Any exception here, such as a null body, a list that is not an
                            // ArrayList or a bad rating, shows the server-error dialog. Fields set
                            // before the failure keep their new values.
                            e.printStackTrace();
                            utilities.dialogOK(context, "", context.getResources().getString(R.string.server_error), context.getString(R.string.ok), false);
                        }
                    }
                }

                @Override
                public void onFailure(Call<BookingDTO> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();
                    // Transport failures, such as timeouts or no connection, end in the same
                    // server-error dialog as a malformed reply.
                    utilities.dialogOK(context, "", context.getResources().getString(R.string.server_error), context.getResources().getString(R.string.ok), false);
                }
            });

        } else {
            // Offline: no request is sent and no progress dialog is shown, only the network-error
            // dialog.
            utilities.dialogOK(context, "", context.getResources().getString(R.string.network_error), context.getString(R.string.ok), false);
        }

    }
}
