/*
 * Connects TradingAreaTypeActivity's four @BindView fields to views under a given root. The
 * constructor looks each one up by id and type and fails if any is missing, and unbind sets all
 * four back to null. A binding can be unbound only once; a second unbind throws
 * IllegalStateException.
 */
package com.solsavo.com.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solsavo.com.R;

public class TradingAreaTypeActivity_ViewBinding<T extends TradingAreaTypeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TradingAreaTypeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivCity = Utils.findRequiredViewAsType(source, R.id.ivCity, "field 'ivCity'", ImageView.class);
    target.searchEtInput = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'searchEtInput'", TextView.class);
    target.rvBusinessCircle = Utils.findRequiredViewAsType(source, R.id.rv_trading_area_type, "field 'rvBusinessCircle'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_trading_area_type, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so this check catches a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCity = null;
    target.searchEtInput = null;
    target.rvBusinessCircle = null;
    target.mSmartRefreshLayout = null;

    this.target = null;
  }
}
