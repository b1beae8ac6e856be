/*
 * Wires the red packet detail screen's views into the activity passed as target, and sends five
 * clickable views to its single onViewClicked(View) handler. The constructor looks up each view in
 * source by resource id, casts it and stores it in the matching target field. The clickable views
 * are also kept in private fields here. unbind reverses this: it nulls all target fields, detaches
 * the five listeners through those kept references and drops target. It must therefore run once,
 * after construction and before the activity's views go away.
 */
package com.solsavo.com.activity.my.MyRedPacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solsavo.com.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RedPacketDetailActivity_ViewBinding<T extends RedPacketDetailActivity> implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and nulled by unbind, which treats null
   * as the sign of a second call.
   */
  protected T target;

  /**
   * The click-bound views are held here only so unbind can remove their listeners; unbind nulls
   * each of them.
   */
  private View viewLlReceiveRPHead;

  private View viewIvBack;

  private View viewTvShare;

  private View viewLlShareWechat;

  private View viewLlShareFriends;

  /**
   * Each findRequired call throws an exception naming the quoted field or method when the id is
   * absent from source. Every id below must exist in the layout, or binding stops part way.
   */
  @UiThread
  public RedPacketDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.nplItemMomentPhotos = Utils.findRequiredViewAsType(source, R.id.npl_item_moment_photos, "field 'nplItemMomentPhotos'", BGANinePhotoLayout.class);
    // For clickable views the raw View is fetched first, so that one instance can be cast into the
    // field, remembered for unbind and given a listener.
    View view = Utils.findRequiredView(source, R.id.llReceiveRPHead, "field 'linearLayout' and method 'onViewClicked'");
    target.linearLayout = Utils.castView(view, R.id.llReceiveRPHead, "field 'linearLayout'", LinearLayout.class);
    viewLlReceiveRPHead = view;
    // The debouncing listener filters rapid repeat taps before forwarding them. All five listeners
    // call the same onViewClicked, so the activity must tell the taps apart by the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvFaquanNeirong = Utils.findRequiredViewAsType(source, R.id.tv_faquan_neirong, "field 'tvFaquanNeirong'", TextView.class);
    target.tv_faquan_app = Utils.findRequiredViewAsType(source, R.id.tv_faquan_app, "field 'tv_faquan_app'", TextView.class);
    target.time_task = Utils.findRequiredViewAsType(source, R.id.time_task, "field 'time_task'", TextView.class);
    target.cvHead = Utils.findRequiredViewAsType(source, R.id.cv_head, "field 'cvHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.vido_img = Utils.findRequiredViewAsType(source, R.id.vido_img, "field 'vido_img'", VideoView.class);
    target.app_img = Utils.findRequiredViewAsType(source, R.id.app_img, "field 'app_img'", ImageView.class);
    target.mSocialCommentRv = Utils.findRequiredViewAsType(source, R.id.rv_social_dynamic_comment, "field 'mSocialCommentRv'", RecyclerView.class);
    target.tv_comment_number = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tv_comment_number'", TextView.class);
    target.tv_comment_btn = Utils.findRequiredViewAsType(source, R.id.tv_comment_btn, "field 'tv_comment_btn'", TextView.class);
    target.tv_zan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tv_zan'", CheckBox.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onViewClicked'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", LinearLayout.class);
    target.recyclerViewCoupon = Utils.findRequiredViewAsType(source, R.id.rec_coupon, "field 'recyclerViewCoupon'", RecyclerView.class);
    target.couponSize = Utils.findRequiredViewAsType(source, R.id.coupon_size, "field 'couponSize'", TextView.class);
    target.tv_coupon_top = Utils.findRequiredViewAsType(source, R.id.tv_coupon_top, "field 'tv_coupon_top'", TextView.class);
    target.tv_coupons_phone = Utils.findRequiredViewAsType(source, R.id.tv_coupons_phone, "field 'tv_coupons_phone'", TextView.class);
    target.rl_coupons = Utils.findRequiredViewAsType(source, R.id.rl_coupons, "field 'rl_coupons'", RelativeLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // tv_comment was already stored in its field above. This second lookup returns the same view
    // and only attaches the click handler, keeping the view in viewLlShareWechat.
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onViewClicked'");
    viewLlShareWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // In the same way, tv_zan is already stored as a CheckBox field and only gets its click
    // handler here, kept in viewLlShareFriends.
    view = Utils.findRequiredView(source, R.id.tv_zan, "method 'onViewClicked'");
    viewLlShareFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation. A second call throws
   * IllegalStateException because target is null after the first run.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the field references stops the activity from keeping these views reachable after
    // unbinding.
    target.nplItemMomentPhotos = null;
    target.linearLayout = null;
    target.llTitle = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvNum = null;
    target.tvFaquanNeirong = null;
    target.tv_faquan_app = null;
    target.time_task = null;
    target.cvHead = null;
    target.iv_back = null;
    target.vido_img = null;
    target.app_img = null;
    target.mSocialCommentRv = null;
    target.tv_comment_number = null;
    target.tv_comment_btn = null;
    target.tv_zan = null;
    target.tv_comment = null;
    target.tv_share = null;
    target.coupon = null;
    target.recyclerViewCoupon = null;
    target.couponSize = null;
    target.tv_coupon_top = null;
    target.tv_coupons_phone = null;
    target.rl_coupons = null;
    target.mSmartRefreshLayout = null;

    // Listeners are removed before the kept references are dropped. All five fields are non-null
    // here only if the constructor ran to completion.
    viewLlReceiveRPHead.setOnClickListener(null);
    viewLlReceiveRPHead = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewLlShareWechat.setOnClickListener(null);
    viewLlShareWechat = null;
    viewLlShareFriends.setOnClickListener(null);
    viewLlShareFriends = null;

    // target is nulled last, which marks the binding as cleared for the check at the top.
    this.target = null;
  }
}
