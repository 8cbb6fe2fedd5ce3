/*
 * Keeps final references to the views of one layout: a RecyclerView, two AppCompatButtons, an
 * EditText, several text views and the layouts that group them. The class is abstract, so a
 * subclass must locate these views and pass them to the single constructor. That constructor gives
 * ViewDataBinding the binding component, root and observed-field count, then stores every view
 * once. No view content is read or set here.
 */
package com.alranix.citizenchat.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MagenativeNewCartListingBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppCompatTextView MageNativeApplycoupan;
    /**
     * The only EditText field, and so the only view here typed for text input.
     */
    @NonNull
    public final EditText MageNativeApplycoupantag;
    /**
     * One of two AppCompatButton fields, with MageNativeClearCartSection; the subclass must pass
     * views of that class or a subclass.
     */
    @NonNull
    public final AppCompatButton MageNativeCheckout;
    @NonNull
    public final AppCompatButton MageNativeClearCartSection;
    @NonNull
    public final TextView MageNativeCount;
    @NonNull
    public final LinearLayout MageNativeCountsection;
    @NonNull
    public final LinearLayout MageNativeCouponcode;
    @NonNull
    public final TextView MageNativeLine;
    @NonNull
    public final LinearLayout allprices;
    @NonNull
    public final ConstraintLayout bottombar;
    /**
     * The only RecyclerView field; its constructor parameter is written with the fully qualified
     * name but has the same type as this field.
     */
    @NonNull
    public final RecyclerView cartRecycler;
    @NonNull
    public final TextView couponcodetext;
    @NonNull
    public final RelativeLayout couponheader;
    /**
     * Typed as a plain View, so any view class in the layout satisfies it, and only View methods
     * are available without a cast.
     */
    @NonNull
    public final View divider;
    /**
     * LinearLayoutCompat, distinct from the LinearLayout fields such as allprices, so the layout
     * must use that exact class or a subclass.
     */
    @NonNull
    public final LinearLayoutCompat footerLayout;
    @NonNull
    public final AppCompatTextView grandamount;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView line2;
    @NonNull
    public final RelativeLayout main;
    @NonNull
    public final AppCompatTextView showCoupon;
    @NonNull
    public final AppCompatTextView viewDetailedBill;

    public MagenativeNewCartListingBinding(Object bindingComponent, View root_, int localFieldCount
        , AppCompatTextView MageNativeApplycoupan
        , EditText MageNativeApplycoupantag
        , AppCompatButton MageNativeCheckout
        , AppCompatButton MageNativeClearCartSection
        , TextView MageNativeCount
        , LinearLayout MageNativeCountsection
        , LinearLayout MageNativeCouponcode
        , TextView MageNativeLine
        , LinearLayout allprices
        , ConstraintLayout bottombar
        , androidx.recyclerview.widget.RecyclerView cartRecycler
        , TextView couponcodetext
        , RelativeLayout couponheader
        , View divider
        , LinearLayoutCompat footerLayout
        , AppCompatTextView grandamount
        , ImageView icon
        , TextView line2
        , RelativeLayout main
        , AppCompatTextView showCoupon
        , AppCompatTextView viewDetailedBill
        ) {
        // localFieldCount sets how many observable fields ViewDataBinding tracks for this binding.
        super(bindingComponent, root_, localFieldCount);
        // Each field is final and assigned only here, so its reference stays fixed for the
        // binding's lifetime.
        this.MageNativeApplycoupan = MageNativeApplycoupan;
        this.MageNativeApplycoupantag = MageNativeApplycoupantag;
        this.MageNativeCheckout = MageNativeCheckout;
        this.MageNativeClearCartSection = MageNativeClearCartSection;
        this.MageNativeCount = MageNativeCount;
        this.MageNativeCountsection = MageNativeCountsection;
        this.MageNativeCouponcode = MageNativeCouponcode;
        this.MageNativeLine = MageNativeLine;
        this.allprices = allprices;
        this.bottombar = bottombar;
        this.cartRecycler = cartRecycler;
        this.couponcodetext = couponcodetext;
        this.couponheader = couponheader;
        this.divider = divider;
        this.footerLayout = footerLayout;
        this.grandamount = grandamount;
        this.icon = icon;
        this.line2 = line2;
        this.main = main;
        this.showCoupon = showCoupon;
        // Only references are stored; no view property is set, so each view keeps the state it had
        // when the layout was inflated.
        this.viewDetailedBill = viewDetailedBill;
    }

}
