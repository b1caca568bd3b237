package com.valrilor.utils;

import android.view.View;

/**
 * Click listener for list rows: hands the clicked view and the row position to the callback.
 */
public class OnItemClickListener implements View.OnClickListener {

    /**
     * The position is fixed when the listener is made, so a rebound row needs a new listener.
     */
    private int position;
    private OnItemClickCallback onItemClickCallback;

    public OnItemClickListener(int position, OnItemClickCallback onItemClickCallback) {
        this.position = position;
        this.onItemClickCallback = onItemClickCallback;
    }

    @Override
    public void onClick(View view) {
        onItemClickCallback.onItemClicked(view, position);
    }

    public interface OnItemClickCallback {
        void onItemClicked(View view, int position);
    }
}
