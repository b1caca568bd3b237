/*
 * Lists the vehicles offered for a trip, one card per AllDriverList entry, showing the name, size,
 * load limit, engine size, distance, fare and a photo. Tapping the card's booknow view passes that
 * entry's ids, name, distance and fare to the CallDriver given to the constructor.
 */
package com.valrilor.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valrilor.R;
import com.valrilor.dto.AllDriverList;
import com.valrilor.fragments.GetVehicle;
import com.valrilor.utils.AppConstants;
import com.valrilor.utils.CallDriver;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DriverVehicleAdapter extends RecyclerView.Adapter<DriverVehicleAdapter.ViewHolder> implements AppConstants {

    private Context context;
    private List<AllDriverList> vehicleList;
    CallDriver callDriver;

    public DriverVehicleAdapter(Context context, List<AllDriverList> vehicleList,CallDriver callDriver) {
        this.context = context;
        this.vehicleList = vehicleList;
        this.callDriver = callDriver;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.driver_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        // Declared final so the click listener below uses this row's entry, captured at bind time.
        final AllDriverList data=vehicleList.get(position);


        holder.name.setText(data.getVName());
        holder.vehicle_size.setText(data.getVehicle_size());
        // Units are appended as text; a limit of 500 shows as "500 KG", and a distance of 12 shows
        // as "12 KM".
        holder.kg.setText(data.getVLimit()+" KG");
        holder.cc.setText(data.getVCc()+" CC");
        holder.km.setText(data.getDistance()+" KM");
        // Log.d throws a NullPointerException on a null message, so the id is logged as text.
        Log.d("kilometeruis",String.valueOf(data.getMainVehicleTypeId()));
        // The fare is shown prefixed with the currency label "Ksh".
        holder.fare.setText("Ksh "+data.getTotalFair());


        // The image URL is the base path in GetVehicle.img_url joined to the entry's image name.
        // fit() waits until the view is measured, then scales and crops the image to its size.
        Picasso.with(context).load(GetVehicle.img_url+data.getVImage()).fit().
                centerCrop().
                placeholder(R.drawable.docs_placeholder).
                error(R.drawable.docs_placeholder).

                into(holder.image);

holder.booknow.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {

        // The argument order matters to CallDriver: type id, name, distance, fare as text, the
        // name twice more, the type id again, then the main vehicle type id.
        callDriver.callDriver(data.getVehicleTypeId(),data.getVName(),
                data.getDistance(),String.valueOf(data.getTotalFair()),
                data.getVName(),
                data.getVName(),data.getVehicleTypeId(),data.getMainVehicleTypeId());
    }
});

    }

    @Override
    public int getItemCount() {
        return vehicleList.size();
    }

    /**
     * Holds the card's views, looked up once per inflated layout.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private TextView name;
        private TextView vehicle_size;
        private TextView kg;
        private TextView cc;
        private TextView km;
        private TextView fare;
        private CardView card;
        private TextView booknow;

        public ViewHolder(View view) {
            super(view);

            image = (ImageView) view.findViewById(R.id.image);
            name = (TextView) view.findViewById(R.id.name);
            vehicle_size = (TextView) view.findViewById(R.id.vehicle_size);
            kg = (TextView) view.findViewById(R.id.kg);
            cc = (TextView) view.findViewById(R.id.cc);
            km = (TextView) view.findViewById(R.id.km);
            fare = (TextView) view.findViewById(R.id.fare);
            card = (CardView) view.findViewById(R.id.card);
            booknow = (TextView) view.findViewById(R.id.booknow);

        }
    }
}
