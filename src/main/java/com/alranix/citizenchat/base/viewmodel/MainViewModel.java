/*
 * Exposes three server requests to the UI as LiveData. Each method gets a Retrofit call from the
 * Repository and hands it to ApiCall.postRequest, together with a fresh MutableLiveData and the
 * show_loader flag. It then returns that LiveData at once, so the caller observes the result when
 * it arrives. checkValidity sends the apiKey as given, while getAllCategories and getCartCount
 * wrap the caller's body under the key "parameters" in one JsonObject that both share.
 */
package com.alranix.citizenchat.base.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.alranix.citizenchat.repository.Repository;
import com.alranix.citizenchat.rest.ApiCall;
import com.alranix.citizenchat.rest.ApiResponse;

import retrofit2.Call;

public class MainViewModel extends ViewModel {
    public Repository repository;
    public ApiCall apiCall;
    /**
     * Passed unchanged to every postRequest call; what it does there is decided inside ApiCall.
     */
    public Boolean show_loader = false;
    // Request Body
    private final JsonObject parameters;
    public MainViewModel(Repository repository) {
        this.repository=repository;
        apiCall = new ApiCall(repository);
        parameters = new JsonObject();
    }
    public MutableLiveData<ApiResponse> checkValidity(Context context, String apiKey) {
        MutableLiveData<ApiResponse> checkValidityResponse = new MutableLiveData<>();
        Call<Object> call = repository.checkValidity(apiKey);
        apiCall.postRequest(call, context, checkValidityResponse, show_loader);
        return checkValidityResponse;
    }
    public MutableLiveData<ApiResponse> getAllCategories(Context context, JsonObject body) {
        MutableLiveData<ApiResponse> mainMenuResponse = new MutableLiveData<>();
        // Gson's JsonObject.add replaces any earlier "parameters" member, so the shared object
        // holds only the body of the latest call.
        parameters.add("parameters", body);
        Call<Object> call = repository.getAllCategories(parameters);
        apiCall.postRequest(call, context, mainMenuResponse, show_loader);
        return mainMenuResponse;
    }


    public MutableLiveData<ApiResponse> getCartCount(Context context, JsonObject body) {
        MutableLiveData<ApiResponse> cartCountResponse = new MutableLiveData<>();
        parameters.add("parameters", body);
        Call<Object> call = repository.getCartCount(parameters);
        apiCall.postRequest(call, context, cartCountResponse, show_loader);
        return cartCountResponse;
    }


}
