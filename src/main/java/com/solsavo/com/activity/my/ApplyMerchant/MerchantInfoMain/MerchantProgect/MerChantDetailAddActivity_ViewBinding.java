/*
 * Binds MerChantDetailAddActivity's title bar, the form inputs name, money, sm, url and type, the
 * image area and the submit button from its content view. llBack, img_ll and btPay forward taps to
 * the single onViewClicked, which receives the tapped view to tell them apart. Each lookup is
 * checked: a missing id or a view of another class stops the constructor with
 * IllegalStateException. unbind reverses everything in one pass and refuses a second call.
 */
package com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.MerchantProgect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;

/**
 * ButterKnife view binding for MerChantDetailAddActivity, in the form butterknife-compiler 8.8.1 writes.
 */
public class MerChantDetailAddActivity_ViewBinding<T extends MerChantDetailAddActivity> implements Unbinder {
  protected T target;

  /**
   * Kept clickable views, llBack here and img_ll and btPay below, whose listeners unbind removes.
   */
  private View view2131296935;

  private View view2131297992;

  private View view2131297996;

  @UiThread
  public MerChantDetailAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used where the view needs both a field and a
    // listener; plain fields use findRequiredViewAsType, which does both steps in one call.
    view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
    view2131296935 = view;
    // DebouncingOnClickListener drops further taps, on any view using it, until a runnable posted
    // after the first tap has run, so a quick double tap on back or submit calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tvTitleDesc, "field 'tvTitleDesc'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.sm = Utils.findRequiredViewAsType(source, R.id.sm, "field 'sm'", EditText.class);
    target.url = Utils.findRequiredViewAsType(source, R.id.url, "field 'url'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_ll, "field 'img_ll' and method 'onViewClicked'");
    target.img_ll = Utils.castView(view, R.id.img_ll, "field 'img_ll'", RelativeLayout.class);
    view2131297992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btPay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = Utils.castView(view, R.id.btPay, "field 'btPay'", Button.class);
    view2131297996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.tvRight = null;
    target.tvTitleDesc = null;
    target.name = null;
    target.money = null;
    target.sm = null;
    target.url = null;
    target.img_ll = null;
    target.type = null;
    target.btPay = null;
    target.img = null;
    target.ll = null;

    // Listeners come off before their views are released; each one holds target, so leaving them
    // would keep the activity reachable from the views.
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
    view2131297992.setOnClickListener(null);
    view2131297992 = null;
    view2131297996.setOnClickListener(null);
    view2131297996 = null;

    this.target = null;
  }
}
