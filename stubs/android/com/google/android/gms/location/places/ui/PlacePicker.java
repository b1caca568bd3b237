/*
 * Stand-in for Google Play services' com.google.android.gms.location.places.ui.PlacePicker (an
 * outside library that no package registry here serves). The picker screen is Google's (the
 * host), not the app's: IntentBuilder.build gives the Intent that asks for it (action
 * ACTION_PICK_PLACE), and getPlace reads the chosen place from the result Intent the host sends
 * back, under the EXTRA_* names below. A test plays the host by answering that Intent with
 * RESULT_OK and those extras.
 */
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

public class PlacePicker {

    public static final String ACTION_PICK_PLACE = "com.google.android.gms.location.places.ui.PICK_PLACE";
    /** String extras. */
    public static final String EXTRA_PLACE_NAME = "place_name";
    public static final String EXTRA_PLACE_ADDRESS = "place_address";
    /** Double extras, in degrees. */
    public static final String EXTRA_PLACE_LAT = "place_lat";
    public static final String EXTRA_PLACE_LNG = "place_lng";

    /**
     * The place in a picker result, or null when the Intent holds none (no coordinates).
     */
    public static Place getPlace(Context context, Intent intent) {
        if (intent == null || !intent.hasExtra(EXTRA_PLACE_LAT) || !intent.hasExtra(EXTRA_PLACE_LNG)) {
            return null;
        }
        LatLng latLng = new LatLng(intent.getDoubleExtra(EXTRA_PLACE_LAT, 0), intent.getDoubleExtra(EXTRA_PLACE_LNG, 0));
        return new Place(intent.getStringExtra(EXTRA_PLACE_NAME), intent.getStringExtra(EXTRA_PLACE_ADDRESS), latLng);
    }

    public static class IntentBuilder {

        public IntentBuilder() {
        }

        public Intent build(Activity activity) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            // Never throws and ignores the activity, unlike Play services, which first checks it
            // is installed and usable.
            return new Intent(ACTION_PICK_PLACE);
        }
    }
}
