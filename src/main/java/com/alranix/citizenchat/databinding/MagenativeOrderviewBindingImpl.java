/*
 * Resolves every id'd view of the scrollable layout in one pass through mapBindings and fills the
 * fields of MagenativeOrderviewBinding. The root NestedScrollView sits in slot 0 and the 36 ids
 * fill slots 1 to 36. There are no variables or observable fields, so the binding cycle only
 * tracks one dirty flag. invalidateAll sets the flag and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is set.
 */
package com.alranix.citizenchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alranix.citizenchat.R;

public class MagenativeOrderviewBindingImpl extends MagenativeOrderviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with its slot. The slot numbers must stay unique and within 1
        // to 36, or a slot the constructor reads would stay null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.orderInfo_layout, 1);
        sViewsWithIds.put(R.id.MageNative_OrderId, 2);
        sViewsWithIds.put(R.id.MageNative_Order_date, 3);
        sViewsWithIds.put(R.id.line1, 4);
        sViewsWithIds.put(R.id.orderAddress_layout, 5);
        sViewsWithIds.put(R.id.label, 6);
        sViewsWithIds.put(R.id.MageNative_ship_to, 7);
        sViewsWithIds.put(R.id.MageNative_street, 8);
        sViewsWithIds.put(R.id.MageNative_City, 9);
        sViewsWithIds.put(R.id.MageNative_State, 10);
        sViewsWithIds.put(R.id.MageNative_Pincode, 11);
        sViewsWithIds.put(R.id.MageNative_Country, 12);
        sViewsWithIds.put(R.id.MageNative_Mobile, 13);
        sViewsWithIds.put(R.id.shipPayInfo_layout, 14);
        sViewsWithIds.put(R.id.items_icon, 15);
        sViewsWithIds.put(R.id.items_text, 16);
        sViewsWithIds.put(R.id.items_text_value, 17);
        sViewsWithIds.put(R.id.shipped_icon, 18);
        sViewsWithIds.put(R.id.MageNative_shipping_text, 19);
        sViewsWithIds.put(R.id.MageNative_method, 20);
        sViewsWithIds.put(R.id.orderedItemView, 21);
        sViewsWithIds.put(R.id.totalItem, 22);
        sViewsWithIds.put(R.id.orders_recycler, 23);
        sViewsWithIds.put(R.id.priceSection, 24);
        sViewsWithIds.put(R.id.MageNative_subtotal_text, 25);
        sViewsWithIds.put(R.id.MageNative_Subtotal, 26);
        sViewsWithIds.put(R.id.MageNative_Shipping_Charges_txt, 27);
        sViewsWithIds.put(R.id.MageNative_Shipping_Charges, 28);
        sViewsWithIds.put(R.id.MageNative_Tax_amount_txt, 29);
        sViewsWithIds.put(R.id.MageNative_Tax_amount, 30);
        sViewsWithIds.put(R.id.MageNative_Discount_Charges_txt, 31);
        sViewsWithIds.put(R.id.MageNative_Discount, 32);
        sViewsWithIds.put(R.id.line7, 33);
        sViewsWithIds.put(R.id.MageNative_Grand_Total_txt, 34);
        sViewsWithIds.put(R.id.MageNative_Grand_Total, 35);
        sViewsWithIds.put(R.id.reorder_btn, 36);
    }
    /**
     * A value of -1 sets every bit, so the binding is pending from creation; the constructor's
     * invalidateAll then sets it to exactly 1.
     */
    private long mDirtyFlags = -1L;

    public MagenativeOrderviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty-seven slots cover the root plus the 36 ids in the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    public MagenativeOrderviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to fit the parameter order. For example, slot 9 (id
        // MageNative_City) goes first as MageNativeCity, and slot 0, the root, goes seventh as
        // MageNativeMainScrollView. Each cast must match the layout's view class, or a
        // ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatButton) bindings[36]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            );
        // The root is reached through the field that super just set. Its tag is cleared, and
        // setRootTag then stores this binding on root so it can be found from that view.
        this.MageNativeMainScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than binding inline, which is why the
        // flag, not the views, records the pending work.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no observable fields are registered, so no field change
        // ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind step; hasPendingBindings returns false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
