/*
 * Binds CardVoucherCenterActivity's ViewPager, TabLayout and title text, and sends taps on llBack
 * to onViewClicked. llBack gets a listener but no field on the target, so view2131296935 is the
 * only reference kept to it. unbind clears the three fields and the listener and can run once.
 */
package com.solsavo.com.activity.my.CardVoucherCenter;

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
 * ButterKnife view binding for CardVoucherCenterActivity, in the form butterknife-compiler 8.8.1 writes.
 */
public class CardVoucherCenterActivity_ViewBinding<T extends CardVoucherCenterActivity> implements Unbinder {
  protected T target;

  private View view2131296935;

  @UiThread
  public CardVoucherCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // mViewPager is filled from the viewPager id and mTitle from tvTitleDesc; these field names
    // and layout ids must stay in step.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tvTitleDesc, "field 'mTitle'", TextView.class);
    // The description names only the method, because no target field receives this view.
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    view2131296935 = view;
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

    target.mViewPager = null;
    target.tabLayout = null;
    target.mTitle = null;

    view2131296935.setOnClickListener(null);
    view2131296935 = null;

    this.target = null;
  }
}
