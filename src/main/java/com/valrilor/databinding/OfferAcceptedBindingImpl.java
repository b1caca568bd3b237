/*
 * Binds the views of a scrolling layout. A static table gives each of 45 view ids a fixed slot,
 * `mapBindings` scans the inflated tree into an array by those slots, and each slot is cast and
 * passed to the parent constructor as a named field. No variables or observable fields are bound,
 * so the rebind cycle of `invalidateAll`, `requestRebind` and `executeBindings` only moves the
 * dirty flag from 1 to 0. `hasPendingBindings` reads that same flag under the object's lock, so it
 * reports true from construction until the first `executeBindings` run.
 */
package com.valrilor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrilor.R;

public class OfferAcceptedBindingImpl extends OfferAcceptedBinding {

    /**
     * Null because the layout has no included sub-layouts, so `mapBindings` has no include entries
     * to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root
     * `ScrollView`, so the ids fill slots 1 to 45 with no gaps, and the length passed to
     * `mapBindings` must be one more than the highest slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_profile, 1);
        sViewsWithIds.put(R.id.iv_profile, 2);
        sViewsWithIds.put(R.id.ratingBar, 3);
        sViewsWithIds.put(R.id.tv_user_name, 4);
        sViewsWithIds.put(R.id.tv_offer, 5);
        // `calltodriver` sits at slot 6 and is cast to `ImageView` below. Inserting or removing an
        // id here means renumbering every later slot and every matching `bindings[]` index in the
        // constructor.
        sViewsWithIds.put(R.id.calltodriver, 6);
        sViewsWithIds.put(R.id.ll_track, 7);
        sViewsWithIds.put(R.id.btn_track, 8);
        sViewsWithIds.put(R.id.btn_message, 9);
        sViewsWithIds.put(R.id.btn_message_user, 10);
        sViewsWithIds.put(R.id.cv_address, 11);
        sViewsWithIds.put(R.id.tv_pickup_location, 12);
        sViewsWithIds.put(R.id.tv_drop_off_location, 13);
        sViewsWithIds.put(R.id.ll_vehicle_type, 14);
        sViewsWithIds.put(R.id.tv_vehicle_type, 15);
        sViewsWithIds.put(R.id.ll_vehicle_km, 16);
        sViewsWithIds.put(R.id.tv_vehicle_km, 17);
        sViewsWithIds.put(R.id.ll_vehicle_fare, 18);
        sViewsWithIds.put(R.id.tv_vehicle_fare, 19);
        sViewsWithIds.put(R.id.iv_minus, 20);
        sViewsWithIds.put(R.id.tv_person, 21);
        sViewsWithIds.put(R.id.iv_plus, 22);
        sViewsWithIds.put(R.id.iv_assembly, 23);
        sViewsWithIds.put(R.id.iv_fragile, 24);
        sViewsWithIds.put(R.id.ll_image_capture, 25);
        sViewsWithIds.put(R.id.ll_camera, 26);
        sViewsWithIds.put(R.id.ll_image_show, 27);
        sViewsWithIds.put(R.id.iv_first, 28);
        sViewsWithIds.put(R.id.iv_first_close, 29);
        sViewsWithIds.put(R.id.iv_second, 30);
        sViewsWithIds.put(R.id.iv_second_close, 31);
        sViewsWithIds.put(R.id.iv_third, 32);
        sViewsWithIds.put(R.id.iv_third_close, 33);
        sViewsWithIds.put(R.id.rv_images, 34);
        sViewsWithIds.put(R.id.et_note, 35);
        sViewsWithIds.put(R.id.tv_rate_text, 36);
        sViewsWithIds.put(R.id.ll_rate, 37);
        sViewsWithIds.put(R.id.rb_driver, 38);
        sViewsWithIds.put(R.id.tv_rate, 39);
        sViewsWithIds.put(R.id.tv_review_text, 40);
        sViewsWithIds.put(R.id.et_review_delivery, 41);
        sViewsWithIds.put(R.id.ll_offer_quotes, 42);
        sViewsWithIds.put(R.id.et_offer_quotes, 43);
        sViewsWithIds.put(R.id.btn_offer_accepted, 44);
        sViewsWithIds.put(R.id.btn_delivery, 45);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * 46 is the array length: slot 0 plus the 45 ids in the table. The filled array goes straight
     * to the private constructor.
     */
    public OfferAcceptedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private OfferAcceptedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. Arguments follow the parent
        // constructor's parameter order, not slot order. For example `tv_offer` is slot 5, so
        // `bindings[5]` is passed as a `TextView` in the `tvOffer` position. A view whose real
        // type differs from its cast throws `ClassCastException` while the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[45]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[44]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.EditText) bindings[35]
            , (android.widget.TextView) bindings[43]
            , (android.widget.EditText) bindings[41]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (com.valrilor.utils.ImageViewCircular) bindings[2]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RatingBar) bindings[3]
            , (android.widget.RatingBar) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            );
        // Slot 0 is the root `ScrollView`. It is held only here because the parent has no field
        // for it.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, so a later bind or `getBinding` on that view
        // returns this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind before the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards `mDirtyFlags`, which `hasPendingBindings` and `executeBindings` also
        // touch. Bit 1 is the only bit ever set.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to run `executeBindings` later; the flag stays 1 until that run.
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
     * Ignores both the id and the value, stores nothing, and returns true for every call.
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
