/*
 * Runs one enqueued Retrofit call and sets its outcome on the caller's LiveData as an ApiResponse.
 * On success the body is written back to JSON text with Gson. An unsuccessful code, an empty body
 * or a transport failure becomes an error. The optional loader is created before the call is
 * enqueued, and the callback dismisses it first on both paths. setValue is used, so the callbacks
 * must arrive on the main thread.
 */
package com.alranix.citizenchat.rest;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.alranix.citizenchat.repository.Repository;
import com.alranix.citizenchat.utils.GlobalValues;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs a shop API call and posts its answer into the caller's LiveData. With show_loader, the
 * layout in GlobalValues.shimmerEffectID is shown over the screen until the answer arrives.
 */
public class ApiCall {
    private static final String LOGTAG = "ApiCall";
    public Repository repository;
    private final Gson gson = new Gson();

    public ApiCall(Repository repository) {
        this.repository = repository;
    }

    public void postRequest(Call<Object> call, Context context, MutableLiveData<ApiResponse> response, Boolean show_loader) {
        Dialog loader = null;
        // Boolean.TRUE.equals treats a null show_loader as false. A Dialog needs an Activity
        // window, so with any other Context, or with a finishing Activity, the call runs without a
        // loader.
        if (Boolean.TRUE.equals(show_loader) && context instanceof Activity && !((Activity) context).isFinishing()) {
            loader = new Dialog(context);
            loader.setContentView(GlobalValues.shimmerEffectID);
            loader.setCancelable(false);
            loader.show();
        }
        // The callback needs an effectively final reference to the loader, which may still be
        // null.
        final Dialog shown = loader;
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> answer) {
                dismiss(shown);
                // A successful code with no body still counts as an error, so a 204 reaches
                // observers as "HTTP 204".
                if (answer.isSuccessful() && answer.body() != null) {
                    response.setValue(ApiResponse.success(gson.toJson(answer.body())));
                } else {
                    LoggerHelper.e(LOGTAG, "%s: HTTP %d", call.request().url(), answer.code());
                    response.setValue(ApiResponse.error("HTTP " + answer.code()));
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                dismiss(shown);
                LoggerHelper.e(LOGTAG, "%s: %s", call.request().url(), t);
                // String.valueOf turns a null message into the text "null", so error is not null
                // on this path.
                response.setValue(ApiResponse.error(String.valueOf(t.getMessage())));
            }
        });
    }

    /**
     * Accepts null when no loader was shown, and skips a dialog that is already dismissed.
     */
    private static void dismiss(Dialog loader) {
        if (loader != null && loader.isShowing()) {
            loader.dismiss();
        }
    }
}
