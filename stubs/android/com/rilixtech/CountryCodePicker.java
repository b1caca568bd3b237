/*
 * Stand-in for com.rilixtech:ccp's CountryCodePicker (an outside library that no package registry
 * here serves). Only what the app calls: the view itself, inflated from the log_in and sign_up
 * layouts as "ccp", and getSelectedCountryCode(). It shows a fixed country code, +254 (Kenya,
 * the app's "Ksh" market), and offers no picking.
 */
package com.rilixtech;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CountryCodePicker extends TextView {

    private String selectedCountryCode = "254";

    public CountryCodePicker(Context context) {
        super(context);
        setText("+" + selectedCountryCode);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("+" + selectedCountryCode);
    }

    /** The selected country's calling code, digits only, without the "+". */
    public String getSelectedCountryCode() {
        return selectedCountryCode;
    }
}
