/*
 * Fills ZzInfoFragment's zz_icon, llSetting and btPay fields from the fragment's layout. Taps on
 * zz_icon and btPay go to one shared onViewClicked, which tells them apart by the view passed in.
 * unbind nulls the fields, detaches both listeners and drops the target; calling it twice throws.
 */
package com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.MerchantInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;

/**
 * ButterKnife view binding for ZzInfoFragment, in the form butterknife-compiler 8.8.1 writes.
 */
public class ZzInfoFragment_ViewBinding<T extends ZzInfoFragment> implements Unbinder {
  protected T target;

  /**
   * The zz_icon view, kept so unbind can detach its listener.
   */
  private View view2131298786;

  /**
   * The btPay view, kept for the same reason.
   */
  private View view2131297996;

  @UiThread
  public ZzInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.zz_icon, "field 'zz_icon' and method 'onViewClicked'");
    target.zz_icon = Utils.castView(view, R.id.zz_icon, "field 'zz_icon'", ImageView.class);
    view2131298786 = view;
    // The anonymous listener captures target, so it must be detached in unbind or the view keeps
    // the fragment reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.llSetting, "field 'llSetting'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btPay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = Utils.castView(view, R.id.btPay, "field 'btPay'", Button.class);
    view2131297996 = view;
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

    target.zz_icon = null;
    target.llSetting = null;
    target.btPay = null;

    view2131298786.setOnClickListener(null);
    view2131298786 = null;
    view2131297996.setOnClickListener(null);
    view2131297996 = null;

    this.target = null;
  }
}
