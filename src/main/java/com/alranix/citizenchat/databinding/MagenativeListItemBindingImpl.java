/*
 * Binds one list-row layout whose views are reached only through fields, with no variables or
 * observed values. The static table gives six child view ids slots 1 to 6, the public constructor
 * has mapBindings fill a seven-slot array from the view tree, and the second constructor casts
 * those slots into the superclass fields before marking the binding dirty. invalidateAll,
 * hasPendingBindings and executeBindings share one dirty-flag word under the binding's own lock,
 * so a rebind only clears it.
 */
package com.alranix.citizenchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alranix.citizenchat.R;

public class MagenativeListItemBindingImpl extends MagenativeListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 1 because slot 0 of the bindings array holds the root view, which
        // needs no entry here.
        sViewsWithIds.put(R.id.MageNative_mainsequence, 1);
        sViewsWithIds.put(R.id.MageNative_upperline, 2);
        sViewsWithIds.put(R.id.MageNative_approvedtag, 3);
        sViewsWithIds.put(R.id.MageNative_bottomline, 4);
        sViewsWithIds.put(R.id.MageNative_lblListItem, 5);
        sViewsWithIds.put(R.id.MageNative_lblListItemid, 6);
    }

    public MagenativeListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public MagenativeListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass parameter order, not slot order: slot 3
        // (R.id.MageNative_approvedtag) is passed first and the root in slot 0 sixth.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's plain tag; setRootTag then attaches this binding to the root view.
        this.MageNativeSubrelat.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; any nonzero value counts as a pending rebind.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so executing only clears the flag, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
