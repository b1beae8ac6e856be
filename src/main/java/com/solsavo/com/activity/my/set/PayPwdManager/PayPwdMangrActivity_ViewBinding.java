/*
 * Connects a PayPwdMangrActivity to its layout. The constructor assigns nine view fields on target
 * and attaches debouncing click listeners to five of them: the back view, the mmzf checkbox, and
 * the rl_smrz, pwd_st and pwd_change rows. Each listener forwards the tapped view to the same
 * target.onViewClicked. unbind clears the fields, then detaches the listeners through the
 * references this binding kept, and throws if called a second time.
 */
package com.solsavo.com.activity.my.set.PayPwdManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;

/**
 * ButterKnife view binding for PayPwdMangrActivity, in the form butterknife-compiler 8.8.1 writes.
 */
public class PayPwdMangrActivity_ViewBinding<T extends PayPwdMangrActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach listeners after the matching target fields have already been nulled.
   */
  private View view2131296935;

  private View view2131298689;

  private View view2131298684;

  private View view2131298686;

  private View view2131298688;

  @UiThread
  public PayPwdMangrActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
    view2131296935 = view;
    // The debouncing listener ignores clicks that follow a let-through click until the main thread
    // re-enables clicks, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitleDesc and tvRight are bound for display only and get no listener here.
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tvTitleDesc, "field 'tvTitleDesc'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mmzf, "field 'mmzf' and method 'onViewClicked'");
    // castView throws IllegalStateException if the view under this id is not a CheckBox.
    target.mmzf = Utils.castView(view, R.id.mmzf, "field 'mmzf'", CheckBox.class);
    view2131298689 = view;
    // For a CheckBox, the click listener runs after the box has toggled, so onViewClicked sees the
    // new checked state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_smrz, "field 'rl_smrz' and method 'onViewClicked'");
    target.rl_smrz = Utils.castView(view, R.id.rl_smrz, "field 'rl_smrz'", RelativeLayout.class);
    view2131298684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener, like setpwd below.
    target.rzzt = Utils.findRequiredViewAsType(source, R.id.rzzt, "field 'rzzt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pwd_st, "field 'pwd_st' and method 'onViewClicked'");
    target.pwd_st = Utils.castView(view, R.id.pwd_st, "field 'pwd_st'", RelativeLayout.class);
    view2131298686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.setpwd = Utils.findRequiredViewAsType(source, R.id.setpwd, "field 'setpwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pwd_change, "field 'pwd_change' and method 'onViewClicked'");
    target.pwd_change = Utils.castView(view, R.id.pwd_change, "field 'pwd_change'", RelativeLayout.class);
    view2131298688 = view;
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
    // Checked before anything is cleared, so a repeated call throws without touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.tvTitleDesc = null;
    target.tvRight = null;
    target.mmzf = null;
    target.rl_smrz = null;
    target.rzzt = null;
    target.pwd_st = null;
    target.setpwd = null;
    target.pwd_change = null;

    // Removing each listener drops the reference from the view to target that the anonymous
    // listener holds.
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
    view2131298689.setOnClickListener(null);
    view2131298689 = null;
    view2131298684.setOnClickListener(null);
    view2131298684 = null;
    view2131298686.setOnClickListener(null);
    view2131298686 = null;
    view2131298688.setOnClickListener(null);
    view2131298688 = null;

    this.target = null;
  }
}
