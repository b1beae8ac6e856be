/*
 * Puts the fragment's list and SmartRefreshLayout, found by id in the source view, into its
 * mRecyclerView and mSmartRefreshLayout fields. unbind sets both back to null and then drops the
 * target, so calling it twice throws.
 */
package com.solsavo.com.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solsavo.com.R;

/**
 * ButterKnife view binding for SocialDynamicFragment, in the form butterknife-compiler 8.8.1 writes.
 */
public class SocialDynamicFragment_ViewBinding<T extends SocialDynamicFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SocialDynamicFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // NearByUserFragment binds these same two ids, so both fragments rely on layouts that contain
    // rv_social_dynamic and smart_social_dynamic_list. A missing view or one of the wrong type
    // throws at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_social_dynamic, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_social_dynamic_list, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    this.target = null;
  }
}
