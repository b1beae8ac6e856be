/*
 * Binds OpenSpreadMerchantActivity's back row, the id and name texts, the open button image, the
 * duration, money and type texts, and two layout containers. The back row and the open image are
 * both fields and click sources, and both pass the tapped view to one onViewClicked. unbind nulls
 * the nine fields, then detaches both listeners, and throws if called twice.
 */
package com.solsavo.com.activity.my.OpenSpreadMerchant;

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
 * ButterKnife view binding for OpenSpreadMerchantActivity, in the form butterknife-compiler 8.8.1 writes.
 */
public class OpenSpreadMerchantActivity_ViewBinding<T extends OpenSpreadMerchantActivity> implements Unbinder {
  protected T target;

  private View view2131296935;

  private View view2131298193;

  @UiThread
  public OpenSpreadMerchantActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Here llBack is also kept as a LinearLayout field besides being a click source, so castView
    // fails if the layout's back row is of another type.
    view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
    view2131296935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    // tv_name and tv_money are also read by ReceiveInfoActivity's binding; each binding looks them
    // up only inside its own source view.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivOpenSpreadMerchant, "field 'ivOpenSpreadMerchant' and method 'onViewClicked'");
    target.ivOpenSpreadMerchant = Utils.castView(view, R.id.ivOpenSpreadMerchant, "field 'ivOpenSpreadMerchant'", ImageView.class);
    view2131298193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llMerchantBg = Utils.findRequiredViewAsType(source, R.id.ll_merchant_bg, "field 'llMerchantBg'", LinearLayout.class);
    // This is the last lookup, so if it fails the exception comes after both click listeners are
    // already attached to their views.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.tvId = null;
    target.tvName = null;
    target.ivOpenSpreadMerchant = null;
    target.tvDuration = null;
    target.tvMoney = null;
    target.tvType = null;
    target.llMerchantBg = null;
    target.llContent = null;

    view2131296935.setOnClickListener(null);
    view2131296935 = null;
    // Both listeners must be removed, because each captures target and keeps the activity
    // reachable from its view.
    view2131298193.setOnClickListener(null);
    view2131298193 = null;

    this.target = null;
  }
}
