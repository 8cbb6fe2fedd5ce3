/*
 * Declares the typed view fields of the registration form and a constructor that stores them. A
 * concrete subclass finds each view in the inflated tree and passes the views in this parameter
 * order, so the order here and the casts there must stay in step.
 */
package com.alranix.citizenchat.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is final and set once in the constructor, and all are public, so callers read the
 * form's inputs directly.
 */
public abstract class MagenativeNewRegistrationLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText MageNativeMidllename;
    @NonNull
    public final TextInputEditText MageNativeTaxvat;
    @NonNull
    public final AppCompatButton btnRegister;
    /**
     * The newsletter choice is a CheckBox, so its state is read with isChecked.
     */
    @NonNull
    public final CheckBox chkNewsLetter;
    /**
     * dob is a plain TextView, not a TextInputEditText like the other inputs, and dobsection is a
     * separate LinearLayout.
     */
    @NonNull
    public final TextView dob;
    @NonNull
    public final LinearLayout dobsection;
    @NonNull
    public final TextInputEditText edtConfirmPass;
    @NonNull
    public final TextInputEditText edtEmail;
    @NonNull
    public final TextInputEditText edtFirstName;
    @NonNull
    public final TextInputEditText edtLastName;
    @NonNull
    public final TextInputEditText edtPassword;
    /**
     * Gender is represented by two ImageViews, male and female, each with its own TextView label,
     * plus the genderSelectionLayout LinearLayout.
     */
    @NonNull
    public final ImageView female;
    @NonNull
    public final TextView femaleGenderText;
    @NonNull
    public final LinearLayout genderSelectionLayout;
    @NonNull
    public final AppCompatImageView img;
    @NonNull
    public final ImageView male;
    @NonNull
    public final TextView maleGenderText;
    @NonNull
    public final TextInputLayout middlenamesection;
    /**
     * prefix and suffix are both RadioGroups, and each comes with label, name and options
     * TextViews and a LinearLayout section.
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
     * taxvatsection and middlenamesection are TextInputLayouts, while the inputs MageNativeTaxvat
     * and MageNativeMidllename are held in fields of their own.
     */
    @NonNull
    public final TextInputLayout taxvatsection;
    @NonNull
    public final TextView txtAccount;
    @NonNull
    public final TextView txtCreateAccount;
/**
 * Stores each view in the field of the same name; _localFieldCount goes on to ViewDataBinding as
 * the number of observable fields it tracks.
 */
public MagenativeNewRegistrationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputEditText MageNativeMidllename, TextInputEditText MageNativeTaxvat, AppCompatButton btnRegister, CheckBox chkNewsLetter, TextView dob, LinearLayout dobsection, TextInputEditText edtConfirmPass, TextInputEditText edtEmail, TextInputEditText edtFirstName, TextInputEditText edtLastName, TextInputEditText edtPassword, ImageView female, TextView femaleGenderText, LinearLayout genderSelectionLayout, AppCompatImageView img, ImageView male, TextView maleGenderText, TextInputLayout middlenamesection, RadioGroup prefix, TextView prefixlabel, TextView prefixname, TextView prefixoptions, LinearLayout prefixsection, RadioGroup suffix, TextView suffixlabel, TextView suffixname, TextView suffixoptions, LinearLayout suffixsection, TextInputLayout taxvatsection, TextView txtAccount, TextView txtCreateAccount) {
    // The superclass call must come first, so the fields are assigned only after the base binding
    // is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.MageNativeMidllename = MageNativeMidllename;
    this.MageNativeTaxvat = MageNativeTaxvat;
    this.btnRegister = btnRegister;
    this.chkNewsLetter = chkNewsLetter;
    this.dob = dob;
    this.dobsection = dobsection;
    this.edtConfirmPass = edtConfirmPass;
    this.edtEmail = edtEmail;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtPassword = edtPassword;
    this.female = female;
    this.femaleGenderText = femaleGenderText;
    this.genderSelectionLayout = genderSelectionLayout;
    this.img = img;
    this.male = male;
    this.maleGenderText = maleGenderText;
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
    this.txtAccount = txtAccount;
    this.txtCreateAccount = txtCreateAccount;
}
}
