/*
 * Builds the concrete binding for the form. Fifteen view IDs map to slots 1 to 15, and mapBindings
 * fills a sixteen-slot array. The second constructor casts the slots into the parent's fields and
 * keeps the root ScrollView from slot 0 in a private field. Binding state is one dirty flag under
 * this object's lock: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.alranix.citizenchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alranix.citizenchat.R;

public class MagenativeSellerSearchLayoutBindingImpl extends MagenativeSellerSearchLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots must match the casts in the second constructor. For example,
        // R.id.magenative_submit is slot 15 and becomes the AppCompatButton magenativeSubmit.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.magenative_seacrhvendor, 2);
        sViewsWithIds.put(R.id.country_layout, 3);
        sViewsWithIds.put(R.id.magenative_country, 4);
        sViewsWithIds.put(R.id.state_layout, 5);
        sViewsWithIds.put(R.id.magenative_state, 6);
        sViewsWithIds.put(R.id.state_dropdown_layout, 7);
        sViewsWithIds.put(R.id.magenative_dropdown_state, 8);
        sViewsWithIds.put(R.id.city_layout, 9);
        sViewsWithIds.put(R.id.magenative_city, 10);
        sViewsWithIds.put(R.id.zip_layout, 11);
        sViewsWithIds.put(R.id.magenative_zip, 12);
        sViewsWithIds.put(R.id.vendorname_layout, 13);
        sViewsWithIds.put(R.id.magenative_vendorname, 14);
        sViewsWithIds.put(R.id.magenative_submit, 15);
    }
    /**
     * Root ScrollView from slot 0. The parent class has no field for it, so it is kept here only
     * to clear its tag.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public MagenativeSellerSearchLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is fifteen ID slots plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public MagenativeSellerSearchLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: bindings[9], the city_layout view, comes
        // first as cityLayout, and bindings[15] is ninth, as magenativeSubmit.
        super(bindingComponent, root, 0
             , (com.google.android.material.textfield.TextInputLayout) bindings[9]
        , (com.google.android.material.textfield.TextInputLayout) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (com.google.android.material.textfield.TextInputEditText) bindings[10]
        , (com.google.android.material.textfield.TextInputEditText) bindings[4]
        , (com.google.android.material.textfield.TextInputEditText) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (com.google.android.material.textfield.TextInputEditText) bindings[6]
        , (androidx.appcompat.widget.AppCompatButton) bindings[15]
        , (com.google.android.material.textfield.TextInputEditText) bindings[14]
        , (com.google.android.material.textfield.TextInputEditText) bindings[12]
        , (com.google.android.material.textfield.TextInputLayout) bindings[7]
        , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        , (com.google.android.material.textfield.TextInputLayout) bindings[13]
        , (com.google.android.material.textfield.TextInputLayout) bindings[11]
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from that view. invalidateAll
        // then queues the first bind.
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
            // The flag is nonzero from construction until the next bind pass: 1 after
            // invalidateAll, 0 after executeBindings.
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
