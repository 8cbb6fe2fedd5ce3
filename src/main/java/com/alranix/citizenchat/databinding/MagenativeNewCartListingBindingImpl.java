/*
 * Binds a cart listing layout that declares no data variables, so its only work is to find the
 * root and twenty views with ids once and hand them to the superclass as typed fields. The
 * constructor that takes a root calls mapBindings, which fills an Object array using
 * sViewsWithIds. The second constructor casts each slot into place. After that the dirty flag only
 * records whether the single scheduled rebind has run, and executeBindings just clears it.
 */
package com.alranix.citizenchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alranix.citizenchat.R;

public class MagenativeNewCartListingBindingImpl extends MagenativeNewCartListingBinding  {

    /**
     * There are no included layouts, so mapBindings only has to match the ids listed in
     * sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, which
        // is why the slots run from 1 to 20 and mapBindings is given a size of 21.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.couponheader, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.couponcodetext, 3);
        sViewsWithIds.put(R.id.MageNative_line, 4);
        sViewsWithIds.put(R.id.MageNative_countsection, 5);
        sViewsWithIds.put(R.id.MageNative_count, 6);
        sViewsWithIds.put(R.id.MageNativeClearCartSection, 7);
        sViewsWithIds.put(R.id.line2, 8);
        sViewsWithIds.put(R.id.cart_recycler, 9);
        sViewsWithIds.put(R.id.footer_layout, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.show_coupon, 12);
        sViewsWithIds.put(R.id.MageNative_couponcode, 13);
        sViewsWithIds.put(R.id.MageNative_applycoupantag, 14);
        sViewsWithIds.put(R.id.MageNative_applycoupan, 15);
        sViewsWithIds.put(R.id.allprices, 16);
        sViewsWithIds.put(R.id.bottombar, 17);
        sViewsWithIds.put(R.id.grandamount, 18);
        sViewsWithIds.put(R.id.view_detailed_bill, 19);
        sViewsWithIds.put(R.id.MageNative_checkout, 20);
    }

    public MagenativeNewCartListingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once, so the second constructor receives
        // views that have already been found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public MagenativeNewCartListingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of locally observed fields. Each cast must match the view's type in
        // the layout, or construction throws. For example, bindings[15] becomes the first
        // argument, so a slot number in the static map and its position here must change together.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.EditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            );
        // The root's tag is cleared first; setRootTag then attaches this binding to the root so it
        // can be looked up from the view.
        this.main.setTag(null);
        setRootTag(root);
        // This runs after the field initializers, so it replaces the all-ones starting value of
        // mDirtyFlags with bit 0 alone and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // this layout declares no variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is enough to make
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
