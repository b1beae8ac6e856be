/*
 * Connects a MyRedMoneyActivity to its wallet layout. The constructor finds each view under
 * source, fills the target's fields, and attaches debouncing click listeners to six views. All six
 * call the same target.onViewClicked, which must tell them apart by the view it receives. unbind
 * clears the ten view fields first and then detaches the six listeners through the views this
 * binding kept; calling it twice throws.
 */
package com.solsavo.com.activity.my.moneyrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solsavo.com.R;

/**
 * ButterKnife view binding for MyRedMoneyActivity, in the form butterknife-compiler 8.8.1 writes.
 */
public class MyRedMoneyActivity_ViewBinding<T extends MyRedMoneyActivity> implements Unbinder {
  protected T target;

  /**
   * One kept reference per clickable view. unbind needs these because two of the views, sys and
   * receivables, have no field on target, and the others' fields are nulled before the listeners
   * are removed.
   */
  private View view2131296935;

  private View view2131298147;

  private View view2131298148;

  private View view2131298164;

  private View view2131298165;

  private View view2131298166;

  @UiThread
  public MyRedMoneyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with the quoted description if the id is
    // missing from the layout, so binding fails at once rather than leaving null fields.
    view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
    view2131296935 = view;
    // The listener captures target. The debouncing base lets one click through and ignores further
    // ones until the main thread re-enables clicks, so a quick double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoldCoins = Utils.findRequiredViewAsType(source, R.id.tvGoldCoins, "field 'tvGoldCoins'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnTopUp, "field 'btnTopUp' and method 'onViewClicked'");
    target.btnTopUp = Utils.castView(view, R.id.btnTopUp, "field 'btnTopUp'", LinearLayout.class);
    view2131298147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWithdrawal, "field 'btnWithdrawal' and method 'onViewClicked'");
    target.btnWithdrawal = Utils.castView(view, R.id.btnWithdrawal, "field 'btnWithdrawal'", LinearLayout.class);
    view2131298148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnWithdrawal1 is a separate view from btnWithdrawal with its own listener, yet both arrive
    // at the same handler.
    view = Utils.findRequiredView(source, R.id.btnWithdrawal1, "field 'btnWithdrawal1' and method 'onViewClicked'");
    target.btnWithdrawal1 = Utils.castView(view, R.id.btnWithdrawal1, "field 'btnWithdrawal1'", LinearLayout.class);
    view2131298164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listQianbao = Utils.findRequiredViewAsType(source, R.id.list_qianbao, "field 'listQianbao'", ListView.class);
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tvTitleDesc, "field 'tvTitleDesc'", TextView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    // swipeRefreshLayout and noDataView are two distinct SmartRefreshLayout views bound from
    // different ids.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.nodata_srfl, "field 'noDataView'", SmartRefreshLayout.class);
    // Bound for its click only; the target gets no field for it, so this binding's kept reference
    // is the sole way unbind reaches it.
    view = Utils.findRequiredView(source, R.id.sys, "method 'onViewClicked'");
    view2131298165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.receivables, "method 'onViewClicked'");
    view2131298166 = view;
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
    // A second unbind, or one after target was cleared, throws here rather than failing on a null
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.tvGoldCoins = null;
    target.btnTopUp = null;
    target.btnWithdrawal = null;
    target.btnWithdrawal1 = null;
    target.listQianbao = null;
    target.tvTitleDesc = null;
    target.rlBg = null;
    target.swipeRefreshLayout = null;
    target.noDataView = null;

    view2131296935.setOnClickListener(null);
    view2131296935 = null;
    view2131298147.setOnClickListener(null);
    view2131298147 = null;
    view2131298148.setOnClickListener(null);
    view2131298148 = null;
    view2131298164.setOnClickListener(null);
    view2131298164 = null;
    view2131298165.setOnClickListener(null);
    view2131298165 = null;
    view2131298166.setOnClickListener(null);
    view2131298166 = null;

    this.target = null;
  }
}
