/*
 * Sends the registration-field, registration and login requests through the repository and hands
 * back LiveData that ApiCall fills with the response. The registration and login calls share one
 * JsonObject, so the body they send always has the shape {"parameters": param}.
 */
package com.alranix.citizenchat.ui.loginsection.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.alranix.citizenchat.repository.Repository;
import com.alranix.citizenchat.rest.ApiCall;
import com.alranix.citizenchat.rest.ApiResponse;

import retrofit2.Call;

public class RegisterViewModel extends ViewModel {
    public Repository repository;
    public  ApiCall apiCall;
    /**
     * Reused across calls. Gson's add replaces an existing "parameters" member, so only the latest
     * param is sent.
     */
    private final JsonObject parameters;
    /**
     * Passed to every postRequest call. Presumably it controls whether ApiCall shows a loader; its
     * effect is decided inside ApiCall.
     */
    public Boolean show_loader = true;
    public RegisterViewModel(Repository repository){
        this.repository = repository;
        // A factory that calls injectApiCall after construction replaces this instance.
        apiCall = new ApiCall(repository);
        parameters = new JsonObject();
    }
    /**
     * Sends no body. Each call returns a new LiveData, so earlier observers do not receive later
     * results.
     */
    public MutableLiveData<ApiResponse> getFieldsData(Context context) {
        MutableLiveData<ApiResponse> profileModelLiveData = new MutableLiveData<>();
        Call<Object> callback = repository.getRegisterFields();
        apiCall.postRequest(callback, context, profileModelLiveData, show_loader);
        return profileModelLiveData;
    }
    public MutableLiveData<ApiResponse> getRegisterData(Context context, JsonObject param) {
        MutableLiveData<ApiResponse> profileModelLiveData = new MutableLiveData<>();
        // Wraps the caller's object, for example {"email":…} becomes {"parameters":{"email":…}}.
        parameters.add("parameters", param);
        Call<Object> callback = repository.getRegisterData(parameters);
        apiCall.postRequest(callback, context, profileModelLiveData, show_loader);
        return profileModelLiveData;
    }
    public MutableLiveData<ApiResponse> getLoginData(Context context, JsonObject param) {
        MutableLiveData<ApiResponse> profileModelLiveData = new MutableLiveData<>();
        parameters.add("parameters", param);
        Call<Object> callback = repository.getLoginData(parameters);
        apiCall.postRequest(callback, context, profileModelLiveData, show_loader);
        return profileModelLiveData;
    }
}
