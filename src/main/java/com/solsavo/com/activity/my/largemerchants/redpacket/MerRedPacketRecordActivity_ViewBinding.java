/*
 * Binds MerRedPacketRecordActivity's record screen. A ListView, a title, a back image, two
 * SwipeRefreshLayouts, a two-button radio group and a no-data panel go into the activity's fields.
 * The ll_back area is the only click target and forwards to onViewClicked. unbind clears the nine
 * fields, removes that listener and nulls target, so a second call throws.
 */
package com.solsavo.com.activity.my.largemerchants.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;

/**
 * ButterKnife view binding for MerRedPacketRecordActivity, in the form butterknife-compiler 8.8.1 writes.
 */
public class MerRedPacketRecordActivity_ViewBinding<T extends MerRedPacketRecordActivity> implements Unbinder {
  protected T target;

  private View view2131298631;

  @UiThread
  public MerRedPacketRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listQianbao = Utils.findRequiredViewAsType(source, R.id.list_qianbao, "field 'listQianbao'", ListView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // iv_back is only held as an ImageView. Clicks come from the ll_back area further down, not
    // from this image.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Both refresh layouts are required. A layout holding only swipe_refresh_layout fails here
    // with an IllegalStateException naming swipeRefreshLayout2.
    target.swipeRefreshLayout2 = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout2, "field 'swipeRefreshLayout2'", SwipeRefreshLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.radioButton1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radioButton2, "field 'radioButton2'", RadioButton.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rlNoData, "field 'rlNoData'", RelativeLayout.class);
    // ll_back has no activity field, so the view is kept only in the private field for unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131298631 = view;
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

    target.listQianbao = null;
    target.title = null;
    target.iv_back = null;
    target.swipeRefreshLayout = null;
    target.swipeRefreshLayout2 = null;
    target.radioGroup = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.rlNoData = null;

    // Removing the listener drops the view's link to the activity, which the anonymous class
    // captured.
    view2131298631.setOnClickListener(null);
    view2131298631 = null;

    this.target = null;
  }
}
