/*
 * Creates the shop's network objects in a chain, each provide method taking the result of the one
 * before. A lenient Gson and an OkHttpClient go into provideRetrofit, its Retrofit goes into
 * provideApiInterface, and that ApiInterface goes into provideRepository. Nothing is cached, so
 * every call builds a new instance, and BASE_URL is read only when provideRetrofit runs.
 */
package com.alranix.citizenchat.dependency_injection.modules;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.alranix.citizenchat.repository.Repository;
import com.alranix.citizenchat.rest.ApiInterface;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the shop's network stack: OkHttpClient and Gson, the Retrofit over them, the ApiInterface
 * and the Repository that the view models use.
 */
public class UtilsModule {
    /** The shop server; a different host can be set before the first screen builds the stack. */
    public static String BASE_URL = "https://shop.example/";

    public Gson provideGson() {
        // Lenient Gson accepts JSON that strict parsing rejects, such as unquoted names or
        // single-quoted strings.
        return new GsonBuilder().setLenient().create();
    }

    public OkHttpClient provideOkHttpClient() {
        // Connecting, reading and writing each wait up to 60 seconds before the call fails with a
        // timeout.
        return new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    public Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient) {
        // Retrofit rejects a base URL that doesn't end in '/', so any replacement BASE_URL needs
        // the trailing slash too.
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    public ApiInterface provideApiInterface(Retrofit retrofit) {
        // Retrofit builds an ApiInterface implementation from the interface's annotated methods
        // and converts bodies with the Gson passed to provideRetrofit.
        return retrofit.create(ApiInterface.class);
    }

    public Repository provideRepository(ApiInterface apiInterface) {
        return new Repository(apiInterface);
    }
}
