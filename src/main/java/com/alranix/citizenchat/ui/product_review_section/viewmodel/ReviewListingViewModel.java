/*
 * Requests a product review listing through Repository and ApiCall and returns a new
 * MutableLiveData<ApiResponse> that is handed to ApiCall.postRequest.
 */
package com.alranix.citizenchat.ui.product_review_section.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.alranix.citizenchat.repository.Repository;
import com.alranix.citizenchat.rest.ApiCall;
import com.alranix.citizenchat.rest.ApiResponse;

import retrofit2.Call;

public class ReviewListingViewModel extends ViewModel {
    public ApiCall apiCall;

    private final JsonObject parameters;
    public Repository repository;
    /**
     * Loader flag passed to postRequest; it is public and defaults to true.
     */
    public Boolean show_loader = true;

    public ReviewListingViewModel(Repository repository) {
        this.repository=repository;
        this.apiCall=new ApiCall(repository);
        this.parameters=new JsonObject();

    }

    /**
     * Wraps the caller's JSON under the key "parameters" in a wrapper reused across calls, so each
     * call replaces the previous value; example: {"page":1} is sent as {"parameters":{"page":1}}.
     */
    public MutableLiveData<ApiResponse> productReviewListing(Context context, JsonObject parameters){
        MutableLiveData<ApiResponse> mutableLiveData = new MutableLiveData<>();
        this.parameters.add("parameters",parameters);
        Call<Object> call = repository.productReviewListing(this.parameters);
        apiCall.postRequest(call,context,mutableLiveData,show_loader);
        return mutableLiveData;
    }






}
