/*
 * Binds the views of the `offer_acceptedbydiver` layout. A static table gives each of 44 ids a
 * fixed slot, `mapBindings` fills an array of 45 from the inflated tree, and each slot is cast and
 * passed to `OfferAcceptedbydiverBinding`'s constructor in that class's parameter order. There are
 * no variables or observed fields, so `invalidateAll` sets the dirty flag to 1 and
 * `executeBindings` clears it to 0. `hasPendingBindings` reads that flag under the object's lock.
 */
package com.valrilor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrilor.R;

public class OfferAcceptedbydiverBindingImpl extends OfferAcceptedbydiverBinding {

    /**
     * Null because the layout has no included sub-layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table with slots 1 to 44 and slot 0 kept for the root `ScrollView`. The array
     * length given to `mapBindings` is one more than the highest slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots follow the order of the ids here; changing an entry means changing the matching
        // `bindings[]` index in the constructor.
        sViewsWithIds.put(R.id.ll_profile, 1);
        sViewsWithIds.put(R.id.iv_profile, 2);
        sViewsWithIds.put(R.id.ratingBar, 3);
        sViewsWithIds.put(R.id.tv_user_name, 4);
        sViewsWithIds.put(R.id.tv_offer, 5);
        sViewsWithIds.put(R.id.ll_track, 6);
        sViewsWithIds.put(R.id.btn_track, 7);
        sViewsWithIds.put(R.id.btn_message, 8);
        sViewsWithIds.put(R.id.btn_message_user, 9);
        sViewsWithIds.put(R.id.cv_address, 10);
        sViewsWithIds.put(R.id.tv_pickup_location, 11);
        sViewsWithIds.put(R.id.tv_drop_off_location, 12);
        sViewsWithIds.put(R.id.ll_vehicle_type, 13);
        sViewsWithIds.put(R.id.tv_vehicle_type, 14);
        sViewsWithIds.put(R.id.ll_vehicle_km, 15);
        sViewsWithIds.put(R.id.tv_vehicle_km, 16);
        sViewsWithIds.put(R.id.ll_vehicle_fare, 17);
        sViewsWithIds.put(R.id.tv_vehicle_fare, 18);
        sViewsWithIds.put(R.id.iv_minus, 19);
        sViewsWithIds.put(R.id.tv_person, 20);
        sViewsWithIds.put(R.id.iv_plus, 21);
        sViewsWithIds.put(R.id.iv_assembly, 22);
        sViewsWithIds.put(R.id.iv_fragile, 23);
        sViewsWithIds.put(R.id.ll_image_capture, 24);
        sViewsWithIds.put(R.id.ll_camera, 25);
        sViewsWithIds.put(R.id.ll_image_show, 26);
        sViewsWithIds.put(R.id.iv_first, 27);
        sViewsWithIds.put(R.id.iv_first_close, 28);
        sViewsWithIds.put(R.id.iv_second, 29);
        sViewsWithIds.put(R.id.iv_second_close, 30);
        sViewsWithIds.put(R.id.iv_third, 31);
        sViewsWithIds.put(R.id.iv_third_close, 32);
        sViewsWithIds.put(R.id.rv_images, 33);
        sViewsWithIds.put(R.id.et_note, 34);
        sViewsWithIds.put(R.id.tv_rate_text, 35);
        sViewsWithIds.put(R.id.ll_rate, 36);
        sViewsWithIds.put(R.id.rb_driver, 37);
        sViewsWithIds.put(R.id.tv_rate, 38);
        sViewsWithIds.put(R.id.tv_review_text, 39);
        sViewsWithIds.put(R.id.et_review_delivery, 40);
        sViewsWithIds.put(R.id.ll_offer_quotes, 41);
        sViewsWithIds.put(R.id.et_offer_quotes, 42);
        sViewsWithIds.put(R.id.btn_offer_accepted, 43);
        sViewsWithIds.put(R.id.btn_delivery, 44);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * 45 is the array length: the root at slot 0 plus the 44 ids above.
     */
    public OfferAcceptedbydiverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private OfferAcceptedbydiverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order. For example
        // `btn_delivery` is slot 44, so `bindings[44]` becomes the first argument, `btnDelivery`,
        // and `btn_track` at slot 7 is fifth. A wrong cast type throws `ClassCastException` here.
        // The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[44]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[43]
            , (android.widget.Button) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.EditText) bindings[34]
            , (android.widget.TextView) bindings[42]
            , (android.widget.EditText) bindings[40]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (com.valrilor.utils.ImageViewCircular) bindings[2]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RatingBar) bindings[3]
            , (android.widget.RatingBar) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            );
        // The root at slot 0 is held only in this class, since the parent declares no field for
        // it.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so a later lookup on that view finds this instance.
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 1 is ever set. The lock keeps this write consistent with `hasPendingBindings`
        // and `executeBindings`.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Defers the work to a later `executeBindings` call; until then `hasPendingBindings`
        // returns true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores the id and value, stores nothing, and returns true for every call.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
