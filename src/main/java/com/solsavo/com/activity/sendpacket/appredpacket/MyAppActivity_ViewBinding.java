/*
 * Connects MyAppActivity's six annotated view fields to views in its inflated layout and routes
 * clicks on llBack to onViewClicked. The constructor looks up each id and casts it to the field's
 * type, failing if a view is absent or of the wrong class. unbind nulls every field, detaches the
 * click listener kept in llBackView and clears target, so it can run only once.
 */
package com.solsavo.com.activity.sendpacket.appredpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;

public class MyAppActivity_ViewBinding<T extends MyAppActivity> implements Unbinder {
    protected T target;

    private View llBackView;

    @UiThread
    public MyAppActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        // The debouncing listener drops repeated clicks that arrive too quickly, so a double tap
        // on back does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
        target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tvTitleDesc, "field 'tvTitleDesc'", TextView.class);
        target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
        target.swipe_refresh_layout2 = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout2, "field 'swipe_refresh_layout2'", SwipeRefreshLayout.class);
        target.list_qianbao = Utils.findRequiredViewAsType(source, R.id.list_qianbao, "field 'list_qianbao'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of this method, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.llBack = null;
        target.linTitle = null;
        target.tvTitleDesc = null;
        target.swipe_refresh_layout = null;
        target.swipe_refresh_layout2 = null;
        target.list_qianbao = null;

        llBackView.setOnClickListener(null);
        llBackView = null;

        this.target = null;
    }
}
