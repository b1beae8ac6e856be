/*
 * Binds PayOrderMoneyActivity's payment screen: a title, three choice rows (rlWxWithdraw,
 * rlZfbWithdraw, rl_gold) with three image views, a confirm button, two text views and the back
 * row. Five views take clicks, and all of them pass the tapped view to the same onViewClicked, so
 * that view is what tells the handler which one was pressed. unbind nulls the ten fields, then
 * removes the five listeners in the order they were set.
 */
package com.solsavo.com.activity.my.MyOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;

/**
 * ButterKnife view binding for PayOrderMoneyActivity, in the form butterknife-compiler 8.8.1 writes.
 */
public class PayOrderMoneyActivity_ViewBinding<T extends PayOrderMoneyActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these five view fields keeps one click source for unbind. The constructor's
   * assignments are the only record of which view each field holds.
   */
  private View view2131298229;

  private View view2131298231;

  private View view2131298078;

  private View view2131298227;

  private View view2131296935;

  @UiThread
  public PayOrderMoneyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tvTitleDesc, "field 'tvTitleDesc'", TextView.class);
    // Rows that are both fields and click sources are fetched as View, cast into their field and
    // stored for the listener, so one object serves all three uses.
    view = Utils.findRequiredView(source, R.id.rlWxWithdraw, "field 'rlWxWithdraw' and method 'onViewClicked'");
    target.rlWxWithdraw = Utils.castView(view, R.id.rlWxWithdraw, "field 'rlWxWithdraw'", RelativeLayout.class);
    view2131298229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWxWithdraw = Utils.findRequiredViewAsType(source, R.id.ivWxWithdraw, "field 'ivWxWithdraw'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlZfbWithdraw, "field 'rlZfbWithdraw' and method 'onViewClicked'");
    target.rlZfbWithdraw = Utils.castView(view, R.id.rlZfbWithdraw, "field 'rlZfbWithdraw'", RelativeLayout.class);
    view2131298231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivZfbWithdraw = Utils.findRequiredViewAsType(source, R.id.ivZfbWithdraw, "field 'ivZfbWithdraw'", ImageView.class);
    // btSure is bound as a Button; if the layout uses another widget type for this id, castView
    // throws.
    view = Utils.findRequiredView(source, R.id.btSure, "field 'btSure' and method 'onViewClicked'");
    target.btSure = Utils.castView(view, R.id.btSure, "field 'btSure'", Button.class);
    view2131298078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is rlGold but the id is rl_gold; the lookup follows the id, so the id string must
    // match the layout.
    view = Utils.findRequiredView(source, R.id.rl_gold, "field 'rlGold' and method 'onViewClicked'");
    target.rlGold = Utils.castView(view, R.id.rl_gold, "field 'rlGold'", RelativeLayout.class);
    view2131298227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gold = Utils.findRequiredViewAsType(source, R.id.gold, "field 'gold'", ImageView.class);
    target.tw_kt = Utils.findRequiredViewAsType(source, R.id.tw_kt, "field 'tw_kt'", TextView.class);
    target.tw_kt_tx = Utils.findRequiredViewAsType(source, R.id.tw_kt_tx, "field 'tw_kt_tx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    view2131296935 = view;
    // The back row has no field, only this listener, so view2131296935 is the binding's only
    // reference to it.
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
    // A second call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleDesc = null;
    target.rlWxWithdraw = null;
    target.ivWxWithdraw = null;
    target.rlZfbWithdraw = null;
    target.ivZfbWithdraw = null;
    target.btSure = null;
    target.rlGold = null;
    target.gold = null;
    target.tw_kt = null;
    target.tw_kt_tx = null;

    // The constructor either stores all five views or throws, so each is non-null at this point.
    view2131298229.setOnClickListener(null);
    view2131298229 = null;
    view2131298231.setOnClickListener(null);
    view2131298231 = null;
    view2131298078.setOnClickListener(null);
    view2131298078 = null;
    view2131298227.setOnClickListener(null);
    view2131298227 = null;
    view2131296935.setOnClickListener(null);
    view2131296935 = null;

    this.target = null;
  }
}
