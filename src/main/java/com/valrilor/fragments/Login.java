/*
 * Signs in a user or a driver. onViewCreated creates the session and utilities, wires sign-in,
 * back and forgot-password, and hides the action bar. A sign-in click hides the keyboard and
 * stores the trimmed email and untrimmed password in fields; callLoginApi runs only when isValid
 * passes. The endpoint is picked from the user type already held in AppSession, and the request
 * runs behind a loader the user cannot cancel. A reply of "true" is stored with setUser before
 * MainActivity switches screens; other replies and failures show dialogs.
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
import androidx.databinding.DataBindingUtil;

import com.valrilor.R;
import com.valrilor.activity.MainActivity;
import com.valrilor.api.APIClient;
import com.valrilor.databinding.LogInBinding;
import com.valrilor.dto.LoginDTO;
import com.valrilor.utils.AppConstants;
import com.valrilor.utils.AppSession;
import com.valrilor.utils.Utilities;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Signs in with email, password and country code: users ("1") through callLoginApi, drivers ("2")
 * through callDriverLoginApi. On success the LoginDTO is kept in the session and MainActivity shows
 * the role's home.
 */
public class Login extends BaseFragment implements View.OnClickListener, AppConstants {
    /**
     * Set in onCreateView; the click handler and callLoginApi read the inputs and the country
     * picker through it.
     */
    private LogInBinding logInBinding;
    private Context context;
    /**
     * Supplies the user type that picks the endpoint and receives the signed-in LoginDTO.
     */
    private AppSession appSession;
    private Utilities utilities;
    /**
     * email is trimmed when read, password is not, so leading or trailing spaces in a password are
     * sent as typed.
     */
    private String email = "", password = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        logInBinding = DataBindingUtil.inflate(inflater, R.layout.log_in, container, false);
        return logInBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        // A new AppSession each time the view is created, built on the host activity.
        appSession = new AppSession(context);
        utilities = Utilities.getInstance(context);
        initView();
        // Same order as ForgotPassword: listeners first, then the action bar is hidden.
        initToolBar();
    }

    private void initView() {
        logInBinding.btnSignIn.setOnClickListener(this);
        logInBinding.ivBack.setOnClickListener(this);
        logInBinding.tvForgotPassword.setOnClickListener(this);
        // Signing up is not offered here.
        logInBinding.tvSignUp.setVisibility(View.GONE);
    }

    private void initToolBar() {
        Objects.requireNonNull(((MainActivity) context).getSupportActionBar()).hide();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sign_in:
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Closes the keyboard before validation dialogs or the loader appear.
                imm.hideSoftInputFromWindow(logInBinding.btnSignIn.getWindowToken(), 0);
                email = logInBinding.etEmail.getText().toString().trim();
                // Not trimmed: "  pw " is sent with its spaces, and a password of only spaces
                // passes the empty check.
                password = logInBinding.etPassword.getText().toString();
                if (isValid()) {
                    callLoginApi();
                }
                break;
            case R.id.iv_back:
                // Back to Welcome, which added this screen with a back entry.
                Objects.requireNonNull(getActivity()).getSupportFragmentManager().popBackStack();
                break;
            case R.id.tv_forgot_password:
                // Opened with a back entry, so ForgotPassword's back button and its success dialog
                // pop back to this screen.
                replaceFragmentWithBack(R.id.container_main, new ForgotPassword(), "ForgotPassword", "ForgotPassword");
                break;
        }
    }

    /**
     * Checks email (present, then well-formed) and then password; the first failure shows a dialog
     * and returns false.
     */
    private boolean isValid() {
        // Checks run in order and stop at the first failure, so only one dialog appears per click.
        if (email.equals("")) {
            utilities.dialogOK(context, getString(R.string.validation_title), getString(R.string.please_enter_email), getString(R.string.ok), false);
            return false;
        }
        if (!utilities.checkEmail(email)) {
            utilities.dialogOK(context, getString(R.string.validation_title), getString(R.string.please_enter_valid_email), getString(R.string.ok), false);
            return false;
        }
        // Only emptiness is checked; length and content are left to the server.
        if (password.equals("")) {
            utilities.dialogOK(context, getString(R.string.validation_title), getString(R.string.please_enter_password), getString(R.string.ok), false);
            return false;
        }
        return true;
    }

    public void callLoginApi() {
        if (utilities.isNetworkAvailable()) {
            // The loader stays up until one of the callbacks dismisses it.
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, null, null);
            mProgressDialog.setContentView(R.layout.progress_loader);
            Objects.requireNonNull(mProgressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setCancelable(false);
            // Form body shared by both login endpoints; only the endpoint differs by user type.
            Map<String, String> body = new HashMap<>();
            body.put("app_token", "YOUR_APP_TOKEN");
            body.put("email", email);
            body.put("password", password);
            // The country code is read from the picker at send time, not stored with the other
            // fields.
            body.put("countrycode", logInBinding.ccp.getSelectedCountryCode());
            body.put("device_token", "");
            body.put("device_type", "android");
            // The user type chosen on Welcome picks the endpoint: "2" driver, otherwise user.
            Call<LoginDTO> call = "2".equals(appSession.getUserType())
                    ? APIClient.getClient().callDriverLoginApi(body)
                    : APIClient.getClient().callLoginApi(body);
            // enqueue returns at once; the result arrives in one of the callbacks below.
            call.enqueue(new Callback<LoginDTO>() {
                @Override
                public void onResponse(Call<LoginDTO> call, Response<LoginDTO> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();
                    // A non-2xx reply only closes the loader, with no message.
                    if (response.isSuccessful()) {
                        try {
                            // Success is the string "true"; a null body or field throws and is
                            // caught below, where it is only printed.
                            if (response.body().getResponse().equals("true")) {
                                // setUser runs before showHome, so the next screen reads the new
                                // user from the session.
                                appSession.setUser(response.body());
                                ((MainActivity) context).showHome();
                            } else {
                                // A rejected sign-in shows the server's message, and the typed
                                // values stay in place.
                                utilities.dialogOK(context, "", response.body().getMessage(), context.getString(R.string.ok), false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<LoginDTO> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();
                    // Transport failures get the generic server error text.
                    utilities.dialogOK(context, "", context.getResources().getString(R.string.server_error), context.getResources().getString(R.string.ok), false);
                }
            });
        } else {
            // Without connectivity no request is sent and no loader is shown.
            utilities.dialogOK(context, "", context.getResources().getString(R.string.network_error), context.getString(R.string.ok), false);
        }
    }
}
