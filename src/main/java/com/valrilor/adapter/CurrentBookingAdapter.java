/*
 * Shows the user's bookings as RecyclerView cards with the vehicle, pick-up and drop-off, date,
 * time and a coloured status, and loads the vehicle image with Picasso. The status text decides
 * both the colour and whether a cancel button is offered, and only an Open booking gets one. Taps
 * on the card's click target and on cancel go to two separate callbacks along with the row
 * position, so the caller looks the booking up in the same list it passed in.
 */
package com.valrilor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrilor.R;
import com.valrilor.dto.BookingDTO;
import com.valrilor.utils.AppConstants;
import com.valrilor.utils.AppSession;
import com.valrilor.utils.ImageViewCircular;
import com.valrilor.utils.OnItemClickListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CurrentBookingAdapter extends RecyclerView.Adapter<CurrentBookingAdapter.ViewHolder> implements AppConstants {

    private Context context;
    /**
     * The caller's list is held directly; positions handed to the callbacks index into it.
     */
    private ArrayList<BookingDTO.Data> bookingDTOArrayList;
    private OnItemClickListener.OnItemClickCallback onItemClickCallback;
    private AppSession appSession;
    private OnItemClickListener.OnItemClickCallback onItemClickCallbackCancel;

    public CurrentBookingAdapter(Context context, ArrayList<BookingDTO.Data> bookingDTOArrayList, OnItemClickListener.OnItemClickCallback onItemClickCallback, OnItemClickListener.OnItemClickCallback onItemClickCallbackCancel) {
        this.context = context;
        this.onItemClickCallback = onItemClickCallback;
        this.onItemClickCallbackCancel = onItemClickCallbackCancel;
        this.bookingDTOArrayList = bookingDTOArrayList;
        appSession = new AppSession(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_bookings, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        BookingDTO.Data bookingDTO = bookingDTOArrayList.get(position);

        holder.tvVehicleType.setText(bookingDTO.getSub_vehicle());
        holder.tvPickUp.setText(bookingDTO.getPickuplocation());
        holder.tvDropOff.setText(bookingDTO.getDropofflocation());
        holder.tvDate.setText(bookingDTO.getDate());
        holder.tvTime.setText(bookingDTO.getTime());

        // Status matching ignores case. "Open" shows cancel; "Offer Accepted" and "In Progress"
        // get their own colours; any other value, including null, gets the time colour. Every
        // branch sets the cancel visibility so a recycled card never keeps a stale button.
        if (bookingDTO.getStatus() != null && bookingDTO.getStatus().equalsIgnoreCase("Open")) {
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.open_text_color));
            holder.tv_cancel.setVisibility(View.VISIBLE);
        } else if (bookingDTO.getStatus() != null && bookingDTO.getStatus().equalsIgnoreCase("Offer Accepted")) {
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.offer_accepted_color));
            holder.tv_cancel.setVisibility(View.GONE);
        } else if (bookingDTO.getStatus() != null && bookingDTO.getStatus().equalsIgnoreCase("In Progress")) {
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.inprogress_text_color));
            holder.tv_cancel.setVisibility(View.GONE);
        } else {
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.time_text_color));
            holder.tv_cancel.setVisibility(View.GONE);
        }

        // The status text is set after the colour, so the displayed word always matches the branch
        // taken above.
        holder.tvStatus.setText(bookingDTO.getStatus());
        // set the click listener
        holder.tv_click.setOnClickListener(new OnItemClickListener(position, onItemClickCallback));
        // Listeners are replaced on every bind so a recycled holder reports its current position,
        // not the one it was first bound to.
        holder.tv_cancel.setOnClickListener(new OnItemClickListener(position, onItemClickCallbackCancel));

        // A null, empty or failed image URL falls back to the round car drawable.
        Picasso.with(context).load(TextUtils.isEmpty(bookingDTO.getImg()) ? null : bookingDTO.getImg()).placeholder(R.drawable.car_s_round).error(R.drawable.car_s_round).into(holder.ivVehicleType);

    }

    @Override
    public int getItemCount() {
        return bookingDTOArrayList.size();
    }

    /**
     * Holds the card's views, looked up once when the holder is created.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvVehicleType, tvPickUp, tvDropOff, tvDate, tvTime, tvStatus, tv_click,tv_cancel;
        private ImageViewCircular ivVehicleType;

        public ViewHolder(View view) {
            super(view);

            tvVehicleType = (TextView) view.findViewById(R.id.tv_vehicle_type);
            tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
            tvPickUp = (TextView) view.findViewById(R.id.tv_pickup_location);
            tvDropOff = (TextView) view.findViewById(R.id.tv_drop_off_location);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvStatus = (TextView) view.findViewById(R.id.tv_booking_status);
            tv_click = (TextView) view.findViewById(R.id.tv_click);
            ivVehicleType = (ImageViewCircular) view.findViewById(R.id.iv_vehicle_type);

        }
    }
}
