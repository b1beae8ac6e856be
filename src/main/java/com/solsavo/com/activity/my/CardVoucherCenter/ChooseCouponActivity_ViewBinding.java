/*
 * Wires the seven view fields of ChooseCouponActivity to views found by resource id under a source
 * view, and clears them again in unbind. The constructor fills every field with
 * findRequiredViewAsType, which throws if a view is missing or of the wrong type. unbind nulls the
 * fields and then the target, so it can run only once.
 */
package com.solsavo.com.activity.my.CardVoucherCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solsavo.com.R;

public class ChooseCouponActivity_ViewBinding<T extends ChooseCouponActivity> implements Unbinder {
  /**
   * Holds the activity until unbind. null marks bindings that are already cleared.
   */
  protected T target;

  @UiThread
  public ChooseCouponActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerCard = Utils.findRequiredViewAsType(source, R.id.recycler_card, "field 'recyclerCard'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_trading_area_type, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.noView = Utils.findRequiredViewAsType(source, R.id.lin_no_view, "field 'noView'", LinearLayout.class);
    target.promptText = Utils.findRequiredViewAsType(source, R.id.prompt_text, "field 'promptText'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tvTitleDesc, "field 'mTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.llBack, "field 'llBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerCard = null;
    target.mSmartRefreshLayout = null;
    target.noView = null;
    target.promptText = null;
    target.mTitle = null;
    target.mTvRight = null;
    target.llBack = null;

    // Dropping the reference lets the activity be released and makes any later unbind call fail
    // fast.
    this.target = null;
  }
}
