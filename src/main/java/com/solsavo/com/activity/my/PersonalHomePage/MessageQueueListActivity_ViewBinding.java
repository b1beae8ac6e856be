/*
 * Binds the title, back button, RecyclerView and SmartRefreshLayout of MessageQueueListActivity by
 * resource id, and clears them in unbind. Each lookup throws during construction if its view is
 * missing or has the wrong type. The unbind method nulls the four fields and then its own target,
 * so calling it a second time throws IllegalStateException.
 */
package com.solsavo.com.activity.my.PersonalHomePage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solsavo.com.R;

public class MessageQueueListActivity_ViewBinding<T extends MessageQueueListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MessageQueueListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name only appears in the exception thrown when a lookup fails.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_user_list_title_text, "field 'mTitleTv'", TextView.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_user_list_back, "field 'mBackIv'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_message_queue_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_message_queue, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTv = null;
    target.mBackIv = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    // Clearing the target last makes any later unbind fail fast rather than repeat the clearing.
    this.target = null;
  }
}
