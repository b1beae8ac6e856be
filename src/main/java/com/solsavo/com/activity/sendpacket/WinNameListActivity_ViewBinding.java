/*
 * Binds the winner-list screen's recycler view, refresh layout and prize label onto a
 * WinNameListActivity, and wires the view with id back to its onViewClicked. unbind clears those
 * fields, detaches the click listener and drops the target; calling it twice throws.
 */
package com.solsavo.com.activity.sendpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solsavo.com.R;

public class WinNameListActivity_ViewBinding<T extends WinNameListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it set on the back view.
   */
  private View view2131296336;

  @UiThread
  public WinNameListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.winNameListRecyclerView = Utils.findRequiredViewAsType(source, R.id.win_name_list_recycler, "field 'winNameListRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.typeOfPrize = Utils.findRequiredViewAsType(source, R.id.type_of_prize, "field 'typeOfPrize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296336 = view;
    // DebouncingOnClickListener filters out repeated clicks arriving in quick succession before
    // forwarding the clicked view to onViewClicked.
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

    target.winNameListRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.typeOfPrize = null;

    // Removing the listener releases the anonymous listener, which holds the activity.
    view2131296336.setOnClickListener(null);
    view2131296336 = null;

    this.target = null;
  }
}
