/*
 * Lets a user ask for a password reset by email. onViewCreated sets the context and utilities,
 * wires the submit and back buttons and hides the action bar. A submit click hides the keyboard
 * and stores the trimmed email in the email field. callForgotApi runs only when isValid passes and
 * posts that field asynchronously behind a loader the user cannot cancel. A reply of "true" shows
 * the server message with an OK that pops this screen; any other reply value shows the message,
 * and transport or connectivity failures show fixed error dialogs.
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
import com.valrilor.databinding.ForgotPasswordBinding;
import com.valrilor.dto.OtherDTO;
import com.valrilor.utils.AppConstants;
import com.valrilor.utils.OnDialogConfirmListener;
import com.valrilor.utils.Utilities;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a valid email to callForgotApi and shows the server's message; after a success the OK
 * button returns to Login.
 */
public class ForgotPassword extends BaseFragment implements View.OnClickListener, AppConstants {
    /**
     * Set in onCreateView and read by the click handlers and validation for as long as the view
     * exists.
     */
    private ForgotPasswordBinding forgotPasswordBinding;
    /**
     * Taken from getActivity in onViewCreated and cast to MainActivity elsewhere, so this fragment
     * only works when hosted by MainActivity.
     */
    private Context context;
    private Utilities utilities;
    /**
     * Holds the email from the latest submit click; isValid and callForgotApi both read this field
     * rather than the live text box.
     */
    private String email = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        forgotPasswordBinding = DataBindingUtil.inflate(inflater, R.layout.forgot_password, container, false);
        return forgotPasswordBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        utilities = Utilities.getInstance(context);
        // Listeners are wired first, then the toolbar is hidden; both need the context set just
        // above.
        initView();
        initToolBar();
    }

    private void initView() {
        forgotPasswordBinding.btnSubmit.setOnClickListener(this);
        forgotPasswordBinding.ivBack.setOnClickListener(this);
    }

    private void initToolBar() {
        // requireNonNull throws a NullPointerException if the host activity has no support action
        // bar.
        Objects.requireNonNull(((MainActivity) context).getSupportActionBar()).hide();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Closes the soft keyboard using the submit button's window token before any
                // validation dialog or loader appears.
                imm.hideSoftInputFromWindow(forgotPasswordBinding.btnSubmit.getWindowToken(), 0);
                email = forgotPasswordBinding.etEmail.getText().toString().trim();
                if (isValid()) {
                    callForgotApi();
                }
                break;
            case R.id.iv_back:
                Objects.requireNonNull(getActivity()).getSupportFragmentManager().popBackStack();
                break;
        }
    }

    private boolean isValid() {
        // The empty check comes first, so blank input gets the "enter email" message rather than
        // the format message.
        if (email.equals("")) {
            utilities.dialogOK(context, getString(R.string.validation_title), getString(R.string.please_enter_email), getString(R.string.ok), false);
            return false;
        }
        // The format rule lives in Utilities.checkEmail; whatever it rejects stops the request
        // here.
        if (!utilities.checkEmail(email)) {
            utilities.dialogOK(context, getString(R.string.validation_title), getString(R.string.please_enter_valid_email), getString(R.string.ok), false);
            return false;
        }
        return true;
    }

    public void callForgotApi() {
        if (utilities.isNetworkAvailable()) {
            // The loader is shown before the request starts and is dismissed in both callbacks;
            // setCancelable(false) keeps it up until one of them runs.
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, null, null);
            mProgressDialog.setContentView(R.layout.progress_loader);
            Objects.requireNonNull(mProgressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setCancelable(false);
            // Form body sent to callForgotApi: the app token plus the validated email.
            Map<String, String> body = new HashMap<>();
            body.put("app_token", "YOUR_APP_TOKEN");
            body.put("email", email);
            // enqueue returns at once; the callbacks below run later, when the request completes.
            APIClient.getClient().callForgotApi(body).enqueue(new Callback<OtherDTO>() {
                @Override
                public void onResponse(Call<OtherDTO> call, Response<OtherDTO> response) {
                    // Dismisses only if still showing, so a loader that is already closed is left
                    // alone.
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();
                    // A non-2xx reply only closes the loader; no dialog is shown for it.
                    if (response.isSuccessful()) {
                        try {
                            // Success is the string "true" in the body's response field; a null
                            // body or field throws and is caught below, where it is only printed.
                            if (response.body().getResponse().equals("true")) {
                                // dialogOKre takes a listener, so the pop happens only when the
                                // user presses OK, not as soon as the reply arrives.
                                utilities.dialogOKre(context, "", response.body().getMessage(), context.getString(R.string.ok), new OnDialogConfirmListener() {
                                    @Override
                                    public void onYes() {
                                        // Back to Login, which opened this screen with a back entry.
                                        ((MainActivity) context).getSupportFragmentManager().popBackStack();
                                    }

                                    @Override
                                    public void onNo() {

                                    }
                                });
                            } else {
                                // Any response value other than "true" shows the server's own
                                // message with a plain OK.
                                utilities.dialogOK(context, "", response.body().getMessage(), context.getString(R.string.ok), false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<OtherDTO> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();
                    // Transport errors such as timeouts land here and get the generic server error
                    // text.
                    utilities.dialogOK(context, "", context.getResources().getString(R.string.server_error), context.getResources().getString(R.string.ok), false);
                }
            });
        } else {
            // Without connectivity no request is made and no loader is shown.
            utilities.dialogOK(context, "", context.getResources().getString(R.string.network_error), context.getString(R.string.ok), false);
        }
    }
}
