/*
 * Binds views for MyRedPacketActivity. The constructor looks up the two radio buttons and wires
 * llBack clicks to onViewClicked, and unbind clears all three.
 */
package com.solsavo.com.activity.my.MyRedPacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;

public class MyRedPacketActivity_ViewBinding<T extends MyRedPacketActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from llBack.
   */
  private View view2131296935;

  @UiThread
  public MyRedPacketActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rbOpenedRedPacket = Utils.findRequiredViewAsType(source, R.id.rbOpenedRedPacket, "field 'rbOpenedRedPacket'", RadioButton.class);
    target.rbSentRedPacket = Utils.findRequiredViewAsType(source, R.id.rbSentRedPacket, "field 'rbSentRedPacket'", RadioButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    view2131296935 = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive while a previous one is
    // still being debounced, so a quick double tap runs onViewClicked once.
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
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rbOpenedRedPacket = null;
    target.rbSentRedPacket = null;

    view2131296935.setOnClickListener(null);
    view2131296935 = null;

    this.target = null;
  }
}
