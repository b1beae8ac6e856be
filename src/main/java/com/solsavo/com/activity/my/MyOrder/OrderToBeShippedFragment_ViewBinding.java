/*
 * ButterKnife binding for OrderToBeShippedFragment. The constructor finds four views in the
 * inflated layout by id and assigns them to the fragment's fields. findRequiredViewAsType throws
 * if any view is missing or has another type. unbind sets those fields and the target to null.
 */
package com.solsavo.com.activity.my.MyOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solsavo.com.R;

public class OrderToBeShippedFragment_ViewBinding<T extends OrderToBeShippedFragment> implements Unbinder {
    protected T target;

    @UiThread
    public OrderToBeShippedFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.recyclerCard = Utils.findRequiredViewAsType(source, R.id.recycler_card, "field 'recyclerCard'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_trading_area_type, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);

        target.noDataSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.no_data_smart_refresh_layout, "field 'noDataSmartRefreshLayout'", SmartRefreshLayout.class);
        target.noView = Utils.findRequiredViewAsType(source, R.id.lin_no_view, "field 'noView'", LinearLayout.class);
    }

    @Override
    @CallSuper public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerCard = null;
        target.mSmartRefreshLayout = null;

        target.noDataSmartRefreshLayout = null;
        target.noView = null;
        this.target = null;
    }
}
