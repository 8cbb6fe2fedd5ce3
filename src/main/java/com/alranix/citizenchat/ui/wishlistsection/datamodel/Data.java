/*
 * Gson model for a wishlist response, read from the status, item_count and products JSON keys.
 */
package com.alranix.citizenchat.ui.wishlistsection.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    @SerializedName("status")
    @Expose
    private String status="";
    @SerializedName("item_count")
    @Expose
    private Integer itemCount;
    /**
     * Stays null when the response has no products key, so callers must check it before iterating.
     */
    @SerializedName("products")
    @Expose
    private List<Product> products = null;

    public List<Product> getProducts() {
        return products;
    }

    public String getStatus() {
        return status;
    }
}
