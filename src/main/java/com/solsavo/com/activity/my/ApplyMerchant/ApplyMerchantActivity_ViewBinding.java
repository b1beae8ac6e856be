/*
 * Binds the apply-merchant screen. Eight views are looked up and stored in the activity's fields,
 * and two of them, the back row and btBecomeMerchant, also send clicks to onViewClicked(View).
 * Lookups run in a fixed order, and the first missing or wrongly typed view throws
 * IllegalStateException, leaving the later fields unset. unbind() nulls every field, detaches both
 * listeners and drops the target, so the binding keeps no view alive afterwards.
 */
package com.solsavo.com.activity.my.ApplyMerchant;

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
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ButterKnife view binding for ApplyMerchantActivity, in the form butterknife-compiler 8.8.1 writes.
 */
public class ApplyMerchantActivity_ViewBinding<T extends ApplyMerchantActivity> implements Unbinder {
  protected T target;

  private View view2131296935;

  private View view2131298024;

  @UiThread
  public ApplyMerchantActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ivHead is cast to CircleImageView, so the layout's view with this id must be that class or a
    // subclass.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
    view2131296935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both click sources share this handler and are told apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tvTitleDesc, "field 'tvTitleDesc'", TextView.class);
    target.llShareBg = Utils.findRequiredViewAsType(source, R.id.llShareBg, "field 'llShareBg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btBecomeMerchant, "field 'btBecomeMerchant' and method 'onViewClicked'");
    // btBecomeMerchant is cast to ImageView, not Button, so the activity field must accept an
    // ImageView.
    target.btBecomeMerchant = Utils.castView(view, R.id.btBecomeMerchant, "field 'btBecomeMerchant'", ImageView.class);
    view2131298024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.llApplyMerchantBg = Utils.findRequiredViewAsType(source, R.id.ll_apply_merchant_bg, "field 'llApplyMerchantBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvNickname = null;
    target.llBack = null;
    target.tvTitleDesc = null;
    target.llShareBg = null;
    target.btBecomeMerchant = null;
    target.ivShare = null;
    target.llApplyMerchantBg = null;

    // Detaching matters because each anonymous listener captured the final target parameter, which
    // outlives the nulling of this.target.
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
    view2131298024.setOnClickListener(null);
    view2131298024 = null;

    this.target = null;
  }
}
