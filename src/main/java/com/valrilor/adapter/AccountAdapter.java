/*
 * Turns a list of BookingDTO.Data into statement rows. onBindViewHolder fills the date, route,
 * cost, km, vehicle, fare, status and rating, resets the row to collapsed and attaches a click
 * listener that carries the row's position to the callback. The list is kept as passed in rather
 * than copied, so later changes show only after the owner notifies the adapter.
 */
package com.valrilor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrilor.R;
import com.valrilor.dto.BookingDTO;
import com.valrilor.utils.AppConstants;
import com.valrilor.utils.OnItemClickListener;

import java.util.ArrayList;

/**
 * Lists the driver's statement entries; a tap on a row hands the row view to the callback, which
 * expands or collapses its details.
 */
public class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.ViewHolder> implements AppConstants {

    private Context context;
    /**
     * Must be non-null: getItemCount and binding read it directly on every call.
     */
    private ArrayList<BookingDTO.Data> bookingDTOArrayList;
    private OnItemClickListener.OnItemClickCallback onItemClickCallback;

    public AccountAdapter(Context context, ArrayList<BookingDTO.Data> bookingDTOArrayList, OnItemClickListener.OnItemClickCallback onItemClickCallback) {
        this.context = context;
        this.bookingDTOArrayList = bookingDTOArrayList;
        this.onItemClickCallback = onItemClickCallback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated against the parent so the row's layout params resolve, but not attached,
        // because RecyclerView adds rows itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_account, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * The position given to OnItemClickListener is fixed at bind time; after inserts or removals
     * without a rebind, a tap reports the index the row had when it was bound.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        BookingDTO.Data bookingDTO = bookingDTOArrayList.get(position);

        holder.tvDate.setText(bookingDTO.getDate());
        // Route text reads "pickup -> drop"; a null location prints as "null" through string
        // concatenation.
        holder.tvLocation.setText(bookingDTO.getPickuplocation() + " -> " + bookingDTO.getDropofflocation());
        // The quote offer is shown unformatted after a dollar sign, e.g. 120 gives "$120" and
        // 120.5 gives "$120.5".
        holder.tvTripCost.setText("$" + bookingDTO.getQuoteoffer());

        holder.tvKm.setText("KM: " + bookingDTO.getKm());
        holder.tvVehicle.setText("Vehicle: " + bookingDTO.getSub_vehicle());
        holder.tvFare.setText("Fare: $" + bookingDTO.getFare());
        holder.tvStatus.setText("Status: " + bookingDTO.getStatus());
        // Null or empty falls back to zero stars; "4.5" sets 4.5, and a non-numeric string makes
        // Float.parseFloat throw NumberFormatException.
        if (bookingDTO.getRating() != null && !bookingDTO.getRating().equals("")) {
            holder.rbRating.setRating(Float.parseFloat(bookingDTO.getRating()));
        } else {
            holder.rbRating.setRating(0);
        }

        // A row is bound collapsed; AccountList expands and collapses it on a tap.
        holder.viewHori.setVisibility(View.GONE);
        // Resetting all three views on every bind matters because a recycled holder keeps whatever
        // expanded state its previous row was left in.
        holder.llBottom.setVisibility(View.GONE);
        holder.ivArrow.setVisibility(View.VISIBLE);

        // The listener sits on the whole row, so the callback gets the row view and can find
        // ll_bottom, view_hori and iv_arrow in it.
        holder.itemView.setOnClickListener(new OnItemClickListener(position, onItemClickCallback));
    }

    @Override
    public int getItemCount() {
        // The count follows the list's size each time RecyclerView asks, with no cached copy.
        return bookingDTOArrayList.size();
    }

    /**
     * Finds each row view once when the holder is created, so binding only sets values.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvDate, tvLocation, tvTripCost, tvKm, tvVehicle, tvFare, tvStatus;
        private ImageView ivArrow;
        private View viewHori;
        private LinearLayout llBottom;
        private RatingBar rbRating;

        public ViewHolder(View view) {
            super(view);

            tvDate = (TextView) view.findViewById(R.id.tv_date);
            tvLocation = (TextView) view.findViewById(R.id.tv_location);
            tvTripCost = (TextView) view.findViewById(R.id.tv_trip_cost);
            tvKm = (TextView) view.findViewById(R.id.tv_km);
            tvVehicle = (TextView) view.findViewById(R.id.tv_vehicle);
            tvFare = (TextView) view.findViewById(R.id.tv_fare);
            tvStatus = (TextView) view.findViewById(R.id.tv_status);
            ivArrow = (ImageView) view.findViewById(R.id.iv_arrow);
            viewHori = view.findViewById(R.id.view_hori);
            llBottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
            rbRating = (RatingBar) view.findViewById(R.id.rb_rating);

        }
    }
}
