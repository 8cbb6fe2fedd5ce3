/*
 * Holds seven final view references for one product list row: four AppCompatTextView fields, an
 * ImageView, an AppCompatImageView and a LinearLayout. The constructor hands the binding
 * component, root and observed-field count to ViewDataBinding first, then stores each view in
 * parameter order.
 */
package com.alranix.citizenchat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ProductListItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView offerText;
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final AppCompatTextView productName;
    @NonNull
    public final AppCompatTextView regularPrice;
    @NonNull
    public final AppCompatTextView specialPrice;
    @NonNull
    public final LinearLayout tierTextLayout;
    @NonNull
    public final AppCompatImageView wishlistIcon;
    /**
     * Arguments are matched by position, so a subclass must pass its views in exactly this order.
     */
    public ProductListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView offerText, ImageView productImage, AppCompatTextView productName,
        AppCompatTextView regularPrice, AppCompatTextView specialPrice, LinearLayout tierTextLayout,
        AppCompatImageView wishlistIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.offerText = offerText;
        this.productImage = productImage;
        this.productName = productName;
        this.regularPrice = regularPrice;
        this.specialPrice = specialPrice;
        this.tierTextLayout = tierTextLayout;
        this.wishlistIcon = wishlistIcon;
    }
}
