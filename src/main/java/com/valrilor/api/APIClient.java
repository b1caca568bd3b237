/*
 * Creates the Retrofit implementation of APIInterface, with a base URL read from the api.url
 * system property or a fallback, Gson for JSON bodies, and an OkHttpClient allowing 60 seconds to
 * connect and 60 seconds per read. Every call to getClient builds a new Retrofit and a new
 * OkHttpClient.
 */
package com.valrilor.api;

import com.valrilor.utils.AppConstants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient implements AppConstants {

    private static Retrofit retrofit = null;

    public static APIInterface getClient() {

        // Retrofit rejects a base URL that does not end in "/", and the relative paths in
        // APIInterface resolve against it.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.url", "https://api.example/service/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(getRetrofitClient())
                .build()
                .create(APIInterface.class);
    }

    private static OkHttpClient getRetrofitClient() {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        httpClient.readTimeout(60L, TimeUnit.SECONDS);
        httpClient.connectTimeout(60L, TimeUnit.SECONDS);

        return httpClient.build();
    }

}
