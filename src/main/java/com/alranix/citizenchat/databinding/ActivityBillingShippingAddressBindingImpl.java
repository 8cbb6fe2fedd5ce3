/*
 * Concrete binding for the billing and shipping address layout. A static table gives each view ID
 * a slot number. ViewDataBinding.mapBindings walks the inflated tree and fills an array by those
 * slots. The second constructor then casts each slot to its view type and passes it to the parent
 * in parameter order. Because the layout binds no variables, the rebind cycle only tracks a dirty
 * flag: invalidateAll sets it and schedules a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view.
 */
package com.alranix.citizenchat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alranix.citizenchat.R;

public class ActivityBillingShippingAddressBindingImpl extends ActivityBillingShippingAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root view, so the IDs take slots 1 to 41, and the array built
        // from this table needs 42 entries.
        sViewsWithIds = new SparseIntArray();
        // Example: the view with R.id.check lands in bindings[1], which the constructor casts to
        // ImageView and passes as the check argument.
        sViewsWithIds.put(R.id.check, 1);
        sViewsWithIds.put(R.id.defaultaddress, 2);
        sViewsWithIds.put(R.id.addnewaddress, 3);
        sViewsWithIds.put(R.id.address, 4);
        sViewsWithIds.put(R.id.prefixsection, 5);
        sViewsWithIds.put(R.id.prefixlabel, 6);
        sViewsWithIds.put(R.id.prefix, 7);
        sViewsWithIds.put(R.id.prefixname, 8);
        sViewsWithIds.put(R.id.prefixoptions, 9);
        sViewsWithIds.put(R.id.emaillayout, 10);
        sViewsWithIds.put(R.id.email, 11);
        sViewsWithIds.put(R.id.firstnamelayout, 12);
        sViewsWithIds.put(R.id.firstname, 13);
        sViewsWithIds.put(R.id.middlenamelayout, 14);
        sViewsWithIds.put(R.id.middlename, 15);
        sViewsWithIds.put(R.id.lastnamelayout, 16);
        sViewsWithIds.put(R.id.lastname, 17);
        sViewsWithIds.put(R.id.suffixsection, 18);
        sViewsWithIds.put(R.id.suffixlabel, 19);
        sViewsWithIds.put(R.id.suffix, 20);
        sViewsWithIds.put(R.id.suffixname, 21);
        sViewsWithIds.put(R.id.suffixoptions, 22);
        sViewsWithIds.put(R.id.companylayout, 23);
        sViewsWithIds.put(R.id.company, 24);
        sViewsWithIds.put(R.id.country, 25);
        // Resource ID names can differ from field names: region_layout fills slot 26, which is
        // passed as regionLayout, and MageNative_taxvat fills slot 39, passed as MageNativeTaxvat.
        sViewsWithIds.put(R.id.region_layout, 26);
        sViewsWithIds.put(R.id.region, 27);
        sViewsWithIds.put(R.id.region_id_layout, 28);
        sViewsWithIds.put(R.id.region_id, 29);
        sViewsWithIds.put(R.id.streetlayout, 30);
        sViewsWithIds.put(R.id.street, 31);
        sViewsWithIds.put(R.id.citylayout, 32);
        sViewsWithIds.put(R.id.city, 33);
        sViewsWithIds.put(R.id.zipcodelayout, 34);
        sViewsWithIds.put(R.id.zipcode, 35);
        sViewsWithIds.put(R.id.phonenumberlayout, 36);
        sViewsWithIds.put(R.id.phonenumber, 37);
        sViewsWithIds.put(R.id.taxvatsection, 38);
        sViewsWithIds.put(R.id.MageNative_taxvat, 39);
        sViewsWithIds.put(R.id.taxvatname, 40);
        sViewsWithIds.put(R.id.continueaddress, 41);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityBillingShippingAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is the array size: the root in slot 0 plus the 41 mapped IDs, so adding an ID to the
        // table means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    public ActivityBillingShippingAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so slot 39
        // comes first because MageNativeTaxvat is the first parameter. The 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[39]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[33]
            , (com.google.android.material.textfield.TextInputLayout) bindings[32]
            , (com.google.android.material.textfield.TextInputEditText) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatButton) bindings[41]
            , (com.google.android.material.textfield.TextInputEditText) bindings[25]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[37]
            , (com.google.android.material.textfield.TextInputLayout) bindings[36]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[29]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (android.widget.RadioGroup) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[40]
            , (com.google.android.material.textfield.TextInputLayout) bindings[38]
            , (com.google.android.material.textfield.TextInputEditText) bindings[35]
            , (com.google.android.material.textfield.TextInputLayout) bindings[34]
            );
        // Slot 0 is the root, and the cast throws ClassCastException if the layout's root is not a
        // RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag attaches this binding to the root view, so the binding can later be retrieved
        // from that view.
        setRootTag(root);
        // Marks the binding dirty, so one executeBindings pass is scheduled after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts with every bit set; this leaves only bit 0, the single flag a
                // layout without variables needs.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it now, so hasPendingBindings
        // stays true until that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-bits starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Uses the same lock as the other flag accesses; a Java long written without a lock or
        // volatile is not guaranteed atomic or visible across threads.
        synchronized(this) {
            // With no variables to push into views, clearing the flag is the whole update, and
            // afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
