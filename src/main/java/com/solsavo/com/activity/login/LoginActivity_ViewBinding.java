/*
 * Binds the login screen. The login container is stored in the activity, and clicks on four views
 * (ll_zhifubao, tvPhoneLogin, ll_weixin and tvLoginProtocol) go to its single onViewClicked(View).
 * Only llLogin becomes a field. The four clickable views are held here only so that unbind() can
 * detach their listeners.
 */
package com.solsavo.com.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;

/**
 * ButterKnife view binding for LoginActivity, in the form butterknife-compiler 8.8.1 writes.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Like the other three view fields below, this exists only to detach its listener in unbind().
   */
  private View view2131298081;

  private View view2131298082;

  private View view2131298080;

  private View view2131298041;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_zhifubao, "method 'onViewClicked'");
    view2131298081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the one handler can tell the four sources apart by its
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPhoneLogin, "method 'onViewClicked'");
    view2131298082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weixin, "method 'onViewClicked'");
    view2131298080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLoginProtocol, "method 'onViewClicked'");
    view2131298041 = view;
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
    // A second unbind() throws here, before any field is touched, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llLogin = null;

    // Each listener holds the constructor's target directly, so without this a late click would
    // still call into the finished activity.
    view2131298081.setOnClickListener(null);
    view2131298081 = null;
    view2131298082.setOnClickListener(null);
    view2131298082 = null;
    view2131298080.setOnClickListener(null);
    view2131298080 = null;
    view2131298041.setOnClickListener(null);
    view2131298041 = null;

    this.target = null;
  }
}
