/*
 * Creates the category row binding once per inflated view tree. Seven ids are mapped to slots 1 to
 * 7, mapBindings fills an eight-slot array, and the private constructor casts slot 1 to an
 * ImageView, slots 2 to 4 to TextViews, slot 5 to a RelativeLayout, slot 6 to an ImageView and
 * slot 7 to a LinearLayout. No data is bound afterwards.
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
public class ItemCatBindingImpl extends ItemCatBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Reordering these entries without reordering the casts below would hand a view to the
        // wrong field or throw ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cat_icon, 1);
        sViewsWithIds.put(R.id.cat_id, 2);
        sViewsWithIds.put(R.id.cat_name, 3);
        sViewsWithIds.put(R.id.json, 4);
        sViewsWithIds.put(R.id.maincat_section, 5);
        sViewsWithIds.put(R.id.rotateimage, 6);
        sViewsWithIds.put(R.id.subcats_section, 7);
    }

    public ItemCatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot plus seven ids; each id appears once, so each slot is filled at most
        // once.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemCatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            );
        setRootTag(root);
        // Calls the empty override below, so construction ends with no pending work.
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
