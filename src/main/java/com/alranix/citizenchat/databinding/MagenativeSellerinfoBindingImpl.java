/*
 * Builds the concrete binding for this layout. Seven view IDs map to slots, mapBindings fills an
 * eight-slot array once, and the second constructor casts each slot into the parent's fields, with
 * the root at slot 0 becoming maincontainer. Bind state is only mDirtyFlags under a lock on this
 * object: set by invalidateAll, cleared by executeBindings, reported by hasPendingBindings.
 */
package com.alranix.citizenchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alranix.citizenchat.R;

public class MagenativeSellerinfoBindingImpl extends MagenativeSellerinfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Seven IDs get slots 1 to 7. For example, R.id.magenative_shopImage is slot 5 and is cast
        // to the ImageView magenativeShopImage.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.magenative_ShopName, 1);
        sViewsWithIds.put(R.id.magenative_address, 2);
        sViewsWithIds.put(R.id.magenative_reviewcount, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.magenative_shopImage, 5);
        sViewsWithIds.put(R.id.magenative_ShopId, 6);
        sViewsWithIds.put(R.id.magenative_averagerating, 7);
    }

    public MagenativeSellerinfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: seven IDs plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public MagenativeSellerinfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4], the line view, comes first because line sorts first among the parent's
        // parameters. maincontainer, which sorts last, takes slot 0, the root.
        super(bindingComponent, root, 0
             , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.RelativeLayout) bindings[0]
        );
        this.maincontainer.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables, so every variableId returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observable-field count passed up is 0, so no change notification leads to a rebind.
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
