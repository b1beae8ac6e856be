/*
 * Binds MyOrderActivity's title, tab strip and view pager, and forwards taps on the back row to
 * onViewClicked with the tapped view. unbind nulls the three fields and the back row's listener,
 * and it may be called only once.
 */
package com.solsavo.com.activity.my.MyOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;

/**
 * ButterKnife view binding for MyOrderActivity, in the form butterknife-compiler 8.8.1 writes.
 */
public class MyOrderActivity_ViewBinding<T extends MyOrderActivity> implements Unbinder {
  protected T target;

  private View view2131296935;

  @UiThread
  public MyOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tvTitleDesc, "field 'mTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // Only the lookups happen here; no link is made between tabLayout and mViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    view2131296935 = view;
    // The listener captures target, so unbind must clear it before the activity can be collected.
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

    target.mTitle = null;
    target.tabLayout = null;
    target.mViewPager = null;

    view2131296935.setOnClickListener(null);
    view2131296935 = null;

    // Setting target to null marks the binding as spent for the check at the top of unbind.
    this.target = null;
  }
}
