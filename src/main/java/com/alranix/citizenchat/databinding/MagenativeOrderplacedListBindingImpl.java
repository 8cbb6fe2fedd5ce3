/*
 * Finds the list-row views by id and fills the fields of MagenativeOrderplacedListBinding, keeping
 * a private handle on the root LinearLayout. The layout has no variables or observable fields, so
 * the rebind cycle only moves a dirty flag. invalidateAll sets the flag and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.alranix.citizenchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alranix.citizenchat.R;

public class MagenativeOrderplacedListBindingImpl extends MagenativeOrderplacedListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root view,
        // so the ids take slots 1 to 10 and mapBindings is asked for 11 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainlayout, 1);
        sViewsWithIds.put(R.id.MageNative_prod_img, 2);
        sViewsWithIds.put(R.id.MageNative_prod_name, 3);
        sViewsWithIds.put(R.id.MageNativeProdRowSubtotal, 4);
        sViewsWithIds.put(R.id.MageNative_qty_text, 5);
        sViewsWithIds.put(R.id.MageNative_prod_quantity, 6);
        sViewsWithIds.put(R.id.MageNative_confioption, 7);
        sViewsWithIds.put(R.id.MageNative_prod_id, 8);
        sViewsWithIds.put(R.id.MageNative_prod_type, 9);
        sViewsWithIds.put(R.id.divider4, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Starts with every bit set, so a binding counts as pending from the start; the constructor
     * narrows it to 1 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public MagenativeOrderplacedListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public MagenativeOrderplacedListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its field's type and passed in parameter order. For example, slot 7
        // (id MageNative_confioption) becomes the first view argument, MageNativeConfioption, and
        // slot 1 (mainlayout) goes last. A layout view of a different class fails here with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding as a tag on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than binding inline, so the flag records
        // the pending work.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so clearing the flag is the whole step; hasPendingBindings then
        // returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
