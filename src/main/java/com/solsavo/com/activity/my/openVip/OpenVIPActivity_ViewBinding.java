/*
 * Binds OpenVIPActivity's annotated fields to views in a layout and wires its clicks. The
 * constructor looks up each view by id in source, assigns it to the activity field, and for the
 * six clickable views attaches a DebouncingOnClickListener that forwards to onViewClicked. It also
 * keeps its own reference to each clickable view. unbind clears the activity fields, detaches and
 * drops those listeners, and clears target, so it works once. The constructor must run after the
 * activity's layout is set, which onCreate does by calling ButterKnife.bind after setContentView.
 */
package com.solsavo.com.activity.my.openVip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;

/**
 * T lets the same binding serve OpenVIPActivity or a subclass of it.
 */
public class OpenVIPActivity_ViewBinding<T extends OpenVIPActivity> implements Unbinder {
  protected T target;

  /**
   * The binding keeps its own view references so unbind can still remove listeners after it has
   * nulled the target's fields.
   */
  private View llBackView;

  private View llOneMonthVIPView;

  private View llThreeMonthVIPView;

  private View ivOneYearVIPView;

  private View llOneYearVIPView;

  private View ivOpenVIPView;

  @UiThread
  public OpenVIPActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description in its message if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
    // castView checks that the view is a LinearLayout before storing it.
    target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in a single call.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVipEndTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_endTime, "field 'tvVipEndTime'", TextView.class);
    target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'tvExpireTime'", TextView.class);
    target.ivOneMonthVIP = Utils.findRequiredViewAsType(source, R.id.ivOneMonthVIP, "field 'ivOneMonthVIP'", ImageView.class);
    target.tvOneMonthMoney = Utils.findRequiredViewAsType(source, R.id.tv_one_month_money, "field 'tvOneMonthMoney'", TextView.class);
    target.tvHighPrice0 = Utils.findRequiredViewAsType(source, R.id.tv_high_price0, "field 'tvHighPrice0'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llOneMonthVIP, "field 'llOneMonthVIP' and method 'onViewClicked'");
    target.llOneMonthVIP = Utils.castView(view, R.id.llOneMonthVIP, "field 'llOneMonthVIP'", LinearLayout.class);
    llOneMonthVIPView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivThreeMonthVIP = Utils.findRequiredViewAsType(source, R.id.ivThreeMonthVIP, "field 'ivThreeMonthVIP'", ImageView.class);
    target.tvThreeMonthMoney = Utils.findRequiredViewAsType(source, R.id.tv_three_month_money, "field 'tvThreeMonthMoney'", TextView.class);
    target.tvHighPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_high_price1, "field 'tvHighPrice1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llThreeMonthVIP, "field 'llThreeMonthVIP' and method 'onViewClicked'");
    target.llThreeMonthVIP = Utils.castView(view, R.id.llThreeMonthVIP, "field 'llThreeMonthVIP'", LinearLayout.class);
    llThreeMonthVIPView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The year check mark is both a field and a click source, although onViewClicked's case for it
    // does nothing.
    view = Utils.findRequiredView(source, R.id.ivOneYearVIP, "field 'ivOneYearVIP' and method 'onViewClicked'");
    target.ivOneYearVIP = Utils.castView(view, R.id.ivOneYearVIP, "field 'ivOneYearVIP'", ImageView.class);
    ivOneYearVIPView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOneYearMoney = Utils.findRequiredViewAsType(source, R.id.tv_OneYear_money, "field 'tvOneYearMoney'", TextView.class);
    target.tvHighPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_high_price2, "field 'tvHighPrice2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llOneYearVIP, "field 'llOneYearVIP' and method 'onViewClicked'");
    target.llOneYearVIP = Utils.castView(view, R.id.llOneYearVIP, "field 'llOneYearVIP'", LinearLayout.class);
    llOneYearVIPView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks on the open button start the purchase path through OpenVipPresenter.openVip.
    view = Utils.findRequiredView(source, R.id.ivOpenVIP, "field 'ivOpenVIP' and method 'onViewClicked'");
    target.ivOpenVIP = Utils.castView(view, R.id.ivOpenVIP, "field 'ivOpenVIP'", ImageView.class);
    ivOpenVIPView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are only bound as fields, with no listeners.
    target.llVipBg = Utils.findRequiredViewAsType(source, R.id.ll_vip_bg, "field 'llVipBg'", LinearLayout.class);
    target.tvDuration1 = Utils.findRequiredViewAsType(source, R.id.tv_duration1, "field 'tvDuration1'", TextView.class);
    target.tvDuration3 = Utils.findRequiredViewAsType(source, R.id.tv_duration3, "field 'tvDuration3'", TextView.class);
    target.tvDuration12 = Utils.findRequiredViewAsType(source, R.id.tv_duration12, "field 'tvDuration12'", TextView.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
    target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'tvType3'", TextView.class);
    target.tvType12 = Utils.findRequiredViewAsType(source, R.id.tv_type12, "field 'tvType12'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the fields releases the activity's references to the views.
    target.llBack = null;
    target.tvName = null;
    target.tvVipEndTime = null;
    target.tvExpireTime = null;
    target.ivOneMonthVIP = null;
    target.tvOneMonthMoney = null;
    target.tvHighPrice0 = null;
    target.llOneMonthVIP = null;
    target.ivThreeMonthVIP = null;
    target.tvThreeMonthMoney = null;
    target.tvHighPrice1 = null;
    target.llThreeMonthVIP = null;
    target.ivOneYearVIP = null;
    target.tvOneYearMoney = null;
    target.tvHighPrice2 = null;
    target.llOneYearVIP = null;
    target.ivOpenVIP = null;
    target.llVipBg = null;
    target.tvDuration1 = null;
    target.tvDuration3 = null;
    target.tvDuration12 = null;
    target.tvType1 = null;
    target.tvType3 = null;
    target.tvType12 = null;

    // Each listener is removed through the saved view reference, since the target's fields are
    // already null by this point.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llOneMonthVIPView.setOnClickListener(null);
    llOneMonthVIPView = null;
    llThreeMonthVIPView.setOnClickListener(null);
    llThreeMonthVIPView = null;
    ivOneYearVIPView.setOnClickListener(null);
    ivOneYearVIPView = null;
    llOneYearVIPView.setOnClickListener(null);
    llOneYearVIPView = null;
    ivOpenVIPView.setOnClickListener(null);
    ivOpenVIPView = null;

    // Clearing target makes unbind one-shot and releases the activity.
    this.target = null;
  }
}
