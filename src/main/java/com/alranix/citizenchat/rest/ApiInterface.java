/*
 * Declares the shop endpoints as Retrofit methods, each returning an unexecuted Call<Object> that
 * ApiCall.postRequest enqueues. Object leaves the body's shape to the converter, and ApiCall turns
 * it back into JSON text. Most POSTs send a JsonObject that the caller builds. Some endpoints add
 * a query parameter to the URL or a hashkey header beside that body, and three GETs take nothing
 * at all.
 */
package com.alranix.citizenchat.rest;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The shop API, relative to UtilsModule.BASE_URL. Every answer is taken as plain JSON.
 */
public interface ApiInterface {

    /**
     * The key travels in the URL as the api_key query parameter, not in a body.
     */
    @GET("validity")
    Call<Object> checkValidity(@Query("api_key") String apiKey);

    @POST("category/all")
    Call<Object> getAllCategories(@Body JsonObject parameters);

    @POST("cart/count")
    Call<Object> getCartCount(@Body JsonObject parameters);

    @POST("category/list")
    Call<Object> getCategories(@Body JsonObject parameters);

    @POST("home/page")
    Call<Object> getNewThemeHomePage(@Body JsonObject parameters);

    /**
     * No parameters: the field list is fetched before any registration data is sent.
     */
    @GET("customer/register/fields")
    Call<Object> getRegisterFields();

    @POST("customer/register")
    Call<Object> getRegisterData(@Body JsonObject parameters);

    @POST("customer/login")
    Call<Object> getLoginData(@Body JsonObject parameters);

    @POST("review/list")
    Call<Object> productReviewListing(@Body JsonObject parameters);

    @POST("review/add")
    Call<Object> addProductReview(@Body JsonObject parameters);

    @GET("review/rating/options")
    Call<Object> getProductRatingOption();

    @GET("vendor/review/rating/options")
    Call<Object> getRatingOption();

    @POST("vendor/review/add")
    Call<Object> submitVendorReviewData(@Body JsonObject parameters);

    @POST("vendor/review/list")
    Call<Object> getVendorReview(@Body JsonObject parameters);

    @POST("vendor/shop")
    Call<Object> getSellerShops(@Body JsonObject parameters);

    /**
     * user_code is appended to the URL as a query parameter, separate from the JSON body, so the
     * caller must supply both.
     */
    @POST("compare/list")
    Call<Object> getCompareList(@Body JsonObject parameters, @Query("user_code") String user_code);

    /**
     * The product to remove goes in the query string, not in the body.
     */
    @POST("compare/remove")
    Call<Object> removeFromCompare(@Body JsonObject parameters, @Query("product_id") String product_id);

    @POST("cart/add")
    Call<Object> addToCart(@Body JsonObject parameters);

    /**
     * hashKey is sent as the hashkey HTTP header, apart from the body that carries the profile
     * fields.
     */
    @POST("customer/profile/update")
    Call<Object> getProfileUpdateData(@Body JsonObject parameters, @Header("hashkey") String hashKey);

    /**
     * Uses the same hashkey header as the profile update, with the body as the request data.
     */
    @POST("customer/delete")
    Call<Object> deleteAccount(@Body JsonObject parameters, @Header("hashkey") String hashKey);
}
