/*
 * Generated ButterKnife binder that finds the back arrow and license image views in the given root
 * view and assigns them to the activity's fields; unbind clears both fields and the target
 * reference, so a second unbind throws.
 */
package com.solsavo.com.activity.shops;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsavo.com.R;

public class BusinessImageActivity_ViewBinding<T extends BusinessImageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BusinessImageActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that message.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_user_list_back, "field 'mBackIv'", ImageView.class);
    target.iv_license = Utils.findRequiredViewAsType(source, R.id.iv_license, "field 'iv_license'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackIv = null;
    target.iv_license = null;

    this.target = null;
  }
}
