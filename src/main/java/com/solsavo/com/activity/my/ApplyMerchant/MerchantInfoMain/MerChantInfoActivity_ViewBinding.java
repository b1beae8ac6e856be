/*
 * Binds the merchant info screen. Seven views become activity fields, and four of them (the back
 * row, tvRight, rz_rl and manager_rl) forward clicks to onViewClicked(View), which tells them
 * apart by the passed view. The sj text and the swipe-refresh layout are only stored, with no
 * listener set on them here. The constructor needs the inflated layout as source. unbind()
 * reverses everything and leaves target null, so a second call throws.
 */
package com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;

/**
 * ButterKnife view binding for MerChantInfoActivity, in the form butterknife-compiler 8.8.1 writes.
 */
public class MerChantInfoActivity_ViewBinding<T extends MerChantInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these four view fields exists only so unbind() can detach one listener.
   */
  private View view2131296935;

  private View view2131297986;

  private View view2131298642;

  private View view2131298644;

  @UiThread
  public MerChantInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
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
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    // tvRight is cast to ImageView on this screen, so the activity field must take an ImageView,
    // while the detail screen binds its own tvRight as a TextView.
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", ImageView.class);
    view2131297986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rz_rl, "field 'rz_rl' and method 'onViewClicked'");
    // The view with this id must be a RelativeLayout; otherwise castView throws and binding stops
    // here, leaving later fields unset.
    target.rz_rl = Utils.castView(view, R.id.rz_rl, "field 'rz_rl'", RelativeLayout.class);
    view2131298642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manager_rl, "field 'manager_rl' and method 'onViewClicked'");
    target.manager_rl = Utils.castView(view, R.id.manager_rl, "field 'manager_rl'", RelativeLayout.class);
    view2131298644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sj = Utils.findRequiredViewAsType(source, R.id.sj, "field 'sj'", TextView.class);
    // The refresh layout is only handed to the activity; no refresh listener is attached here.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.tvTitleDesc = null;
    target.tvRight = null;
    target.rz_rl = null;
    target.manager_rl = null;
    target.sj = null;
    target.swipeRefreshLayout = null;

    // Each anonymous listener holds the constructor's target directly, so after these calls no
    // click on these views can reach the activity.
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
    view2131297986.setOnClickListener(null);
    view2131297986 = null;
    view2131298642.setOnClickListener(null);
    view2131298642 = null;
    view2131298644.setOnClickListener(null);
    view2131298644 = null;

    this.target = null;
  }
}
