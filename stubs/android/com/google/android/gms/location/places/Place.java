/*
 * Stand-in for Google Play services' com.google.android.gms.location.places.Place (an outside
 * library that no package registry here serves): the place chosen in the place picker, with the
 * members the app reads (name, address, coordinates). PlacePicker.getPlace builds it from the
 * picker's result Intent.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

/**
 * A class here; Play services' Place is an interface.
 */
public class Place {

    private final CharSequence name;
    private final CharSequence address;
    private final LatLng latLng;

    public Place(CharSequence name, CharSequence address, LatLng latLng) {
        this.name = name;
        this.address = address;
        this.latLng = latLng;
    }

    public CharSequence getName() {
        return name;
    }

    public CharSequence getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
