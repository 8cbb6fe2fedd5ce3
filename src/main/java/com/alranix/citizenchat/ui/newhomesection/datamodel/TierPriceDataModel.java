/*
 * One element of a product's tier_price list: a quantity paired with its price text, both bound
 * through Gson.
 */
package com.alranix.citizenchat.ui.newhomesection.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TierPriceDataModel {

    public Integer getQty() {
        return qty;
    }

    @SerializedName("qty")
    @Expose
    private Integer qty;

    public String getPrice() {
        return price;
    }

    @SerializedName("price")
    @Expose
    private String price;
}
