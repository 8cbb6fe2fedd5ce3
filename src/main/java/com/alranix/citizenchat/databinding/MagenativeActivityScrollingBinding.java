/*
 * Holds typed, final handles to the 99 views of the scrolling screen's layout, so screen code
 * reads fields instead of looking views up by id. A concrete subclass walks the inflated view
 * tree, casts each view it finds and passes them to the constructor in its fixed parameter order.
 * The constructor forwards the binding component, root view and local field count to
 * ViewDataBinding and then stores each view in its field. The class declares no variables,
 * expressions or listeners, so any behaviour comes from the code that reads these fields.
 */
package com.alranix.citizenchat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class MagenativeActivityScrollingBinding extends ViewDataBinding {

    /**
     * Field names follow the data binding naming rule for view ids: underscores are dropped and
     * the next letter is upper-cased, so R.id.MageNative_additionalarrowinfo becomes
     * MageNativeAdditionalarrowinfo, filled from slot 57 of the mapped view array.
     */
    @NonNull
    public final ImageView MageNativeAdditionalarrowinfo;

    @NonNull
    public final LinearLayout MageNativeAdditionalinfolinear;

    @NonNull
    public final RelativeLayout MageNativeAdditionalinforelative;

    @NonNull
    public final RelativeLayout MageNativeAdditionalinfosection;

    @NonNull
    public final TextView MageNativeAdditionalinfotext;

    /**
     * Filled from slot 92 of the mapped array, the slot keyed to R.id.MageNative_addtobagsection,
     * cast to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout MageNativeAddtobagsection;

    @NonNull
    public final LinearLayout MageNativeAddtocartsection;

    @NonNull
    public final ImageView MageNativeArrowinfo;

    @NonNull
    public final TextView MageNativeAtc;

    @NonNull
    public final TextView MageNativeAtcadding;

    @NonNull
    public final TextView MageNativeAtwl;

    @NonNull
    public final LinearLayout MageNativeBundlelistmultiselect;

    @NonNull
    public final LinearLayout MageNativeBundlelistsingleselect;

    @NonNull
    public final LinearLayout MageNativeBundlepricesection;

    /**
     * A CardView filled from slot 39; if the layout's view with this id were not a CardView, the
     * cast in the subclass constructor would throw ClassCastException while the binding is built.
     */
    @NonNull
    public final CardView MageNativeBundleview;

    /**
     * The buy-now, down-quantity and up-quantity TextViews come from slots 32, 31 and 33 of the
     * mapped array.
     */
    @NonNull
    public final TextView MageNativeBuynow;

    @NonNull
    public final RelativeLayout MageNativeBuysection;

    @NonNull
    public final ImageView MageNativeComparesection2;

    /**
     * A Spinner from slot 37, keyed to R.id.MageNative_configlist; it shows no entries until
     * caller code sets an adapter on it.
     */
    @NonNull
    public final Spinner MageNativeConfiglist;

    @NonNull
    public final TextView MageNativeConfigtype;

    @NonNull
    public final LinearLayout MageNativeCrosssellprodSection;

    /**
     * A RecyclerView from slot 86; like the other RecyclerView fields it shows nothing until
     * caller code gives it a layout manager and an adapter.
     */
    @NonNull
    public final RecyclerView MageNativeCrosssellrecyclerView;

    @NonNull
    public final LinearLayout MageNativeCustomLayout;

    @NonNull
    public final CardView MageNativeCustomoptionsection;

    @NonNull
    public final CardView MageNativeDownloadproducts;

    @NonNull
    public final TextView MageNativeDownquant;

    @NonNull
    public final ImageView MageNativeDrop;

    @NonNull
    public final TextView MageNativeFromprice;

    @NonNull
    public final TextView MageNativeFromtag;

    /**
     * Slot 46, keyed to R.id.MageNative_grouplist, cast to RecyclerView.
     */
    @NonNull
    public final RecyclerView MageNativeGrouplist;

    @NonNull
    public final RelativeLayout MageNativeGroupproductlist;

    /**
     * A ConstraintLayout from slot 2, keyed to R.id.MageNative_imagesection; slots 3 and 4 hold
     * MageNativeProductimages and MageNativeIndicator.
     */
    @NonNull
    public final ConstraintLayout MageNativeImagesection;

    /**
     * A Material TabLayout from slot 4, keyed to R.id.MageNative_indicator.
     */
    @NonNull
    public final TabLayout MageNativeIndicator;

    @NonNull
    public final TextView MageNativeLineabovespecification;

    @NonNull
    public final TextView MageNativeLinebelowadditionalinfo;

    @NonNull
    public final TextView MageNativeLinebelowmoreinfo;

    @NonNull
    public final TextView MageNativeLinebelowmorereview;

    @NonNull
    public final TextView MageNativeLinebelowspecification;

    @NonNull
    public final TextView MageNativeLinkstittle;

    @NonNull
    public final RelativeLayout MageNativeMoreinfosection;

    @NonNull
    public final TextView MageNativeMoreinfotext;

    @NonNull
    public final RelativeLayout MageNativeMorereviewsection;

    @NonNull
    public final TextView MageNativeMorereviewtext;

    /**
     * Despite its name this is a ConstraintLayout from slot 7, not a text view; the TextView is
     * MageNativeProductname in slot 8.
     */
    @NonNull
    public final ConstraintLayout MageNativeName;

    /**
     * Slot 10, keyed to R.id.MageNative_normalprice; MageNativeSpecialprice comes from slot 11.
     */
    @NonNull
    public final TextView MageNativeNormalprice;

    @NonNull
    public final TextView MageNativeOfferpercent;

    @NonNull
    public final LinearLayout MageNativeOffersection;

    /**
     * A ViewPager2 from slot 3; it shows no pages until caller code sets an adapter on it.
     */
    @NonNull
    public final ViewPager2 MageNativeProductimages;

    @NonNull
    public final LinearLayout MageNativeProductlinks;

    @NonNull
    public final TextView MageNativeProductname;

    @NonNull
    public final LinearLayout MageNativeQuantitysection;

    @NonNull
    public final TextView MageNativeQuantitytag;

    @NonNull
    public final ImageView MageNativeRatestar;

    @NonNull
    public final TextView MageNativeRatingHeading;

    @NonNull
    public final LinearLayout MageNativeRelatedprodSection;

    @NonNull
    public final ImageView MageNativeRelatedproduct;

    /**
     * Slot 83, keyed to R.id.MageNative_relatedrecycler_view; the underscore before view turns
     * into the capital V.
     */
    @NonNull
    public final RecyclerView MageNativeRelatedrecyclerView;

    @NonNull
    public final RelativeLayout MageNativeReviewsection;

    @NonNull
    public final TextView MageNativeReviewtext;

    @NonNull
    public final ImageView MageNativeSharesection2;

    /**
     * Slot 11, keyed to R.id.MageNative_specialprice.
     */
    @NonNull
    public final TextView MageNativeSpecialprice;

    @NonNull
    public final RelativeLayout MageNativeSpecification;

    @NonNull
    public final LinearLayout MageNativeSpecificationlinear;

    @NonNull
    public final TextView MageNativeSpecificationtext;

    @NonNull
    public final RelativeLayout MageNativeSpecificrelative;

    /**
     * An AppCompatTextView from slot 5, keyed to R.id.MageNativeStocksection, an id with no
     * underscore, so the field name matches the id exactly.
     */
    @NonNull
    public final AppCompatTextView MageNativeStocksection;

    @NonNull
    public final TextView MageNativeTierprice;

    @NonNull
    public final LinearLayout MageNativeTierpricesection;

    @NonNull
    public final TextView MageNativeToprice;

    @NonNull
    public final TextView MageNativeTotag;

    @NonNull
    public final TextView MageNativeTotalrating;

    /**
     * Slot 33, keyed to R.id.MageNative_upquant.
     */
    @NonNull
    public final TextView MageNativeUpquant;

    @NonNull
    public final LinearLayout MageNativeUpsellprodSection;

    /**
     * A RecyclerView from slot 89, keyed to R.id.MageNative_upsellrecycler_view.
     */
    @NonNull
    public final RecyclerView MageNativeUpsellrecyclerView;

    @NonNull
    public final LinearLayout MageNativeUserreviewsection;

    /**
     * Slot 34, keyed to R.id.MageNative_view_4; the digit after the underscore stays as it is,
     * giving MageNativeView4.
     */
    @NonNull
    public final LinearLayout MageNativeView4;

    @NonNull
    public final LinearLayout MageNativeView6;

    @NonNull
    public final ImageView MageNativeWishlist2;

    /**
     * Slot 15, keyed to R.id.Qrcode; the id begins with a capital letter, so the field does too.
     */
    @NonNull
    public final ImageView Qrcode;

    /**
     * Slot 93, keyed to R.id.cart_img, which becomes cartImg.
     */
    @NonNull
    public final ImageView cartImg;

    @NonNull
    public final LinearLayout configsection;

    @NonNull
    public final TextView crossedSellProduct;

    @NonNull
    public final LinearLayout iconsSection;

    @NonNull
    public final ImageView img2;

    @NonNull
    public final TextView line;

    /**
     * The only field filled from slot 0, which holds the root view itself rather than a view found
     * through the id map; it is the RelativeLayout whose tag the subclass clears.
     */
    @NonNull
    public final RelativeLayout maincontainer;

    @NonNull
    public final LinearLayout pricesection;

    @NonNull
    public final TextView relatedProductText;

    @NonNull
    public final TextView reviewtag;

    /**
     * A ScrollView from slot 1, the first entry in the subclass's id map.
     */
    @NonNull
    public final ScrollView scrollmain;

    @NonNull
    public final RelativeLayout sellersection;

    /**
     * An AppCompatImageView from slot 65, keyed to R.id.sold.
     */
    @NonNull
    public final AppCompatImageView sold;

    @NonNull
    public final TextView soldtext;

    /**
     * Slot 14, keyed to R.id.tier_text_layout, which becomes tierTextLayout.
     */
    @NonNull
    public final LinearLayout tierTextLayout;

    @NonNull
    public final TextView upsellProductText;

    /**
     * Slot 67, keyed to R.id.vendor_id; the field holds a TextView, not a number.
     */
    @NonNull
    public final TextView vendorId;

    @NonNull
    public final ImageView vendorLogo;

    @NonNull
    public final TextView vendorName;

    /**
     * Slot 72, keyed to R.id.vendor_rating, and the last constructor parameter.
     */
    @NonNull
    public final TextView vendorRating;

    /**
     * The parameter order is a contract with the subclass, which passes its casts positionally;
     * swapping two parameters of the same type still compiles but wires each field to the other
     * view, and only a type mismatch fails, at run time as ClassCastException.
     */
    public MagenativeActivityScrollingBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView MageNativeAdditionalarrowinfo,
            LinearLayout MageNativeAdditionalinfolinear,
            RelativeLayout MageNativeAdditionalinforelative,
            RelativeLayout MageNativeAdditionalinfosection,
            TextView MageNativeAdditionalinfotext,
            RelativeLayout MageNativeAddtobagsection,
            LinearLayout MageNativeAddtocartsection, ImageView MageNativeArrowinfo,
            TextView MageNativeAtc, TextView MageNativeAtcadding,
            TextView MageNativeAtwl, LinearLayout MageNativeBundlelistmultiselect,
            LinearLayout MageNativeBundlelistsingleselect,
            LinearLayout MageNativeBundlepricesection, CardView MageNativeBundleview,
            TextView MageNativeBuynow, RelativeLayout MageNativeBuysection,
            ImageView MageNativeComparesection2, Spinner MageNativeConfiglist,
            TextView MageNativeConfigtype, LinearLayout MageNativeCrosssellprodSection,
            RecyclerView MageNativeCrosssellrecyclerView,
            LinearLayout MageNativeCustomLayout, CardView MageNativeCustomoptionsection,
            CardView MageNativeDownloadproducts, TextView MageNativeDownquant,
            ImageView MageNativeDrop, TextView MageNativeFromprice,
            TextView MageNativeFromtag, RecyclerView MageNativeGrouplist,
            RelativeLayout MageNativeGroupproductlist,
            ConstraintLayout MageNativeImagesection, TabLayout MageNativeIndicator,
            TextView MageNativeLineabovespecification,
            TextView MageNativeLinebelowadditionalinfo,
            TextView MageNativeLinebelowmoreinfo,
            TextView MageNativeLinebelowmorereview,
            TextView MageNativeLinebelowspecification, TextView MageNativeLinkstittle,
            RelativeLayout MageNativeMoreinfosection, TextView MageNativeMoreinfotext,
            RelativeLayout MageNativeMorereviewsection,
            TextView MageNativeMorereviewtext, ConstraintLayout MageNativeName,
            TextView MageNativeNormalprice, TextView MageNativeOfferpercent,
            LinearLayout MageNativeOffersection, ViewPager2 MageNativeProductimages,
            LinearLayout MageNativeProductlinks, TextView MageNativeProductname,
            LinearLayout MageNativeQuantitysection, TextView MageNativeQuantitytag,
            ImageView MageNativeRatestar, TextView MageNativeRatingHeading,
            LinearLayout MageNativeRelatedprodSection,
            ImageView MageNativeRelatedproduct,
            RecyclerView MageNativeRelatedrecyclerView,
            RelativeLayout MageNativeReviewsection, TextView MageNativeReviewtext,
            ImageView MageNativeSharesection2, TextView MageNativeSpecialprice,
            RelativeLayout MageNativeSpecification,
            LinearLayout MageNativeSpecificationlinear,
            TextView MageNativeSpecificationtext,
            RelativeLayout MageNativeSpecificrelative,
            AppCompatTextView MageNativeStocksection, TextView MageNativeTierprice,
            LinearLayout MageNativeTierpricesection, TextView MageNativeToprice,
            TextView MageNativeTotag, TextView MageNativeTotalrating,
            TextView MageNativeUpquant, LinearLayout MageNativeUpsellprodSection,
            RecyclerView MageNativeUpsellrecyclerView,
            LinearLayout MageNativeUserreviewsection, LinearLayout MageNativeView4,
            LinearLayout MageNativeView6, ImageView MageNativeWishlist2,
            ImageView Qrcode, ImageView cartImg, LinearLayout configsection,
            TextView crossedSellProduct, LinearLayout iconsSection, ImageView img2,
            TextView line, RelativeLayout maincontainer, LinearLayout pricesection,
            TextView relatedProductText, TextView reviewtag, ScrollView scrollmain,
            RelativeLayout sellersection, AppCompatImageView sold, TextView soldtext,
            LinearLayout tierTextLayout, TextView upsellProductText,
            TextView vendorId, ImageView vendorLogo, TextView vendorName,
            TextView vendorRating) {
        // Must run first, as Java requires; it passes the binding component, root and count of
        // observed local fields to ViewDataBinding, and the subclass passes 0 for that count.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field has to be assigned exactly once here; a field left out is a compile
        // error, so adding a view means adding a field, a parameter and an assignment together.
        this.MageNativeAdditionalarrowinfo = MageNativeAdditionalarrowinfo;
        this.MageNativeAdditionalinfolinear = MageNativeAdditionalinfolinear;
        this.MageNativeAdditionalinforelative = MageNativeAdditionalinforelative;
        this.MageNativeAdditionalinfosection = MageNativeAdditionalinfosection;
        this.MageNativeAdditionalinfotext = MageNativeAdditionalinfotext;
        this.MageNativeAddtobagsection = MageNativeAddtobagsection;
        this.MageNativeAddtocartsection = MageNativeAddtocartsection;
        this.MageNativeArrowinfo = MageNativeArrowinfo;
        this.MageNativeAtc = MageNativeAtc;
        this.MageNativeAtcadding = MageNativeAtcadding;
        this.MageNativeAtwl = MageNativeAtwl;
        this.MageNativeBundlelistmultiselect = MageNativeBundlelistmultiselect;
        this.MageNativeBundlelistsingleselect = MageNativeBundlelistsingleselect;
        this.MageNativeBundlepricesection = MageNativeBundlepricesection;
        this.MageNativeBundleview = MageNativeBundleview;
        this.MageNativeBuynow = MageNativeBuynow;
        this.MageNativeBuysection = MageNativeBuysection;
        this.MageNativeComparesection2 = MageNativeComparesection2;
        this.MageNativeConfiglist = MageNativeConfiglist;
        this.MageNativeConfigtype = MageNativeConfigtype;
        this.MageNativeCrosssellprodSection = MageNativeCrosssellprodSection;
        this.MageNativeCrosssellrecyclerView = MageNativeCrosssellrecyclerView;
        this.MageNativeCustomLayout = MageNativeCustomLayout;
        this.MageNativeCustomoptionsection = MageNativeCustomoptionsection;
        this.MageNativeDownloadproducts = MageNativeDownloadproducts;
        this.MageNativeDownquant = MageNativeDownquant;
        this.MageNativeDrop = MageNativeDrop;
        this.MageNativeFromprice = MageNativeFromprice;
        this.MageNativeFromtag = MageNativeFromtag;
        this.MageNativeGrouplist = MageNativeGrouplist;
        this.MageNativeGroupproductlist = MageNativeGroupproductlist;
        this.MageNativeImagesection = MageNativeImagesection;
        this.MageNativeIndicator = MageNativeIndicator;
        this.MageNativeLineabovespecification = MageNativeLineabovespecification;
        this.MageNativeLinebelowadditionalinfo = MageNativeLinebelowadditionalinfo;
        this.MageNativeLinebelowmoreinfo = MageNativeLinebelowmoreinfo;
        this.MageNativeLinebelowmorereview = MageNativeLinebelowmorereview;
        this.MageNativeLinebelowspecification = MageNativeLinebelowspecification;
        this.MageNativeLinkstittle = MageNativeLinkstittle;
        this.MageNativeMoreinfosection = MageNativeMoreinfosection;
        this.MageNativeMoreinfotext = MageNativeMoreinfotext;
        this.MageNativeMorereviewsection = MageNativeMorereviewsection;
        this.MageNativeMorereviewtext = MageNativeMorereviewtext;
        this.MageNativeName = MageNativeName;
        this.MageNativeNormalprice = MageNativeNormalprice;
        this.MageNativeOfferpercent = MageNativeOfferpercent;
        this.MageNativeOffersection = MageNativeOffersection;
        this.MageNativeProductimages = MageNativeProductimages;
        this.MageNativeProductlinks = MageNativeProductlinks;
        this.MageNativeProductname = MageNativeProductname;
        this.MageNativeQuantitysection = MageNativeQuantitysection;
        this.MageNativeQuantitytag = MageNativeQuantitytag;
        this.MageNativeRatestar = MageNativeRatestar;
        this.MageNativeRatingHeading = MageNativeRatingHeading;
        this.MageNativeRelatedprodSection = MageNativeRelatedprodSection;
        this.MageNativeRelatedproduct = MageNativeRelatedproduct;
        this.MageNativeRelatedrecyclerView = MageNativeRelatedrecyclerView;
        this.MageNativeReviewsection = MageNativeReviewsection;
        this.MageNativeReviewtext = MageNativeReviewtext;
        this.MageNativeSharesection2 = MageNativeSharesection2;
        this.MageNativeSpecialprice = MageNativeSpecialprice;
        this.MageNativeSpecification = MageNativeSpecification;
        this.MageNativeSpecificationlinear = MageNativeSpecificationlinear;
        this.MageNativeSpecificationtext = MageNativeSpecificationtext;
        this.MageNativeSpecificrelative = MageNativeSpecificrelative;
        this.MageNativeStocksection = MageNativeStocksection;
        this.MageNativeTierprice = MageNativeTierprice;
        this.MageNativeTierpricesection = MageNativeTierpricesection;
        this.MageNativeToprice = MageNativeToprice;
        this.MageNativeTotag = MageNativeTotag;
        this.MageNativeTotalrating = MageNativeTotalrating;
        this.MageNativeUpquant = MageNativeUpquant;
        this.MageNativeUpsellprodSection = MageNativeUpsellprodSection;
        this.MageNativeUpsellrecyclerView = MageNativeUpsellrecyclerView;
        this.MageNativeUserreviewsection = MageNativeUserreviewsection;
        this.MageNativeView4 = MageNativeView4;
        this.MageNativeView6 = MageNativeView6;
        this.MageNativeWishlist2 = MageNativeWishlist2;
        // The fields from here on come from ids without the MageNative prefix; they follow the
        // same naming rule.
        this.Qrcode = Qrcode;
        this.cartImg = cartImg;
        this.configsection = configsection;
        this.crossedSellProduct = crossedSellProduct;
        this.iconsSection = iconsSection;
        this.img2 = img2;
        this.line = line;
        this.maincontainer = maincontainer;
        this.pricesection = pricesection;
        this.relatedProductText = relatedProductText;
        this.reviewtag = reviewtag;
        this.scrollmain = scrollmain;
        this.sellersection = sellersection;
        this.sold = sold;
        this.soldtext = soldtext;
        this.tierTextLayout = tierTextLayout;
        this.upsellProductText = upsellProductText;
        this.vendorId = vendorId;
        this.vendorLogo = vendorLogo;
        this.vendorName = vendorName;
        // After the last assignment every field refers to the view cast from its slot, before the
        // subclass constructor clears the root tag and requests the first rebind.
        this.vendorRating = vendorRating;
    }
}
