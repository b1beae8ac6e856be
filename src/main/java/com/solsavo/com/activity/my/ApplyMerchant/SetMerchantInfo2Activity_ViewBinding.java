/*
 * Binds SetMerchantInfo2Activity's title bar, three image slots, the complete button and two
 * containers. Taps on ivLeftBack, ivIdCardFace, ivIdCardOpposite, ivRunLicense and btComplete all
 * go to one onViewClicked, which gets the tapped view. Some field names differ from their ids
 * (ivLeftBack from iv_left_back, rlBg from rl_bg), so renaming either side means changing both the
 * lookup id and the field. unbind clears all ten fields and five listeners, then marks the binding
 * as cleared.
 */
package com.solsavo.com.activity.my.ApplyMerchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;

/**
 * ButterKnife view binding for SetMerchantInfo2Activity, in the form butterknife-compiler 8.8.1 writes.
 */
public class SetMerchantInfo2Activity_ViewBinding<T extends SetMerchantInfo2Activity> implements Unbinder {
  protected T target;

  /**
   * These five fields each keep one clickable view until unbind removes its listener: ivLeftBack,
   * the three images and btComplete, in that order.
   */
  private View view2131298028;

  private View view2131298130;

  private View view2131298131;

  private View view2131298132;

  private View view2131298133;

  @UiThread
  public SetMerchantInfo2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failed lookup's message says which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.iv_left_back, "field 'ivLeftBack' and method 'onViewClicked'");
    target.ivLeftBack = Utils.castView(view, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    view2131298028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tvTitleDesc, "field 'tvTitleDesc'", TextView.class);
    // llBack is bound only as a field here, with no listener; the back tap is handled through
    // ivLeftBack.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.llBack, "field 'llBack'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivIdCardFace, "field 'ivIdCardFace' and method 'onViewClicked'");
    target.ivIdCardFace = Utils.castView(view, R.id.ivIdCardFace, "field 'ivIdCardFace'", ImageView.class);
    view2131298130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivIdCardOpposite, "field 'ivIdCardOpposite' and method 'onViewClicked'");
    target.ivIdCardOpposite = Utils.castView(view, R.id.ivIdCardOpposite, "field 'ivIdCardOpposite'", ImageView.class);
    view2131298131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRunLicense, "field 'ivRunLicense' and method 'onViewClicked'");
    target.ivRunLicense = Utils.castView(view, R.id.ivRunLicense, "field 'ivRunLicense'", ImageView.class);
    view2131298132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btComplete, "field 'btComplete' and method 'onViewClicked'");
    target.btComplete = Utils.castView(view, R.id.btComplete, "field 'btComplete'", Button.class);
    view2131298133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    // llSetting is cast to LinearLayout here while the fragment bindings cast theirs to
    // RelativeLayout; each layout must match its own binding or the cast throws.
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.llSetting, "field 'llSetting'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeftBack = null;
    target.tvTitleDesc = null;
    target.llBack = null;
    target.tvRight = null;
    target.ivIdCardFace = null;
    target.ivIdCardOpposite = null;
    target.ivRunLicense = null;
    target.btComplete = null;
    target.rlBg = null;
    target.llSetting = null;

    view2131298028.setOnClickListener(null);
    view2131298028 = null;
    view2131298130.setOnClickListener(null);
    view2131298130 = null;
    view2131298131.setOnClickListener(null);
    view2131298131 = null;
    view2131298132.setOnClickListener(null);
    view2131298132 = null;
    view2131298133.setOnClickListener(null);
    view2131298133 = null;

    this.target = null;
  }
}
