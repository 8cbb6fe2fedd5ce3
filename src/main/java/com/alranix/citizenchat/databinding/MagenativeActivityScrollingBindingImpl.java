/*
 * Builds the concrete binding for the scrolling screen's layout. A static table maps 98 view ids
 * to slots 1 to 98 of an array, and the public constructor has ViewDataBinding.mapBindings walk
 * the inflated tree and fill a 99-slot array, with the root in slot 0. The second constructor
 * casts each slot to its field's type and passes them positionally to the parent, then clears the
 * root's tag, attaches this binding to the root and marks it dirty. The binding has no variables
 * or expressions, so its dirty flag only records whether executeBindings has run since the last
 * invalidation; all flag access is synchronized on this.
 */
package com.alranix.citizenchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alranix.citizenchat.R;

public class MagenativeActivityScrollingBindingImpl extends MagenativeActivityScrollingBinding  {

    /**
     * Null tells mapBindings there are no included layouts whose views need their own binding
     * objects.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the array mapBindings fills; views whose ids are
     * not keys here get no slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is never a value here; it is kept for the root view, which mapBindings places
        // there itself.
        sViewsWithIds = new SparseIntArray();
        // Example: the view with R.id.scrollmain lands in slot 1, and the second constructor casts
        // bindings[1] to ScrollView for the scrollmain field.
        sViewsWithIds.put(R.id.scrollmain, 1);
        sViewsWithIds.put(R.id.MageNative_imagesection, 2);
        sViewsWithIds.put(R.id.MageNative_productimages, 3);
        sViewsWithIds.put(R.id.MageNative_indicator, 4);
        // Slot 5 is cast to AppCompatTextView for MageNativeStocksection; if the layout changed
        // that view's class, the cast would fail while the binding is built.
        sViewsWithIds.put(R.id.MageNativeStocksection, 5);
        sViewsWithIds.put(R.id.MageNative_relatedproduct, 6);
        sViewsWithIds.put(R.id.MageNative_name, 7);
        sViewsWithIds.put(R.id.MageNative_productname, 8);
        sViewsWithIds.put(R.id.pricesection, 9);
        sViewsWithIds.put(R.id.MageNative_normalprice, 10);
        sViewsWithIds.put(R.id.MageNative_specialprice, 11);
        sViewsWithIds.put(R.id.MageNative_offersection, 12);
        sViewsWithIds.put(R.id.MageNative_offerpercent, 13);
        sViewsWithIds.put(R.id.tier_text_layout, 14);
        sViewsWithIds.put(R.id.Qrcode, 15);
        sViewsWithIds.put(R.id.icons_section, 16);
        sViewsWithIds.put(R.id.MageNative_comparesection2, 17);
        sViewsWithIds.put(R.id.MageNative_wishlist2, 18);
        sViewsWithIds.put(R.id.MageNative_sharesection2, 19);
        sViewsWithIds.put(R.id.MageNative_tierpricesection, 20);
        sViewsWithIds.put(R.id.MageNative_tierprice, 21);
        sViewsWithIds.put(R.id.MageNative_bundlepricesection, 22);
        sViewsWithIds.put(R.id.MageNative_fromtag, 23);
        sViewsWithIds.put(R.id.MageNative_fromprice, 24);
        sViewsWithIds.put(R.id.MageNative_totag, 25);
        sViewsWithIds.put(R.id.MageNative_toprice, 26);
        sViewsWithIds.put(R.id.MageNative_customoptionsection, 27);
        sViewsWithIds.put(R.id.MageNative_custom_layout, 28);
        sViewsWithIds.put(R.id.MageNative_quantitysection, 29);
        sViewsWithIds.put(R.id.MageNative_quantitytag, 30);
        sViewsWithIds.put(R.id.MageNative_downquant, 31);
        sViewsWithIds.put(R.id.MageNative_buynow, 32);
        sViewsWithIds.put(R.id.MageNative_upquant, 33);
        // Slot 34 is keyed to R.id.MageNative_view_4 and ends up in the MageNativeView4 field.
        sViewsWithIds.put(R.id.MageNative_view_4, 34);
        sViewsWithIds.put(R.id.configsection, 35);
        sViewsWithIds.put(R.id.MageNative_configtype, 36);
        sViewsWithIds.put(R.id.MageNative_configlist, 37);
        sViewsWithIds.put(R.id.MageNative_view_6, 38);
        sViewsWithIds.put(R.id.MageNative_bundleview, 39);
        sViewsWithIds.put(R.id.MageNative_bundlelistsingleselect, 40);
        sViewsWithIds.put(R.id.MageNative_bundlelistmultiselect, 41);
        sViewsWithIds.put(R.id.MageNative_downloadproducts, 42);
        sViewsWithIds.put(R.id.MageNative_productlinks, 43);
        sViewsWithIds.put(R.id.MageNative_linkstittle, 44);
        sViewsWithIds.put(R.id.MageNative_groupproductlist, 45);
        sViewsWithIds.put(R.id.MageNative_grouplist, 46);
        sViewsWithIds.put(R.id.MageNative_lineabovespecification, 47);
        sViewsWithIds.put(R.id.MageNative_specification, 48);
        sViewsWithIds.put(R.id.MageNative_specificrelative, 49);
        sViewsWithIds.put(R.id.MageNative_specificationtext, 50);
        sViewsWithIds.put(R.id.MageNative_drop, 51);
        sViewsWithIds.put(R.id.MageNative_specificationlinear, 52);
        sViewsWithIds.put(R.id.MageNative_additionalinfosection, 53);
        sViewsWithIds.put(R.id.MageNative_linebelowspecification, 54);
        sViewsWithIds.put(R.id.MageNative_additionalinforelative, 55);
        sViewsWithIds.put(R.id.MageNative_additionalinfotext, 56);
        sViewsWithIds.put(R.id.MageNative_additionalarrowinfo, 57);
        sViewsWithIds.put(R.id.MageNative_additionalinfolinear, 58);
        sViewsWithIds.put(R.id.MageNative_linebelowadditionalinfo, 59);
        sViewsWithIds.put(R.id.MageNative_moreinfosection, 60);
        sViewsWithIds.put(R.id.MageNative_moreinfotext, 61);
        sViewsWithIds.put(R.id.MageNative_arrowinfo, 62);
        sViewsWithIds.put(R.id.MageNative_linebelowmoreinfo, 63);
        // Slots 64 to 72 feed sellersection, sold, soldtext, vendorId, vendorLogo, vendorName,
        // line, reviewtag and vendorRating, in that order.
        sViewsWithIds.put(R.id.sellersection, 64);
        sViewsWithIds.put(R.id.sold, 65);
        sViewsWithIds.put(R.id.soldtext, 66);
        sViewsWithIds.put(R.id.vendor_id, 67);
        sViewsWithIds.put(R.id.vendor_logo, 68);
        sViewsWithIds.put(R.id.vendor_name, 69);
        sViewsWithIds.put(R.id.line, 70);
        sViewsWithIds.put(R.id.reviewtag, 71);
        sViewsWithIds.put(R.id.vendor_rating, 72);
        sViewsWithIds.put(R.id.MageNative_reviewsection, 73);
        sViewsWithIds.put(R.id.MageNative_rating_heading, 74);
        sViewsWithIds.put(R.id.MageNative_totalrating, 75);
        sViewsWithIds.put(R.id.MageNative_ratestar, 76);
        sViewsWithIds.put(R.id.MageNative_reviewtext, 77);
        sViewsWithIds.put(R.id.MageNative_morereviewsection, 78);
        sViewsWithIds.put(R.id.MageNative_morereviewtext, 79);
        sViewsWithIds.put(R.id.MageNative_userreviewsection, 80);
        sViewsWithIds.put(R.id.MageNative_relatedprod_section, 81);
        sViewsWithIds.put(R.id.relatedProductText, 82);
        sViewsWithIds.put(R.id.MageNative_relatedrecycler_view, 83);
        sViewsWithIds.put(R.id.MageNative_crosssellprod_section, 84);
        sViewsWithIds.put(R.id.crossedSellProduct, 85);
        sViewsWithIds.put(R.id.MageNative_crosssellrecycler_view, 86);
        sViewsWithIds.put(R.id.MageNative_upsellprod_section, 87);
        sViewsWithIds.put(R.id.upsellProductText, 88);
        sViewsWithIds.put(R.id.MageNative_upsellrecycler_view, 89);
        sViewsWithIds.put(R.id.MageNative_linebelowmorereview, 90);
        sViewsWithIds.put(R.id.MageNative_addtocartsection, 91);
        sViewsWithIds.put(R.id.MageNative_addtobagsection, 92);
        sViewsWithIds.put(R.id.cart_img, 93);
        sViewsWithIds.put(R.id.MageNative_atc, 94);
        sViewsWithIds.put(R.id.MageNative_atcadding, 95);
        sViewsWithIds.put(R.id.MageNative_buysection, 96);
        sViewsWithIds.put(R.id.img2, 97);
        // The highest slot is 98, so the array needs 99 entries, which is the size passed to
        // mapBindings below.
        sViewsWithIds.put(R.id.MageNative_atwl, 98);
    }

    /**
     * Entry point used when inflating or binding an existing root: mapBindings fills a 99-slot
     * array from the view tree, and the array then goes to the constructor below.
     */
    public MagenativeActivityScrollingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 99 must be one more than the largest slot in sViewsWithIds; a smaller size leaves no
        // room for the higher slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 99, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the already-filled array; each cast below must match the view class in the layout and
     * the parameter type in the parent constructor's order.
     */
    public MagenativeActivityScrollingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, so onFieldChange is not reached
        // through observation; the casts follow the parent's parameter order, not slot order, for
        // example bindings[57] comes first because MageNativeAdditionalarrowinfo is the first
        // parameter.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[57]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.TextView) bindings[56]
            , (android.widget.RelativeLayout) bindings[92]
            , (android.widget.LinearLayout) bindings[91]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.TextView) bindings[94]
            , (android.widget.TextView) bindings[95]
            , (android.widget.TextView) bindings[98]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[39]
            , (android.widget.TextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[96]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.Spinner) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.LinearLayout) bindings[84]
            , (androidx.recyclerview.widget.RecyclerView) bindings[86]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[42]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (android.widget.RelativeLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[44]
            , (android.widget.RelativeLayout) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.RelativeLayout) bindings[78]
            , (android.widget.TextView) bindings[79]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.TextView) bindings[74]
            , (android.widget.LinearLayout) bindings[81]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[83]
            , (android.widget.RelativeLayout) bindings[73]
            , (android.widget.TextView) bindings[77]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.TextView) bindings[50]
            , (android.widget.RelativeLayout) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[87]
            , (androidx.recyclerview.widget.RecyclerView) bindings[89]
            , (android.widget.LinearLayout) bindings[80]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[93]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[85]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[97]
            , (android.widget.TextView) bindings[70]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[71]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.RelativeLayout) bindings[64]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[67]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[72]
            );
        // Clears the plain tag on the root that mapping relied on, so the view's ordinary tag is
        // left free once mapping is done.
        this.maincontainer.setTag(null);
        // Attaches this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings, which only clears the flag.
        invalidateAll();
    }

    /**
     * Sets the flag to 0x1 under the lock and then calls requestRebind outside it, so the
     * scheduling call does not run while holding the lock on this.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables that need their own dirty
                // bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use; it reports
     * true from construction until the first executeBindings clears the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every variableId, because the class has no variable
     * fields to assign.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for every field id, including 0, so no field change ever marks this binding
     * dirty or requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    /**
     * With no expressions to evaluate, running the bindings only resets the flag to 0, after which
     * hasPendingBindings returns false until invalidateAll runs again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
