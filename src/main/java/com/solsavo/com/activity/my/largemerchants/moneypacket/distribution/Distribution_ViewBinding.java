/*
 * Connects the views in the Distribution layout to the activity's fields and sends clicks on three
 * of them to onViewClicked. The constructor looks up each view by id and casts it to its field's
 * type. The three clickable views are also kept here so unbind can clear both the fields and the
 * listeners. unbind may run once; a second call throws.
 */
package com.solsavo.com.activity.my.largemerchants.moneypacket.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;

public class Distribution_ViewBinding<T extends Distribution> implements Unbinder {
  protected T target;

  /**
   * The clickable views are held separately from the target's fields so their listeners can be
   * removed in unbind.
   */
  private View llBackView;

  private View storeLlView;

  private View btPayView;

  @UiThread
  public Distribution_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled on the main thread, so a fast double tap on btPay submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only display or take input are bound directly by type, with no listener.
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tvTitleDesc, "field 'tvTitleDesc'", TextView.class);
    target.mer_name = Utils.findRequiredViewAsType(source, R.id.mer_name, "field 'mer_name'", TextView.class);
    target.tore_name = Utils.findRequiredViewAsType(source, R.id.tore_name, "field 'tore_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.store_ll, "field 'store_ll' and method 'onViewClicked'");
    target.store_ll = Utils.castView(view, R.id.store_ll, "field 'store_ll'", RelativeLayout.class);
    storeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.money_edit = Utils.findRequiredViewAsType(source, R.id.money_edit, "field 'money_edit'", EditText.class);
    target.all_money_text = Utils.findRequiredViewAsType(source, R.id.all_money_text, "field 'all_money_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btPay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = Utils.castView(view, R.id.btPay, "field 'btPay'", Button.class);
    btPayView = view;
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
    // A cleared target marks an earlier unbind, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.tvTitleDesc = null;
    target.mer_name = null;
    target.tore_name = null;
    target.store_ll = null;
    target.money_edit = null;
    target.all_money_text = null;
    target.btPay = null;

    // Removing the listeners drops the anonymous click handlers, which hold a reference to the
    // activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    storeLlView.setOnClickListener(null);
    storeLlView = null;
    btPayView.setOnClickListener(null);
    btPayView = null;

    // Clearing the target last makes any later unbind call hit the check above.
    this.target = null;
  }
}
