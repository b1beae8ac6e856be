/*
 * The constructor finds the back image, title text, list and refresh layout in the source view and
 * stores each in the activity's fields, and it sends clicks on the back image to onViewClicked.
 * unbind undoes each of these in turn, so it can run only once for each binding.
 */
package com.solsavo.com.activity.systemmessage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;

/**
 * ButterKnife view binding for SystemMessageActivity, in the form butterknife-compiler 8.8.1 writes.
 */
public class SystemMessageActivity_ViewBinding<T extends SystemMessageActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back image so that unbind can detach its click listener after the activity's field
   * has been cleared.
   */
  private View view2131298028;

  @UiThread
  public SystemMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a layout without iv_left_back fails at bind
    // time rather than at first use.
    view = Utils.findRequiredView(source, R.id.iv_left_back, "field 'iv_left_back' and method 'onViewClicked'");
    target.iv_left_back = Utils.castView(view, R.id.iv_left_back, "field 'iv_left_back'", ImageView.class);
    view2131298028 = view;
    // DebouncingOnClickListener drops a click that comes before the previous one has been posted,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tvTitleDesc, "field 'tvTitleDesc'", TextView.class);
    target.rvBankList = Utils.findRequiredViewAsType(source, R.id.rv_bankList, "field 'rvBankList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_left_back = null;
    target.tvTitleDesc = null;
    target.rvBankList = null;
    target.swipeRefreshLayout = null;

    view2131298028.setOnClickListener(null);
    view2131298028 = null;

    this.target = null;
  }
}
