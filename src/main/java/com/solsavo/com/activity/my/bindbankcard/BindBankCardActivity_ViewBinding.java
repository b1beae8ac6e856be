/*
 * Binds the fourteen views of BindBankCardActivity's bank-card form and attaches click listeners
 * to four of them: llBack, tvBankName, btGetConfirmCode and btBindBank. Each listener calls the
 * same onViewClicked with the clicked view, so the activity tells the actions apart by that view.
 * Each view field is kept alongside the activity's field so unbind can detach the listener after
 * the activity's fields are nulled. Binding must follow setting the layout, since every lookup is
 * required. unbind may run only once.
 */
package com.solsavo.com.activity.my.bindbankcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;

/**
 * ButterKnife view binding for BindBankCardActivity, in the form butterknife-compiler 8.8.1 writes.
 */
public class BindBankCardActivity_ViewBinding<T extends BindBankCardActivity> implements Unbinder {
  protected T target;

  /**
   * The four view fields pair with the four clickable views in the order they are bound: llBack,
   * tvBankName, btGetConfirmCode, btBindBank.
   */
  private View view2131296935;

  private View view2131298033;

  private View view2131298036;

  private View view2131298037;

  @UiThread
  public BindBankCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one call. It throws an IllegalStateException,
    // naming ivLeftBack, if the view is absent or not an ImageView.
    target.ivLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
    view2131296935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tvTitleDesc, "field 'tvTitleDesc'", TextView.class);
    // The text inputs are bound but get no listeners here. Any reaction to typing has to be
    // attached by the activity.
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.etBankName, "field 'etBankName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    target.etBankNum = Utils.findRequiredViewAsType(source, R.id.etBankNum, "field 'etBankNum'", EditText.class);
    // tvBankName is a TextView, yet it is clickable. Taps on it reach onViewClicked like the
    // buttons do.
    view = Utils.findRequiredView(source, R.id.tvBankName, "field 'tvBankName' and method 'onViewClicked'");
    target.tvBankName = Utils.castView(view, R.id.tvBankName, "field 'tvBankName'", TextView.class);
    view2131298033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlBg and llSelectBankName are bound as plain layouts with no click handling in this binding.
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.llSelectBankName = Utils.findRequiredViewAsType(source, R.id.ll_select_bank_name, "field 'llSelectBankName'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etConfirmCode = Utils.findRequiredViewAsType(source, R.id.etConfirmCode, "field 'etConfirmCode'", EditText.class);
    // The confirm-code button and the bind button share onViewClicked with the back and bank-name
    // views, so that method must branch on the view it is passed.
    view = Utils.findRequiredView(source, R.id.btGetConfirmCode, "field 'btGetConfirmCode' and method 'onViewClicked'");
    target.btGetConfirmCode = Utils.castView(view, R.id.btGetConfirmCode, "field 'btGetConfirmCode'", Button.class);
    view2131298036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btBindBank, "field 'btBindBank' and method 'onViewClicked'");
    target.btBindBank = Utils.castView(view, R.id.btBindBank, "field 'btBindBank'", Button.class);
    view2131298037 = view;
    // As with the other three, a second tap before the debouncer re-enables clicks is dropped.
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
    // Throws on a repeated unbind, so a lifecycle that unbinds twice fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field stops the activity from holding on to views it no longer owns. The next
    // block clears the listeners through the kept view fields.
    target.ivLeftBack = null;
    target.llBack = null;
    target.tvRight = null;
    target.tvTitleDesc = null;
    target.etBankName = null;
    target.etIdCard = null;
    target.etBankNum = null;
    target.tvBankName = null;
    target.rlBg = null;
    target.llSelectBankName = null;
    target.etPhone = null;
    target.etConfirmCode = null;
    target.btGetConfirmCode = null;
    target.btBindBank = null;

    // Each listener is removed before its reference is dropped. Reversing these two steps would
    // lose the handle while the listener is still attached.
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
    view2131298033.setOnClickListener(null);
    view2131298033 = null;
    view2131298036.setOnClickListener(null);
    view2131298036 = null;
    view2131298037.setOnClickListener(null);
    view2131298037 = null;

    this.target = null;
  }
}
