/*
 * Wires the PayDetailActivity layout into the activity's fields and routes taps. The constructor
 * looks up each view by id under source and stores it in the matching field of target. It gives
 * rd_detail_ll and llBack a debouncing listener that calls target.onViewClicked with the tapped
 * view. It keeps target and those two clickable views so that unbind can later null every field,
 * detach both listeners and mark the binding cleared; unbind may run only once.
 */
package com.solsavo.com.activity.my.PayMoney.PayDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
 * ButterKnife view binding for PayDetailActivity, in the form butterknife-compiler 8.8.1 writes.
 */
public class PayDetailActivity_ViewBinding<T extends PayDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how unbind detects a second call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the rd_detail_ll listener after the activity's own field has
   * been nulled.
   */
  private View view2131298782;

  private View view2131296935;

  /**
   * Must run on the main thread after the layout holding every id below is in source. Any id not
   * found, or a view of the wrong class, makes the lookup throw IllegalStateException with the
   * quoted field text in its message, so the layout and these fields must change together.
   */
  @UiThread
  public PayDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.jytype = Utils.findRequiredViewAsType(source, R.id.jytype, "field 'jytype'", TextView.class);
    target.zftype = Utils.findRequiredViewAsType(source, R.id.zftype, "field 'zftype'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.dqzt = Utils.findRequiredViewAsType(source, R.id.dqzt, "field 'dqzt'", TextView.class);
    target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", ImageView.class);
    target.sh_num = Utils.findRequiredViewAsType(source, R.id.sh_num, "field 'sh_num'", TextView.class);
    target.dd_num = Utils.findRequiredViewAsType(source, R.id.dd_num, "field 'dd_num'", TextView.class);
    target.bz = Utils.findRequiredViewAsType(source, R.id.bz, "field 'bz'", TextView.class);
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tvTitleDesc, "field 'tvTitleDesc'", TextView.class);
    // rd_detail_ll needs both a field and a click handler, so the view is found once, cast for the
    // field, then kept for unbind.
    view = Utils.findRequiredView(source, R.id.rd_detail_ll, "field 'rd_detail_ll' and method 'onViewClicked'");
    target.rd_detail_ll = Utils.castView(view, R.id.rd_detail_ll, "field 'rd_detail_ll'", RelativeLayout.class);
    view2131298782 = view;
    // The debouncing listener drops a tap that comes before the main thread has re-enabled clicks
    // after the previous one, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views share this one handler; it receives the tapped view and must branch
        // on it.
        target.onViewClicked(p0);
      }
    });
    target.coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", RelativeLayout.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", RelativeLayout.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", View.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", View.class);
    target.view3 = Utils.findRequiredViewAsType(source, R.id.view3, "field 'view3'", View.class);
    target.view4 = Utils.findRequiredViewAsType(source, R.id.view4, "field 'view4'", View.class);
    target.view5 = Utils.findRequiredViewAsType(source, R.id.view5, "field 'view5'", View.class);
    target.couponMoney = Utils.findRequiredViewAsType(source, R.id.coupon_money, "field 'couponMoney'", TextView.class);
    target.zftype_ll = Utils.findRequiredViewAsType(source, R.id.zftype_ll, "field 'zftype_ll'", RelativeLayout.class);
    target.jytype_ll = Utils.findRequiredViewAsType(source, R.id.jytype_ll, "field 'jytype_ll'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
    view2131296935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.typeTime = Utils.findRequiredViewAsType(source, R.id.type_time, "field 'typeTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ck = null;
    target.time = null;
    target.type = null;
    target.jytype = null;
    target.zftype = null;
    target.money = null;
    target.dqzt = null;
    target.head_img = null;
    target.sh_num = null;
    target.dd_num = null;
    target.bz = null;
    target.tvTitleDesc = null;
    target.rd_detail_ll = null;
    target.coupon = null;
    target.remarks = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.view5 = null;
    target.couponMoney = null;
    target.zftype_ll = null;
    target.jytype_ll = null;
    target.llBack = null;
    target.typeTime = null;

    // Listeners are cleared through the binding's own references, since the target fields above
    // are already null; this removes the listener objects, which hold target, from the views.
    view2131298782.setOnClickListener(null);
    view2131298782 = null;
    view2131296935.setOnClickListener(null);
    view2131296935 = null;

    // Cleared last so the null check above catches any later call.
    this.target = null;
  }
}
