/*
 * Stand-in for Google Play services' GooglePlayServicesRepairableException (an outside library
 * that no package registry here serves). PlacePicker.IntentBuilder.build declares it; the
 * stand-in never throws it.
 */
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
}
