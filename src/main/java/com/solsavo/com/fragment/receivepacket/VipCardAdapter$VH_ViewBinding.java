/*
 * Connects the ten view fields of VipCardAdapter.VH to the views of one row and disconnects them
 * again. The constructor looks up each field in the source view by id and type. unbind nulls every
 * field and the stored target, so it can run only once per binding. ButterKnife.bind in VH's
 * constructor is what creates this binding.
 */
package com.solsavo.com.fragment.receivepacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsavo.com.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VipCardAdapter$VH_ViewBinding<T extends VipCardAdapter.VH> implements Unbinder {
  /**
   * The holder being bound; it becomes null after unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public VipCardAdapter$VH_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and that type, and otherwise fails with an
    // exception naming the field. A layout that drops or retypes one of these views therefore
    // fails as soon as a row is created.
    target.ivVipCardItemHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_vipCardItem_headImg, "field 'ivVipCardItemHeadImg'", CircleImageView.class);
    target.ivVipCardItemSex = Utils.findRequiredViewAsType(source, R.id.iv_vipCardItem_sex, "field 'ivVipCardItemSex'", ImageView.class);
    target.tvVipCardItemName = Utils.findRequiredViewAsType(source, R.id.tv_vipCardItem_name, "field 'tvVipCardItemName'", TextView.class);
    target.tvVipCardItemAutograph = Utils.findRequiredViewAsType(source, R.id.tv_vipCardItem_autograph, "field 'tvVipCardItemAutograph'", TextView.class);
    target.tvVipCardItemContent = Utils.findRequiredViewAsType(source, R.id.tv_vipCardItem_content, "field 'tvVipCardItemContent'", TextView.class);
    target.ivVipCardItemImg1 = Utils.findRequiredViewAsType(source, R.id.iv_vipCardItem_img1, "field 'ivVipCardItemImg1'", ImageView.class);
    target.ivVipCardItemImg2 = Utils.findRequiredViewAsType(source, R.id.iv_vipCardItem_img2, "field 'ivVipCardItemImg2'", ImageView.class);
    target.ivVipCardItemImg3 = Utils.findRequiredViewAsType(source, R.id.iv_vipCardItem_img3, "field 'ivVipCardItemImg3'", ImageView.class);
    target.cvVipCardItemAll = Utils.findRequiredViewAsType(source, R.id.cv_vipCardItem_all, "field 'cvVipCardItemAll'", CardView.class);
    target.vido_img = Utils.findRequiredViewAsType(source, R.id.vido_img, "field 'vido_img'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivVipCardItemHeadImg = null;
    target.ivVipCardItemSex = null;
    target.tvVipCardItemName = null;
    target.tvVipCardItemAutograph = null;
    target.tvVipCardItemContent = null;
    target.ivVipCardItemImg1 = null;
    target.ivVipCardItemImg2 = null;
    target.ivVipCardItemImg3 = null;
    target.cvVipCardItemAll = null;
    target.vido_img = null;

    this.target = null;
  }
}
