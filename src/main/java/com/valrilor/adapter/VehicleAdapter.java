/*
 * Shows DriverList entries as tappable icon-and-name rows and keeps a single highlighted
 * selection. A tap on an icon reports that entry's main vehicle type id, weight and name to the
 * VehicleClick. It then stores the row's position as the selection in index and calls
 * notifyDataSetChanged, so every row rebinds and repaints. Before any tap, index is 0, so the
 * first row starts highlighted.
 */
package com.valrilor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrilor.R;
import com.valrilor.dto.DriverList;
import com.valrilor.utils.AppConstants;
import com.valrilor.utils.AppSession;
import com.valrilor.utils.VehicleClick;
import com.squareup.picasso.Picasso;

import java.util.List;

public class VehicleAdapter extends RecyclerView.Adapter<VehicleAdapter.ViewHolder> implements AppConstants {

    private Context context;
    private List<DriverList> vehicleTypeList;
    private AppSession appSession;
    VehicleClick vehicleClick;

    public VehicleAdapter(Context context, List<DriverList> vehicleTypeList, VehicleClick vehicleClick) {

        this.context = context;
        this.vehicleTypeList = vehicleTypeList;
        this.vehicleClick = vehicleClick;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vehiclelist, parent, false);
        return new ViewHolder(view);
    }

    // index is the selected item, highlighted on bind
    int index = 0;
    /**
     * Set to the row's position on every bind and on every tap, and the highlight check reads it
     * straight after it is set.
     */
    int pos = -1;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        DriverList data = vehicleTypeList.get(position);

        holder.name.setText(data.getName());

        // fit() scales the icon to the ImageView's measured size, so Picasso waits for the view to
        // be laid out before decoding, and docs_placeholder shows while loading and on failure.
        Picasso.with(context).load(data.getIcon()).fit().centerCrop().placeholder(R.drawable.docs_placeholder).error(R.drawable.docs_placeholder).into(holder.image);
        pos = position;
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getWeight() fills both the second and the third argument.
                vehicleClick.vehicleClick(data.getMainVehicleTypeId(),data.getWeight(),data.getWeight(),data.getName());

                // position is the value captured at this bind, so tapping row 2 sets index to 2.
                pos = position;
                index = pos;
                // Rebinds every row, so the old selection loses its highlight and the new one
                // gains it.
                notifyDataSetChanged();
            }
        });

        // pos equals position here, so this compares the selection with the current row: with
        // index 2, only row 2 gets vehicle_bg_selected and the coloured text, and every other row
        // gets the plain background and black text.
        if (index == pos) {
            holder.linear.setBackground(context.getResources().getDrawable(R.drawable.vehicle_bg_selected));
            holder.name.setTextColor(Color.parseColor("#CC015D75"));
        } else {
            holder.linear.setBackground(context.getResources().getDrawable(R.drawable.vehicle_bg));
            holder.name.setTextColor(Color.parseColor("#000000"));
        }

    }

    @Override
    public int getItemCount() {
        return vehicleTypeList.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private ImageView image;
        private LinearLayout linear;

        public ViewHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.name);
            image = itemView.findViewById(R.id.image);
            linear = itemView.findViewById(R.id.linear);


        }
    }
}
