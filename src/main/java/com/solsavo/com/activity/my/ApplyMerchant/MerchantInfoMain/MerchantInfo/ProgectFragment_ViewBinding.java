/*
 * Fills ProgectFragment's view fields from its inflated layout and sends taps on btPay to the
 * fragment's onViewClicked. The constructor does every lookup at once, so the layout must already
 * hold each id it asks for. unbind later clears the same fields and the listener, and may run only
 * once per binding.
 */
package com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.MerchantInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;

/**
 * ButterKnife view binding for ProgectFragment, in the form butterknife-compiler 8.8.1 writes.
 */
public class ProgectFragment_ViewBinding<T extends ProgectFragment> implements Unbinder {
  /**
   * Held so unbind can reach the fields it must clear; unbind sets it to null, which is how a
   * second call is detected.
   */
  protected T target;

  /**
   * Keeps the btPay view so unbind can still remove its click listener after the target's field is
   * null.
   */
  private View view2131297996;

  @UiThread
  public ProgectFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is missing or the view is not a
    // ListView.
    target.list_qianbao = Utils.findRequiredViewAsType(source, R.id.list_qianbao, "field 'list_qianbao'", ListView.class);
    target.nodata_ll = Utils.findRequiredViewAsType(source, R.id.nodata_ll, "field 'nodata_ll'", RelativeLayout.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btPay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = Utils.castView(view, R.id.btPay, "field 'btPay'", Button.class);
    view2131297996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.llSetting, "field 'llSetting'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.list_qianbao = null;
    target.nodata_ll = null;
    target.swipe_refresh_layout = null;
    target.btPay = null;
    target.llSetting = null;

    view2131297996.setOnClickListener(null);
    view2131297996 = null;

    this.target = null;
  }
}
