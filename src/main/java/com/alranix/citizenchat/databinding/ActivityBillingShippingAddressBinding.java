/*
 * Holds typed references to the views of the billing and shipping address screen, so screen code
 * can reach them without looking each one up. These cover the text-entry fields with their
 * TextInputLayout wrappers, the prefix and suffix radio groups with their text views, a
 * default-address row, an image view and the continue button. The constructor only stores the
 * views it is given, after handing binding bookkeeping to ViewDataBinding. It binds no variables
 * and holds no logic. A concrete subclass finds the views in the inflated layout and supplies them
 * in this constructor's parameter order.
 */
package com.alranix.citizenchat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityBillingShippingAddressBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatButton continueaddress;
    /**
     * Thirteen input fields. Each one except country is paired by name with a TextInputLayout
     * field below; the tax/VAT field MageNativeTaxvat pairs with taxvatsection.
     */
    public final com.google.android.material.textfield.TextInputEditText MageNativeTaxvat, city, company, country, email, firstname, lastname, middlename, phonenumber, region, regionId, street, zipcode;
    /**
     * Text views for the prefix and suffix blocks (label, name, options), the tax/VAT name and the
     * add-new-address text; nothing in this class sets their text or listeners.
     */
    public final android.widget.TextView addnewaddress, prefixlabel, prefixname, prefixoptions, suffixlabel, suffixname, suffixoptions, taxvatname;
    public final com.google.android.material.textfield.TextInputLayout citylayout, companylayout, emaillayout, firstnamelayout, lastnamelayout, middlenamelayout, phonenumberlayout, regionIdLayout, regionLayout, streetlayout, taxvatsection, zipcodelayout;
    public final android.widget.LinearLayout address, prefixsection, suffixsection;
    public final android.widget.ImageView check;
    public final android.widget.LinearLayout defaultaddress;
    /**
     * Radio groups for the name prefix and suffix; no individual buttons are exposed, so any
     * buttons inside are reached through these groups.
     */
    public final android.widget.RadioGroup prefix, suffix;

    /**
     * Parameters run in ASCII order of the field names, not in screen order, so MageNativeTaxvat
     * comes first because uppercase sorts before lowercase, and regionIdLayout comes before
     * regionLayout. A subclass must pass views in exactly this sequence. Swapping two views of the
     * same type still compiles but silently swaps the references.
     */
    public ActivityBillingShippingAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.textfield.TextInputEditText MageNativeTaxvat, android.widget.TextView addnewaddress, android.widget.LinearLayout address, android.widget.ImageView check, com.google.android.material.textfield.TextInputEditText city, com.google.android.material.textfield.TextInputLayout citylayout, com.google.android.material.textfield.TextInputEditText company, com.google.android.material.textfield.TextInputLayout companylayout, androidx.appcompat.widget.AppCompatButton continueaddress, com.google.android.material.textfield.TextInputEditText country, android.widget.LinearLayout defaultaddress, com.google.android.material.textfield.TextInputEditText email, com.google.android.material.textfield.TextInputLayout emaillayout, com.google.android.material.textfield.TextInputEditText firstname, com.google.android.material.textfield.TextInputLayout firstnamelayout, com.google.android.material.textfield.TextInputEditText lastname, com.google.android.material.textfield.TextInputLayout lastnamelayout, com.google.android.material.textfield.TextInputEditText middlename, com.google.android.material.textfield.TextInputLayout middlenamelayout, com.google.android.material.textfield.TextInputEditText phonenumber, com.google.android.material.textfield.TextInputLayout phonenumberlayout, android.widget.RadioGroup prefix, android.widget.TextView prefixlabel, android.widget.TextView prefixname, android.widget.TextView prefixoptions, android.widget.LinearLayout prefixsection, com.google.android.material.textfield.TextInputEditText region, com.google.android.material.textfield.TextInputEditText regionId, com.google.android.material.textfield.TextInputLayout regionIdLayout, com.google.android.material.textfield.TextInputLayout regionLayout, com.google.android.material.textfield.TextInputEditText street, com.google.android.material.textfield.TextInputLayout streetlayout, android.widget.RadioGroup suffix, android.widget.TextView suffixlabel, android.widget.TextView suffixname, android.widget.TextView suffixoptions, android.widget.LinearLayout suffixsection, android.widget.TextView taxvatname, com.google.android.material.textfield.TextInputLayout taxvatsection, com.google.android.material.textfield.TextInputEditText zipcode, com.google.android.material.textfield.TextInputLayout zipcodelayout) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.MageNativeTaxvat = MageNativeTaxvat;
        this.addnewaddress = addnewaddress;
        this.address = address;
        this.check = check;
        this.city = city;
        this.citylayout = citylayout;
        this.company = company;
        this.companylayout = companylayout;
        this.continueaddress = continueaddress;
        this.country = country;
        this.defaultaddress = defaultaddress;
        this.email = email;
        this.emaillayout = emaillayout;
        this.firstname = firstname;
        this.firstnamelayout = firstnamelayout;
        this.lastname = lastname;
        this.lastnamelayout = lastnamelayout;
        this.middlename = middlename;
        this.middlenamelayout = middlenamelayout;
        this.phonenumber = phonenumber;
        this.phonenumberlayout = phonenumberlayout;
        this.prefix = prefix;
        this.prefixlabel = prefixlabel;
        this.prefixname = prefixname;
        this.prefixoptions = prefixoptions;
        this.prefixsection = prefixsection;
        this.region = region;
        this.regionId = regionId;
        this.regionIdLayout = regionIdLayout;
        this.regionLayout = regionLayout;
        this.street = street;
        this.streetlayout = streetlayout;
        this.suffix = suffix;
        this.suffixlabel = suffixlabel;
        this.suffixname = suffixname;
        this.suffixoptions = suffixoptions;
        this.suffixsection = suffixsection;
        this.taxvatname = taxvatname;
        this.taxvatsection = taxvatsection;
        this.zipcode = zipcode;
        this.zipcodelayout = zipcodelayout;
    }

}
