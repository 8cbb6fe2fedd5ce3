/*
 * Keeps a final, typed reference to every identified view of one scrolling layout: text and image
 * views, the LinearLayout and RelativeLayout sections around them, a RecyclerView and the
 * NestedScrollView at the root. The class is abstract. MagenativeListViewBindingImpl locates the
 * views and passes them to the single constructor. That constructor hands the binding component,
 * root and observed-field count to ViewDataBinding and then stores each view exactly once. Nothing
 * here reads or changes a view's content; callers use the fields directly.
 */
package com.alranix.citizenchat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class MagenativeListViewBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView MageNativeList;
    @NonNull
    public final TextView MagenativeAboutvendor;
    @NonNull
    public final TextView MagenativeAveragerating;
    @NonNull
    public final TextView MagenativeComapanytag;
    @NonNull
    public final ImageView MagenativeComapnybanner;
    @NonNull
    public final TextView MagenativeCompany;
    @NonNull
    public final LinearLayout MagenativeCompanysection;
    @NonNull
    public final TextView MagenativeContact;
    @NonNull
    public final LinearLayout MagenativeCreatedsection;
    @NonNull
    public final TextView MagenativeEmail;
    @NonNull
    public final LinearLayout MagenativeEmailsection;
    @NonNull
    public final LinearLayout MagenativeFirstrowcards;
    @NonNull
    public final TextView MagenativeLine;
    @NonNull
    public final TextView MagenativeLineAtbottom;
    @NonNull
    public final ImageView MagenativePhone;
    @NonNull
    public final RelativeLayout MagenativePhonenumberasection;
    @NonNull
    public final ImageView MagenativeProfilepic;
    @NonNull
    public final TextView MagenativeReviewcount;
    @NonNull
    public final TextView MagenativeShopName;
    @NonNull
    public final ImageView MagenativeSupport;
    @NonNull
    public final RelativeLayout MagenativeSupportemailsection;
    @NonNull
    public final TextView MagenativeSupporttext;
    @NonNull
    public final TextView MagenativeVendorname;
    @NonNull
    public final TextView MagenativeVendorsince;
    @NonNull
    public final TextView MagenativeWritereview;
    @NonNull
    public final TextView address;
    @NonNull
    public final RelativeLayout banner;
    @NonNull
    public final androidx.core.widget.NestedScrollView nestedscroll;
    @NonNull
    public final RelativeLayout shopinfo;
    @NonNull
    public final TextView vendorsincetag;

    public MagenativeListViewBinding(Object bindingComponent, View root_, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView MageNativeList
        , TextView MagenativeAboutvendor
        , TextView MagenativeAveragerating
        , TextView MagenativeComapanytag
        , ImageView MagenativeComapnybanner
        , TextView MagenativeCompany
        , LinearLayout MagenativeCompanysection
        , TextView MagenativeContact
        , LinearLayout MagenativeCreatedsection
        , TextView MagenativeEmail
        , LinearLayout MagenativeEmailsection
        , LinearLayout MagenativeFirstrowcards
        , TextView MagenativeLine
        , TextView MagenativeLineAtbottom
        , ImageView MagenativePhone
        , RelativeLayout MagenativePhonenumberasection
        , ImageView MagenativeProfilepic
        , TextView MagenativeReviewcount
        , TextView MagenativeShopName
        , ImageView MagenativeSupport
        , RelativeLayout MagenativeSupportemailsection
        , TextView MagenativeSupporttext
        , TextView MagenativeVendorname
        , TextView MagenativeVendorsince
        , TextView MagenativeWritereview
        , TextView address
        , RelativeLayout banner
        , androidx.core.widget.NestedScrollView nestedscroll
        , RelativeLayout shopinfo
        , TextView vendorsincetag
        ) {
        // localFieldCount tells ViewDataBinding how many observable fields this binding tracks;
        // the subclass passes 0, matching its onFieldChange that never reports a change.
        super(bindingComponent, root_, localFieldCount);
        // Every field is final and assigned only here, so each reference stays fixed for the
        // binding's lifetime and may be cached by callers.
        this.MageNativeList = MageNativeList;
        this.MagenativeAboutvendor = MagenativeAboutvendor;
        this.MagenativeAveragerating = MagenativeAveragerating;
        this.MagenativeComapanytag = MagenativeComapanytag;
        this.MagenativeComapnybanner = MagenativeComapnybanner;
        this.MagenativeCompany = MagenativeCompany;
        this.MagenativeCompanysection = MagenativeCompanysection;
        this.MagenativeContact = MagenativeContact;
        this.MagenativeCreatedsection = MagenativeCreatedsection;
        this.MagenativeEmail = MagenativeEmail;
        this.MagenativeEmailsection = MagenativeEmailsection;
        this.MagenativeFirstrowcards = MagenativeFirstrowcards;
        this.MagenativeLine = MagenativeLine;
        this.MagenativeLineAtbottom = MagenativeLineAtbottom;
        this.MagenativePhone = MagenativePhone;
        this.MagenativePhonenumberasection = MagenativePhonenumberasection;
        this.MagenativeProfilepic = MagenativeProfilepic;
        this.MagenativeReviewcount = MagenativeReviewcount;
        this.MagenativeShopName = MagenativeShopName;
        this.MagenativeSupport = MagenativeSupport;
        this.MagenativeSupportemailsection = MagenativeSupportemailsection;
        this.MagenativeSupporttext = MagenativeSupporttext;
        this.MagenativeVendorname = MagenativeVendorname;
        this.MagenativeVendorsince = MagenativeVendorsince;
        this.MagenativeWritereview = MagenativeWritereview;
        // Fields without a prefix, such as address, banner and shopinfo, match ids without a
        // prefix in the subclass table, for example R.id.address in slot 6.
        this.address = address;
        this.banner = banner;
        this.nestedscroll = nestedscroll;
        this.shopinfo = shopinfo;
        // Only references are stored; no view property is set, so each view keeps the state it had
        // when the layout was inflated.
        this.vendorsincetag = vendorsincetag;
    }

}
