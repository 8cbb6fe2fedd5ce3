/*
 * Builds the concrete binding for this layout. A static table gives eleven view IDs the slots 1 to
 * 11, and mapBindings walks the inflated tree once to fill a twelve-slot array with the root in
 * slot 0. The second constructor then casts each slot into a parent field. With no variables or
 * observable fields, binding comes down to the mDirtyFlags flag, which invalidateAll,
 * hasPendingBindings and executeBindings share under a lock on this object.
 */
package com.alranix.citizenchat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.R;

public class MagenativeSellerListingBindingImpl extends MagenativeSellerListingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot must agree with the cast in the second constructor: R.id.sort is slot 10 and
        // is read back as the ImageView for sort. Moving a number without moving the cast yields
        // the wrong view or a ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedscroll, 1);
        sViewsWithIds.put(R.id.Magenative_mainviewseller, 2);
        sViewsWithIds.put(R.id.magenative_marketplacebanner_header, 3);
        sViewsWithIds.put(R.id.sellerlist_recyclerview, 4);
        sViewsWithIds.put(R.id.sortsection, 5);
        sViewsWithIds.put(R.id.find, 6);
        sViewsWithIds.put(R.id.MageNative_filterproductimage, 7);
        sViewsWithIds.put(R.id.MageNative_filterproduct, 8);
        sViewsWithIds.put(R.id.sorting, 9);
        sViewsWithIds.put(R.id.sort, 10);
        sViewsWithIds.put(R.id.MageNative_sortproduct, 11);
    }

    public MagenativeSellerListingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length: eleven ID slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public MagenativeSellerListingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
             , (TextView) bindings[8]
        , (ImageView) bindings[7]
        , (TextView) bindings[11]
        , (RelativeLayout) bindings[2]
        , (LinearLayout) bindings[6]
        , (ImageView) bindings[3]
        , (RelativeLayout) bindings[0]
        , (androidx.core.widget.NestedScrollView) bindings[1]
        , (RecyclerView) bindings[4]
        , (ImageView) bindings[10]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[5]
        );
        // Clears the layout tag on the root, then setRootTag stores this binding on the root view
        // so it can be looked up from that view.
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor's call replaces the all-ones start value with 1, because the
                // field initializer has already run by then.
                mDirtyFlags = 0x1L;
        }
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
        return false;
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
