/*
 * Connects an InviteActivity to the views of its layout and later releases them. The constructor
 * fills five activity fields and routes clicks on btInvite and on the llBack area to the
 * activity's onViewClicked. unbind undoes both steps and may run only once, because nulling target
 * is also its own "already unbound" flag.
 */
package com.solsavo.com.activity.my.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;

/**
 * ButterKnife view binding for InviteActivity, in the form butterknife-compiler 8.8.1 writes.
 */
public class InviteActivity_ViewBinding<T extends InviteActivity> implements Unbinder {
  protected T target;

  /**
   * Each kept view exists only so unbind can remove the listener set on it.
   */
  private View view2131298090;

  private View view2131296935;

  @UiThread
  public InviteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    // The description names both the field and the method, so an error for a missing view mentions
    // both uses. castView then checks the type as a separate step.
    view = Utils.findRequiredView(source, R.id.btInvite, "field 'btInvite' and method 'onViewClicked'");
    target.btInvite = Utils.castView(view, R.id.btInvite, "field 'btInvite'", Button.class);
    view2131298090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlShareBg = Utils.findRequiredViewAsType(source, R.id.rlShareBg, "field 'rlShareBg'", RelativeLayout.class);
    // llBack is only a click target with no activity field, so unbind has no activity field to
    // null for it.
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    view2131296935 = view;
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
    // A second unbind ends here, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.ivQrCode = null;
    target.llShare = null;
    target.btInvite = null;
    target.rlShareBg = null;

    view2131298090.setOnClickListener(null);
    view2131298090 = null;
    view2131296935.setOnClickListener(null);
    view2131296935 = null;

    this.target = null;
  }
}
