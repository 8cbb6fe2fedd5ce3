/*
 * Holds one product entry that Gson builds from a JSON response. Each field is bound to its JSON
 * key through @SerializedName and marked with @Expose. Only some fields have getters, and every
 * price is kept as text.
 */
package com.alranix.citizenchat.ui.newhomesection.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductDataModel {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("product_image")
    @Expose
    private String productImage;
    /**
     * Declared as Object so any JSON shape parses: Gson returns a String, number, list or map
     * depending on the payload.
     */
    @SerializedName("description")
    @Expose
    private Object description;
    @SerializedName("product_name")
    @Expose
    private String productName;
    /**
     * Boxed types here and below stay null when the key is missing, instead of defaulting to zero
     * or false.
     */
    @SerializedName("review")
    @Expose
    private Double review;
    @SerializedName("Inwishlist")
    @Expose
    private String inWishList;
    /**
     * Prices are strings, so callers must parse them before doing arithmetic.
     */
    @SerializedName("regular_price")
    @Expose
    private String regularPrice;
    @SerializedName("special_price")
    @Expose
    private String specialPrice;
    @SerializedName("stock_status")
    @Expose
    private Boolean stockStatus;
    @SerializedName("wishlist_item_id")
    @Expose
    private Integer wishlistItemId;
    @SerializedName("offer")
    @Expose
    private Integer offer;
    /**
     * Null when the key is absent, so check it before iterating.
     */
    @SerializedName("tier_price")
    @Expose
    private List<TierPriceDataModel> tierPrice;

    public List<TierPriceDataModel> getTierPrice() {
        return tierPrice;
    }

    public String getProductId(){
        return productId;
    }

    public String getProductName(){
        return productName;
    }

    public String getSpecialPrice(){
        return specialPrice;
    }

    public String getRegularPrice(){
        return regularPrice;
    }

    public String getInWishList(){
        return inWishList;
    }

    public String getProductImage(){
        return productImage;
    }

    public Integer getOffer(){
        return  offer;
    }
}
