/*
 * Binds the views of the profile edit page to typed fields, with no data variables involved. The
 * static table gives 32 view ids their slots, mapBindings fills a 33-slot array with the root
 * ScrollView in slot 0, and the array constructor casts those slots into the superclass
 * constructor. After that, the only state that changes is a dirty flag, which invalidateAll raises
 * and executeBindings clears, since there is no expression to evaluate.
 */
package com.alranix.citizenchat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alranix.citizenchat.R;

public class MagenativeNewProfilePageBindingImpl extends MagenativeNewProfilePageBinding {

    /**
     * Null, so mapBindings treats no view as an included layout with a binding of its own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's number is its slot in the bindings array, and the cast in the constructor
        // below must use the same index and a matching type: prefix is put at 6 and read back as
        // the RadioGroup in bindings[6].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gender_selection_layout, 1);
        sViewsWithIds.put(R.id.img_male, 2);
        sViewsWithIds.put(R.id.img_female, 3);
        sViewsWithIds.put(R.id.prefixsection, 4);
        sViewsWithIds.put(R.id.prefixlabel, 5);
        sViewsWithIds.put(R.id.prefix, 6);
        sViewsWithIds.put(R.id.prefixname, 7);
        sViewsWithIds.put(R.id.prefixoptions, 8);
        sViewsWithIds.put(R.id.layout_email, 9);
        sViewsWithIds.put(R.id.edt_email, 10);
        sViewsWithIds.put(R.id.layout_firstName, 11);
        sViewsWithIds.put(R.id.edt_firstName, 12);
        sViewsWithIds.put(R.id.middlenamesection, 13);
        sViewsWithIds.put(R.id.MageNative_midllename, 14);
        sViewsWithIds.put(R.id.layout_lastName, 15);
        sViewsWithIds.put(R.id.edt_lastName, 16);
        sViewsWithIds.put(R.id.suffixsection, 17);
        sViewsWithIds.put(R.id.suffixlabel, 18);
        sViewsWithIds.put(R.id.suffix, 19);
        sViewsWithIds.put(R.id.suffixname, 20);
        sViewsWithIds.put(R.id.suffixoptions, 21);
        sViewsWithIds.put(R.id.dobsection, 22);
        sViewsWithIds.put(R.id.dob, 23);
        sViewsWithIds.put(R.id.taxvatsection, 24);
        sViewsWithIds.put(R.id.MageNative_taxvat, 25);
        sViewsWithIds.put(R.id.layout_oldPass, 26);
        sViewsWithIds.put(R.id.edt_oldPass, 27);
        sViewsWithIds.put(R.id.layout_newPass, 28);
        sViewsWithIds.put(R.id.edt_newPass, 29);
        sViewsWithIds.put(R.id.layout_confirmPass, 30);
        sViewsWithIds.put(R.id.edt_confirmPass, 31);
        sViewsWithIds.put(R.id.btn_submit, 32);
    }
    // views
    @NonNull
    private final ScrollView scrollView;

    public MagenativeNewProfilePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the array size, one slot for the root plus the 32 ids above, so adding an id to
        // the table needs a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    public MagenativeNewProfilePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing observable is tracked, and the views follow
        // the superclass parameter order rather than slot order: edt_email sits in slot 10 but is
        // handed over as the seventh view.
        super(bindingComponent, root, 0
            , (TextInputEditText) bindings[14]
            , (TextInputEditText) bindings[25]
            , (AppCompatButton) bindings[32]
            , (TextView) bindings[23]
            , (LinearLayout) bindings[22]
            , (TextInputEditText) bindings[31]
            , (TextInputEditText) bindings[10]
            , (TextInputEditText) bindings[12]
            , (TextInputEditText) bindings[16]
            , (TextInputEditText) bindings[29]
            , (TextInputEditText) bindings[27]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (TextInputLayout) bindings[30]
            , (TextInputLayout) bindings[9]
            , (TextInputLayout) bindings[11]
            , (TextInputLayout) bindings[15]
            , (TextInputLayout) bindings[28]
            , (TextInputLayout) bindings[26]
            , (TextInputLayout) bindings[13]
            , (RadioGroup) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[4]
            , (RadioGroup) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (LinearLayout) bindings[17]
            , (TextInputLayout) bindings[24]
            );
        // Slot 0 holds the root ScrollView, which no superclass parameter receives, so it is kept
        // in this private field.
        this.scrollView = (ScrollView) bindings[0];
        // Clears the plain tag the root carried when inflated, now that mapBindings has read it.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written only under this monitor, and invalidateAll sets just the
        // 0x1 bit, which stands for a full rebind.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling the rebind never happens while this
        // monitor is held.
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

    // The layout declares no variables.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, because there is no variable to receive
        // the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field was registered, so no change can arrive here, and returning false
        // requests no rebind.
        switch (localFieldId) {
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
