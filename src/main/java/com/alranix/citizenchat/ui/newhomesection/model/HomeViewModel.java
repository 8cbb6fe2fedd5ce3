/*
 * Requests the home page data through the repository and passes the call to ApiCall, which fills a
 * LiveData the caller observes. Each call wraps the given object under a "parameters" key in one
 * shared JsonObject.
 */
package com.alranix.citizenchat.ui.newhomesection.model;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.alranix.citizenchat.repository.Repository;
import com.alranix.citizenchat.rest.ApiCall;
import com.alranix.citizenchat.rest.ApiResponse;

import retrofit2.Call;

public class HomeViewModel extends ViewModel {

    public Repository repository;
    public ApiCall apiCall;
    /**
     * Public and mutable; its value when the call is made goes to postRequest.
     */
    public Boolean show_loader = true;
    private final JsonObject parameters;

    public HomeViewModel(Repository repository) {
        this.repository = repository;
        this.apiCall = new ApiCall(repository);
        parameters = new JsonObject();
    }

    public MutableLiveData<ApiResponse> getNewThemeHomePage(Context context, JsonObject jsonObject) {
        // A new LiveData on each call, so each caller observes only its own response.
        MutableLiveData<ApiResponse> data = new MutableLiveData<>();
        // Gson's add replaces a member with the same name, so a repeat call overwrites the earlier
        // body instead of adding a second one.
        parameters.add("parameters", jsonObject);
        final Call<Object> responseCall = repository.getNewThemeHomePage(parameters);
        apiCall.postRequest(responseCall, context, data, show_loader);
        return data;
    }
}
