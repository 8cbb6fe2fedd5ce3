/*
 * Gives typed access to the seven views of home_all_product_list_item, from the offer text down to
 * the wishlist icon. Callers inflate it through one of the inflate methods or bind a view already
 * built from it, and DataBindingUtil returns the implementing subclass with every field set.
 * Because the fields are final, a caller can keep the binding and update the views directly, for
 * instance when a list reuses a row for another product.
 */
package com.alranix.citizenchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alranix.citizenchat.R;

/**
 * Binding of home_all_product_list_item: one final reference per view the code uses, set once in the constructor.
 */
public abstract class HomeAllProductListItemBinding extends ViewDataBinding {
    /**
     * The fields are listed alphabetically, and the constructor parameters follow the same order.
     */
    @NonNull
    public final android.widget.TextView offerText;
    @NonNull
    public final android.widget.ImageView productImage;
    @NonNull
    public final android.widget.TextView productName;
    @NonNull
    public final android.widget.TextView regularPrice;
    @NonNull
    public final android.widget.TextView specialPrice;
    @NonNull
    public final android.widget.LinearLayout tierTextLayout;
    @NonNull
    public final android.widget.ImageView wishlistIcon;

    /**
     * The implementing subclass supplies the seven views positionally in the order declared here;
     * a reordering on either side would assign views to the wrong fields or fail a cast.
     */
    protected HomeAllProductListItemBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView offerText
        , android.widget.ImageView productImage
        , android.widget.TextView productName
        , android.widget.TextView regularPrice
        , android.widget.TextView specialPrice
        , android.widget.LinearLayout tierTextLayout
        , android.widget.ImageView wishlistIcon) {
        super(bindingComponent, root, localFieldCount);
        this.offerText = offerText;
        this.productImage = productImage;
        this.productName = productName;
        this.regularPrice = regularPrice;
        this.specialPrice = specialPrice;
        this.tierTextLayout = tierTextLayout;
        this.wishlistIcon = wishlistIcon;
    }

    @NonNull
    public static HomeAllProductListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the list's parent with attachToRoot false applies the row's layout parameters
        // without adding it, which a list adapter needs because the list adds its rows itself.
        return DataBindingUtil.inflate(inflater, R.layout.home_all_product_list_item, root, attachToRoot);
    }

    @NonNull
    public static HomeAllProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.home_all_product_list_item, null, false);
    }

    public static HomeAllProductListItemBinding bind(@NonNull View view) {
        // Expects a view inflated from home_all_product_list_item; the layout id selects this
        // binding class.
        return (HomeAllProductListItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_all_product_list_item);
    }
}
