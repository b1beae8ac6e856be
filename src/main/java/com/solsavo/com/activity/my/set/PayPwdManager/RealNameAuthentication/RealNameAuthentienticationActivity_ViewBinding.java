/*
 * Connects a RealNameAuthentienticationActivity to its form layout. The constructor binds the
 * title views, five EditText inputs (name, sfzid, phone, banknum, yzm) and three clickable views:
 * the back view, btPay and hqyzm. All three clickable views forward to target.onViewClicked.
 * unbind nulls the ten fields, then detaches the three listeners through the views kept here, and
 * throws on a second call.
 */
package com.solsavo.com.activity.my.set.PayPwdManager.RealNameAuthentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;

/**
 * ButterKnife view binding for RealNameAuthentienticationActivity, in the form butterknife-compiler 8.8.1 writes.
 */
public class RealNameAuthentienticationActivity_ViewBinding<T extends RealNameAuthentienticationActivity> implements Unbinder {
  protected T target;

  /**
   * The three kept views let unbind reach the listeners after target's own fields are cleared.
   */
  private View view2131296935;

  private View view2131297996;

  private View view2131298543;

  @UiThread
  public RealNameAuthentienticationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong class, throws IllegalStateException quoting the
    // description, so a mismatched layout fails during binding.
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
    // The inputs get no listeners; only the views bound with a method description below receive
    // clicks.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.sfzid = Utils.findRequiredViewAsType(source, R.id.sfzid, "field 'sfzid'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.banknum = Utils.findRequiredViewAsType(source, R.id.banknum, "field 'banknum'", EditText.class);
    target.yzm = Utils.findRequiredViewAsType(source, R.id.yzm, "field 'yzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btPay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = Utils.castView(view, R.id.btPay, "field 'btPay'", Button.class);
    view2131297996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hqyzm, "field 'hqyzm' and method 'onViewClicked'");
    // hqyzm is cast to TextView, so any TextView subclass in the layout, such as a Button, passes
    // the cast.
    target.hqyzm = Utils.castView(view, R.id.hqyzm, "field 'hqyzm'", TextView.class);
    view2131298543 = view;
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
    // Throws rather than clearing twice; target stays null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.tvRight = null;
    target.tvTitleDesc = null;
    target.name = null;
    target.sfzid = null;
    target.phone = null;
    target.banknum = null;
    target.yzm = null;
    target.btPay = null;
    target.hqyzm = null;

    view2131296935.setOnClickListener(null);
    view2131296935 = null;
    view2131297996.setOnClickListener(null);
    view2131297996 = null;
    // Detached last, after the fields, because this binding still holds the view even though
    // target.hqyzm is already null.
    view2131298543.setOnClickListener(null);
    view2131298543 = null;

    this.target = null;
  }
}
