/*
 * Sends compare-list removal and add-to-cart requests. Each method wraps the caller's JSON under a
 * "parameters" key in one shared object, builds a Retrofit call from the repository, and passes it
 * to ApiCall with a fresh LiveData and the loader flag.
 */
package com.alranix.citizenchat.ui.product_compare_section.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.alranix.citizenchat.repository.Repository;
import com.alranix.citizenchat.rest.ApiCall;
import com.alranix.citizenchat.rest.ApiResponse;

import retrofit2.Call;

public class CompareItemViewModel extends ViewModel {
    public Repository repository;
    public ApiCall apiCall;
    /**
     * Shared by both request methods for the life of the view model, so one wrapper object is
     * reused and each call replaces its "parameters" member.
     */
    private final JsonObject parameters;
    public Boolean show_loader = true;
    public CompareItemViewModel(Repository repository) {
        this.repository = repository;
        apiCall = new ApiCall(repository);
        parameters = new JsonObject();
    }
    public MutableLiveData<ApiResponse> removeFromCompare(Context mContext, JsonObject parameters, String product_id) {
        final MutableLiveData<ApiResponse> tokenResponse = new MutableLiveData<>();
        // Gson's add replaces an existing member, so a second call swaps out the previous body
        // rather than keeping both.
        this.parameters.add("parameters",parameters);
        Call<Object> removeFromCompare = repository.removeFromCompare(this.parameters,product_id);
        apiCall.postRequest(removeFromCompare,mContext,tokenResponse,show_loader);
        return tokenResponse;
    }
    public MutableLiveData<ApiResponse> addToCart(Context mContext, JsonObject parameters) {
        final MutableLiveData<ApiResponse> tokenResponse = new MutableLiveData<>();
        this.parameters.add("parameters",parameters);
        Call<Object> addToCart = repository.addToCart(this.parameters);
        apiCall.postRequest(addToCart,mContext,tokenResponse,show_loader);
        return tokenResponse;
    }
}
