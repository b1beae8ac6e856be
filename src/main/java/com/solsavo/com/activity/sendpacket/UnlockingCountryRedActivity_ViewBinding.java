/*
 * Binds three views of the unlock screen onto fields of an UnlockingCountryRedActivity, and clears
 * them again. The constructor looks up each view by id in source and assigns it to the target;
 * unbind nulls those fields and the target, so a second unbind call throws.
 */
package com.solsavo.com.activity.sendpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsavo.com.R;

public class UnlockingCountryRedActivity_ViewBinding<T extends UnlockingCountryRedActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UnlockingCountryRedActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from source or the view is not of the
    // given class.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_all_country_back, "field 'mBackIv'", ImageView.class);
    target.mUnLockTv = Utils.findRequiredViewAsType(source, R.id.tv_unlock_all_country, "field 'mUnLockTv'", TextView.class);
    target.mUnLockRule = Utils.findRequiredViewAsType(source, R.id.tv_unlock_all_country_rule, "field 'mUnLockRule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackIv = null;
    target.mUnLockTv = null;
    target.mUnLockRule = null;

    this.target = null;
  }
}
