/*
 * Builds the product details binding from an inflated view tree and keeps the binding bookkeeping
 * for a layout with no variables and no observed fields. A static table maps 91 view ids to slots
 * 1 to 91 of a 92-slot array, and slot 0 is the root container. The public constructor has
 * ViewDataBinding.mapBindings fill that array from the tree. The second constructor then casts
 * each slot into the matching ProductDetailsPageBinding field. After that, invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear one dirty flag, because there is
 * nothing to bind.
 */
package com.alranix.citizenchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alranix.citizenchat.R;

public class ProductDetailsPageBindingImpl extends ProductDetailsPageBinding {

    /**
     * Left null, so mapBindings handles no included layouts for this screen.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array; each id appears once and the
     * slots run from 1 to 91 without gaps.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The order of the put calls does not matter; the slot values do, because each must equal
        // the bindings index the second constructor reads for that field.
        sViewsWithIds = new SparseIntArray();
        // Slot 1 becomes the scrollmain field; slot 0 is kept for the root container and so has no
        // entry here.
        sViewsWithIds.put(R.id.scrollmain, 1);
        sViewsWithIds.put(R.id.MageNative_imagesection, 2);
        sViewsWithIds.put(R.id.MageNative_productimages, 3);
        sViewsWithIds.put(R.id.MageNative_indicator, 4);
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
        sViewsWithIds.put(R.id.MageNative_tierpricesection, 15);
        sViewsWithIds.put(R.id.MageNative_tierprice, 16);
        sViewsWithIds.put(R.id.MageNative_bundlepricesection, 17);
        sViewsWithIds.put(R.id.MageNative_fromtag, 18);
        sViewsWithIds.put(R.id.MageNative_fromprice, 19);
        sViewsWithIds.put(R.id.MageNative_totag, 20);
        sViewsWithIds.put(R.id.MageNative_toprice, 21);
        sViewsWithIds.put(R.id.MageNative_customoptionsection, 22);
        sViewsWithIds.put(R.id.MageNative_custom_layout, 23);
        sViewsWithIds.put(R.id.MageNative_quantitysection, 24);
        sViewsWithIds.put(R.id.MageNative_quantitytag, 25);
        sViewsWithIds.put(R.id.MageNative_downquant, 26);
        sViewsWithIds.put(R.id.MageNative_buynow, 27);
        sViewsWithIds.put(R.id.MageNative_upquant, 28);
        sViewsWithIds.put(R.id.MageNative_view_4, 29);
        sViewsWithIds.put(R.id.configsection, 30);
        sViewsWithIds.put(R.id.MageNative_configtype, 31);
        sViewsWithIds.put(R.id.MageNative_configlist, 32);
        sViewsWithIds.put(R.id.MageNative_view_6, 33);
        sViewsWithIds.put(R.id.MageNative_bundleview, 34);
        sViewsWithIds.put(R.id.MageNative_bundlelistsingleselect, 35);
        sViewsWithIds.put(R.id.MageNative_bundlelistmultiselect, 36);
        sViewsWithIds.put(R.id.MageNative_downloadproducts, 37);
        sViewsWithIds.put(R.id.MageNative_productlinks, 38);
        sViewsWithIds.put(R.id.MageNative_linkstittle, 39);
        sViewsWithIds.put(R.id.MageNative_groupproductlist, 40);
        sViewsWithIds.put(R.id.MageNative_grouplist, 41);
        sViewsWithIds.put(R.id.MageNative_lineabovespecification, 42);
        sViewsWithIds.put(R.id.MageNative_specification, 43);
        sViewsWithIds.put(R.id.MageNative_specificrelative, 44);
        sViewsWithIds.put(R.id.MageNative_specificationtext, 45);
        sViewsWithIds.put(R.id.MageNative_drop, 46);
        sViewsWithIds.put(R.id.MageNative_specificationlinear, 47);
        sViewsWithIds.put(R.id.MageNative_additionalinfosection, 48);
        sViewsWithIds.put(R.id.MageNative_linebelowspecification, 49);
        sViewsWithIds.put(R.id.MageNative_additionalinforelative, 50);
        sViewsWithIds.put(R.id.MageNative_additionalinfotext, 51);
        sViewsWithIds.put(R.id.MageNative_additionalarrowinfo, 52);
        sViewsWithIds.put(R.id.MageNative_additionalinfolinear, 53);
        sViewsWithIds.put(R.id.MageNative_linebelowadditionalinfo, 54);
        sViewsWithIds.put(R.id.MageNative_moreinfosection, 55);
        sViewsWithIds.put(R.id.MageNative_moreinfotext, 56);
        sViewsWithIds.put(R.id.MageNative_arrowinfo, 57);
        sViewsWithIds.put(R.id.MageNative_linebelowmoreinfo, 58);
        sViewsWithIds.put(R.id.sellersection, 59);
        sViewsWithIds.put(R.id.sold, 60);
        sViewsWithIds.put(R.id.soldtext, 61);
        sViewsWithIds.put(R.id.vendor_id, 62);
        sViewsWithIds.put(R.id.vendor_logo, 63);
        sViewsWithIds.put(R.id.vendor_name, 64);
        sViewsWithIds.put(R.id.line, 65);
        sViewsWithIds.put(R.id.reviewtag, 66);
        sViewsWithIds.put(R.id.vendor_rating, 67);
        sViewsWithIds.put(R.id.MageNative_reviewsection, 68);
        sViewsWithIds.put(R.id.MageNative_rating_heading, 69);
        sViewsWithIds.put(R.id.MageNative_totalrating, 70);
        sViewsWithIds.put(R.id.MageNative_ratestar, 71);
        sViewsWithIds.put(R.id.MageNative_reviewtext, 72);
        sViewsWithIds.put(R.id.MageNative_morereviewsection, 73);
        sViewsWithIds.put(R.id.MageNative_morereviewtext, 74);
        sViewsWithIds.put(R.id.MageNative_userreviewsection, 75);
        sViewsWithIds.put(R.id.MageNative_relatedprod_section, 76);
        sViewsWithIds.put(R.id.MageNative_relatedrecycler_view, 77);
        sViewsWithIds.put(R.id.MageNative_crosssellprod_section, 78);
        sViewsWithIds.put(R.id.MageNative_crosssellrecycler_view, 79);
        sViewsWithIds.put(R.id.MageNative_upsellprod_section, 80);
        sViewsWithIds.put(R.id.MageNative_upsellrecycler_view, 81);
        sViewsWithIds.put(R.id.MageNative_linebelowmorereview, 82);
        sViewsWithIds.put(R.id.addToCartSection, 83);
        sViewsWithIds.put(R.id.cartIcon, 84);
        sViewsWithIds.put(R.id.addToCart, 85);
        sViewsWithIds.put(R.id.addToCarText, 86);
        sViewsWithIds.put(R.id.icons_section, 87);
        sViewsWithIds.put(R.id.compareIcon, 88);
        sViewsWithIds.put(R.id.wishLishIcon, 89);
        sViewsWithIds.put(R.id.shareIcon, 90);
        // Highest slot; adding a view means a new slot 92 here, a size of 93 in the public
        // constructor, and a new argument in the second constructor.
        sViewsWithIds.put(R.id.qrIcon, 91);
    }

    /**
     * Starts with all bits set; the constructor's call to invalidateAll replaces that with 0x1L,
     * the only bit in use, and any nonzero value counts as a pending rebind.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree and puts each view whose id is in sViewsWithIds into
     * its slot of a new Object[92]; a slot whose id is not found stays null.
     */
    public ProductDetailsPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 92 is the root slot 0 plus the 91 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 92, sIncludes, sViewsWithIds));
    }
    /**
     * Turns the filled array into typed fields. The casts are unchecked until run time, so a view
     * of the wrong type fails here. The 0 passed up is the count of observed local fields, which
     * matches the empty onFieldChange below.
     */
    public ProductDetailsPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the first view argument takes bindings[52], the slot the table gave
        // R.id.MageNative_additionalarrowinfo, and it lands in the MageNativeAdditionalarrowinfo
        // field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[52]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.TextView) bindings[51]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[34]
            , (android.widget.TextView) bindings[27]
            , (android.widget.Spinner) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[78]
            , (androidx.recyclerview.widget.RecyclerView) bindings[79]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[37]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (android.widget.RelativeLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.alranix.citizenchat.ui.productsection.util.Ced_CircleCedPageIndicator) bindings[4]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[39]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.RelativeLayout) bindings[73]
            , (android.widget.TextView) bindings[74]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.TextView) bindings[69]
            , (android.widget.LinearLayout) bindings[76]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[77]
            , (android.widget.RelativeLayout) bindings[68]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.TextView) bindings[45]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[80]
            , (androidx.recyclerview.widget.RecyclerView) bindings[81]
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[86]
            , (android.widget.RelativeLayout) bindings[85]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[83]
            , (android.widget.ImageView) bindings[84]
            , (android.widget.ImageView) bindings[88]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[87]
            , (android.widget.TextView) bindings[65]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[91]
            , (android.widget.TextView) bindings[66]
            , (android.widget.ScrollView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[59]
            , (android.widget.ImageView) bindings[90]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[62]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[67]
            , (android.widget.ImageView) bindings[89]
            );
        // Clears the tag on the root container in slot 0 now that mapping is done; setRootTag then
        // stores this binding on the root view so it can be found from the view later.
        maincontainer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind right away, so hasPendingBindings
        // is true as soon as construction ends.
        invalidateAll();
    }

    /**
     * Takes the lock only while writing the flag, because hasPendingBindings and executeBindings
     * read and write the same field. requestRebind runs outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction or the last invalidateAll until executeBindings clears the
     * flag, and false after that.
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
     * Returns true for any variableId and stores nothing, so callers get no signal that an id is
     * unknown.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // this layout declares no binding variables
        return true;
    }

    /**
     * The empty switch has no cases, so a change to any field never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // this layout observes no fields
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Only resets the dirty flag under the lock; no view is updated, so a rebind costs nothing
     * beyond the call itself.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
