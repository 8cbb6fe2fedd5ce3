/*
 * Sends a categories request: getCategoriesData wraps the given object under a "parameters" key,
 * builds a call through the repository and hands it to ApiCall along with show_loader. ApiCall is
 * then expected to fill the LiveData that the method returns to the caller.
 */
package com.alranix.citizenchat.ui.category_section.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.alranix.citizenchat.repository.Repository;
import com.alranix.citizenchat.rest.ApiCall;
import com.alranix.citizenchat.rest.ApiResponse;

import retrofit2.Call;

public class CategoriesViewModel extends ViewModel {

    public Repository repository;
    public ApiCall apiCall;

    public Boolean show_loader=true;
    private final JsonObject parameters;

    public CategoriesViewModel(Repository repository) {
        this.repository = repository;
        apiCall = new ApiCall(repository);
        parameters =new JsonObject();

    }

    public MutableLiveData<ApiResponse> getCategoriesData(Context context, JsonObject object) {

        MutableLiveData<ApiResponse> response = new MutableLiveData<>();
        // The same JsonObject is reused across calls, so each call replaces the previous
        // "parameters" entry instead of adding a second one.
        parameters.add("parameters",object);


        Call<Object> call = repository.getCategories(this.parameters);
        apiCall.postRequest(call, context, response, show_loader);
        return response;

    }




}
