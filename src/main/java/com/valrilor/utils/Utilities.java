package com.valrilor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;

import androidx.appcompat.app.AlertDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Shared helpers: network check, OK dialogs, field checks, spinner lookup and date display.
 */
public class Utilities {

    /**
     * This is shared process-wide, and each getInstance call replaces the stored context.
     */
    private static Utilities instance;
    private Context context;

    private Utilities() {
    }

    /**
     * One instance; each call points it at the given context's application, so it never keeps an
     * activity that has gone.
     */
    public static Utilities getInstance(Context context) {
        if (instance == null) {
            instance = new Utilities();
        }
        // The application context outlives activities; when it is null, the given context is kept
        // instead.
        instance.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return instance;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as no network.
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A network must be connected, not just present or still connecting.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Shows a message with one button. When finishActivity is true and ctx is an Activity, OK
     * also finishes it.
     */
    public void dialogOK(final Context ctx, String title, String message, String okText, final boolean finishActivity) {
        // The caller's context is used here, not the stored application context, since an
        // AlertDialog needs an activity window.
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle(title);
        builder.setMessage(message);
        // The dialog cannot be dismissed by Back or by tapping outside; only OK closes it.
        builder.setCancelable(false);
        builder.setPositiveButton(okText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // finishActivity has no effect when ctx is not an Activity.
                if (finishActivity && ctx instanceof Activity) {
                    ((Activity) ctx).finish();
                }
            }
        });
        builder.show();
    }

    /**
     * Shows a message with one button; OK calls listener.onYes().
     */
    public void dialogOKre(Context ctx, String title, String message, String okText, final OnDialogConfirmListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(okText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // A null listener is allowed; OK then only closes the dialog.
                if (listener != null) {
                    listener.onYes();
                }
            }
        });
        builder.show();
    }

    public boolean checkEmail(String email) {
        // A null email is rejected rather than passed to the matcher.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * A mobile number here is 7 to 15 digits (the country code is picked separately).
     */
    public boolean checkMobile(String mobile) {
        // Digits only, so "+", spaces and dashes fail. For example, "9876543" passes and "98765"
        // is too short.
        return mobile != null && mobile.matches("[0-9]{7,15}");
    }

    /**
     * Index of the entry whose "value" matches (ignoring case), or 0 (the prompt row) when none
     * does.
     */
    public int getSpinnerValue(ArrayList<HashMap<String, String>> list, String value) {
        if (list != null && value != null) {
            for (int i = 0; i < list.size(); i++) {
                if (value.equalsIgnoreCase(list.get(i).get("value"))) {
                    return i;
                }
            }
        }
        // A null list or a null value also gives 0.
        return 0;
    }

    /**
     * Turns a server date "yyyy-MM-dd HH:mm:ss" into e.g. "05 Mar 2024 02:05 PM"; text that does
     * not parse is returned unchanged.
     */
    public String formateCal(String serverDate) {
        if (serverDate == null) {
            // A null date gives an empty string, so a label shows nothing.
            return "";
        }
        try {
            // Parsing uses Locale.US, so the server format is read the same on every device.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(serverDate);
            // The output follows the device locale, so month names and AM/PM can differ between
            // devices.
            return new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.getDefault()).format(date);
        } catch (ParseException e) {
            return serverDate;
        }
    }
}
