/*
 * Binds MoneyPacketActivity's wallet screen. Eleven views go into the activity's fields, and four
 * of them, the llBack container and the btnfp, btnTopUp and btnWithdrawal buttons, forward clicks
 * to onViewClicked. The four clickable views are also kept here so unbind can detach their
 * listeners before marking the binding spent.
 */
package com.solsavo.com.activity.my.largemerchants.moneypacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;

/**
 * ButterKnife view binding for MoneyPacketActivity, in the form butterknife-compiler 8.8.1 writes.
 */
public class MoneyPacketActivity_ViewBinding<T extends MoneyPacketActivity> implements Unbinder {
  protected T target;

  /**
   * Declared in the order the constructor binds them: llBack, btnfp, btnTopUp, btnWithdrawal.
   */
  private View view2131296935;

  private View view2131298149;

  private View view2131298147;

  private View view2131298148;

  @UiThread
  public MoneyPacketActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvCurrentText = Utils.findRequiredViewAsType(source, R.id.tvCurrentText, "field 'tvCurrentText'", TextView.class);
    // Here llBack is both an activity field and a click target. So it is looked up untyped, cast
    // to LinearLayout, kept, and given the listener.
    view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
    view2131296935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tvTitleDesc, "field 'tvTitleDesc'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.tvGoldCoins = Utils.findRequiredViewAsType(source, R.id.tvGoldCoins, "field 'tvGoldCoins'", TextView.class);
    // The id list_qianbao fills the field listQianbao. Search the layout by the id and the
    // activity by the field name.
    target.listQianbao = Utils.findRequiredViewAsType(source, R.id.list_qianbao, "field 'listQianbao'", ListView.class);
    // btnfp, btnTopUp and btnWithdrawal all reach the same onViewClicked. Because of the shared
    // debounce flag, tapping btnTopUp and then btnWithdrawal within the same frame delivers only
    // the btnTopUp click.
    view = Utils.findRequiredView(source, R.id.btnfp, "field 'btnfp' and method 'onViewClicked'");
    target.btnfp = Utils.castView(view, R.id.btnfp, "field 'btnfp'", Button.class);
    view2131298149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTopUp, "field 'btnTopUp' and method 'onViewClicked'");
    target.btnTopUp = Utils.castView(view, R.id.btnTopUp, "field 'btnTopUp'", Button.class);
    view2131298147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWithdrawal, "field 'btnWithdrawal' and method 'onViewClicked'");
    target.btnWithdrawal = Utils.castView(view, R.id.btnWithdrawal, "field 'btnWithdrawal'", Button.class);
    view2131298148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType casts to the support library's SwipeRefreshLayout. The view under
    // swipe_refresh_layout must be that class or a subclass, or the constructor throws.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, so nothing is cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCurrentText = null;
    target.llBack = null;
    target.tvTitleDesc = null;
    target.tvRight = null;
    target.rlBg = null;
    target.tvGoldCoins = null;
    target.listQianbao = null;
    target.btnfp = null;
    target.btnTopUp = null;
    target.btnWithdrawal = null;
    target.swipeRefreshLayout = null;

    // Each listener must be removed while the kept reference still exists. Nulling the field first
    // would lose the only handle this binding has on the view.
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
    view2131298149.setOnClickListener(null);
    view2131298149 = null;
    view2131298147.setOnClickListener(null);
    view2131298147 = null;
    view2131298148.setOnClickListener(null);
    view2131298148 = null;

    // Cleared last; target is the marker the guard above checks.
    this.target = null;
  }
}
