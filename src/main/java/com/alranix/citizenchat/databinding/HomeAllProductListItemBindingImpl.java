/*
 * Turns an inflated product list item into typed view references in one pass. The static table
 * gives seven view ids the array slots 1 to 7. The public constructor has mapBindings walk the
 * view tree and fill an eight-slot array, and the private constructor casts each slot and passes
 * it up through super. After construction nothing changes, so every update hook is a no-op.
 */
package com.alranix.citizenchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.alranix.citizenchat.R;

/**
 * Binding for a layout with no variables: it finds the views by id once and has nothing to update.
 */
public class HomeAllProductListItemBindingImpl extends HomeAllProductListItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each slot number must match its place in the cast list below: slot 1 feeds the first
        // view argument and slot 7 the last, while slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.offertext, 1);
        sViewsWithIds.put(R.id.product_image, 2);
        sViewsWithIds.put(R.id.product_name, 3);
        sViewsWithIds.put(R.id.regular_price, 4);
        sViewsWithIds.put(R.id.special_price, 5);
        sViewsWithIds.put(R.id.tier_text_layout, 6);
        sViewsWithIds.put(R.id.wishlist_icon, 7);
    }

    public HomeAllProductListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 8 is the root slot plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private HomeAllProductListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields; a view whose type differs from its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
