/*
 * Locates the seven views declared by MagenativeMaincategorysectionBinding and fills its fields;
 * the layout has no variables or observed fields. The static table gives six ids slots 1 to 6.
 * mapBindings fills a seven-slot array whose slot 0 is the root. The second constructor casts the
 * slots into place, clears the root's plain tag, attaches the binding and marks it dirty. One
 * dirty-flag word, guarded by the binding's lock, links invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.alranix.citizenchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alranix.citizenchat.R;

public class MagenativeMaincategorysectionBindingImpl extends MagenativeMaincategorysectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 1 because slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.cat_icon, 1);
        sViewsWithIds.put(R.id.MageNative_lblListHeader, 2);
        sViewsWithIds.put(R.id.MageNative_openclose, 3);
        sViewsWithIds.put(R.id.MageNative_expandxlose, 4);
        sViewsWithIds.put(R.id.MageNative_maincatid, 5);
        sViewsWithIds.put(R.id.MageNative_subcategorysection, 6);
    }

    public MagenativeMaincategorysectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public MagenativeMaincategorysectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow superclass order, not slot order: slot 4 (R.id.MageNative_expandxlose)
        // goes first and slot 1 (R.id.cat_icon) goes last, cast to AppCompatImageView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Clears the root's plain tag before setRootTag stores this binding on the root view.
        this.MageNativeMaincat.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and any nonzero value makes hasPendingBindings return
                // true.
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
        // No cases exist, so every variableId reports true and the value is ignored.
        switch(variableId) {
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a rebind only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
