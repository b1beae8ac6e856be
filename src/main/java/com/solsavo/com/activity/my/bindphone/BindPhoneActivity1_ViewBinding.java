/*
 * Binds the twelve views of BindPhoneActivity1's phone form and attaches debounced click listeners
 * to llBack, btGetConfirmCode, btBindPhone and tvLoginProtocol. All four call the same
 * onViewClicked with the clicked view. Every lookup is required and throws an
 * IllegalStateException that names the field when the view is missing or has another type. unbind
 * reverses everything: it nulls the fields, detaches the listeners through the kept view fields,
 * then drops the target. It may run only once.
 */
package com.solsavo.com.activity.my.bindphone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
 * ButterKnife view binding for BindPhoneActivity1, in the form butterknife-compiler 8.8.1 writes.
 */
public class BindPhoneActivity1_ViewBinding<T extends BindPhoneActivity1> implements Unbinder {
  protected T target;

  /**
   * The kept view fields match the clickable views in bind order: llBack, btGetConfirmCode,
   * btBindPhone, tvLoginProtocol.
   */
  private View view2131296935;

  private View view2131298036;

  private View view2131298039;

  private View view2131298041;

  @UiThread
  public BindPhoneActivity1_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back icon is bound for display only. Clicks are taken on its llBack container instead.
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
    // Requesting a code and binding the phone both arrive at onViewClicked, so the activity has to
    // compare the passed view to tell them apart.
    view = Utils.findRequiredView(source, R.id.btGetConfirmCode, "field 'btGetConfirmCode' and method 'onViewClicked'");
    target.btGetConfirmCode = Utils.castView(view, R.id.btGetConfirmCode, "field 'btGetConfirmCode'", Button.class);
    view2131298036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btBindPhone, "field 'btBindPhone' and method 'onViewClicked'");
    target.btBindPhone = Utils.castView(view, R.id.btBindPhone, "field 'btBindPhone'", Button.class);
    view2131298039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone and code inputs only hold text here, and no listener is attached to them.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etConfirmCode = Utils.findRequiredViewAsType(source, R.id.etConfirmCode, "field 'etConfirmCode'", EditText.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    // The agreement checkbox is bound but gets no listener, so its checked state has to be read by
    // the activity when needed.
    target.cbXieyi = Utils.findRequiredViewAsType(source, R.id.cb_xieyi, "field 'cbXieyi'", CheckBox.class);
    // tvLoginProtocol is bound as a LinearLayout. castView throws an IllegalStateException if the
    // layout element with that id is not one.
    view = Utils.findRequiredView(source, R.id.tvLoginProtocol, "field 'tvLoginProtocol' and method 'onViewClicked'");
    target.tvLoginProtocol = Utils.castView(view, R.id.tvLoginProtocol, "field 'tvLoginProtocol'", LinearLayout.class);
    view2131298041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llZhushi is the last required lookup. A layout without it fails here, after the listeners
    // above are already attached.
    target.llZhushi = Utils.findRequiredViewAsType(source, R.id.ll_zhushi, "field 'llZhushi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // An unbind after the bindings were cleared throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeftBack = null;
    target.llBack = null;
    target.tvRight = null;
    target.tvTitleDesc = null;
    target.btGetConfirmCode = null;
    target.btBindPhone = null;
    target.etPhone = null;
    target.etConfirmCode = null;
    target.rlBg = null;
    target.cbXieyi = null;
    target.tvLoginProtocol = null;
    target.llZhushi = null;

    // Each of the four listeners is detached before its reference is cleared, so no view keeps
    // calling into a released activity.
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
    view2131298036.setOnClickListener(null);
    view2131298036 = null;
    view2131298039.setOnClickListener(null);
    view2131298039 = null;
    view2131298041.setOnClickListener(null);
    view2131298041 = null;

    this.target = null;
  }
}
