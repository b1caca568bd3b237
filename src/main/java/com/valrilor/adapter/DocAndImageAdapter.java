/*
 * Shows a list of picked document entries as thumbnails. Each entry is a map whose "name" gives
 * its kind and whose "value" Glide loads when the kind is "jpg". A flag fixed at construction
 * decides whether every thumbnail carries a close icon, and tapping that icon reports the row
 * position to the callback so the caller can remove the entry.
 */
package com.valrilor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valrilor.R;
import com.valrilor.utils.AppConstants;
import com.valrilor.utils.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;

public class DocAndImageAdapter extends RecyclerView.Adapter<DocAndImageAdapter.ViewHolder> implements AppConstants {

    private Context context;
    /**
     * Each map is expected to carry "name" and "value" keys.
     */
    private ArrayList<HashMap<String, String>> stringArrayList;
    private OnItemClickListener.OnItemClickCallback onItemClickCallback;
    private OnItemClickListener.OnItemClickCallback onItemClickCallbackPreview;
    /**
     * Set only by the constructor, so all rows share the same close-icon visibility.
     */
    private boolean crossStatus = false;

    public DocAndImageAdapter(Context context, ArrayList<HashMap<String, String>> stringArrayList, OnItemClickListener.OnItemClickCallback onItemClickCallback, boolean crossStatus) {
        this.context = context;
        this.onItemClickCallback = onItemClickCallback;
        this.stringArrayList = stringArrayList;
        this.crossStatus = crossStatus;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_vehicle, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Each bind builds options that crop to 150 by 150 pixels and show the document
        // placeholder both while loading and on error.
        RequestOptions myOptions = new RequestOptions();
        myOptions.centerCrop();
        myOptions.override(150, 150);
        myOptions.placeholder(R.drawable.docs_placeholder);
        myOptions.error(R.drawable.docs_placeholder);
        //set image when select photo
        if (stringArrayList.get(position) != null &&  stringArrayList.get(position).get("name").equals("jpg")) {


            Glide.with(context).setDefaultRequestOptions(myOptions)
                    .load(stringArrayList.get(position).get("value"))
                    .into(holder.ivKYC);

        } else {
            Glide.with(context).setDefaultRequestOptions(myOptions)
                    .load(R.drawable.docs_placeholder)
                    .into(holder.ivKYC);
        }

        // show the cross only when removing is allowed
        if (crossStatus) {
            holder.ivClose.setVisibility(View.VISIBLE);
        } else {
            holder.ivClose.setVisibility(View.GONE);
        }
        // call when click on cross
        holder.ivClose.setOnClickListener(new OnItemClickListener(position, onItemClickCallback));
    }

    @Override
    public int getItemCount() {
        return stringArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        // preview cancel image view
        private ImageView ivClose;
        // view image
        private ImageView ivKYC;

        public ViewHolder(View view) {
            super(view);

            ivClose = (ImageView) view.findViewById(R.id.iv_first_close);
            ivKYC = (ImageView) view.findViewById(R.id.iv_first);

        }
    }
}
