/*
 * Binds btPay and je from the PaySuccessActivity layout into the activity, with a debouncing tap
 * on btPay that calls target.onViewClicked; unbind nulls both fields, removes the listener and may
 * run only once.
 */
package com.solsavo.com.activity.my.PayMoney;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;

/**
 * ButterKnife view binding for PaySuccessActivity, in the form butterknife-compiler 8.8.1 writes.
 */
public class PaySuccessActivity_ViewBinding<T extends PaySuccessActivity> implements Unbinder {
  protected T target;

  private View view2131297996;

  @UiThread
  public PaySuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // btPay is both a field and a click source; a missing id or a view that is not a Button throws
    // IllegalStateException here.
    view = Utils.findRequiredView(source, R.id.btPay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = Utils.castView(view, R.id.btPay, "field 'btPay'", Button.class);
    view2131297996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.je = Utils.findRequiredViewAsType(source, R.id.je, "field 'je'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btPay = null;
    target.je = null;

    // The listener holds target, so it is detached through the kept view before the binding drops
    // its references.
    view2131297996.setOnClickListener(null);
    view2131297996 = null;

    this.target = null;
  }
}
