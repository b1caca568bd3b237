/*
 * Pages through full-screen, zoomable PhotoView images in a ViewPager. Each page is built from a
 * JSON string in the list whose "img" field holds a Base64 image. instantiateItem creates a page
 * and destroyItem removes it, and the view itself serves as the page key.
 */
package com.valrilor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.valrilor.utils.OnItemClickListener;

import java.util.List;

import org.json.JSONObject;

import uk.co.senab.photoview.PhotoView;

/**
 * This class is adapter for zoom image view
 */
public class FullScreenImageAdapter extends PagerAdapter {
    private List<String> _imagePaths;
    private LayoutInflater inflater;
    private Context context;
    private OnItemClickListener.OnItemClickCallback onItemClickCross;

    public FullScreenImageAdapter(Context context, List<String> imagePaths, OnItemClickListener.OnItemClickCallback onItemClickCross) {
        this.context = context;
        this._imagePaths = imagePaths;
        this.onItemClickCross = onItemClickCross;
    }

    @Override
    public int getCount() {
        return this._imagePaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity is enough to match a page with
        // its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        PhotoView imgDisplay = new PhotoView(this.context);
        // each entry is a JSON object holding the Base64 image under "img"
        try {
            // A malformed JSON string, a missing "img" key or bad Base64 is caught, and the page
            // is still added, just without an image.
            JSONObject jsonObject = new JSONObject(_imagePaths.get(position));
            byte[] decodedString = Base64.decode(jsonObject.getString("img"), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            imgDisplay.setImageBitmap(decodedByte);
        }catch (Exception e){
            e.printStackTrace();
        }

        // The zoomable view fills the page.
        container.addView(imgDisplay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return imgDisplay;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added and returned.
        container.removeView((View) object);

    }

}
