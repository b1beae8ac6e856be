/*
 * Replacement for kymjs RxVolley's HttpCallback: the receiver of an RxVolley request's result,
 * called on the main thread. Subclasses override what they need; a failure not handled by a
 * subclass is logged.
 */
package com.kymjs.rxvolley.client;

import android.util.Log;

import com.kymjs.rxvolley.http.VolleyError;

public class HttpCallback {

    /** The body of a 2xx reply. */
    public void onSuccess(String t) {
    }

    /** A request that got no 2xx reply. */
    public void onFailure(VolleyError error) {
        Log.w("RxVolley", "request failed: " + error.getMessage(), error);
    }
}
