/*
 * Binds AddShippingAddressActivity's name, phone, area and address inputs, the on_off checkbox and
 * the title, and routes taps on the area input, llBack and btSure to onViewClicked. The area input
 * is both a field and a click target. btSure and llBack get listeners without fields. unbind nulls
 * six fields, detaches three listeners and then refuses further calls.
 */
package com.solsavo.com.activity.my.MyAddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;

/**
 * ButterKnife view binding for AddShippingAddressActivity, in the form butterknife-compiler 8.8.1 writes.
 */
public class AddShippingAddressActivity_ViewBinding<T extends AddShippingAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views held only for unbind: the area input, llBack and btSure.
   */
  private View view2131298076;

  private View view2131296935;

  private View view2131298078;

  @UiThread
  public AddShippingAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'etPhone'", EditText.class);
    // The area id feeds field etArea; a click on it reaches onViewClicked with this EditText as
    // the view.
    view = Utils.findRequiredView(source, R.id.area, "field 'etArea' and method 'onViewClicked'");
    target.etArea = Utils.castView(view, R.id.area, "field 'etArea'", EditText.class);
    view2131298076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'etAddress'", EditText.class);
    target.on_off = Utils.findRequiredViewAsType(source, R.id.on_off, "field 'on_off'", CheckBox.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tvTitleDesc, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    view2131296935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btSure keeps no field, so view2131298078 is this binding's only hold on it and is needed to
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.btSure, "method 'onViewClicked'");
    view2131298078 = view;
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

    target.etName = null;
    target.etPhone = null;
    target.etArea = null;
    target.etAddress = null;
    target.on_off = null;
    target.mTitle = null;

    // Listeners come off before the references drop, since each one captured target.
    view2131298076.setOnClickListener(null);
    view2131298076 = null;
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
    view2131298078.setOnClickListener(null);
    view2131298078 = null;

    this.target = null;
  }
}
