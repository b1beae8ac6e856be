/*
 * Binds the apply-tip screen. The title text becomes a field of the activity. Clicks on the back
 * row and on btNext both go to its onViewClicked(View), which receives the clicked view to tell
 * them apart. unbind() clears the field and both listeners once, and a second call throws.
 */
package com.solsavo.com.activity.my.ApplyMerchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;

/**
 * ButterKnife view binding for ApplyTipActivity, in the form butterknife-compiler 8.8.1 writes.
 */
public class ApplyTipActivity_ViewBinding<T extends ApplyTipActivity> implements Unbinder {
  protected T target;

  private View view2131296935;

  private View view2131298025;

  @UiThread
  public ApplyTipActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tvTitleDesc, "field 'tvTitleDesc'", TextView.class);
    // Click-only view: it gets no activity field, so this binding's reference is the only one used
    // to detach its listener.
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    view2131296935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btNext, "method 'onViewClicked'");
    view2131298025 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleDesc = null;

    // Without this, the listener would keep calling the captured target after the binding is
    // cleared.
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
    view2131298025.setOnClickListener(null);
    view2131298025 = null;

    this.target = null;
  }
}
