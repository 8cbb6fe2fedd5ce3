/*
 * Holds typed references to the views of a profile editing page: text inputs for names, email, tax
 * number and three password fields, each paired with a TextInputLayout wrapper; a date text with
 * its section; a gender layout with two images; two RadioGroups, each with three text views and a
 * section layout; and a submit button. The class is abstract. Its constructor passes the binding
 * component, root and local field count to ViewDataBinding and then stores each view argument, in
 * order, in a final field. All fields are NonNull and are assigned exactly once.
 */
package com.alranix.citizenchat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class MagenativeNewProfilePageBinding extends ViewDataBinding {
    /**
     * The middle name and tax inputs are stored as bare edit texts; their wrapping layouts are
     * held separately as middlenamesection and taxvatsection.
     */
    @NonNull
    public final TextInputEditText MageNativeMidllename;
    @NonNull
    public final TextInputEditText MageNativeTaxvat;
    @NonNull
    public final AppCompatButton btnSubmit;
    @NonNull
    public final TextView dob;
    @NonNull
    public final LinearLayout dobsection;
    /**
     * The old, new and confirm password inputs each have a matching layout field below. Code that
     * shows an error or hint on an input works through the wrapper, not the edit text.
     */
    @NonNull
    public final TextInputEditText edtConfirmPass;
    @NonNull
    public final TextInputEditText edtEmail;
    @NonNull
    public final TextInputEditText edtFirstName;
    @NonNull
    public final TextInputEditText edtLastName;
    @NonNull
    public final TextInputEditText edtNewPass;
    @NonNull
    public final TextInputEditText edtOldPass;
    @NonNull
    public final LinearLayout genderSelectionLayout;
    /**
     * The two images sit inside genderSelectionLayout; nothing here ties a selection state to
     * either one.
     */
    @NonNull
    public final ImageView imgFemale;
    @NonNull
    public final ImageView imgMale;
    @NonNull
    public final TextInputLayout layoutConfirmPass;
    @NonNull
    public final TextInputLayout layoutEmail;
    @NonNull
    public final TextInputLayout layoutFirstName;
    @NonNull
    public final TextInputLayout layoutLastName;
    @NonNull
    public final TextInputLayout layoutNewPass;
    @NonNull
    public final TextInputLayout layoutOldPass;
    @NonNull
    public final TextInputLayout middlenamesection;
    /**
     * prefix and suffix are RadioGroups whose buttons are not fields. Their label, name and
     * options text views and their section layouts are kept so both groups can be filled and shown
     * or hidden the same way.
     */
    @NonNull
    public final RadioGroup prefix;
    @NonNull
    public final TextView prefixlabel;
    @NonNull
    public final TextView prefixname;
    @NonNull
    public final TextView prefixoptions;
    @NonNull
    public final LinearLayout prefixsection;
    @NonNull
    public final RadioGroup suffix;
    @NonNull
    public final TextView suffixlabel;
    @NonNull
    public final TextView suffixname;
    @NonNull
    public final TextView suffixoptions;
    @NonNull
    public final LinearLayout suffixsection;
    /**
     * This is the wrapper for MageNativeTaxvat, the same pairing as middlenamesection with
     * MageNativeMidllename.
     */
    @NonNull
    public final TextInputLayout taxvatsection;
    /**
     * The thirty-two view parameters follow the name-sorted field order, with capitalised names
     * first. A subclass passes views by position, so a type or position mismatch would store the
     * wrong view in a field.
     */
    public MagenativeNewProfilePageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputEditText MageNativeMidllename, TextInputEditText MageNativeTaxvat, AppCompatButton btnSubmit
        , TextView dob, LinearLayout dobsection, TextInputEditText edtConfirmPass
        , TextInputEditText edtEmail, TextInputEditText edtFirstName, TextInputEditText edtLastName
        , TextInputEditText edtNewPass, TextInputEditText edtOldPass, LinearLayout genderSelectionLayout
        , ImageView imgFemale, ImageView imgMale, TextInputLayout layoutConfirmPass
        , TextInputLayout layoutEmail, TextInputLayout layoutFirstName, TextInputLayout layoutLastName
        , TextInputLayout layoutNewPass, TextInputLayout layoutOldPass, TextInputLayout middlenamesection
        , RadioGroup prefix, TextView prefixlabel, TextView prefixname
        , TextView prefixoptions, LinearLayout prefixsection, RadioGroup suffix
        , TextView suffixlabel, TextView suffixname, TextView suffixoptions
        , LinearLayout suffixsection, TextInputLayout taxvatsection) {
        // The superclass is initialised before any field is set; _localFieldCount sets how many
        // observed fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.MageNativeMidllename = MageNativeMidllename;
        this.MageNativeTaxvat = MageNativeTaxvat;
        this.btnSubmit = btnSubmit;
        this.dob = dob;
        this.dobsection = dobsection;
        this.edtConfirmPass = edtConfirmPass;
        this.edtEmail = edtEmail;
        this.edtFirstName = edtFirstName;
        this.edtLastName = edtLastName;
        this.edtNewPass = edtNewPass;
        this.edtOldPass = edtOldPass;
        this.genderSelectionLayout = genderSelectionLayout;
        this.imgFemale = imgFemale;
        this.imgMale = imgMale;
        this.layoutConfirmPass = layoutConfirmPass;
        this.layoutEmail = layoutEmail;
        this.layoutFirstName = layoutFirstName;
        this.layoutLastName = layoutLastName;
        this.layoutNewPass = layoutNewPass;
        this.layoutOldPass = layoutOldPass;
        this.middlenamesection = middlenamesection;
        this.prefix = prefix;
        this.prefixlabel = prefixlabel;
        this.prefixname = prefixname;
        this.prefixoptions = prefixoptions;
        this.prefixsection = prefixsection;
        this.suffix = suffix;
        this.suffixlabel = suffixlabel;
        this.suffixname = suffixname;
        this.suffixoptions = suffixoptions;
        this.suffixsection = suffixsection;
        this.taxvatsection = taxvatsection;
    }
}
