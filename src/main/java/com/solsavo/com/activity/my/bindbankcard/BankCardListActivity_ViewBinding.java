/*
 * Binds BankCardListActivity's title, card list and add-card icon, and wires both iv_addBankCard
 * and llBack to the one onViewClicked. The activity must use the clicked view it receives to tell
 * the two apart. All lookups are required and fail with an IllegalStateException that names the
 * field. unbind nulls the fields and detaches both listeners, and it may run only once.
 */
package com.solsavo.com.activity.my.bindbankcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;

/**
 * ButterKnife view binding for BankCardListActivity, in the form butterknife-compiler 8.8.1 writes.
 */
public class BankCardListActivity_ViewBinding<T extends BankCardListActivity> implements Unbinder {
  protected T target;

  private View view2131298026;

  /**
   * llBack is bound for its click only and has no field on the activity, so this is the only
   * handle unbind has for it.
   */
  private View view2131296935;

  @UiThread
  public BankCardListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tvTitleDesc, "field 'tvTitleDesc'", TextView.class);
    target.rvBankList = Utils.findRequiredViewAsType(source, R.id.rv_bankList, "field 'rvBankList'", RecyclerView.class);
    // The view is looked up once and used both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.iv_addBankCard, "field 'ivAddBankCard' and method 'onViewClicked'");
    target.ivAddBankCard = Utils.castView(view, R.id.iv_addBankCard, "field 'ivAddBankCard'", ImageView.class);
    view2131298026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing llBack fails with a message that names only the method, because no field is bound
    // to it.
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
    target.rvBankList = null;
    target.ivAddBankCard = null;

    // Both listeners are removed so neither view keeps the activity alive through the binding.
    view2131298026.setOnClickListener(null);
    view2131298026 = null;
    view2131296935.setOnClickListener(null);
    view2131296935 = null;

    this.target = null;
  }
}
