/*
 * Turns the inflated order review layout into a filled ActivityReviewOrderSummaryBinding.
 * Twenty-three view ids map to slots 1 to 23, the framework fills a twenty-four-slot array by
 * walking the tree, and the constructor casts every slot and passes it up in the parent's
 * parameter order. The root lands in slot 0 and becomes the parent's main field, so no separate
 * root field is kept. No variables or observed fields exist, so the dirty-flag word only moves
 * between set and cleared.
 */
package com.alranix.citizenchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alranix.citizenchat.R;

public class ActivityReviewOrderSummaryBindingImpl extends ActivityReviewOrderSummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots are numbered in this registration order, starting at 1, with slot 0 kept for the
        // root. Adding an id here also means raising the array size passed to mapBindings and
        // casting the new slot in the constructor.
        sViewsWithIds.put(R.id.error_layout, 1);
        sViewsWithIds.put(R.id.erroricon, 2);
        sViewsWithIds.put(R.id.cart_error_txt, 3);
        sViewsWithIds.put(R.id.MageNative_line, 4);
        sViewsWithIds.put(R.id.clApplyCoupon, 5);
        sViewsWithIds.put(R.id.tvApplyCoupon, 6);
        sViewsWithIds.put(R.id.MageNative_expandxlose, 7);
        sViewsWithIds.put(R.id.MageNative_couponcode, 8);
        sViewsWithIds.put(R.id.MageNative_applycoupantag, 9);
        sViewsWithIds.put(R.id.MageNative_applycoupan, 10);
        sViewsWithIds.put(R.id.pricelayout, 11);
        sViewsWithIds.put(R.id.MageNative_count, 12);
        sViewsWithIds.put(R.id.cart_recycler, 13);
        sViewsWithIds.put(R.id.cvShippingmethod, 14);
        sViewsWithIds.put(R.id.shippingMethodText, 15);
        sViewsWithIds.put(R.id.rvVendorShipMethod, 16);
        sViewsWithIds.put(R.id.selectedPaymentMethodCV, 17);
        sViewsWithIds.put(R.id.paymentMethodText, 18);
        sViewsWithIds.put(R.id.rvPayMethod, 19);
        sViewsWithIds.put(R.id.bottombar, 20);
        sViewsWithIds.put(R.id.grandamount, 21);
        sViewsWithIds.put(R.id.grandtotaltext, 22);
        sViewsWithIds.put(R.id.MageNative_checkout, 23);
    }

    public ActivityReviewOrderSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-four slots: the twenty-three ids above plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public ActivityReviewOrderSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters, not the slots. Slot 10 goes first and slot 23
        // third, and the root in slot 0 is the seventeenth argument, which becomes main.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            );
        // main is the root view, so its tag is cleared through the parent's field rather than a
        // private root field.
        this.main.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so the first executeBindings runs after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. Before the constructor's invalidateAll the field
            // holds all ones; after it, one bit stays set until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id and keeps nothing, since there is no variable to store.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // this layout declares no variables
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
