package com.briravan.udharkhata.rest;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the backend. The base URL is the setting
 * "udharkhata.base_url" (a System property), read on each call, with the live server as default.
 * Answers reach the callbacks on the main thread, as Retrofit does on a device.
 */
public class ServiceGenerator {

    public static final String DEFAULT_BASE_URL = "https://ledger-app.example/api/mainapp/v2/index.php/";

    public static String baseUrl() {
        return System.getProperty("udharkhata.base_url", DEFAULT_BASE_URL);
    }

    public static <S> S createService(Class<S> serviceClass) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }
}
