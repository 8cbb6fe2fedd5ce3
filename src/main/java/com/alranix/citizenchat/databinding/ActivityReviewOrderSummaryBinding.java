/*
 * Holds final references to twenty-four views of the order review layout: the root
 * ConstraintLayout and twenty-three id'd children. Among them are three RecyclerViews, an
 * EditText, a button, two card views, several text views and containers.
 * ActivityReviewOrderSummaryBindingImpl finds these views in the inflated tree and passes them to
 * the constructor. The constructor stores each one after the base constructor gets the root and
 * the observed-field count. The fields are public and final, so screen code reads them directly,
 * and each keeps pointing at the same view object for the life of the binding.
 */
package com.alranix.citizenchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityReviewOrderSummaryBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView MageNativeApplycoupan;
    /**
     * This is the only editable view in the binding. Its text has to be read from the widget
     * itself, since the layout declares no variable to hold it.
     */
    @NonNull
    public final android.widget.EditText MageNativeApplycoupantag;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton MageNativeCheckout;
    @NonNull
    public final android.widget.TextView MageNativeCount;
    @NonNull
    public final android.widget.LinearLayout MageNativeCouponcode;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView MageNativeExpandxlose;
    @NonNull
    public final android.widget.TextView MageNativeLine;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottombar;
    @NonNull
    public final android.widget.TextView cartErrorTxt;
    /**
     * None of the three RecyclerViews gets an adapter or layout manager here, so each shows no
     * items until screen code sets them.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView cartRecycler;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clApplyCoupon;
    @NonNull
    public final androidx.cardview.widget.CardView cvShippingmethod;
    @NonNull
    public final android.widget.RelativeLayout errorLayout;
    @NonNull
    public final android.widget.ImageView erroricon;
    @NonNull
    public final android.widget.TextView grandamount;
    @NonNull
    public final android.widget.TextView grandtotaltext;
    /**
     * Unlike the other fields, this is the layout's root: the Impl passes slot 0 here and clears
     * its tag.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout main;
    @NonNull
    public final android.widget.TextView paymentMethodText;
    @NonNull
    public final android.widget.LinearLayout pricelayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPayMethod;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvVendorShipMethod;
    @NonNull
    public final androidx.cardview.widget.CardView selectedPaymentMethodCV;
    @NonNull
    public final android.widget.TextView shippingMethodText;
    @NonNull
    public final android.widget.TextView tvApplyCoupon;
    /**
     * The parameters come in the same order as the fields, and the Impl's argument list must match
     * them one for one. Swapping two views of the same type would still compile but would store
     * each view in the other's field.
     */
    public ActivityReviewOrderSummaryBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView MageNativeApplycoupan
        , android.widget.EditText MageNativeApplycoupantag
        , androidx.appcompat.widget.AppCompatButton MageNativeCheckout
        , android.widget.TextView MageNativeCount
        , android.widget.LinearLayout MageNativeCouponcode
        , androidx.appcompat.widget.AppCompatImageView MageNativeExpandxlose
        , android.widget.TextView MageNativeLine
        , androidx.constraintlayout.widget.ConstraintLayout bottombar
        , android.widget.TextView cartErrorTxt
        , androidx.recyclerview.widget.RecyclerView cartRecycler
        , androidx.constraintlayout.widget.ConstraintLayout clApplyCoupon
        , androidx.cardview.widget.CardView cvShippingmethod
        , android.widget.RelativeLayout errorLayout
        , android.widget.ImageView erroricon
        , android.widget.TextView grandamount
        , android.widget.TextView grandtotaltext
        , androidx.constraintlayout.widget.ConstraintLayout main
        , android.widget.TextView paymentMethodText
        , android.widget.LinearLayout pricelayout
        , androidx.recyclerview.widget.RecyclerView rvPayMethod
        , androidx.recyclerview.widget.RecyclerView rvVendorShipMethod
        , androidx.cardview.widget.CardView selectedPaymentMethodCV
        , android.widget.TextView shippingMethodText
        , android.widget.TextView tvApplyCoupon
    ) {
        // super runs first, as Java requires, so the fields are assigned only after the base holds
        // the root.
        super(_bindingComponent, _root, _localFieldCount);
        this.MageNativeApplycoupan = MageNativeApplycoupan;
        this.MageNativeApplycoupantag = MageNativeApplycoupantag;
        this.MageNativeCheckout = MageNativeCheckout;
        this.MageNativeCount = MageNativeCount;
        this.MageNativeCouponcode = MageNativeCouponcode;
        this.MageNativeExpandxlose = MageNativeExpandxlose;
        this.MageNativeLine = MageNativeLine;
        this.bottombar = bottombar;
        this.cartErrorTxt = cartErrorTxt;
        this.cartRecycler = cartRecycler;
        this.clApplyCoupon = clApplyCoupon;
        this.cvShippingmethod = cvShippingmethod;
        this.errorLayout = errorLayout;
        this.erroricon = erroricon;
        this.grandamount = grandamount;
        this.grandtotaltext = grandtotaltext;
        this.main = main;
        this.paymentMethodText = paymentMethodText;
        this.pricelayout = pricelayout;
        this.rvPayMethod = rvPayMethod;
        this.rvVendorShipMethod = rvVendorShipMethod;
        this.selectedPaymentMethodCV = selectedPaymentMethodCV;
        this.shippingMethodText = shippingMethodText;
        this.tvApplyCoupon = tvApplyCoupon;
    }

}
