/*
 * Binds the recharge screen's views into the fields of a RechargeActivity and routes their clicks
 * to it. The constructor looks up each required view under the given source view and assigns it,
 * cast to its widget type, into the target. For each of the 14 clickable views it attaches a
 * debounced listener that calls target.onViewClicked, and keeps the view in a private field of its
 * own. unbind later nulls every target field, detaches those 14 listeners through the stored views
 * and drops the target, so it can run only once per binding.
 */
package com.solsavo.com.activity.my.Recharge;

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
 * T lets one binding serve RechargeActivity or a subclass; every bound field is assigned directly,
 * so none of them may be private in the activity.
 */
public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  /**
   * Stays non-null from construction until unbind; unbind treats null as "already cleared".
   */
  protected T target;

  /**
   * Each of these fields holds one clickable view so unbind can remove its listener after the
   * target's own field has been set to null.
   */
  private View view2131296935;

  private View view2131297925;

  private View view2131297555;

  private View view2131297556;

  private View view2131297834;

  private View view2131297532;

  private View view2131296380;

  private View view2131297559;

  private View view2131297560;

  private View view2131297562;

  private View view2131297558;

  private View view2131297561;

  private View view2131297557;

  private View view2131297584;

  /**
   * Must run on the main thread; any required id missing from source, or bound to a view of
   * another type, makes the library throw IllegalStateException, and the message names the field
   * from the description string.
   */
  @UiThread
  public RechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The field names do not follow the ids here: tv_recharge_1111 comes from tw_kt and
    // tv_recharge_tx_1111 from tw_kt_tx, so a rename in the layout must keep this mapping.
    target.tv_recharge_1111 = Utils.findRequiredViewAsType(source, R.id.tw_kt, "field 'tv_recharge_1111'", TextView.class);
    target.tv_recharge_tx_1111 = Utils.findRequiredViewAsType(source, R.id.tw_kt_tx, "field 'tv_recharge_tx_1111'", TextView.class);
    target.ivLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    // One local is reused for every clickable view: found first, then cast into the target field,
    // then stored and given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
    view2131296935 = view;
    // DebouncingOnClickListener drops a click arriving before the next frame after an accepted
    // one, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same handler with the clicked view, so
        // onViewClicked must tell the sources apart by that view or its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tvTitleDesc, "field 'tvTitleDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    view2131297925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.etTopUpmoney = Utils.findRequiredViewAsType(source, R.id.etTopUpmoney, "field 'etTopUpmoney'", EditText.class);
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
    // tvBankEndNum is the only TextView here that gets a click listener; the bank row's image has
    // none.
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
    // btSure uses the same shared onViewClicked handler as the amount rows and the payment-method
    // rows.
    view = Utils.findRequiredView(source, R.id.btSure, "field 'btSure' and method 'onViewClicked'");
    target.btSure = Utils.castView(view, R.id.btSure, "field 'btSure'", Button.class);
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The amount text views and the check icons are not clickable. Only their
    // enclosing rl_*_recharge layouts receive clicks.
    target.tv10Recharge = Utils.findRequiredViewAsType(source, R.id.tv_10_recharge, "field 'tv10Recharge'", TextView.class);
    target.iv10CheckRecharge = Utils.findRequiredViewAsType(source, R.id.iv_10_check_recharge, "field 'iv10CheckRecharge'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_10_recharge, "field 'rl10Recharge' and method 'onViewClicked'");
    target.rl10Recharge = Utils.castView(view, R.id.rl_10_recharge, "field 'rl10Recharge'", RelativeLayout.class);
    view2131297559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv30Recharge = Utils.findRequiredViewAsType(source, R.id.tv_30_recharge, "field 'tv30Recharge'", TextView.class);
    target.iv30CheckRecharge = Utils.findRequiredViewAsType(source, R.id.iv_30_check_recharge, "field 'iv30CheckRecharge'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_30_recharge, "field 'rl30Recharge' and method 'onViewClicked'");
    target.rl30Recharge = Utils.castView(view, R.id.rl_30_recharge, "field 'rl30Recharge'", RelativeLayout.class);
    view2131297560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv50Recharge = Utils.findRequiredViewAsType(source, R.id.tv_50_recharge, "field 'tv50Recharge'", TextView.class);
    target.iv50CheckRecharge = Utils.findRequiredViewAsType(source, R.id.iv_50_check_recharge, "field 'iv50CheckRecharge'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_50_recharge, "field 'rl50Recharge' and method 'onViewClicked'");
    target.rl50Recharge = Utils.castView(view, R.id.rl_50_recharge, "field 'rl50Recharge'", RelativeLayout.class);
    view2131297562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv100Recharge = Utils.findRequiredViewAsType(source, R.id.tv_100_recharge, "field 'tv100Recharge'", TextView.class);
    target.iv100CheckRecharge = Utils.findRequiredViewAsType(source, R.id.iv_100_check_recharge, "field 'iv100CheckRecharge'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_100_recharge, "field 'rl100Recharge' and method 'onViewClicked'");
    target.rl100Recharge = Utils.castView(view, R.id.rl_100_recharge, "field 'rl100Recharge'", RelativeLayout.class);
    view2131297558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv500Recharge = Utils.findRequiredViewAsType(source, R.id.tv_500_recharge, "field 'tv500Recharge'", TextView.class);
    target.iv500CheckRecharge = Utils.findRequiredViewAsType(source, R.id.iv_500_check_recharge, "field 'iv500CheckRecharge'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_500_recharge, "field 'rl500Recharge' and method 'onViewClicked'");
    target.rl500Recharge = Utils.castView(view, R.id.rl_500_recharge, "field 'rl500Recharge'", RelativeLayout.class);
    view2131297561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv1000Recharge = Utils.findRequiredViewAsType(source, R.id.tv_1000_recharge, "field 'tv1000Recharge'", TextView.class);
    // tv_current_price is looked up among the 1000 row's views but has no listener of its own.
    target.mCurrentpriceTv = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'mCurrentpriceTv'", TextView.class);
    target.iv1000CheckRecharge = Utils.findRequiredViewAsType(source, R.id.iv_1000_check_recharge, "field 'iv1000CheckRecharge'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_1000_recharge, "field 'rl1000Recharge' and method 'onViewClicked'");
    target.rl1000Recharge = Utils.castView(view, R.id.rl_1000_recharge, "field 'rl1000Recharge'", RelativeLayout.class);
    view2131297557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll1 and ll2 are only bound for the activity's use; no click is wired to them.
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    // rl_recharge is the last of the 14 clickable views, stored in the final private field.
    view = Utils.findRequiredView(source, R.id.rl_recharge, "field 'rl_recharge' and method 'onViewClicked'");
    target.rl_recharge = Utils.castView(view, R.id.rl_recharge, "field 'rl_recharge'", RelativeLayout.class);
    view2131297584 = view;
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
    // A second call finds target already null and throws here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding views of a layout that is being torn
    // down.
    target.tv_recharge_1111 = null;
    target.tv_recharge_tx_1111 = null;
    target.ivLeftBack = null;
    target.llBack = null;
    target.tvTitleDesc = null;
    target.tvRight = null;
    target.rlBg = null;
    target.etTopUpmoney = null;
    target.ivWxWithdraw = null;
    target.rlWxWithdraw = null;
    target.ivZfbWithdraw = null;
    target.rlZfbWithdraw = null;
    target.ivBankWithDraw = null;
    target.tvBankEndNum = null;
    target.rlBankWithdraw = null;
    target.btSure = null;
    target.tv10Recharge = null;
    target.iv10CheckRecharge = null;
    target.rl10Recharge = null;
    target.tv30Recharge = null;
    target.iv30CheckRecharge = null;
    target.rl30Recharge = null;
    target.tv50Recharge = null;
    target.iv50CheckRecharge = null;
    target.rl50Recharge = null;
    target.tv100Recharge = null;
    target.iv100CheckRecharge = null;
    target.rl100Recharge = null;
    target.tv500Recharge = null;
    target.iv500CheckRecharge = null;
    target.rl500Recharge = null;
    target.tv1000Recharge = null;
    target.mCurrentpriceTv = null;
    target.iv1000CheckRecharge = null;
    target.rl1000Recharge = null;
    target.ll1 = null;
    target.ll2 = null;
    target.rl_recharge = null;

    // The listeners must be cleared through the stored views because the target's fields were set
    // to null above; each stored field is then nulled too.
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
    view2131297925.setOnClickListener(null);
    view2131297925 = null;
    view2131297555.setOnClickListener(null);
    view2131297555 = null;
    view2131297556.setOnClickListener(null);
    view2131297556 = null;
    view2131297834.setOnClickListener(null);
    view2131297834 = null;
    view2131297532.setOnClickListener(null);
    view2131297532 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131297559.setOnClickListener(null);
    view2131297559 = null;
    view2131297560.setOnClickListener(null);
    view2131297560 = null;
    view2131297562.setOnClickListener(null);
    view2131297562 = null;
    view2131297558.setOnClickListener(null);
    view2131297558 = null;
    view2131297561.setOnClickListener(null);
    view2131297561 = null;
    view2131297557.setOnClickListener(null);
    view2131297557 = null;
    view2131297584.setOnClickListener(null);
    view2131297584 = null;

    // Setting target to null last is what makes a later unbind call fail the check at the top.
    this.target = null;
  }
}
