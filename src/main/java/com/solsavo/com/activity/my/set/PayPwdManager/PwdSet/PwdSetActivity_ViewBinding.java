/*
 * Connects PwdSetActivity's annotated fields to views found under the given root and sends clicks
 * on llBack to onViewClicked; unbind undoes both. Each lookup goes through ButterKnife's
 * findRequiredView helpers, which throw with the given field description when the id is absent or
 * the view has the wrong type.
 */
package com.solsavo.com.activity.my.set.PayPwdManager.PwdSet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;
import com.solsavo.com.view.pwdview.PasswordView;

public class PwdSetActivity_ViewBinding<T extends PwdSetActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the llBack view so that unbind can remove its click listener after the target's fields
   * are nulled.
   */
  private View view2131296935;

  @UiThread
  public PwdSetActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
    view2131296935 = view;
    // The debouncing listener ignores clicks that arrive right after one it has just handled, so a
    // quick double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tvTitleDesc, "field 'tvTitleDesc'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.setpwdtx = Utils.findRequiredViewAsType(source, R.id.setpwdtx, "field 'setpwdtx'", TextView.class);
    target.setpwdtx2 = Utils.findRequiredViewAsType(source, R.id.setpwdtx2, "field 'setpwdtx2'", TextView.class);
    target.pwd_view = Utils.findRequiredViewAsType(source, R.id.pwd_view, "field 'pwd_view'", PasswordView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so a second unbind call throws here instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.tvTitleDesc = null;
    target.tvRight = null;
    target.setpwdtx = null;
    target.setpwdtx2 = null;
    target.pwd_view = null;

    // Removing the listener drops the reference the listener holds to the activity.
    view2131296935.setOnClickListener(null);
    view2131296935 = null;

    this.target = null;
  }
}
