/*
 * Fetches a user's compare list. It wraps the caller's JSON under a "parameters" key, builds a
 * Retrofit call with the user code, and hands it to ApiCall together with a new LiveData and the
 * loader flag.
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

public class CompareViewModel extends ViewModel {
    public Repository repository;
    public ApiCall apiCall;
    /**
     * Kept across calls, so each getCompareList call replaces its "parameters" member rather than
     * adding a second one.
     */
    private final JsonObject parameters;
    public Boolean show_loader = true;
    public CompareViewModel(Repository repository) {
        this.repository = repository;
        apiCall = new ApiCall(repository);
        parameters = new JsonObject();
    }
    public MutableLiveData<ApiResponse> getCompareList(Context mContext, JsonObject parameters, String user_code) {
        final MutableLiveData<ApiResponse> tokenResponse = new MutableLiveData<>();
        this.parameters.add("parameters",parameters);
        Call<Object> compareList = repository.getCompareList(this.parameters,user_code);
        apiCall.postRequest(compareList,mContext,tokenResponse,show_loader);
        return tokenResponse;
    }
}
