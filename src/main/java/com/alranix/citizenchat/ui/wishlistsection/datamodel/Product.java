/*
 * Gson model for one wishlist entry. It maps snake_case JSON keys onto string fields, and the
 * getters return those values unchanged.
 */
package com.alranix.citizenchat.ui.wishlistsection.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Product {
    /**
     * Every field defaults to an empty string, so a key missing from the response reads back as ""
     * rather than null.
     */
    @SerializedName("product_name")
    @Expose
    private String productName="";
    @SerializedName("product_type")
    @Expose
    private String productType="";
    @SerializedName("wishlist_id")
    @Expose
    private String wishlistId="";
    @SerializedName("product_id")
    @Expose
    private String productId="";
    @SerializedName("wishlist_item_id")
    @Expose
    private String wishlistItemId="";
    @SerializedName("qty")
    @Expose
    private String qty="";
    /**
     * Prices arrive as strings and are returned unparsed, so callers must convert them before
     * doing any arithmetic or comparison.
     */
    @SerializedName("special_price")
    @Expose
    private String specialPrice="";
    @SerializedName("regular_price")
    @Expose
    private String regularPrice="";
    @SerializedName("product_image")
    @Expose
    private String productImage="";


    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductType() {
        return productType;
    }
    public String getWishlistItemId() {
        return wishlistItemId;
    }

    public String getSpecialPrice() {
        return specialPrice;
    }

    public String getRegularPrice() {
        return regularPrice;
    }

    public String getProductImage() {
        return productImage;
    }

}
