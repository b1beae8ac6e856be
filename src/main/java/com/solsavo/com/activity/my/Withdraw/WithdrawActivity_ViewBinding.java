/*
 * Connects WithdrawActivity's annotated fields to its layout using ButterKnife. The constructor
 * finds each view by id in source, checks its type and stores it in the target. The eight
 * clickable views also get a debouncing listener that calls onViewClicked and are kept in fields.
 * unbind must be called once: it clears every target field, removes the listeners and drops the
 * target, so a second call throws.
 */
package com.solsavo.com.activity.my.Withdraw;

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
import com.solsavo.com.view.NumberKeyboardView;

public class WithdrawActivity_ViewBinding<T extends WithdrawActivity> implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null by unbind, which marks the binding as
   * cleared.
   */
  protected T target;

  /**
   * Each of these eight fields keeps one clickable view so unbind can remove its listener later.
   */
  private View view2131296847;

  private View view2131297925;

  private View view2131297833;

  private View view2131297555;

  private View view2131297556;

  private View view2131297834;

  private View view2131297532;

  private View view2131296382;

  /**
   * Must run on the UI thread. Any id missing from source, or a view of the wrong type, makes the
   * lookup throw instead of leaving a field null.
   */
  @UiThread
  public WithdrawActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method, so a layout without this
    // id breaks binding at startup.
    view = Utils.findRequiredView(source, R.id.iv_left_back, "field 'ivLeftBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView before it is assigned.
    target.ivLeftBack = Utils.castView(view, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    view2131296847 = view;
    // Repeated taps are filtered, and then the click goes to the activity's shared onViewClicked
    // switch, which tells views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    view2131297925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and type-checked in one call.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.etWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.etWithdrawAmount, "field 'etWithdrawAmount'", EditText.class);
    target.tvCanWithdraw = Utils.findRequiredViewAsType(source, R.id.tvCanWithdraw, "field 'tvCanWithdraw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAllWithdraw, "field 'tvAllWithdraw' and method 'onViewClicked'");
    target.tvAllWithdraw = Utils.castView(view, R.id.tvAllWithdraw, "field 'tvAllWithdraw'", TextView.class);
    view2131297833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWithdrawFee = Utils.findRequiredViewAsType(source, R.id.tvWithdrawFee, "field 'tvWithdrawFee'", TextView.class);
    target.ivWxWithdraw = Utils.findRequiredViewAsType(source, R.id.ivWxWithdraw, "field 'ivWxWithdraw'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlWxWithdraw, "field 'rlWxWithdraw' and method 'onViewClicked'");
    target.rlWxWithdraw = Utils.castView(view, R.id.rlWxWithdraw, "field 'rlWxWithdraw'", RelativeLayout.class);
    view2131297555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivZfbWithdraw = Utils.findRequiredViewAsType(source, R.id.ivZfbWithdraw, "field 'ivZfbWithdraw'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlZfbWithdraw, "field 'rlZfbWithdraw' and method 'onViewClicked'");
    target.rlZfbWithdraw = Utils.castView(view, R.id.rlZfbWithdraw, "field 'rlZfbWithdraw'", RelativeLayout.class);
    view2131297556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBankWithDraw = Utils.findRequiredViewAsType(source, R.id.ivBankWithDraw, "field 'ivBankWithDraw'", ImageView.class);
    // tvBankEndNum is both a label and a click target; its clicks go to the same onViewClicked
    // switch.
    view = Utils.findRequiredView(source, R.id.tvBankEndNum, "field 'tvBankEndNum' and method 'onViewClicked'");
    target.tvBankEndNum = Utils.castView(view, R.id.tvBankEndNum, "field 'tvBankEndNum'", TextView.class);
    view2131297834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBankWithdraw, "field 'rlBankWithdraw' and method 'onViewClicked'");
    target.rlBankWithdraw = Utils.castView(view, R.id.rlBankWithdraw, "field 'rlBankWithdraw'", RelativeLayout.class);
    view2131297532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btWithdraw, "field 'btWithdraw' and method 'onViewClicked'");
    target.btWithdraw = Utils.castView(view, R.id.btWithdraw, "field 'btWithdraw'", Button.class);
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llBack and numberKeyboardView are bound, but no listener is attached here.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.llBack, "field 'llBack'", LinearLayout.class);
    target.numberKeyboardView = Utils.findRequiredViewAsType(source, R.id.numberKeyboardView, "field 'numberKeyboardView'", NumberKeyboardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so clearing twice fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from using views after unbinding.
    target.ivLeftBack = null;
    target.tvRight = null;
    target.tvHint = null;
    target.etWithdrawAmount = null;
    target.tvCanWithdraw = null;
    target.tvAllWithdraw = null;
    target.tvWithdrawFee = null;
    target.ivWxWithdraw = null;
    target.rlWxWithdraw = null;
    target.ivZfbWithdraw = null;
    target.rlZfbWithdraw = null;
    target.ivBankWithDraw = null;
    target.tvBankEndNum = null;
    target.rlBankWithdraw = null;
    target.btWithdraw = null;
    target.llBack = null;
    target.numberKeyboardView = null;

    // Removing each listener breaks the view-to-target reference held by the anonymous listener.
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
    view2131297925.setOnClickListener(null);
    view2131297925 = null;
    view2131297833.setOnClickListener(null);
    view2131297833 = null;
    view2131297555.setOnClickListener(null);
    view2131297555 = null;
    view2131297556.setOnClickListener(null);
    view2131297556 = null;
    view2131297834.setOnClickListener(null);
    view2131297834 = null;
    view2131297532.setOnClickListener(null);
    view2131297532 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;

    // Cleared last, so a later unbind call hits the check above.
    this.target = null;
  }
}
