/*
 * Concrete binding for a layout whose root LinearLayout contains one ListView with an ID.
 * mapBindings fills a two-slot array, and both slots go straight to parent fields, so no private
 * root field is needed. Bind state is one dirty flag guarded by this object's lock.
 */
package com.alranix.citizenchat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alranix.citizenchat.R;

public class MagenativeSortitemlistBindingImpl extends MagenativeSortitemlistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.MageNative_sortlistview, 1);
    }

    public MagenativeSortitemlistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: slot 1 for the list view and slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public MagenativeSortitemlistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
             , (ListView) bindings[1]
        , (LinearLayout) bindings[0]
        );
        // The root is slot 0, which the parent exposes as sortSheetLayout. Its tag is cleared, and
        // setRootTag then links this binding to the root.
        this.sortSheetLayout.setTag(null);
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
            // The flag stays nonzero from construction until the next executeBindings clears it.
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
