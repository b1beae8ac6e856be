/*
 * Binds MyShippingAddressActivity's address list and title to their views and sends taps on the
 * back row and the add-address control to the activity's onViewClicked. The constructor looks up
 * each view in source; unbind reverses this by clearing the fields and listeners, and it may run
 * only once per binding.
 */
package com.solsavo.com.activity.my.MyAddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;

/**
 * ButterKnife view binding for MyShippingAddressActivity, in the form butterknife-compiler 8.8.1 writes.
 */
public class MyShippingAddressActivity_ViewBinding<T extends MyShippingAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the llBack view so unbind can remove its click listener.
   */
  private View view2131296935;

  private View view2131298155;

  @UiThread
  public MyShippingAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field, if the layout has no view with this id or
    // the view is of another type.
    target.recycler_address = Utils.findRequiredViewAsType(source, R.id.recycler_address, "field 'recycler_address'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tvTitleDesc, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    view2131296935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addAddress, "method 'onViewClicked'");
    view2131298155 = view;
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
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler_address = null;
    target.mTitle = null;

    // Each anonymous listener holds target, so it is removed here to drop the view's reference to
    // the activity.
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
    view2131298155.setOnClickListener(null);
    view2131298155 = null;

    this.target = null;
  }
}
