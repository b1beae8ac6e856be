/*
 * Binds UnlockingCountryRuleActivity's back ImageView and its rule RecyclerView from source.
 * unbind nulls both fields and the target.
 */
package com.solsavo.com.activity.sendpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsavo.com.R;

/**
 * ButterKnife view binding for UnlockingCountryRuleActivity, in the form butterknife-compiler 8.8.1 writes.
 */
public class UnlockingCountryRuleActivity_ViewBinding<T extends UnlockingCountryRuleActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UnlockingCountryRuleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The field names differ from the ids, so the description names the field in the error raised
    // when the id is missing or its view has the wrong type.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_all_country_back, "field 'mBackIv'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_country_rule, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackIv = null;
    target.mRecyclerView = null;

    // Once the target is null, a second unbind throws.
    this.target = null;
  }
}
