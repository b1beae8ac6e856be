/*
 * On the first getInstance call, builds one OkHttp client with a 15s connect timeout and 30s read
 * and write timeouts. It also builds a Retrofit implementation of ApiServer that decodes JSON with
 * Gson and returns RxJava 2 types. The base address is read only during that first build, so
 * changing the property later does not affect the client.
 */
package com.solsavo.com.api;

import com.solsavo.com.MyApplication;
import com.solsavo.com.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app. The server's address is the setting R.string.server_address;
 * a run may point it elsewhere with the system property server.address.
 */
public class ApiRetrofit {

    private static ApiRetrofit apiRetrofit;
    private final ApiServer apiServer;

    private ApiRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        apiServer = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiServer.class);
    }

    /**
     * synchronized, so that two threads calling at once cannot build two clients.
     */
    public static synchronized ApiRetrofit getInstance() {
        if (apiRetrofit == null) {
            apiRetrofit = new ApiRetrofit();
        }
        return apiRetrofit;
    }

    public ApiServer getApiService() {
        return apiServer;
    }

    /**
     * The server's base address, ending in "/".
     */
    public static String getBaseUrl() {
        String url = System.getProperty("server.address");
        if (url == null || url.isEmpty()) {
            // An unset or empty property falls back to the resource, which needs MyApplication's
            // context to be ready.
            url = MyApplication.getContext().getString(R.string.server_address);
        }
        // Retrofit rejects a base URL whose path does not end in "/", so a missing slash is
        // appended here.
        return url.endsWith("/") ? url : url + "/";
    }
}
