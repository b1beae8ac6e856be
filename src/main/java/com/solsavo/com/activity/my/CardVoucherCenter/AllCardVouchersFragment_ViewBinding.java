/*
 * Binds the fragment's view fields to views found by id in the inflated layout, and nulls them
 * again on unbind.
 */
package com.solsavo.com.activity.my.CardVoucherCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solsavo.com.R;

public class AllCardVouchersFragment_ViewBinding<T extends AllCardVouchersFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AllCardVouchersFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required. A missing id or a wrong view type fails here, and the field name is
    // used in the error message.
    target.recyclerCard = Utils.findRequiredViewAsType(source, R.id.recycler_card, "field 'recyclerCard'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_trading_area_type, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mSmartTradingAreaTypeNoView = Utils.findRequiredViewAsType(source, R.id.smart_trading_area_type_no_view, "field 'mSmartTradingAreaTypeNoView'", SmartRefreshLayout.class);
    target.noView = Utils.findRequiredViewAsType(source, R.id.lin_no_view, "field 'noView'", LinearLayout.class);
    target.promptText = Utils.findRequiredViewAsType(source, R.id.prompt_text, "field 'promptText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerCard = null;
    target.mSmartRefreshLayout = null;
    target.mSmartTradingAreaTypeNoView = null;
    target.noView = null;
    target.promptText = null;

    // Dropping the target lets the fragment be collected after its view is destroyed.
    this.target = null;
  }
}
