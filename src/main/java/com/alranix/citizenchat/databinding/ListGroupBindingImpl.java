/*
 * Wraps an inflated order group row. Seven ids map to slots 1 to 7, the public constructor makes
 * mapBindings fill an eight-slot array, and the private constructor casts slots 1 to 4 and 6 to 7
 * to TextViews and slot 5 to a LinearLayout. Since no variables exist, invalidation and execution
 * do nothing.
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
public class ListGroupBindingImpl extends ListGroupBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot numbers here and the argument positions below must stay in step: order_info is
        // slot 5 and becomes the fifth argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amount_text_value, 1);
        sViewsWithIds.put(R.id.items_text_value, 2);
        sViewsWithIds.put(R.id.order_date, 3);
        sViewsWithIds.put(R.id.order_id, 4);
        sViewsWithIds.put(R.id.order_info, 5);
        sViewsWithIds.put(R.id.order_status_text_value, 6);
        sViewsWithIds.put(R.id.ship_to_text_value, 7);
    }

    public ListGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 covers index 0 for the root plus the seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ListGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields means onFieldChange is never needed for this layout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        setRootTag(root);
        // Calls the empty override, so no bindings are pending after construction.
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
