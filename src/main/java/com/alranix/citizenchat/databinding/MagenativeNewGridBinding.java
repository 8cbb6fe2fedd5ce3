/*
 * Holds typed references to the views of a product grid item: image, name, id text, prices,
 * rating, percentage badge, stock section, tier text layout, details label and wishlist icon. Each
 * reference is a final field set once. The class is abstract. Its constructor passes the binding
 * component, root and local field count to ViewDataBinding, then stores the views it is handed in
 * parameter order; a subclass finds those views and supplies them.
 */
package com.alranix.citizenchat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class MagenativeNewGridBinding extends ViewDataBinding {
    /**
     * Every view field is marked NonNull, so the layout is expected to contain each of these
     * views.
     */
    @NonNull
    public final RelativeLayout MageNativeStocksection;
    @NonNull
    public final TextView MageNativeStocktext;
    @NonNull
    public final RelativeLayout mainLayout;
    @NonNull
    public final TextView offertext;
    @NonNull
    public final TextView percentage;
    @NonNull
    public final RelativeLayout percentagerelative;
    @NonNull
    public final TextView productId;
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final TextView productName;
    @NonNull
    public final RatingBar productRating;
    @NonNull
    public final LinearLayout productSection;
    @NonNull
    public final TextView regularPrice;
    @NonNull
    public final TextView specialPrice;
    @NonNull
    public final LinearLayout tierTextLayout;
    @NonNull
    public final AppCompatTextView viewdetails;
    @NonNull
    public final TextView wishlidtId;
    @NonNull
    public final AppCompatImageView wishlist;
    /**
     * Parameters are sorted by field name, with capitalised names first, not in layout order.
     * Callers pass views by position, so adding or removing a view means changing this signature
     * and every call to it together.
     */
    public MagenativeNewGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout MageNativeStocksection, TextView MageNativeStocktext, RelativeLayout mainLayout
        , TextView offertext, TextView percentage, RelativeLayout percentagerelative
        , TextView productId, ImageView productImage, TextView productName
        , RatingBar productRating, LinearLayout productSection, TextView regularPrice
        , TextView specialPrice, LinearLayout tierTextLayout, AppCompatTextView viewdetails
        , TextView wishlidtId, AppCompatImageView wishlist) {
        // The superclass is set up before any field is assigned; _localFieldCount tells it how
        // many observed fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.MageNativeStocksection = MageNativeStocksection;
        this.MageNativeStocktext = MageNativeStocktext;
        this.mainLayout = mainLayout;
        this.offertext = offertext;
        this.percentage = percentage;
        this.percentagerelative = percentagerelative;
        this.productId = productId;
        this.productImage = productImage;
        this.productName = productName;
        this.productRating = productRating;
        this.productSection = productSection;
        this.regularPrice = regularPrice;
        this.specialPrice = specialPrice;
        this.tierTextLayout = tierTextLayout;
        this.viewdetails = viewdetails;
        this.wishlidtId = wishlidtId;
        this.wishlist = wishlist;
    }
}
