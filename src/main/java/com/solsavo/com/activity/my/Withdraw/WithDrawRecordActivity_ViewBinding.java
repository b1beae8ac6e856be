/*
 * Binds WithDrawRecordActivity's title, refresh layout and list, and sends llBack clicks to the
 * activity's onViewClicked. Binding must happen once the layout is set. Any required view that is
 * missing, or has the wrong type, throws an IllegalStateException that names the field.
 */
package com.solsavo.com.activity.my.Withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;

/**
 * ButterKnife view binding for WithDrawRecordActivity, in the form butterknife-compiler 8.8.1 writes.
 */
public class WithDrawRecordActivity_ViewBinding<T extends WithDrawRecordActivity> implements Unbinder {
  protected T target;

  /**
   * This reference lets unbind detach the click listener independently of the activity's llBack
   * field, which is cleared first.
   */
  private View view2131296935;

  @UiThread
  public WithDrawRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
    view2131296935 = view;
    // Clicks are debounced, so repeated taps before the re-enable step posted to the main thread
    // are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tvTitleDesc, "field 'tvTitleDesc'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listQianbao = Utils.findRequiredViewAsType(source, R.id.list_qianbao, "field 'listQianbao'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again after bindings were cleared throws rather than failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.tvTitleDesc = null;
    target.swipeRefreshLayout = null;
    target.listQianbao = null;

    // Removing the listener drops the view's reference to this binding and its target.
    view2131296935.setOnClickListener(null);
    view2131296935 = null;

    this.target = null;
  }
}
