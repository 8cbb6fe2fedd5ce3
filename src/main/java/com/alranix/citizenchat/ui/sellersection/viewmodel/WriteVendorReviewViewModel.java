/*
 * Issues two repository requests, one for rating options and one submitting a vendor review, each
 * returning a fresh LiveData that ApiCall.postRequest fills with the response. Only the submit
 * path uses the shared parameters object, placing the caller's JSON under its "parameters" member.
 * Both requests read the same show_loader flag.
 */
package com.alranix.citizenchat.ui.sellersection.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.alranix.citizenchat.repository.Repository;
import com.alranix.citizenchat.rest.ApiCall;
import com.alranix.citizenchat.rest.ApiResponse;

import retrofit2.Call;

public class WriteVendorReviewViewModel extends ViewModel {
    public ApiCall apiCall;
    public Repository repository;
    /**
     * Read at each request, so setting it before a call decides the loader flag passed for that
     * call.
     */
    public Boolean show_loader = true;
    private final JsonObject parameters;

    public WriteVendorReviewViewModel(Repository repository) {
        this.repository = repository;
        // Builds an ApiCall from the same repository; the public field lets a factory replace it
        // after construction.
        apiCall = new ApiCall(repository);
        parameters = new JsonObject();
    }

    /**
     * Sends no request body and leaves the shared parameters object unchanged.
     */
    public MutableLiveData<ApiResponse> getRatingOption(Context mContext) {
        MutableLiveData<ApiResponse> mutableLiveData = new MutableLiveData<>();
        Call<Object> myCall = repository.getRatingOption();
        apiCall.postRequest(myCall, mContext, mutableLiveData, show_loader);
        return mutableLiveData;
    }

    /**
     * Each call gets its own LiveData, so observers of earlier submissions are not sent this
     * response.
     */
    public MutableLiveData<ApiResponse> submitDataForVendorReview(Context mContext, JsonObject object) {
        MutableLiveData<ApiResponse> mutableLiveData = new MutableLiveData<>();
        // JsonObject.add overwrites any earlier "parameters" member, so a second submission sends
        // only the new object.
        parameters.add("parameters", object);
        Call<Object> myCall = repository.submitVendorReviewData(parameters);
        apiCall.postRequest(myCall, mContext, mutableLiveData, show_loader);
        return mutableLiveData;
    }
}
