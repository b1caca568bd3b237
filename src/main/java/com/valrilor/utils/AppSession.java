package com.valrilor.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.valrilor.dto.LoginDTO;

/**
 * The signed-in account, kept in SharedPreferences: the LoginDTO as Gson JSON, the user type
 * ("1" user, "2" driver) and the path of the last profile photo taken.
 */
public class AppSession {

    private static final String PREF_NAME = "ValrilorSession";
    private static final String KEY_USER = "user";
    private static final String KEY_USER_TYPE = "user_type";
    private static final String KEY_IMAGE_PATH = "image_path";

    private SharedPreferences pref;
    private Gson gson = new Gson();

    public AppSession(Context context) {
        // MODE_PRIVATE keeps this file readable by this app only.
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored account, or null when nobody is signed in.
     */
    public LoginDTO getUser() {
        String json = pref.getString(KEY_USER, null);
        // An empty stored string is treated the same as no account at all.
        if (json == null || json.equals("")) {
            return null;
        }
        return gson.fromJson(json, LoginDTO.class);
    }

    /**
     * Stores the account; null signs out.
     */
    public void setUser(LoginDTO user) {
        if (user == null) {
            // The key is removed rather than stored empty, so getUser sees it as missing.
            pref.edit().remove(KEY_USER).apply();
        } else {
            // apply() writes to disk in the background, but the in-memory preferences change at
            // once, so an immediate getUser reads the new account.
            pref.edit().putString(KEY_USER, gson.toJson(user)).apply();
        }
    }

    /**
     * "1" for a user, "2" for a driver; "1" when none was chosen.
     */
    public String getUserType() {
        // The default is "1", so with no choice stored the app behaves as a user.
        return pref.getString(KEY_USER_TYPE, "1");
    }

    public void setUserType(String userType) {
        pref.edit().putString(KEY_USER_TYPE, userType).apply();
    }

    public void setImagePath(String imagePath) {
        pref.edit().putString(KEY_IMAGE_PATH, imagePath).apply();
    }
}
