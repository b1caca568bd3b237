/*
 * Binds a list of BookingDTO.Data entries to RecyclerView rows inflated from
 * list_item_current_bookings, one row per entry. Each row shows the vehicle type, pickup and
 * drop-off, date, time, quote offer, completed-job count, driver name, star rating and driver
 * picture. The list is kept by reference, so getItemCount and each bind read its current contents,
 * and callers must still notify the adapter after changing it. Three callbacks are held apart: one
 * for a tap on the driver picture, one for accept and one for reject. Each is reached through an
 * OnItemClickListener that carries the row's position.
 */
package com.valrilor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valrilor.R;
import com.valrilor.dto.BookingDTO;
import com.valrilor.utils.ImageViewCircular;
import com.valrilor.utils.OnItemClickListener;

import java.util.ArrayList;

public class QuoteAdapter extends RecyclerView.Adapter<QuoteAdapter.ViewHolder> {
    private Context context;
    private ArrayList<BookingDTO.Data> bookingDTOArrayList;
    /**
     * Each of the three callbacks is wrapped in a fresh OnItemClickListener at every bind, so the
     * position it receives is that of the row's latest bind: this one for the picture, the next
     * two for accept and reject.
     */
    private OnItemClickListener.OnItemClickCallback onItemClickCallback;
    private OnItemClickListener.OnItemClickCallback onItemClickCallbackAccept;
    private OnItemClickListener.OnItemClickCallback onItemClickCallbackReject;

    public QuoteAdapter(Context context, ArrayList<BookingDTO.Data> bookingDTOArrayList, OnItemClickListener.OnItemClickCallback onItemClickCallback, OnItemClickListener.OnItemClickCallback onItemClickCallbackAccept, OnItemClickListener.OnItemClickCallback onItemClickCallbackReject) {

        this.context = context;
        this.onItemClickCallback = onItemClickCallback;
        this.onItemClickCallbackAccept = onItemClickCallbackAccept;
        this.onItemClickCallbackReject = onItemClickCallbackReject;
        this.bookingDTOArrayList = bookingDTOArrayList;
    }

    @NonNull
    @Override
    public QuoteAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself, while
        // passing parent still lets the layout's own layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_current_bookings, parent, false);
        return new QuoteAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuoteAdapter.ViewHolder holder, int position) {

        // position runs from 0 to getItemCount() - 1, so the list must not shrink without a
        // matching notify call, or get throws IndexOutOfBoundsException.
        BookingDTO.Data data = bookingDTOArrayList.get(position);

        holder.tvVehicleType.setText(data.getVehicletype());
        holder.tvPickUp.setText(data.getPickuplocation());
        holder.tvDropOff.setText(data.getDropofflocation());
        holder.tvDate.setText(data.getDate());
        holder.tvTime.setText(data.getTime());
        holder.tvOffer.setText(data.getQuoteoffer());
        // The count is joined to the suffix as text, so for example 12 becomes "12 Jobs Done".
        holder.tvJobs.setText(data.getCompleteddelvery() + " Jobs Done");
        holder.tvName.setText(data.getDrivername());

        // A null or empty rating shows no stars, so a recycled row keeps none of the previous row's.
        if (data.getRating()!=null && !data.getRating().equals("")){
            // A numeric string such as "4.5" fills four and a half stars, while any other
            // non-empty text makes parseFloat throw NumberFormatException.
            float rating = Float.parseFloat(data.getRating());
            holder.ratingBar.setRating(rating);
        } else {
            holder.ratingBar.setRating(0);
        }

        // New options are built on each bind: crop to fill, decode at 150 by 150 pixels, and show
        // the user drawable while loading and again when the load fails or the picture URL is
        // null.
        RequestOptions requestOptions = new RequestOptions();

        requestOptions.centerCrop();
        requestOptions.override(150,150);
        requestOptions.placeholder(R.drawable.user);
        requestOptions.error(R.drawable.user);

        // These options become the defaults of the RequestManager for this context before the load
        // is started into ivProfile.
        Glide.with(context).setDefaultRequestOptions(requestOptions).load(data.getDriverProfilePic())
                .into(holder.ivProfile);

        // Listeners are replaced on each bind because holders are reused across rows, and without
        // this a recycled row would report the previous row's position.
        holder.ivProfile.setOnClickListener(new OnItemClickListener(position, onItemClickCallback));
        holder.tvAccept.setOnClickListener(new OnItemClickListener(position, onItemClickCallbackAccept));
        holder.tvReject.setOnClickListener(new OnItemClickListener(position, onItemClickCallbackReject));
    }

    @Override
    public int getItemCount() {
        return bookingDTOArrayList.size();
    }

    /**
     * Looks up each child view once, when a row is inflated, so binds reuse the references instead
     * of searching the view tree again.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvVehicleType;
        private TextView tvPickUp;
        private TextView tvDropOff;
        private TextView tvDate;
        private TextView tvTime;
        private TextView tvJobs;
        private TextView tvName;
        private TextView tvOffer;
        private TextView tvAccept;
        private TextView tvReject;
        private RatingBar ratingBar;
        private ImageViewCircular ivProfile;

        public ViewHolder(View itemView) {
            super(itemView);

            tvVehicleType = itemView.findViewById(R.id.tv_vehicle_type);
            tvPickUp = itemView.findViewById(R.id.tv_pickup_location);
            tvDropOff = itemView.findViewById(R.id.tv_drop_off_location);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvJobs = itemView.findViewById(R.id.tv_jobs);
            tvName = itemView.findViewById(R.id.tv_name);
            tvOffer = itemView.findViewById(R.id.tv_offer);
            tvAccept = itemView.findViewById(R.id.tv_accept);
            tvReject = itemView.findViewById(R.id.tv_reject);
            ratingBar = itemView.findViewById(R.id.ratingBar);
            ivProfile = itemView.findViewById(R.id.iv_profile);
        }
    }
}
