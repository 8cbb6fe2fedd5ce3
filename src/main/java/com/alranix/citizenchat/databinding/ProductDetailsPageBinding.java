/*
 * Holds 92 final references to the views of the product details screen, so screen code can reach
 * each view directly instead of looking it up by id. The class is abstract:
 * ProductDetailsPageBindingImpl finds the views in the inflated tree and passes them in, and the
 * constructor only stores them. Arguments are matched by position, not by name, so the parameter
 * list here and the argument list in ProductDetailsPageBindingImpl must keep the same order. Each
 * field is final and set once, so a reference never changes for the life of the binding.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alranix.citizenchat.ui.productsection.util.Ced_CircleCedPageIndicator;

/**
 * Extends ViewDataBinding, so rebind scheduling and root tagging come from the library and the
 * subclass only supplies views and dirty-flag handling.
 */
public abstract class ProductDetailsPageBinding extends ViewDataBinding {
    /**
     * First of the view fields; ProductDetailsPageBindingImpl fills it from bindings[52], the slot
     * its table gives R.id.MageNative_additionalarrowinfo, so each field name is the view id with
     * underscores dropped and the next letter capitalised.
     */
    @NonNull
    public final ImageView MageNativeAdditionalarrowinfo;
    /**
     * Filled from bindings[53], the slot right after the arrow view above.
     */
    @NonNull
    public final LinearLayout MageNativeAdditionalinfolinear;
    @NonNull
    public final RelativeLayout MageNativeAdditionalinforelative;
    /**
     * Filled from bindings[48]; fields follow name order, not slot order, which is why this one
     * sits after slot 50 in the list.
     */
    @NonNull
    public final RelativeLayout MageNativeAdditionalinfosection;
    @NonNull
    public final TextView MageNativeAdditionalinfotext;
    /**
     * Filled from bindings[57], far from the other additional-info slots even though the names
     * sort together.
     */
    @NonNull
    public final ImageView MageNativeArrowinfo;
    @NonNull
    public final LinearLayout MageNativeBundlelistmultiselect;
    @NonNull
    public final LinearLayout MageNativeBundlelistsingleselect;
    @NonNull
    public final LinearLayout MageNativeBundlepricesection;
    @NonNull
    public final CardView MageNativeBundleview;
    @NonNull
    public final TextView MageNativeBuynow;
    /**
     * Filled from bindings[32] through a cast to Spinner, so a view of another type under
     * R.id.MageNative_configlist throws ClassCastException when the binding is built.
     */
    @NonNull
    public final Spinner MageNativeConfiglist;
    @NonNull
    public final TextView MageNativeConfigtype;
    @NonNull
    public final LinearLayout MageNativeCrosssellprodSection;
    /**
     * RecyclerView cast from bindings[79]; the related and upsell lists use the same type from
     * slots 77 and 81.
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
    @NonNull
    public final RecyclerView MageNativeGrouplist;
    @NonNull
    public final RelativeLayout MageNativeGroupproductlist;
    /**
     * ConstraintLayout from bindings[2], the slot right after the scroll view.
     */
    @NonNull
    public final ConstraintLayout MageNativeImagesection;
    /**
     * Typed with the app's own Ced_CircleCedPageIndicator class and cast from bindings[4], so the
     * view under R.id.MageNative_indicator must be that class.
     */
    @NonNull
    public final Ced_CircleCedPageIndicator MageNativeIndicator;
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
    @NonNull
    public final ConstraintLayout MageNativeName;
    @NonNull
    public final TextView MageNativeNormalprice;
    @NonNull
    public final TextView MageNativeOfferpercent;
    @NonNull
    public final LinearLayout MageNativeOffersection;
    /**
     * ViewPager from bindings[3], between the image section in slot 2 and the indicator in slot 4.
     */
    @NonNull
    public final ViewPager MageNativeProductimages;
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
    @NonNull
    public final RecyclerView MageNativeRelatedrecyclerView;
    @NonNull
    public final RelativeLayout MageNativeReviewsection;
    @NonNull
    public final TextView MageNativeReviewtext;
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
     * Filled from bindings[5]; its id R.id.MageNativeStocksection has no underscore, so the field
     * name matches the id exactly.
     */
    @NonNull
    public final TextView MageNativeStocksection;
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
    @NonNull
    public final TextView MageNativeUpquant;
    @NonNull
    public final LinearLayout MageNativeUpsellprodSection;
    @NonNull
    public final RecyclerView MageNativeUpsellrecyclerView;
    @NonNull
    public final LinearLayout MageNativeUserreviewsection;
    /**
     * Comes from R.id.MageNative_view_4 at bindings[29]; the underscore before the digit is
     * dropped as well.
     */
    @NonNull
    public final LinearLayout MageNativeView4;
    /**
     * Comes from R.id.MageNative_view_6 at bindings[33].
     */
    @NonNull
    public final LinearLayout MageNativeView6;
    /**
     * Comes from R.id.addToCarText at bindings[86]; the id has no underscores, so the name is kept
     * as written.
     */
    @NonNull
    public final TextView addToCarText;
    @NonNull
    public final RelativeLayout addToCart;
    /**
     * ConstraintLayout from bindings[83].
     */
    @NonNull
    public final ConstraintLayout addToCartSection;
    @NonNull
    public final ImageView cartIcon;
    @NonNull
    public final ImageView compareIcon;
    @NonNull
    public final LinearLayout configsection;
    @NonNull
    public final LinearLayout iconsSection;
    /**
     * TextView from bindings[65], with id R.id.line.
     */
    @NonNull
    public final TextView line;
    /**
     * The only field whose slot, bindings[0], has no entry in the id table; it is the root
     * container, and ProductDetailsPageBindingImpl clears its tag once the array is filled.
     */
    @NonNull
    public final ConstraintLayout maincontainer;
    @NonNull
    public final LinearLayout pricesection;
    /**
     * Filled from bindings[91], the highest slot in the table.
     */
    @NonNull
    public final ImageView qrIcon;
    @NonNull
    public final TextView reviewtag;
    /**
     * Filled from bindings[1], the first slot after the root.
     */
    @NonNull
    public final ScrollView scrollmain;
    @NonNull
    public final CardView sellersection;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final ImageView sold;
    @NonNull
    public final TextView soldtext;
    /**
     * Comes from R.id.tier_text_layout at bindings[14]; ProductListItemBinding has a field with
     * the same name, but the two are separate views in separate bindings.
     */
    @NonNull
    public final LinearLayout tierTextLayout;
    /**
     * A TextView from R.id.vendor_id at bindings[62]; it holds a view reference, not an id value.
     */
    @NonNull
    public final TextView vendorId;
    @NonNull
    public final ImageView vendorLogo;
    @NonNull
    public final TextView vendorName;
    @NonNull
    public final TextView vendorRating;
    /**
     * Last field and last constructor parameter, filled from bindings[89]; the last parameter is
     * not the highest slot.
     */
    @NonNull
    public final ImageView wishLishIcon;
    /**
     * Takes the binding component, the root view and the count of observed local fields for
     * ViewDataBinding, then one view per field in field-name order. ProductDetailsPageBindingImpl
     * passes its array slots in exactly this order. Adding, removing or moving a parameter needs
     * the same change there, or views land in the wrong fields or a cast fails.
     */
    public ProductDetailsPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView MageNativeAdditionalarrowinfo, LinearLayout MageNativeAdditionalinfolinear,
        RelativeLayout MageNativeAdditionalinforelative, RelativeLayout MageNativeAdditionalinfosection,
        TextView MageNativeAdditionalinfotext, ImageView MageNativeArrowinfo,
        LinearLayout MageNativeBundlelistmultiselect, LinearLayout MageNativeBundlelistsingleselect,
        LinearLayout MageNativeBundlepricesection, CardView MageNativeBundleview, TextView MageNativeBuynow,
        Spinner MageNativeConfiglist, TextView MageNativeConfigtype,
        LinearLayout MageNativeCrosssellprodSection, RecyclerView MageNativeCrosssellrecyclerView,
        LinearLayout MageNativeCustomLayout, CardView MageNativeCustomoptionsection,
        CardView MageNativeDownloadproducts, TextView MageNativeDownquant, ImageView MageNativeDrop,
        TextView MageNativeFromprice, TextView MageNativeFromtag, RecyclerView MageNativeGrouplist,
        RelativeLayout MageNativeGroupproductlist, ConstraintLayout MageNativeImagesection,
        Ced_CircleCedPageIndicator MageNativeIndicator, TextView MageNativeLineabovespecification,
        TextView MageNativeLinebelowadditionalinfo, TextView MageNativeLinebelowmoreinfo,
        TextView MageNativeLinebelowmorereview, TextView MageNativeLinebelowspecification,
        TextView MageNativeLinkstittle, RelativeLayout MageNativeMoreinfosection,
        TextView MageNativeMoreinfotext, RelativeLayout MageNativeMorereviewsection,
        TextView MageNativeMorereviewtext, ConstraintLayout MageNativeName, TextView MageNativeNormalprice,
        TextView MageNativeOfferpercent, LinearLayout MageNativeOffersection, ViewPager MageNativeProductimages,
        LinearLayout MageNativeProductlinks, TextView MageNativeProductname,
        LinearLayout MageNativeQuantitysection, TextView MageNativeQuantitytag, ImageView MageNativeRatestar,
        TextView MageNativeRatingHeading, LinearLayout MageNativeRelatedprodSection,
        ImageView MageNativeRelatedproduct, RecyclerView MageNativeRelatedrecyclerView,
        RelativeLayout MageNativeReviewsection, TextView MageNativeReviewtext, TextView MageNativeSpecialprice,
        RelativeLayout MageNativeSpecification, LinearLayout MageNativeSpecificationlinear,
        TextView MageNativeSpecificationtext, RelativeLayout MageNativeSpecificrelative,
        TextView MageNativeStocksection, TextView MageNativeTierprice, LinearLayout MageNativeTierpricesection,
        TextView MageNativeToprice, TextView MageNativeTotag, TextView MageNativeTotalrating,
        TextView MageNativeUpquant, LinearLayout MageNativeUpsellprodSection,
        RecyclerView MageNativeUpsellrecyclerView, LinearLayout MageNativeUserreviewsection,
        LinearLayout MageNativeView4, LinearLayout MageNativeView6, TextView addToCarText,
        RelativeLayout addToCart, ConstraintLayout addToCartSection, ImageView cartIcon,
        ImageView compareIcon, LinearLayout configsection, LinearLayout iconsSection, TextView line,
        ConstraintLayout maincontainer, LinearLayout pricesection, ImageView qrIcon, TextView reviewtag,
        ScrollView scrollmain, CardView sellersection, ImageView shareIcon, ImageView sold,
        TextView soldtext, LinearLayout tierTextLayout, TextView vendorId, ImageView vendorLogo,
        TextView vendorName, TextView vendorRating, ImageView wishLishIcon) {
        // ViewDataBinding has to be initialised before any field is set;
        // ProductDetailsPageBindingImpl passes 0 as the local field count.
        super(_bindingComponent, _root, _localFieldCount);
        // Plain stores follow: no view is looked up or checked here, so the @NonNull marks rely on
        // the caller passing real views.
        this.MageNativeAdditionalarrowinfo = MageNativeAdditionalarrowinfo;
        this.MageNativeAdditionalinfolinear = MageNativeAdditionalinfolinear;
        this.MageNativeAdditionalinforelative = MageNativeAdditionalinforelative;
        this.MageNativeAdditionalinfosection = MageNativeAdditionalinfosection;
        this.MageNativeAdditionalinfotext = MageNativeAdditionalinfotext;
        this.MageNativeArrowinfo = MageNativeArrowinfo;
        this.MageNativeBundlelistmultiselect = MageNativeBundlelistmultiselect;
        this.MageNativeBundlelistsingleselect = MageNativeBundlelistsingleselect;
        this.MageNativeBundlepricesection = MageNativeBundlepricesection;
        this.MageNativeBundleview = MageNativeBundleview;
        this.MageNativeBuynow = MageNativeBuynow;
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
        this.addToCarText = addToCarText;
        this.addToCart = addToCart;
        this.addToCartSection = addToCartSection;
        this.cartIcon = cartIcon;
        this.compareIcon = compareIcon;
        this.configsection = configsection;
        this.iconsSection = iconsSection;
        this.line = line;
        this.maincontainer = maincontainer;
        this.pricesection = pricesection;
        this.qrIcon = qrIcon;
        this.reviewtag = reviewtag;
        this.scrollmain = scrollmain;
        this.sellersection = sellersection;
        this.shareIcon = shareIcon;
        this.sold = sold;
        this.soldtext = soldtext;
        this.tierTextLayout = tierTextLayout;
        this.vendorId = vendorId;
        this.vendorLogo = vendorLogo;
        this.vendorName = vendorName;
        this.vendorRating = vendorRating;
        // The constructor does nothing else, so the binding carries no state of its own beyond
        // these references and what ViewDataBinding keeps.
        this.wishLishIcon = wishLishIcon;
    }
}
