/*
 * Exposes eight id'd views of the payment methods layout as final fields, so screen code reaches
 * them without lookups. They include a radio group with two radio buttons, two linear layouts and
 * a card view. ActivityPaymentMethodsBindingImpl supplies the views already cast from its slot
 * array. This constructor stores each one after the base constructor takes the root and an
 * observed-field count.
 */
package com.alranix.citizenchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPaymentMethodsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView MageNativeView;
    @NonNull
    public final android.widget.LinearLayout additionaldata;
    @NonNull
    public final android.widget.RadioButton braintreeradio;
    @NonNull
    public final android.widget.ImageView check;
    @NonNull
    public final android.widget.LinearLayout checkboxgroup;
    @NonNull
    public final android.widget.TextView continueshipping;
    @NonNull
    public final android.widget.RadioGroup radiogroup;
    @NonNull
    public final android.widget.RadioButton razorpayradio;
    public ActivityPaymentMethodsBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , androidx.cardview.widget.CardView MageNativeView
        , android.widget.LinearLayout additionaldata
        , android.widget.RadioButton braintreeradio
        , android.widget.ImageView check
        , android.widget.LinearLayout checkboxgroup
        , android.widget.TextView continueshipping
        , android.widget.RadioGroup radiogroup
        , android.widget.RadioButton razorpayradio
    ) {
        // Java requires super to run first, so the base holds the root before any field is set.
        // ActivityPaymentMethodsBindingImpl passes zero observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.MageNativeView = MageNativeView;
        this.additionaldata = additionaldata;
        this.braintreeradio = braintreeradio;
        this.check = check;
        this.checkboxgroup = checkboxgroup;
        this.continueshipping = continueshipping;
        this.radiogroup = radiogroup;
        this.razorpayradio = razorpayradio;
    }

}
