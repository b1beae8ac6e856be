/*
 * Connects MyOrderDetailsActivity's fields to the views of an inflated layout and routes four
 * clickable views to its onViewClicked. The constructor looks up each view by id and fails at once
 * if one is missing or of the wrong type; the error text names the field. unbind undoes all of
 * this by clearing the fields and click listeners, and it can run only once.
 */
package com.solsavo.com.activity.my.MyOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;

public class MyOrderDetailsActivity_ViewBinding<T extends MyOrderDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields hold the clickable views so that unbind can remove their listeners.
   */
  private View view2131297177;

  private View view2131296430;

  private View view2131296313;

  private View view2131296935;

  /**
   * Must run on the UI thread. Every lookup is required: a missing id or a view of another class
   * throws, and the message names the field.
   */
  @UiThread
  public MyOrderDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.waitingForBuyerToPay = Utils.findRequiredViewAsType(source, R.id.waiting_for_buyer_to_pay, "field 'waitingForBuyerToPay'", TextView.class);
    target.remainingTime = Utils.findRequiredViewAsType(source, R.id.remaining_time, "field 'remainingTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.commodityName = Utils.findRequiredViewAsType(source, R.id.commodity_name, "field 'commodityName'", TextView.class);
    target.specification = Utils.findRequiredViewAsType(source, R.id.specification, "field 'specification'", TextView.class);
    target.prices = Utils.findRequiredViewAsType(source, R.id.price, "field 'prices'", TextView.class);
    target.counts = Utils.findRequiredViewAsType(source, R.id.count, "field 'counts'", TextView.class);
    target.freight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'freight'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.creationTime = Utils.findRequiredViewAsType(source, R.id.creation_time, "field 'creationTime'", TextView.class);
    target.logistics_number = Utils.findRequiredViewAsType(source, R.id.logistics_number, "field 'logistics_number'", TextView.class);
    // A view that also takes a click is looked up untyped first, then cast for its field, then
    // kept and given a listener.
    View view = Utils.findRequiredView(source, R.id.pay_money, "field 'payMoney' and method 'onViewClicked'");
    target.payMoney = Utils.castView(view, R.id.pay_money, "field 'payMoney'", TextView.class);
    view2131297177 = view;
    // The debouncing listener ignores clicks that come in quick succession, so one double tap does
    // not open a dialog or send a request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the clicked view to the activity, which dispatches on its label.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_order, "field 'cancelOrder' and method 'onViewClicked'");
    target.cancelOrder = Utils.castView(view, R.id.cancel_order, "field 'cancelOrder'", TextView.class);
    view2131296430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shop = Utils.findRequiredViewAsType(source, R.id.shop_name_order_item, "field 'shop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.adjust_address, "field 'adjustAddress' and method 'onViewClicked'");
    target.adjustAddress = Utils.castView(view, R.id.adjust_address, "field 'adjustAddress'", TextView.class);
    view2131296313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tradingStatus = Utils.findRequiredViewAsType(source, R.id.trading_status, "field 'tradingStatus'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", RelativeLayout.class);
    target.commodityPhoto = Utils.findRequiredViewAsType(source, R.id.commodity_photo, "field 'commodityPhoto'", ImageView.class);
    // The back view is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    view2131296935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.waitingForBuyerToPay = null;
    target.remainingTime = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.commodityName = null;
    target.specification = null;
    target.prices = null;
    target.counts = null;
    target.freight = null;
    target.type = null;
    target.remarks = null;
    target.orderNum = null;
    target.creationTime = null;
    target.logistics_number = null;
    target.payMoney = null;
    target.cancelOrder = null;
    target.shop = null;
    target.adjustAddress = null;
    target.tradingStatus = null;
    target.address = null;
    target.commodityPhoto = null;

    view2131297177.setOnClickListener(null);
    view2131297177 = null;
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
    view2131296935.setOnClickListener(null);
    view2131296935 = null;

    // Clearing target last is what makes a repeat call fail at the check above.
    this.target = null;
  }
}
