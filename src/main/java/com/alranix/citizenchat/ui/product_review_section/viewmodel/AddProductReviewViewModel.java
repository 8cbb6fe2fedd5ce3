/*
 * Sends product-review requests through Repository and ApiCall, giving each caller a new
 * MutableLiveData<ApiResponse> that is handed to ApiCall.postRequest. addProductReview wraps the
 * caller's JSON in one wrapper object kept for the life of the view model, while
 * getProductRatingOption sends no body.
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

public class AddProductReviewViewModel extends ViewModel {
    public ApiCall apiCall;

    private final JsonObject parameters;
    public Repository repository;
    /**
     * Passed to every postRequest call; it is public, so a caller may change it before a request.
     */
    public Boolean show_loader = true;

    public AddProductReviewViewModel(Repository repository) {
        this.repository=repository;
        this.apiCall=new ApiCall(repository);
        this.parameters=new JsonObject();

    }

    public MutableLiveData<ApiResponse> addProductReview(Context context, JsonObject parameters){
        MutableLiveData<ApiResponse> mutableLiveData = new MutableLiveData<>();
        // Example: {"rating":5} is sent as {"parameters":{"rating":5}}; because the wrapper is
        // reused, each call replaces the previous value under that key.
        this.parameters.add("parameters",parameters);
        Call<Object> call = repository.addProductReview(this.parameters);
        apiCall.postRequest(call,context,mutableLiveData,show_loader);
        return mutableLiveData;
    }





    public MutableLiveData<ApiResponse> getProductRatingOption(Context context){
        MutableLiveData<ApiResponse> mutableLiveData = new MutableLiveData<>();

        Call<Object> call = repository.getProductRatingOption();
        apiCall.postRequest(call,context,mutableLiveData,show_loader);
        return mutableLiveData;
    }


}
