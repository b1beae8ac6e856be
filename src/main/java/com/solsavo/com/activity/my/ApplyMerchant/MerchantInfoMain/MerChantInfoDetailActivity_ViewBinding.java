/*
 * Binds the merchant info detail screen. The title, back row, right text, three radio buttons and
 * their group become activity fields. Only the back row gets a click listener, which forwards to
 * onViewClicked(View). unbind() nulls all seven fields, detaches the one listener and then drops
 * the target.
 */
package com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;

/**
 * ButterKnife view binding for MerChantInfoDetailActivity, in the form butterknife-compiler 8.8.1 writes.
 */
public class MerChantInfoDetailActivity_ViewBinding<T extends MerChantInfoDetailActivity> implements Unbinder {
  protected T target;

  private View view2131296935;

  @UiThread
  public MerChantInfoDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tvTitleDesc, "field 'tvTitleDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
    view2131296935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here tvRight is a TextView with no click listener, unlike the view of the same id on the
    // info screen.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.radioButton1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radioButton2, "field 'radioButton2'", RadioButton.class);
    target.radioButton3 = Utils.findRequiredViewAsType(source, R.id.radioButton3, "field 'radioButton3'", RadioButton.class);
    // No listener is set on the radio buttons or the group here; they are only stored in the
    // activity.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleDesc = null;
    target.llBack = null;
    target.tvRight = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.radioButton3 = null;
    target.radioGroup = null;

    // This is the only listener to detach; the radio views never got one from this binding.
    view2131296935.setOnClickListener(null);
    view2131296935 = null;

    this.target = null;
  }
}
