/*
 * The screen where the visitor picks a role with two buttons, with the action bar hidden. Each
 * button stores the user type in AppSession ("1" for a user, "2" for a driver) and then opens
 * Login with a back-stack entry. Nothing else is read or sent.
 */
package com.valrilor.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.valrilor.R;
import com.valrilor.activity.MainActivity;
import com.valrilor.databinding.WelcomeBinding;
import com.valrilor.utils.AppConstants;
import com.valrilor.utils.AppSession;

import java.util.Objects;

/**
 * First screen while nobody is signed in: choosing User ("1") or Driver ("2") stores the user type
 * and opens Login.
 */
public class Welcome extends BaseFragment implements View.OnClickListener, AppConstants {
    /**
     * The binding is created in onCreateView; initView needs it to attach the button listeners.
     */
    private WelcomeBinding welcomeBinding;
    private Context context;
    private AppSession appSession;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        welcomeBinding = DataBindingUtil.inflate(inflater, R.layout.welcome, container, false);
        return welcomeBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This context must be set before AppSession is built from it and before the toolbar cast
        // below.
        context = getActivity();
        appSession = new AppSession(context);
        initView();
        initToolBar();
    }

    private void initView() {
        welcomeBinding.btnUser.setOnClickListener(this);
        welcomeBinding.btnDriver.setOnClickListener(this);
    }

    private void initToolBar() {
        // requireNonNull makes this fail at once if the activity has no support action bar,
        // instead of failing later.
        Objects.requireNonNull(((MainActivity) context).getSupportActionBar()).hide();
    }

    @Override
    public void onClick(View v) {
        // The ids of any other views that use this listener fall through with no action.
        switch (v.getId()) {
            case R.id.btn_user:
                // The type is written before navigation, so it is already stored when Login is
                // created.
                appSession.setUserType("1");
                replaceFragmentWithBack(R.id.container_main, new Login(), "Login", "Login");
                break;
            case R.id.btn_driver:
                appSession.setUserType("2");
                // Only the stored type differs between the two buttons; the same Login screen
                // opens for both.
                replaceFragmentWithBack(R.id.container_main, new Login(), "Login", "Login");
                break;
        }
    }
}
