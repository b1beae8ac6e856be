/*
 * Replacement for kymjs RxVolley's RxVolley.get: an HTTP GET made with OkHttp off the main thread;
 * the body of a 2xx reply goes to HttpCallback.onSuccess, any other reply or a failed request to
 * HttpCallback.onFailure, both on the main thread.
 */
package com.kymjs.rxvolley;

import android.os.Handler;
import android.os.Looper;

import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.http.VolleyError;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class RxVolley {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private RxVolley() {
    }

    public static void get(String url, final HttpCallback callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            deliverFailure(mainHandler, callback, new VolleyError("Bad URL " + url, e));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(mainHandler, callback, new VolleyError(String.valueOf(e.getMessage()), e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                final String body;
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    deliverFailure(mainHandler, callback, new VolleyError(String.valueOf(e.getMessage()), e));
                    return;
                }
                if (!response.isSuccessful()) {
                    deliverFailure(mainHandler, callback,
                            new VolleyError("HTTP " + response.code() + " " + response.message(), null));
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(body);
                    }
                });
            }
        });
    }

    private static void deliverFailure(Handler mainHandler, final HttpCallback callback, final VolleyError error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(error);
            }
        });
    }
}
