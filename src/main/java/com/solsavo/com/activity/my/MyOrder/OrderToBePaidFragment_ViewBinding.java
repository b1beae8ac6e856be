/*
 * Binds the four views of OrderToBePaidFragment's layout into its fields and clears them again.
 * The constructor looks up each id under source and throws if a view is missing or has the wrong
 * type. unbind nulls the same fields and works once: a second call finds target null and throws
 * IllegalStateException.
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

public class OrderToBePaidFragment_ViewBinding<T extends OrderToBePaidFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OrderToBePaidFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Ids match the @BindView ids on the fragment's fields. The quoted string names the field in
    // the error raised when a lookup fails.
    target.recyclerCard = Utils.findRequiredViewAsType(source, R.id.recycler_card, "field 'recyclerCard'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_trading_area_type, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.noDataSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.no_data_smart_refresh_layout, "field 'noDataSmartRefreshLayout'", SmartRefreshLayout.class);
    target.noView = Utils.findRequiredViewAsType(source, R.id.lin_no_view, "field 'noView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set only by the constructor and cleared at the end of this method, so null here
    // means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerCard = null;
    target.mSmartRefreshLayout = null;
    target.noDataSmartRefreshLayout = null;
    target.noView = null;

    this.target = null;
  }
}
