/*
 * Wires the five view fields of CouponsAvailableFragment to views found by id under the fragment's
 * root view, and clears them in unbind. Each lookup throws if the view is absent or of another
 * type. unbind nulls the fields and the target, so a second call throws.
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

public class CouponsAvailableFragment_ViewBinding<T extends CouponsAvailableFragment> implements Unbinder {
  /**
   * The fragment whose fields are bound. It is null after unbind.
   */
  protected T target;

  @UiThread
  public CouponsAvailableFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerCard = Utils.findRequiredViewAsType(source, R.id.recycler_card, "field 'recyclerCard'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_trading_area_type, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // The second refresh layout is the one wrapping the empty-state view.
    target.mSmartTradingAreaTypeNoView = Utils.findRequiredViewAsType(source, R.id.smart_trading_area_type_no_view, "field 'mSmartTradingAreaTypeNoView'", SmartRefreshLayout.class);
    target.noView = Utils.findRequiredViewAsType(source, R.id.lin_no_view, "field 'noView'", LinearLayout.class);
    target.promptText = Utils.findRequiredViewAsType(source, R.id.prompt_text, "field 'promptText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerCard = null;
    target.mSmartRefreshLayout = null;
    target.mSmartTradingAreaTypeNoView = null;
    target.noView = null;
    target.promptText = null;

    this.target = null;
  }
}
