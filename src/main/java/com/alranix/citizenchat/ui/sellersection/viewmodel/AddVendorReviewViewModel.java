/*
 * Sends a vendor-review request through the repository and returns a fresh LiveData that
 * ApiCall.postRequest fills with the response. The caller's JSON is wrapped under a "parameters"
 * member of one JsonObject that the view model keeps for its whole life, so every call reuses that
 * same outer object.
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

public class AddVendorReviewViewModel extends ViewModel {
    /**
     * Passed to postRequest on each request, so setting it before a call changes the loader flag
     * for that call.
     */
    public Boolean show_loader=true;
    public ApiCall apiCall;
    public Repository repository;
    private final JsonObject parameters;

    public AddVendorReviewViewModel(Repository repository) {
        this.repository = repository;
        // Builds its own ApiCall from the same repository; because the field is public, a factory
        // can replace it after construction.
        apiCall = new ApiCall(repository);
        parameters = new JsonObject();
    }

    public MutableLiveData<ApiResponse> getVendorReview(Context mContext, JsonObject object) {
        // A new LiveData per call, so each observer sees only the response to its own request.
        MutableLiveData<ApiResponse> mutableLiveData = new MutableLiveData<>();
        // Gson's JsonObject.add replaces any earlier "parameters" member, so the body sent carries
        // only this call's object.
        parameters.add("parameters", object);
        Call<Object> myCall = repository.getVendorReview(parameters);
        apiCall.postRequest(myCall, mContext, mutableLiveData, show_loader);
        return mutableLiveData;
    }
}
