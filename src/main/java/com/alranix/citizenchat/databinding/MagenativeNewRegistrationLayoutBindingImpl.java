/*
 * Binds the registration form's views to the typed fields of
 * MagenativeNewRegistrationLayoutBinding, with no data variables. Its id table places 31 views in
 * slots 1 to 31, mapBindings fills a 32-slot array with the root ScrollView in slot 0, and the
 * array constructor casts each slot into the matching superclass parameter. After that, the only
 * state is a dirty flag, which invalidateAll raises and executeBindings clears.
 */
package com.alranix.citizenchat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alranix.citizenchat.R;

public class MagenativeNewRegistrationLayoutBindingImpl extends MagenativeNewRegistrationLayoutBinding {

    /**
     * Null, so mapBindings maps no view as an included layout with a binding of its own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's number is its slot in the bindings array: edt_email is 22, and bindings[22] is
        // passed as edtEmail, the eighth view parameter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.txt_create_account, 2);
        sViewsWithIds.put(R.id.gender_selection_layout, 3);
        sViewsWithIds.put(R.id.male, 4);
        sViewsWithIds.put(R.id.maleGenderText, 5);
        sViewsWithIds.put(R.id.female, 6);
        sViewsWithIds.put(R.id.femaleGenderText, 7);
        sViewsWithIds.put(R.id.prefixsection, 8);
        sViewsWithIds.put(R.id.prefixlabel, 9);
        sViewsWithIds.put(R.id.prefix, 10);
        sViewsWithIds.put(R.id.prefixname, 11);
        sViewsWithIds.put(R.id.prefixoptions, 12);
        sViewsWithIds.put(R.id.edt_firstName, 13);
        sViewsWithIds.put(R.id.middlenamesection, 14);
        sViewsWithIds.put(R.id.MageNative_midllename, 15);
        sViewsWithIds.put(R.id.edt_lastName, 16);
        sViewsWithIds.put(R.id.suffixsection, 17);
        sViewsWithIds.put(R.id.suffixlabel, 18);
        sViewsWithIds.put(R.id.suffix, 19);
        sViewsWithIds.put(R.id.suffixname, 20);
        sViewsWithIds.put(R.id.suffixoptions, 21);
        sViewsWithIds.put(R.id.edt_email, 22);
        sViewsWithIds.put(R.id.dobsection, 23);
        sViewsWithIds.put(R.id.dob, 24);
        sViewsWithIds.put(R.id.taxvatsection, 25);
        sViewsWithIds.put(R.id.MageNative_taxvat, 26);
        sViewsWithIds.put(R.id.edt_password, 27);
        sViewsWithIds.put(R.id.edt_confirmPass, 28);
        sViewsWithIds.put(R.id.chk_newsLetter, 29);
        sViewsWithIds.put(R.id.btn_register, 30);
        sViewsWithIds.put(R.id.txt_account, 31);
    }
    // views
    @NonNull
    private final ScrollView scrollView;

    public MagenativeNewRegistrationLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 slots, the root at 0 plus 31 ids, so this count must grow whenever the table does.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    public MagenativeNewRegistrationLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed since the form has nothing observable; each cast must match
        // the view found at that id, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (TextInputEditText) bindings[15]
            , (TextInputEditText) bindings[26]
            , (AppCompatButton) bindings[30]
            , (CheckBox) bindings[29]
            , (TextView) bindings[24]
            , (LinearLayout) bindings[23]
            , (TextInputEditText) bindings[28]
            , (TextInputEditText) bindings[22]
            , (TextInputEditText) bindings[13]
            , (TextInputEditText) bindings[16]
            , (TextInputEditText) bindings[27]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextInputLayout) bindings[14]
            , (RadioGroup) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[8]
            , (RadioGroup) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (LinearLayout) bindings[17]
            , (TextInputLayout) bindings[25]
            , (TextView) bindings[31]
            , (TextView) bindings[2]
            );
        // Slot 0 is the root ScrollView, which no superclass parameter receives, so it is kept
        // here.
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Records this binding on the root view, so a lookup starting from the view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is only touched under this lock, and 0x1 is the one bit set here, standing for
        // a full rebind.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requested after the lock is left, so scheduling does not run while this monitor is held.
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
        // Accepts every id without storing anything, since no variable exists.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no observable field was registered, so false is returned and
        // no rebind follows.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to evaluate, so binding only zeroes the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
