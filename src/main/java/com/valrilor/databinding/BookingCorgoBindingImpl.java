/*
 * Concrete booking_corgo binding. The four view ids map to slots 1 to 4, mapBindings fills a
 * 5-slot array from the inflated tree, and the private constructor casts those slots into
 * BookingCorgoBinding's fields. The layout has no variables or observables, so the dirty flag only
 * records that a pass is pending, and executeBindings clears it without touching any view.
 */
package com.valrilor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrilor.R;

/**
 * Binding for booking_corgo; index 0 is the LinearLayout root, 1 the pickup TextView, 2 the drop
 * TextView, 3 the vehicle type RecyclerView, 4 the next Button.
 */
public class BookingCorgoBindingImpl extends BookingCorgoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers start at 1 because slot 0 is taken by the root.
        sViewsWithIds.put(R.id.tv_pickup, 1);
        sViewsWithIds.put(R.id.tv_drop, 2);
        sViewsWithIds.put(R.id.rv_vehicle, 3);
        sViewsWithIds.put(R.id.btn_next, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BookingCorgoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four views with ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BookingCorgoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: slot 4 to
        // btnNext, 3 to rvVehicle, 2 to tvDrop, 1 to tvPickup; a cast that does not match the
        // view's type throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag has served mapBindings; clearing it leaves setRootTag to record
        // this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the scheduled pass sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since no variable or observable can mark any part of the
                // layout dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means a pass is pending; the initial all-ones value counts as pending
            // until invalidateAll sets it to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout defines no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass has nothing to write, so it only clears the flag under the lock shared with
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change leads to a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
