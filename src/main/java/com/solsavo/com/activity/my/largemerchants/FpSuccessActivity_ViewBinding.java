/*
 * Wires FpSuccessActivity to its layout: two text views and the btPay button go into the
 * activity's fields. Clicks on btPay reach onViewClicked through a debouncing listener. unbind
 * clears the three fields and the listener, and throws if it is called again.
 */
package com.solsavo.com.activity.my.largemerchants;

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
 * ButterKnife view binding for FpSuccessActivity, in the form butterknife-compiler 8.8.1 writes.
 */
public class FpSuccessActivity_ViewBinding<T extends FpSuccessActivity> implements Unbinder {
  protected T target;

  private View view2131297996;

  @UiThread
  public FpSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.je = Utils.findRequiredViewAsType(source, R.id.je, "field 'je'", TextView.class);
    target.store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'store_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btPay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = Utils.castView(view, R.id.btPay, "field 'btPay'", Button.class);
    view2131297996 = view;
    // DebouncingOnClickListener keeps one enable flag shared by all its instances. A second click
    // on any bound view before the main thread re-enables the flag is dropped and never reaches
    // onViewClicked.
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

    target.je = null;
    target.store_name = null;
    target.btPay = null;

    // The listener captures target, so it must be removed; otherwise the button would keep the
    // activity reachable.
    view2131297996.setOnClickListener(null);
    view2131297996 = null;

    this.target = null;
  }
}
