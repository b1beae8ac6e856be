/*
 * Binds the views of PayZzDetailActivity's layout to its fields and routes clicks on llBack and
 * btPay to onViewClicked. The constructor finds each view in the source view and fails with the
 * quoted description if a view is missing or has the wrong type. unbind clears every bound field,
 * detaches both click listeners and drops the target, and it may run only once.
 */
package com.solsavo.com.activity.my.PayMoney.PayZz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;

public class PayZzDetailActivity_ViewBinding<T extends PayZzDetailActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener attached here.
   */
  private View llBackView;

  private View btPayView;

  @UiThread
  public PayZzDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // A debouncing listener, so taps that arrive before the first one is handled reach
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tvTitleDesc, "field 'tvTitleDesc'", TextView.class);
    target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.paymoney = Utils.findRequiredViewAsType(source, R.id.paymoney, "field 'paymoney'", EditText.class);
    target.bz = Utils.findRequiredViewAsType(source, R.id.bz, "field 'bz'", EditText.class);
    target.ye = Utils.findRequiredViewAsType(source, R.id.ye, "field 'ye'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btPay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = Utils.castView(view, R.id.btPay, "field 'btPay'", Button.class);
    btPayView = view;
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
    // A second unbind throws here because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.llBack = null;
    target.tvTitleDesc = null;
    target.head_img = null;
    target.name = null;
    target.phone = null;
    target.paymoney = null;
    target.bz = null;
    target.ye = null;
    target.btPay = null;

    // Removing the listeners stops clicks from calling into an activity whose view fields are now
    // null.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btPayView.setOnClickListener(null);
    btPayView = null;

    this.target = null;
  }
}
