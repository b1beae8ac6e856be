/*
 * Connects PayMoneyActivity's annotated fields and handlers to views in its layout. The
 * constructor looks up each required view by id and assigns it into the target's fields. Clicks on
 * back, pay and the coupon row go to onViewClicked, and text changes in the amount field go to
 * onTextChanged. unbind nulls those fields, then detaches the listeners through the views saved
 * here.
 */
package com.solsavo.com.activity.my.PayMoney;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;

public class PayMoneyActivity_ViewBinding<T extends PayMoneyActivity> implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, so a second unbind throws.
   */
  protected T target;

  private View llBackView;

  /**
   * Kept with its watcher so unbind removes exactly the instance that was added.
   */
  private View moneyEditView;
  private TextWatcher moneyEditTextWatcher;

  private View btPayView;

  private View mChoiceCouponsView;

  @UiThread
  public PayMoneyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description names the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tvTitleDesc, "field 'tvTitleDesc'", TextView.class);
    target.sj_name = Utils.findRequiredViewAsType(source, R.id.sj_name, "field 'sj_name'", TextView.class);
    target.tv_title_pay = Utils.findRequiredViewAsType(source, R.id.tv_title_pay, "field 'tv_title_pay'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.money_edit, "field 'money_edit' and method 'onTextChanged'");
    target.money_edit = Utils.castView(view, R.id.money_edit, "field 'money_edit'", EditText.class);
    moneyEditView = view;
    // Only onTextChanged forwards, so the activity reacts to every character change; the before
    // and after callbacks are empty.
    moneyEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(moneyEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.btPay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = Utils.castView(view, R.id.btPay, "field 'btPay'", Button.class);
    btPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choice_coupons, "field 'mChoiceCouponsRl' and method 'onViewClicked'");
    target.mChoiceCouponsRl = Utils.castView(view, R.id.rl_choice_coupons, "field 'mChoiceCouponsRl'", RelativeLayout.class);
    mChoiceCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCouponsPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_choice_coupons_price, "field 'mCouponsPriceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.tvTitleDesc = null;
    target.sj_name = null;
    target.tv_title_pay = null;
    target.icon = null;
    target.money_edit = null;
    target.btPay = null;
    target.mChoiceCouponsRl = null;
    target.mCouponsPriceTv = null;

    // Listeners are removed through the saved views because the target's fields were already
    // cleared above.
    llBackView.setOnClickListener(null);
    llBackView = null;
    ((TextView) moneyEditView).removeTextChangedListener(moneyEditTextWatcher);
    moneyEditTextWatcher = null;
    moneyEditView = null;
    btPayView.setOnClickListener(null);
    btPayView = null;
    mChoiceCouponsView.setOnClickListener(null);
    mChoiceCouponsView = null;

    this.target = null;
  }
}
