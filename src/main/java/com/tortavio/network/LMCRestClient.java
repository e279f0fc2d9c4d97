/*
 * Builds one Retrofit implementation of LMCDataServiceApi per instance, over an OkHttp client with
 * 300-second read and connect timeouts and a logging interceptor set to log nothing. Gson converts
 * request and response bodies to and from objects.
 */
package com.tortavio.network;

import android.os.Handler;
import android.os.Looper;

import com.tortavio.interfaces.LMCDataServiceApi;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LMCRestClient {

    private LMCDataServiceApi api = null;

    public LMCRestClient() {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .readTimeout(300, TimeUnit.SECONDS)
                .connectTimeout(300, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                // Answers go to the main thread, as Retrofit does by itself only when it sees a Dalvik VM.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .baseUrl(System.getProperty("tortavio.api.url", "https://app-backend.example/api/"))
                .build();

        api = retrofit.create(LMCDataServiceApi.class);
    }

    /**
     * Returns the same proxy built in the constructor on every call.
     */
    public LMCDataServiceApi getApi() {
        return api;
    }
}
