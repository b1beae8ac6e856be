package com.solsavo.com.activity.sendpacket.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsavo.com.R;

/**
 * Binds the form views every send screen shares to SendRedPacketActivity's fields; the bindings
 * of the subclasses extend it. unbind clears them again and may be called only once.
 */
public class SendRedPacketActivity_ViewBinding<T extends SendRedPacketActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SendRedPacketActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so all four send
    // layouts must contain these views.
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tvTitleDesc, "field 'tvTitleDesc'", TextView.class);
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.llSetting, "field 'llSetting'", LinearLayout.class);
    target.etShareContent = Utils.findRequiredViewAsType(source, R.id.etShareContent, "field 'etShareContent'", EditText.class);
    target.etRedPacketTotalAmount = Utils.findRequiredViewAsType(source, R.id.etRedPacketTotalAmount, "field 'etRedPacketTotalAmount'", EditText.class);
    target.etRedPacketNum = Utils.findRequiredViewAsType(source, R.id.etRedPacketNum, "field 'etRedPacketNum'", EditText.class);
    target.tvSendRange = Utils.findRequiredViewAsType(source, R.id.tvSendRange, "field 'tvSendRange'", TextView.class);
    target.ll_check = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'll_check'", RelativeLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.dshb = Utils.findRequiredViewAsType(source, R.id.dshb, "field 'dshb'", LinearLayout.class);
    target.tvCoins = Utils.findRequiredViewAsType(source, R.id.tvCoins, "field 'tvCoins'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleDesc = null;
    target.llSetting = null;
    target.etShareContent = null;
    target.etRedPacketTotalAmount = null;
    target.etRedPacketNum = null;
    target.tvSendRange = null;
    target.ll_check = null;
    target.checkbox = null;
    target.dshb = null;
    target.tvCoins = null;

    this.target = null;
  }
}
