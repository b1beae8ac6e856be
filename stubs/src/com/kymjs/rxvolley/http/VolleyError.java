/*
 * Replacement for kymjs RxVolley's VolleyError: the failure handed to HttpCallback.onFailure.
 */
package com.kymjs.rxvolley.http;

public class VolleyError extends Exception {

    public VolleyError(String message, Throwable cause) {
        super(message, cause);
    }
}
