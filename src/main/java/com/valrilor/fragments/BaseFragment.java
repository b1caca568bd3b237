package com.valrilor.fragments;

import android.location.Address;
import android.location.Geocoder;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.Locale;

/**
 * Base of the app's fragments: fragment transactions on the activity's container and reverse
 * geocoding.
 */
public class BaseFragment extends Fragment {

    /**
     * Adds the fragment over the current one (which stays), with a back entry named by the tag.
     */
    public void addFragmentWithoutRemove(int containerId, Fragment fragment, String tag) {
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * Replaces the current fragment. Back returns to it, and popping by backStackName removes this
     * entry.
     */
    public void replaceFragmentWithBack(int containerId, Fragment fragment, String tag, String backStackName) {
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag)
                .addToBackStack(backStackName)
                .commit();
    }

    /**
     * No back entry is added, so back does not bring the replaced fragment back.
     */
    public void replaceFragmentWithoutBack(int containerId, Fragment fragment, String tag) {
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag)
                .commit();
    }

    /**
     * The address at a point from Geocoder: with full, all its address lines joined by ", ";
     * otherwise its first line. "" when none is found or the lookup fails.
     */
    public String getAddressFromLatLong(double lat, double lng, boolean full) {
        try {
            Geocoder geocoder = new Geocoder(getContext(), Locale.getDefault());
            // Asks for at most one match. The result may be null as well as empty.
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            if (addresses == null || addresses.isEmpty()) {
                return "";
            }
            Address address = addresses.get(0);
            if (!full) {
                String line = address.getAddressLine(0);
                return line != null ? line : "";
            }
            StringBuilder builder = new StringBuilder();
            // getMaxAddressLineIndex is inclusive and is -1 when there are no lines. In that case
            // nothing is appended and "" is returned.
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                if (address.getAddressLine(i) == null) {
                    continue;
                }
                // Separators go only between non-null lines, so "A", null, "B" gives "A, B".
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(address.getAddressLine(i));
            }
            return builder.toString();
        } catch (Exception e) {
            Log.e("BaseFragment", "getAddressFromLatLong", e);
            return "";
        }
    }
}
