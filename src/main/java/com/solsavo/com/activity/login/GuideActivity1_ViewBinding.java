/*
 * Looks up the guide screen's pager, page indicator and timer button in the given view tree,
 * stores them in the activity's fields, and sends clicks on the button to the activity's
 * no-argument onViewClicked(). A missing or wrongly typed view throws at once. unbind() undoes
 * both the fields and the listener, and may run only once.
 */
package com.solsavo.com.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;
import com.solsavo.com.activity.trading.CirclePageIndicator;

/**
 * ButterKnife view binding for GuideActivity1, in the form butterknife-compiler 8.8.1 writes.
 */
public class GuideActivity1_ViewBinding<T extends GuideActivity1> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can remove the click listener from the timer button.
   */
  private View view2131298085;

  @UiThread
  public GuideActivity1_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.vpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'vpGuide'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", Button.class);
    view2131298085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpGuide = null;
    target.indicator = null;
    target.tvTime = null;

    // The listener holds the constructor's target, not this.target, so it must be removed or a
    // later click would still reach the activity.
    view2131298085.setOnClickListener(null);
    view2131298085 = null;

    this.target = null;
  }
}
