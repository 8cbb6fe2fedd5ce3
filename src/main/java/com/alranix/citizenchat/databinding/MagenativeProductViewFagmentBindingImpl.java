/*
 * Builds the magenative_product_view_fagment binding by mapping eight ids to slots 1 through 8.
 * The public constructor fills a bindings array of size 9, and the private one casts each slot to
 * its parent parameter type and passes all of them up in slot order. There are no variables, so
 * after the root is tagged nothing else happens.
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
public class MagenativeProductViewFagmentBindingImpl extends MagenativeProductViewFagmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 8 without gaps, in parameter order. For example,
        // MageNative_viewpager is slot 5, so it becomes the fifth view argument, the one cast to
        // ViewPager2.
        sViewsWithIds.put(R.id.MageNative_getstarted, 1);
        sViewsWithIds.put(R.id.MageNative_next, 2);
        sViewsWithIds.put(R.id.MageNative_nextandskipsection, 3);
        sViewsWithIds.put(R.id.MageNative_skip, 4);
        sViewsWithIds.put(R.id.MageNative_viewpager, 5);
        sViewsWithIds.put(R.id.first, 6);
        sViewsWithIds.put(R.id.second, 7);
        sViewsWithIds.put(R.id.third, 8);
    }

    public MagenativeProductViewFagmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is the highest slot, 8, plus one. Adding an id means raising this count,
        // extending the table and adding a constructor argument together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MagenativeProductViewFagmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing is observed. Only slot 5 needs a cast narrower
        // than View.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            );
        // Stores this binding on the root's tag so the binding can be found from that view.
        setRootTag(root);
        // This is a no-op, because invalidateAll below has an empty body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Always false, because the layout has no variables whose changes could be pending.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
