package com.obrelia.clovergo.data.network;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Represents class for API client.
 */
public class ApiClient {

    private Retrofit retrofit;

    public ApiClient(OkHttpClient client, CallAdapter.Factory callAdapterFactory, Converter.Factory converterFactory, String url) {
        // Retrofit rejects a base URL whose path does not end in '/', throwing
        // IllegalArgumentException here.
        retrofit = new Retrofit.Builder()
                .addConverterFactory(converterFactory)
                .baseUrl(url)
                .addCallAdapterFactory(callAdapterFactory)
                .client(client)
                .build();
    }


    /**
     * Creates the given service, or returns null if it can't be created.
     */
    public <T> T createService(Class<T> apiService) {
        // Any Throwable, Errors included, yields null, so callers must check the result.
        try {
            return retrofit.create(apiService);
        } catch (Throwable e) {
            return null;
        }
    }

}
