/*
 * Finds the views of the scrolling layout declared by MagenativeListViewBinding and fills that
 * class's fields; the layout has no variables or observed fields to bind. The static table assigns
 * slots 1 to 29 to view ids. The public constructor has mapBindings walk the view tree into a
 * 30-slot array whose slot 0 is the root. The second constructor then casts each slot into its
 * field, clears the root's plain tag, attaches the binding to the root and marks it dirty. The
 * dirty-flag word is the only mutable state, shared by invalidateAll, hasPendingBindings and
 * executeBindings under the binding's lock.
 */
package com.alranix.citizenchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alranix.citizenchat.R;

public class MagenativeListViewBindingImpl extends MagenativeListViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run from 1 to 29; slot 0 is the root view, later passed on as nestedscroll.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.Magenative_comapnybanner, 2);
        sViewsWithIds.put(R.id.Magenative_averagerating, 3);
        sViewsWithIds.put(R.id.shopinfo, 4);
        sViewsWithIds.put(R.id.Magenative_ShopName, 5);
        sViewsWithIds.put(R.id.address, 6);
        sViewsWithIds.put(R.id.Magenative_reviewcount, 7);
        sViewsWithIds.put(R.id.Magenative_line, 8);
        sViewsWithIds.put(R.id.Magenative_firstrowcards, 9);
        sViewsWithIds.put(R.id.Magenative_phonenumberasection, 10);
        sViewsWithIds.put(R.id.Magenative_phone, 11);
        sViewsWithIds.put(R.id.Magenative_contact, 12);
        sViewsWithIds.put(R.id.Magenative_supportemailsection, 13);
        sViewsWithIds.put(R.id.Magenative_support, 14);
        sViewsWithIds.put(R.id.Magenative_supporttext, 15);
        sViewsWithIds.put(R.id.Magenative_line_atbottom, 16);
        sViewsWithIds.put(R.id.Magenative_aboutvendor, 17);
        sViewsWithIds.put(R.id.Magenative_vendorname, 18);
        sViewsWithIds.put(R.id.Magenative_emailsection, 19);
        sViewsWithIds.put(R.id.Magenative_email, 20);
        sViewsWithIds.put(R.id.Magenative_companysection, 21);
        sViewsWithIds.put(R.id.Magenative_comapanytag, 22);
        sViewsWithIds.put(R.id.Magenative_company, 23);
        sViewsWithIds.put(R.id.Magenative_createdsection, 24);
        sViewsWithIds.put(R.id.vendorsincetag, 25);
        sViewsWithIds.put(R.id.Magenative_vendorsince, 26);
        sViewsWithIds.put(R.id.Magenative_writereview, 27);
        sViewsWithIds.put(R.id.Magenative_profilepic, 28);
        // Adding an id past this one needs the array size passed to mapBindings raised and a
        // matching constructor argument; a slot number equal to or above that size falls outside
        // the array.
        sViewsWithIds.put(R.id.MageNative_list, 29);
    }

    public MagenativeListViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 equals the 29 mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    public MagenativeListViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real class, or building the binding throws
        // ClassCastException; for example, slot 29 (R.id.MageNative_list) must be a RecyclerView.
        // Arguments follow the superclass parameter order, so slot 29 goes first and slot 17
        // second.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[25]
            );
        // Clears the root's plain tag; setRootTag then stores this binding on the root view.
        this.nestedscroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, so plain assignment is enough to mark the one flag, and
                // requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every id returns false and a field change never asks for a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // There are no cases, so any variableId reports true and the value is discarded.
        switch(variableId) {
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, executing only resets the flag to zero, which ends the pending
            // state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
