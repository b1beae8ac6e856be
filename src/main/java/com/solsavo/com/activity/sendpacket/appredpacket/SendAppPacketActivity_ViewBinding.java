/*
 * Binds SendAppPacketActivity's app-advert views to its fields and sends six clickable views to
 * its one onViewClicked(View). The constructor first runs the shared
 * SendRedPacketActivity_ViewBinding, which stores target and fills the common form fields, and
 * then looks up the app-specific views in source. Each lookup throws if the id is missing or the
 * view has another type, so the layout must contain all of them. Every clicked view is kept in a
 * field so that unbind can later detach its listener; unbind may run only once.
 */
package com.solsavo.com.activity.sendpacket.appredpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;
import com.solsavo.com.activity.sendpacket.base.SendRedPacketActivity_ViewBinding;

/**
 * ButterKnife view binding for SendAppPacketActivity, in the form butterknife-compiler 8.8.1 writes.
 */
public class SendAppPacketActivity_ViewBinding<T extends SendAppPacketActivity> extends SendRedPacketActivity_ViewBinding<T> {
  private View view2131298281;

  private View view2131298284;

  private View view2131296935;

  private View view2131297996;

  private View view2131298287;

  private View view2131297962;

  @UiThread
  public SendAppPacketActivity_ViewBinding(final T target, View source) {
    // Must come first: it sets this.target, which unbind reads, and it binds the shared form
    // fields.
    super(target, source);

    View view;
    target.etShareContent = Utils.findRequiredViewAsType(source, R.id.etShareContent, "field 'etShareContent'", EditText.class);
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TextView.class);
    // findRequiredView followed by castView lets one view be both a field and a click source;
    // castView throws if ad_app_bg is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ad_app_bg, "field 'ad_app_bg' and method 'onViewClicked'");
    target.ad_app_bg = Utils.castView(view, R.id.ad_app_bg, "field 'ad_app_bg'", LinearLayout.class);
    view2131298281 = view;
    // The debouncing listener ignores clicks that arrive before the previous click has been
    // handled on the main thread, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clicks go to one handler, which tells them apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.add_app_ll = Utils.findRequiredViewAsType(source, R.id.add_app_ll, "field 'add_app_ll'", LinearLayout.class);
    target.app_ll = Utils.findRequiredViewAsType(source, R.id.app_ll, "field 'app_ll'", LinearLayout.class);
    target.app_img = Utils.findRequiredViewAsType(source, R.id.app_img, "field 'app_img'", ImageView.class);
    target.app_name = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'app_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jxbj, "field 'jxbj' and method 'onViewClicked'");
    target.jxbj = Utils.castView(view, R.id.jxbj, "field 'jxbj'", LinearLayout.class);
    view2131298284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llBack, btPay, rlSendRange and checkbox are looked up here only to receive clicks, so the
    // activity gets no new fields from these lookups.
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    view2131296935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btPay, "method 'onViewClicked'");
    view2131297996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSendRange, "method 'onViewClicked'");
    view2131298287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox, "method 'onViewClicked'");
    view2131297962 = view;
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
    // Read into a local before super.unbind, because that call sets this.target to null; a second
    // unbind throws IllegalStateException there, before any of the nulling below.
    T target = this.target;
    super.unbind();

    target.etShareContent = null;
    target.textNumber = null;
    target.ad_app_bg = null;
    target.add_app_ll = null;
    target.app_ll = null;
    target.app_img = null;
    target.app_name = null;
    target.jxbj = null;

    // Removing the listener drops its reference to target, so a view that outlives the activity
    // does not keep the activity alive.
    view2131298281.setOnClickListener(null);
    view2131298281 = null;
    view2131298284.setOnClickListener(null);
    view2131298284 = null;
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
    view2131297996.setOnClickListener(null);
    view2131297996 = null;
    view2131298287.setOnClickListener(null);
    view2131298287 = null;
    view2131297962.setOnClickListener(null);
    view2131297962 = null;
  }
}
