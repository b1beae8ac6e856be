/*
 * Replacement for the NBL SwipeRefreshView widget: the app uses it only as a pull-to-refresh
 * container (setRefreshing, setOnRefreshListener), which the support library's
 * SwipeRefreshLayout does in full.
 */
package com.nbl.nblswiperefreshview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class SwipeRefreshView extends SwipeRefreshLayout {

    public SwipeRefreshView(Context context) {
        super(context);
    }

    public SwipeRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
