package com.valrilor.utils;

import android.content.pm.PackageManager;

public abstract class PermissionUtil {

    /**
     * True when every result is PERMISSION_GRANTED; an empty result (a cancelled request) is
     * false.
     */
    public static boolean verifyPermissions(int[] grantResults) {
        if (grantResults == null || grantResults.length < 1) {
            return false;
        }
        // A single denial fails the whole request.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
