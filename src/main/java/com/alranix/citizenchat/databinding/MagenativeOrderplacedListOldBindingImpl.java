/*
 * Finds the list-row views by id and fills MagenativeOrderplacedListOldBinding. Here the root
 * LinearLayout is stored as the mainlayout field, so no extra root handle is kept. With no
 * variables or observable fields, binding only sets and clears one dirty flag.
 */
package com.alranix.citizenchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alranix.citizenchat.R;

public class MagenativeOrderplacedListOldBindingImpl extends MagenativeOrderplacedListOldBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 11 and the root takes slot 0, giving the 12 slots requested from
        // mapBindings. Slot 9 is looked up by MageNative_prod_row_subtotal, whereas
        // MagenativeOrderplacedListBindingImpl uses the id MageNativeProdRowSubtotal for the field
        // of the same name.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.MageNative_view, 1);
        sViewsWithIds.put(R.id.MageNative_prod_img, 2);
        sViewsWithIds.put(R.id.MageNative_prod_name, 3);
        sViewsWithIds.put(R.id.MageNative_prod_price, 4);
        sViewsWithIds.put(R.id.MageNative_confioption, 5);
        sViewsWithIds.put(R.id.MageNative_qty_text, 6);
        sViewsWithIds.put(R.id.MageNative_prod_quantity, 7);
        sViewsWithIds.put(R.id.MageNative_amount_txt, 8);
        sViewsWithIds.put(R.id.MageNative_prod_row_subtotal, 9);
        sViewsWithIds.put(R.id.MageNative_prod_id, 10);
        sViewsWithIds.put(R.id.MageNative_prod_type, 11);
    }
    /**
     * Every bit is set at creation, so a bind is pending at once; invalidateAll in the constructor
     * then sets the flag to exactly 1.
     */
    private long mDirtyFlags = -1L;

    public MagenativeOrderplacedListOldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public MagenativeOrderplacedListOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed last and becomes mainlayout, and slot 1 (MageNative_view)
        // becomes the CardView MageNativeView. Any view whose class differs from its cast throws a
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Reads the field that super just set, because the root is stored there. Its tag is
        // cleared, then setRootTag attaches this binding to root.
        this.mainlayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it inline.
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
        // Rejects every variable id, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, clearing the flag is all the work; hasPendingBindings stays false
        // until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
