/*
 * Connects a StoreDetailActivity to the views of its layout. The constructor finds each view under
 * source by id, stores it in the matching field of target, and sends clicks on the back view to
 * target.onViewClicked. unbind undoes this by clearing every bound field and detaching that one
 * listener. It may run only once per binding, because a second call finds target already null and
 * throws.
 */
package com.solsavo.com.activity.my.largemerchants.store.mytstore.mystoredetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;

/**
 * ButterKnife view binding for StoreDetailActivity, in the form butterknife-compiler 8.8.1 writes.
 */
public class StoreDetailActivity_ViewBinding<T extends StoreDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back view apart from target.llBack, so unbind can still detach its listener after
   * that field has been cleared.
   */
  private View view2131296935;

  @UiThread
  public StoreDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException quoting this description when source has no view with this id,
    // so a layout lacking it fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
    view2131296935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tvTitleDesc, "field 'tvTitleDesc'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.range = Utils.findRequiredViewAsType(source, R.id.range, "field 'range'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
    target.linkman = Utils.findRequiredViewAsType(source, R.id.linkman, "field 'linkman'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.tvTitleDesc = null;
    target.logo = null;
    target.name = null;
    target.address = null;
    target.range = null;
    target.tel = null;
    target.linkman = null;
    target.phone = null;

    // The listener holds target, so leaving it attached would keep the activity reachable from the
    // view.
    view2131296935.setOnClickListener(null);
    view2131296935 = null;

    this.target = null;
  }
}
