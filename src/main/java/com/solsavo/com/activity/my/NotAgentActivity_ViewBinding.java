/*
 * Binds NotAgentActivity's back bar, title and join image into its fields, and sends taps on the
 * back bar and the join image to its onViewClicked(View). unbind clears the fields and listeners
 * and throws if it is called twice.
 */
package com.solsavo.com.activity.my;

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

public class NotAgentActivity_ViewBinding<T extends NotAgentActivity> implements Unbinder {
  /**
   * Non-null exactly while the bindings are live; unbind checks it and clears it.
   */
  protected T target;

  private View llBackView;

  private View ivJoinAgentView;

  @UiThread
  public NotAgentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // llBack is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tvTitleDesc, "field 'tvTitleDesc'", TextView.class);
    // The field ivJoinAgent is bound from the layout id iv_join_agent.
    view = Utils.findRequiredView(source, R.id.iv_join_agent, "field 'ivJoinAgent' and method 'onViewClicked'");
    target.ivJoinAgent = Utils.castView(view, R.id.iv_join_agent, "field 'ivJoinAgent'", ImageView.class);
    ivJoinAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after which the saved views are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.tvTitleDesc = null;
    target.ivJoinAgent = null;

    // Removing the listeners releases their references to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    ivJoinAgentView.setOnClickListener(null);
    ivJoinAgentView = null;

    // The target is cleared last, so a repeat call reaches the guard.
    this.target = null;
  }
}
