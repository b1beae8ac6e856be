/*
 * Binds MallSubmitOrderActivity to its order confirmation layout: the receiver and address texts,
 * the product row, the quantity AmountView, the remarks box and the totals. Three views take
 * clicks: the address row, the submit button and the back row. All three pass the tapped view to
 * the single onViewClicked, so that method can tell them apart only by the view it receives.
 * unbind clears every field, then the stored listeners, and throws if the binding was already
 * cleared.
 */
package com.solsavo.com.activity.my.MyOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;
import com.solsavo.com.fragment.mall.AmountView;

/**
 * ButterKnife view binding for MallSubmitOrderActivity, in the form butterknife-compiler 8.8.1 writes.
 */
public class MallSubmitOrderActivity_ViewBinding<T extends MallSubmitOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the address row, the same object as target.address, so unbind can still detach its
   * listener after that field is nulled.
   */
  private View view2131298001;

  private View view2131298097;

  private View view2131296935;

  @UiThread
  public MallSubmitOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tvTitleDesc, "field 'mTitle'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    // The address view is both a field and a click source. It is fetched once as a plain View and
    // cast afterwards, so the typed field and the listener share one object.
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onViewClicked'");
    // castView throws IllegalStateException if the view found is not a RelativeLayout.
    target.address = Utils.castView(view, R.id.address, "field 'address'", RelativeLayout.class);
    view2131298001 = view;
    // DebouncingOnClickListener lets the first tap through and ignores further taps until the main
    // thread has handled it, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If any lookup from here on fails, the constructor throws before the later fields and
    // listeners are set, which leaves the target only partly bound.
    target.commodityPhoto = Utils.findRequiredViewAsType(source, R.id.commodity_photo, "field 'commodityPhoto'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.commodityName = Utils.findRequiredViewAsType(source, R.id.commodity_name, "field 'commodityName'", TextView.class);
    target.specification = Utils.findRequiredViewAsType(source, R.id.specification, "field 'specification'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.cost_number = Utils.findRequiredViewAsType(source, R.id.cost_number, "field 'cost_number'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    // Uses the same fetch-then-cast pattern as the address row, because submitOrder is both a
    // field and a click source.
    view = Utils.findRequiredView(source, R.id.submit_order, "field 'submitOrder' and method 'onViewClicked'");
    target.submitOrder = Utils.castView(view, R.id.submit_order, "field 'submitOrder'", TextView.class);
    view2131298097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cost = Utils.findRequiredViewAsType(source, R.id.cost, "field 'cost'", TextView.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", EditText.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'amountView'", AmountView.class);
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

    target.mTitle = null;
    target.name = null;
    target.phone = null;
    target.address = null;
    target.commodityPhoto = null;
    target.shopName = null;
    target.commodityName = null;
    target.specification = null;
    target.price = null;
    target.type = null;
    target.cost_number = null;
    target.tvAddress = null;
    target.total = null;
    target.submitOrder = null;
    target.cost = null;
    target.remarks = null;
    target.totalPrice = null;
    target.amountView = null;

    // The constructor either stores all three views or throws, so none of them is null here.
    view2131298001.setOnClickListener(null);
    view2131298001 = null;
    view2131298097.setOnClickListener(null);
    view2131298097 = null;
    view2131296935.setOnClickListener(null);
    view2131296935 = null;

    // Clearing target last makes a repeated unbind fail at the null check instead of calling
    // setOnClickListener on a nulled view field.
    this.target = null;
  }
}
