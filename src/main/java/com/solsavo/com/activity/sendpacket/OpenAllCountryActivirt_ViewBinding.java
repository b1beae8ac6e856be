/*
 * Binds OpenAllCountryActivirt's tv_open_success to its TextView in source, and unbind clears that
 * field and the target.
 */
package com.solsavo.com.activity.sendpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsavo.com.R;

/**
 * ButterKnife view binding for OpenAllCountryActivirt, in the form butterknife-compiler 8.8.1 writes.
 */
public class OpenAllCountryActivirt_ViewBinding<T extends OpenAllCountryActivirt> implements Unbinder {
  protected T target;

  @UiThread
  public OpenAllCountryActivirt_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws when the id is missing or its view is not a TextView, naming the field in the
    // message.
    target.tv_open_success = Utils.findRequiredViewAsType(source, R.id.tv_open_success, "field 'tv_open_success'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_open_success = null;

    // A cleared target makes any later unbind throw.
    this.target = null;
  }
}
