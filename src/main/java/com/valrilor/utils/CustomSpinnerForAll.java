/*
 * A spinner adapter over a list of string maps. Both the closed spinner and its drop-down rows are
 * built by the same bindRow, so they look alike: each row shows its map's "value" entry in the
 * given colour.
 */
package com.valrilor.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Spinner adapter over maps: each row shows the map's "value" in the given layout (whose root is
 * a TextView), in the given text colour.
 */
public class CustomSpinnerForAll extends ArrayAdapter<HashMap<String, String>> {

    /**
     * The layout's root view must be a TextView, because bindRow casts the inflated view to one.
     */
    private int layout;
    /**
     * Rows are read from this same list that is also handed to ArrayAdapter, so both see the same
     * entries.
     */
    private ArrayList<HashMap<String, String>> list;
    private int textColor;

    public CustomSpinnerForAll(Context context, int layout, ArrayList<HashMap<String, String>> list, int textColor) {
        super(context, layout, list);
        this.layout = layout;
        this.list = list;
        this.textColor = textColor;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindRow(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindRow(position, convertView, parent);
    }

    /**
     * bindRow reuses convertView when the spinner supplies one and inflates only when it is null;
     * the text and colour are set again on each call, so a reused row never keeps stale text.
     */
    private View bindRow(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layout, parent, false));
        textView.setText(list.get(position).get("value"));
        textView.setTextColor(textColor);
        return textView;
    }
}
