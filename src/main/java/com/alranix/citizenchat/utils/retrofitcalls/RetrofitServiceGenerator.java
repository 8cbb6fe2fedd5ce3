/*
 * Two static singletons are built when the class is first used: one OkHttpClient whose interceptor
 * edits every outgoing request, and one Retrofit bound to it. createService only asks that
 * Retrofit for an implementation of an interface. The interceptor reads the URL rewrite and the
 * access token per request, so changes to either reach the next call without rebuilding anything.
 */
package com.alranix.citizenchat.utils.retrofitcalls;

import android.os.Handler;
import android.os.Looper;

import com.alranix.citizenchat.app.GlobalValues;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services (RetrofitAPICall) on the recommendation service's base URL, with
 * Gson for bodies and replies. Each request carries the signed-in user's bearer token and, like
 * the Volley requests, follows RequestQueueSingleton's base-URL override; replies come on the main
 * thread.
 */
public class RetrofitServiceGenerator {

    /**
     * Connect and read waits are capped at 30 seconds; the write wait keeps OkHttp's default.
     */
    private static final OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(chain -> {
                Request original = chain.request();
                Request.Builder builder = original.newBuilder();
                String rewritten = RequestQueueSingleton.rewriteUrl(original.url().toString());
                HttpUrl url = HttpUrl.parse(rewritten);
                // A rewritten string that does not parse as a URL leaves the original URL in
                // place.
                if (url != null) {
                    builder.url(url);
                }
                String accessToken = PrefManager.getInstance().getAccessToken();
                // Without a token the request goes out with no Authorization header; header()
                // replaces any that was already set.
                if (accessToken != null) {
                    builder.header("Authorization", "Bearer " + accessToken);
                }
                return chain.proceed(builder.build());
            })
            .build();

    private static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(GlobalValues.RECOMMENDATION_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient)
            // Callbacks run on the main thread, as Retrofit delivers them on a device.
            .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
            .build();

    /**
     * Private, so the class is used only through its static method.
     */
    private RetrofitServiceGenerator() {
    }

    public static <S> S createService(Class<S> serviceClass) {
        return retrofit.create(serviceClass);
    }
}
