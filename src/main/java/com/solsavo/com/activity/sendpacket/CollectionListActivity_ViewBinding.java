/*
 * Connects CollectionListActivity's @BindView fields and its onViewClicked handler to the views of
 * an inflated layout, and undoes that in unbind. The constructor fills every field from source by
 * id. It also puts click listeners on the back and title_right views and keeps both views so
 * unbind can detach them. unbind clears the fields, removes both listeners and drops the target,
 * after which the binding cannot be unbound again.
 */
package com.solsavo.com.activity.sendpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solsavo.com.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CollectionListActivity_ViewBinding<T extends CollectionListActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewBack;

  private View viewTitleRight;

  @UiThread
  public CollectionListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not of the given class; the
    // quoted text names the field in that failure.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvPrizeInfo = Utils.findRequiredViewAsType(source, R.id.tv_prize_info, "field 'tvPrizeInfo'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerRedPackList = Utils.findRequiredViewAsType(source, R.id.recycler_red_pack_list, "field 'recyclerRedPackList'", RecyclerView.class);
    target.prize = Utils.findRequiredViewAsType(source, R.id.prize, "field 'prize'", ImageView.class);
    target.first_prize = Utils.findRequiredViewAsType(source, R.id.first_prize, "field 'first_prize'", ImageView.class);
    target.animationBg = Utils.findRequiredViewAsType(source, R.id.animation_bg, "field 'animationBg'", ImageView.class);
    target.animationPrize = Utils.findRequiredViewAsType(source, R.id.animation_prize, "field 'animationPrize'", ImageView.class);
    target.animationFirstPrize = Utils.findRequiredViewAsType(source, R.id.animation_first_prize, "field 'animationFirstPrize'", ImageView.class);
    target.headimg = Utils.findRequiredViewAsType(source, R.id.headimg, "field 'headimg'", CircleImageView.class);
    target.animationCircleImageView = Utils.findRequiredViewAsType(source, R.id.animation_circle_image_view, "field 'animationCircleImageView'", CircleImageView.class);
    target.animationFl = Utils.findRequiredViewAsType(source, R.id.animation_fl, "field 'animationFl'", FrameLayout.class);
    target.flCollectionList = Utils.findRequiredViewAsType(source, R.id.fl_collection_list, "field 'flCollectionList'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding them to
    // onViewClicked, which tells back from title_right by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same handler serves this view too.
    view = Utils.findRequiredView(source, R.id.title_right, "method 'onViewClicked'");
    viewTitleRight = view;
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
    // This check runs first, so a second unbind fails here rather than dereferencing viewBack,
    // which the first call already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.tvMoney = null;
    target.tvNum = null;
    target.tvPrizeInfo = null;
    target.tv_name = null;
    target.mSmartRefreshLayout = null;
    target.recyclerRedPackList = null;
    target.prize = null;
    target.first_prize = null;
    target.animationBg = null;
    target.animationPrize = null;
    target.animationFirstPrize = null;
    target.headimg = null;
    target.animationCircleImageView = null;
    target.animationFl = null;
    target.flCollectionList = null;

    // Removing the listeners stops the views from holding the anonymous listeners, and through
    // them the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;

    this.target = null;
  }
}
