/*
 * Concrete binding for a layout with two TextViews given IDs and a RelativeLayout root.
 * mapBindings fills a three-slot array once, and the second constructor hands slots 2 and 1 to the
 * parent and keeps slot 0 privately. One dirty flag, locked on this object, tracks whether a bind
 * pass is still due.
 */
package com.alranix.citizenchat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alranix.citizenchat.R;

public class MagenativeSortComponentsBindingImpl extends MagenativeSortComponentsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // MageNative_sortDirection is slot 2, yet it is cast first in the constructor because its
        // parameter sorts before the label's.
        sViewsWithIds.put(R.id.MageNative_SortLabel, 1);
        sViewsWithIds.put(R.id.MageNative_sortDirection, 2);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public MagenativeSortComponentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: two IDs plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MagenativeSortComponentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
             , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
        // The root is kept only so its tag can be cleared before setRootTag links this binding to
        // it.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // True from construction until executeBindings resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
