/*
 * Binds SelectAddressActivity's title text, address text and four range radio buttons to the views
 * in source. Clicks on the address text, the confirm button and the back area all go to
 * target.onViewClicked. The clicked views are also kept in this binding's own fields, so unbind
 * can detach their listeners before it clears the target.
 */
package com.solsavo.com.activity.sendpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;

/**
 * ButterKnife view binding for SelectAddressActivity, in the form butterknife-compiler 8.8.1 writes.
 */
public class SelectAddressActivity_ViewBinding<T extends SelectAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the address TextView as its click source, so unbind can remove its listener.
   */
  private View view2131298270;

  private View view2131298278;

  private View view2131296935;

  @UiThread
  public SelectAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tvTitleDesc, "field 'tvTitleDesc'", TextView.class);
    // tvSelectAddress is both a bound field and a click source, so it is found once as a View and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tvSelectAddress, "field 'tvSelectAddress' and method 'onViewClicked'");
    target.tvSelectAddress = Utils.castView(view, R.id.tvSelectAddress, "field 'tvSelectAddress'", TextView.class);
    view2131298270 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three click sources call this same method, which has to tell them apart by the id of
        // p0.
        target.onViewClicked(p0);
      }
    });
    target.rbALLKm = Utils.findRequiredViewAsType(source, R.id.rbALLKm, "field 'rbALLKm'", RadioButton.class);
    target.rbCity = Utils.findRequiredViewAsType(source, R.id.rbCity, "field 'rbCity'", RadioButton.class);
    target.rbCounty = Utils.findRequiredViewAsType(source, R.id.rbCounty, "field 'rbCounty'", RadioButton.class);
    target.rbOneKm = Utils.findRequiredViewAsType(source, R.id.rbOneKm, "field 'rbOneKm'", RadioButton.class);
    // btConfirm and llBack are not stored on the target; only their click listeners are bound.
    view = Utils.findRequiredView(source, R.id.btConfirm, "method 'onViewClicked'");
    view2131298278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleDesc = null;
    target.tvSelectAddress = null;
    target.rbALLKm = null;
    target.rbCity = null;
    target.rbCounty = null;
    target.rbOneKm = null;

    // Removing the listeners first stops these views from keeping the anonymous listeners, and
    // through them the target, reachable.
    view2131298270.setOnClickListener(null);
    view2131298270 = null;
    view2131298278.setOnClickListener(null);
    view2131298278 = null;
    view2131296935.setOnClickListener(null);
    view2131296935 = null;

    // A cleared target makes any later unbind throw.
    this.target = null;
  }
}
