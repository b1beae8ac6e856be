/*
 * Binds MySpreadMerchantActivity's profile header, the invite count texts, the radio group and its
 * two buttons, the refresh layout, the card list and the empty-state layout. The back row is the
 * only click source. Unlike the other bindings here, its tap calls the target's onViewClicked with
 * no argument. unbind nulls the fourteen fields, then removes the back row's listener.
 */
package com.solsavo.com.activity.my.MySpreadMerchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ButterKnife view binding for MySpreadMerchantActivity, in the form butterknife-compiler 8.8.1 writes.
 */
public class MySpreadMerchantActivity_ViewBinding<T extends MySpreadMerchantActivity> implements Unbinder {
  protected T target;

  private View view2131296935;

  @UiThread
  public MySpreadMerchantActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the layout uses a plain ImageView under this id, the cast to CircleImageView fails and
    // the lookup throws IllegalStateException.
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.ivHeadImage, "field 'ivHeadImage'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvYesterdayInviteCount = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_invite_count, "field 'tvYesterdayInviteCount'", TextView.class);
    target.tvTodayInviteCount = Utils.findRequiredViewAsType(source, R.id.tv_today_invite_count, "field 'tvTodayInviteCount'", TextView.class);
    target.tvSpreadCount = Utils.findRequiredViewAsType(source, R.id.tvSpreadCount, "field 'tvSpreadCount'", TextView.class);
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tvTitleDesc, "field 'tvTitleDesc'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerCard = Utils.findRequiredViewAsType(source, R.id.recycler_card, "field 'recyclerCard'", RecyclerView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rlNoData, "field 'rlNoData'", RelativeLayout.class);
    // rbActive and rbInvite are looked up by id through the whole source tree, separately from
    // radioGroup.
    target.rbActive = Utils.findRequiredViewAsType(source, R.id.rbActive, "field 'rbActive'", RadioButton.class);
    target.rbInvite = Utils.findRequiredViewAsType(source, R.id.rbInvite, "field 'rbInvite'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    view2131296935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is dropped because the bound onViewClicked takes no parameters; giving that method a
        // View parameter means changing this call.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails on a second call, after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHeadImage = null;
    target.tvUserName = null;
    target.tvRight = null;
    target.tvYesterdayInviteCount = null;
    target.tvTodayInviteCount = null;
    target.tvSpreadCount = null;
    target.tvTitleDesc = null;
    target.radioGroup = null;
    target.rlBg = null;
    target.swipeRefreshLayout = null;
    target.recyclerCard = null;
    target.rlNoData = null;
    target.rbActive = null;
    target.rbInvite = null;

    // Only the back row has a listener, so this is the one view field to release.
    view2131296935.setOnClickListener(null);
    view2131296935 = null;

    this.target = null;
  }
}
