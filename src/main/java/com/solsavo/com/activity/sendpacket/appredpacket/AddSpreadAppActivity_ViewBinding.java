/*
 * Connects AddSpreadAppActivity's annotated fields to the views in a given root. Each field is
 * found by its id and cast to the field's type. Each of the five clickable ids gets a listener
 * that forwards to the activity's onViewClicked switch. unbind reverses all of this: it nulls the
 * fields, detaches the listeners and clears the target, so the binding can be released only once.
 */
package com.solsavo.com.activity.sendpacket.appredpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;

public class AddSpreadAppActivity_ViewBinding<T extends AddSpreadAppActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which marks the binding as spent.
   */
  protected T target;

  /**
   * Clickable views are kept so that unbind can detach their listeners.
   */
  private View llBackView;

  private View btPayView;

  private View tvRightView;

  private View addLlView;

  private View imgLlView;

  @UiThread
  public AddSpreadAppActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from source, and
    // castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btPay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = Utils.castView(view, R.id.btPay, "field 'btPay'", Button.class);
    btPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tvTitleDesc, "field 'tvTitleDesc'", TextView.class);
    target.writeApp_id = Utils.findRequiredViewAsType(source, R.id.writeApp_id, "field 'writeApp_id'", EditText.class);
    target.etShareContent = Utils.findRequiredViewAsType(source, R.id.etShareContent, "field 'etShareContent'", EditText.class);
    // The field load_eds is bound to the id tvTotal as an EditText.
    target.load_eds = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'load_eds'", EditText.class);
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.radioButton1, "field 'radioButton1'", CheckBox.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radioButton2, "field 'radioButton2'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.app_name_length = Utils.findRequiredViewAsType(source, R.id.app_name_length, "field 'app_name_length'", TextView.class);
    target.app_context_length = Utils.findRequiredViewAsType(source, R.id.app_context_length, "field 'app_context_length'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_ll, "field 'add_ll' and method 'onViewClicked'");
    target.add_ll = Utils.castView(view, R.id.add_ll, "field 'add_ll'", LinearLayout.class);
    addLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_ll, "field 'img_ll' and method 'onViewClicked'");
    target.img_ll = Utils.castView(view, R.id.img_ll, "field 'img_ll'", ImageView.class);
    imgLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.llSetting, "field 'llSetting'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the views from the activity.
    target.llBack = null;
    target.btPay = null;
    target.tvTitleDesc = null;
    target.writeApp_id = null;
    target.etShareContent = null;
    target.load_eds = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.tvRight = null;
    target.app_name_length = null;
    target.app_context_length = null;
    target.add_ll = null;
    target.img_ll = null;
    target.llSetting = null;

    // Removing the listeners drops their references to the target.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btPayView.setOnClickListener(null);
    btPayView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    addLlView.setOnClickListener(null);
    addLlView = null;
    imgLlView.setOnClickListener(null);
    imgLlView = null;

    this.target = null;
  }
}
