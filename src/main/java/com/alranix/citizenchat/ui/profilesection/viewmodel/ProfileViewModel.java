/*
 * Each call wraps the given object under "parameters" in one shared JsonObject. It then asks the
 * repository for a call with that body and the hash key. The call goes to ApiCall.postRequest with
 * a fresh LiveData that the caller observes.
 */
package com.alranix.citizenchat.ui.profilesection.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.alranix.citizenchat.repository.Repository;
import com.alranix.citizenchat.rest.ApiCall;
import com.alranix.citizenchat.rest.ApiResponse;

import retrofit2.Call;

/**
 * The customer's profile calls: update (with a new picture) and account deletion. Both send the
 * customer's hash key with the request.
 */
public class ProfileViewModel extends ViewModel {
    public Repository repository;
    public ApiCall apiCall;
    /**
     * Passed to every request; callers can set it to false before a call to go without the loader.
     */
    public Boolean show_loader = true;
    /**
     * One wrapper reused by both calls; add replaces its "parameters" member, so each request
     * carries only the latest object.
     */
    private final JsonObject parameters;

    public ProfileViewModel(Repository repository) {
        this.repository = repository;
        apiCall = new ApiCall(repository);
        parameters = new JsonObject();
    }

    public MutableLiveData<ApiResponse> getProfileUpdateData(Context context, JsonObject object, String hashKey) {
        MutableLiveData<ApiResponse> response = new MutableLiveData<>();
        parameters.add("parameters", object);
        Call<Object> call = repository.getProfileUpdateData(parameters, hashKey);
        apiCall.postRequest(call, context, response, show_loader);
        return response;
    }

    public MutableLiveData<ApiResponse> deleteAccount(Context context, JsonObject object, String hashKey) {
        MutableLiveData<ApiResponse> response = new MutableLiveData<>();
        parameters.add("parameters", object);
        Call<Object> call = repository.deleteAccount(parameters, hashKey);
        apiCall.postRequest(call, context, response, show_loader);
        return response;
    }
}
