/*
 * Wraps the order confirmation screen's views. Nine ids map to slots 1 to 9, mapBindings fills a
 * ten-slot array with the root at index 0, and the private constructor casts each slot to the
 * ImageView, TextView, View or Button its field expects. The screen declares no variables, so
 * setVariable rejects every id and the update hooks do nothing.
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
public class MagenativeActivityViewOrderBindingImpl extends MagenativeActivityViewOrderBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The order of these slots fixes the cast order below: slot 4 and slots 8 and 9 must stay
        // Buttons.
        sViewsWithIds.put(R.id.MageNative_imageView3, 1);
        sViewsWithIds.put(R.id.MageNative_OrderId, 2);
        sViewsWithIds.put(R.id.details_section, 3);
        sViewsWithIds.put(R.id.mageNative_continue_with_default, 4);
        sViewsWithIds.put(R.id.mageNative_order_id_heading, 5);
        sViewsWithIds.put(R.id.mageNative_order_msg, 6);
        sViewsWithIds.put(R.id.mageNative_order_msg_heading, 7);
        sViewsWithIds.put(R.id.mageNative_rate_our_app, 8);
        sViewsWithIds.put(R.id.mageNative_share_our_app, 9);
    }

    public MagenativeActivityViewOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root slot plus the nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MagenativeActivityViewOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view whose type no longer matches its cast throws ClassCastException here, while the
        // screen is being built.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            );
        setRootTag(root);
        // Runs the empty override, so nothing is left pending after construction.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
