/*
 * Repository hands back Retrofit calls that have not been started. The caller must enqueue or
 * execute each returned Call, and a Call runs only once. A repeat is done by asking this class
 * again, which builds a fresh Call through the ApiInterface.
 */
package com.alranix.citizenchat.repository;

import com.google.gson.JsonObject;
import com.alranix.citizenchat.rest.ApiInterface;

import retrofit2.Call;

/**
 * The view models' one way to the shop API: each method hands back the call for ApiCall to run.
 */
public class Repository {
    /**
     * Every method delegates to this one interface, so which interface is passed in decides which
     * server and client all calls use.
     */
    private final ApiInterface apiInterface;

    /**
     * Nothing here checks for null; a null interface fails on the first method called.
     */
    public Repository(ApiInterface apiInterface) {
        this.apiInterface = apiInterface;
    }

    /**
     * The key is passed through unchanged, and the server's answer comes back untyped as Object.
     */
    public Call<Object> checkValidity(String apiKey) {
        return apiInterface.checkValidity(apiKey);
    }

    public Call<Object> getAllCategories(JsonObject parameters) {
        return apiInterface.getAllCategories(parameters);
    }

    public Call<Object> getCartCount(JsonObject parameters) {
        return apiInterface.getCartCount(parameters);
    }

    public Call<Object> getCategories(JsonObject parameters) {
        return apiInterface.getCategories(parameters);
    }

    public Call<Object> getNewThemeHomePage(JsonObject parameters) {
        return apiInterface.getNewThemeHomePage(parameters);
    }

    /**
     * Takes no parameters, unlike most calls here, which send a JsonObject body.
     */
    public Call<Object> getRegisterFields() {
        return apiInterface.getRegisterFields();
    }

    public Call<Object> getRegisterData(JsonObject parameters) {
        return apiInterface.getRegisterData(parameters);
    }

    public Call<Object> getLoginData(JsonObject parameters) {
        return apiInterface.getLoginData(parameters);
    }

    public Call<Object> productReviewListing(JsonObject parameters) {
        return apiInterface.productReviewListing(parameters);
    }

    public Call<Object> addProductReview(JsonObject parameters) {
        return apiInterface.addProductReview(parameters);
    }

    public Call<Object> getProductRatingOption() {
        return apiInterface.getProductRatingOption();
    }

    public Call<Object> getRatingOption() {
        return apiInterface.getRatingOption();
    }

    public Call<Object> submitVendorReviewData(JsonObject parameters) {
        return apiInterface.submitVendorReviewData(parameters);
    }

    public Call<Object> getVendorReview(JsonObject parameters) {
        return apiInterface.getVendorReview(parameters);
    }

    public Call<Object> getSellerShops(JsonObject parameters) {
        return apiInterface.getSellerShops(parameters);
    }

    /**
     * user_code is a separate argument next to the JSON parameters, and its order must match the
     * interface.
     */
    public Call<Object> getCompareList(JsonObject parameters, String user_code) {
        return apiInterface.getCompareList(parameters, user_code);
    }

    /**
     * product_id is passed next to the parameters, not inside them.
     */
    public Call<Object> removeFromCompare(JsonObject parameters, String product_id) {
        return apiInterface.removeFromCompare(parameters, product_id);
    }

    public Call<Object> addToCart(JsonObject parameters) {
        return apiInterface.addToCart(parameters);
    }

    /**
     * hashKey goes to the interface as given; this class neither builds nor checks it.
     */
    public Call<Object> getProfileUpdateData(JsonObject parameters, String hashKey) {
        return apiInterface.getProfileUpdateData(parameters, hashKey);
    }

    /**
     * Same argument shape as getProfileUpdateData: parameters first, then hashKey.
     */
    public Call<Object> deleteAccount(JsonObject parameters, String hashKey) {
        return apiInterface.deleteAccount(parameters, hashKey);
    }
}
