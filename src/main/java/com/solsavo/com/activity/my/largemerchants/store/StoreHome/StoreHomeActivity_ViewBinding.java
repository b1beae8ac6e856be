/*
 * Connects StoreHomeActivity's views to its fields and sends clicks on seven of them to the one
 * onViewClicked handler. The constructor finds each view under source by id, checks its class and
 * assigns it straight to the activity's field, which is why those fields cannot be private. For
 * each clickable view it also stores the view in a field here. unbind later clears every activity
 * field and detaches the seven listeners, so it can only run once after the constructor.
 */
package com.solsavo.com.activity.my.largemerchants.store.StoreHome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.solsavo.com.R;

/**
 * ButterKnife view binding for StoreHomeActivity, in the form butterknife-compiler 8.8.1 writes.
 */
public class StoreHomeActivity_ViewBinding<T extends StoreHomeActivity> implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind uses the null value as its
   * already-cleared marker.
   */
  protected T target;

  private View view2131296816;

  private View view2131298637;

  private View view2131298636;

  private View view2131298638;

  private View view2131298641;

  private View view2131298639;

  private View view2131298640;

  /**
   * Must run on the main thread because it registers listeners on views. A missing id or a view of
   * the wrong class throws IllegalStateException here, and the quoted text names the field and
   * method in that message.
   */
  @UiThread
  public StoreHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The field named llBack holds the ImageView at R.id.iv_back, not a layout; if the layout
    // changes that element's type, the class passed to castView must change with it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.iv_back, "field 'llBack'", ImageView.class);
    view2131296816 = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap calls onViewClicked once. Every listener here passes
    // the clicked view, so the shared handler can tell the seven sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitleDesc is filled from R.id.title. The plain lookups that follow bind display-only views
    // with no listener, so unbind just nulls them.
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitleDesc'", TextView.class);
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.llSetting, "field 'llSetting'", RelativeLayout.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
    target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", ImageView.class);
    target.pay_monet = Utils.findRequiredViewAsType(source, R.id.pay_monet, "field 'pay_monet'", TextView.class);
    target.red_packet_sums = Utils.findRequiredViewAsType(source, R.id.red_packet_sums, "field 'red_packet_sums'", TextView.class);
    target.store_nums = Utils.findRequiredViewAsType(source, R.id.store_nums, "field 'store_nums'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.radioButton1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radioButton2, "field 'radioButton2'", RadioButton.class);
    target.radioButton3 = Utils.findRequiredViewAsType(source, R.id.radioButton3, "field 'radioButton3'", RadioButton.class);
    // The five layout rows below follow the same pattern: find, cast to LinearLayout, remember the
    // view for unbind, then attach a debounced listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.my_packet_ll, "field 'my_packet_ll' and method 'onViewClicked'");
    target.my_packet_ll = Utils.castView(view, R.id.my_packet_ll, "field 'my_packet_ll'", LinearLayout.class);
    view2131298637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_red_ll, "field 'send_red_ll' and method 'onViewClicked'");
    target.send_red_ll = Utils.castView(view, R.id.send_red_ll, "field 'send_red_ll'", LinearLayout.class);
    view2131298636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.red_packet_record_ll, "field 'red_packet_record_ll' and method 'onViewClicked'");
    target.red_packet_record_ll = Utils.castView(view, R.id.red_packet_record_ll, "field 'red_packet_record_ll'", LinearLayout.class);
    view2131298638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mystore_ll, "field 'mystore_ll' and method 'onViewClicked'");
    target.mystore_ll = Utils.castView(view, R.id.mystore_ll, "field 'mystore_ll'", LinearLayout.class);
    view2131298641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_tj_ll, "field 'store_tj_ll' and method 'onViewClicked'");
    target.store_tj_ll = Utils.castView(view, R.id.store_tj_ll, "field 'store_tj_ll'", LinearLayout.class);
    view2131298639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchant_tj_ll, "field 'merchant_tj_ll' and method 'onViewClicked'");
    target.merchant_tj_ll = Utils.castView(view, R.id.merchant_tj_ll, "field 'merchant_tj_ll'", LinearLayout.class);
    view2131298640 = view;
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
    // Checked first so a second call fails with a clear message instead of dereferencing the view
    // fields that the first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.tvTitleDesc = null;
    target.llSetting = null;
    target.mLineChart = null;
    target.head_img = null;
    target.pay_monet = null;
    target.red_packet_sums = null;
    target.store_nums = null;
    target.radioGroup = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.radioButton3 = null;
    target.my_packet_ll = null;
    target.send_red_ll = null;
    target.red_packet_record_ll = null;
    target.mystore_ll = null;
    target.store_tj_ll = null;
    target.merchant_tj_ll = null;

    // Removing each listener ends the anonymous class's hold on target, so views that outlive the
    // binding no longer keep the activity alive.
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
    view2131298637.setOnClickListener(null);
    view2131298637 = null;
    view2131298636.setOnClickListener(null);
    view2131298636 = null;
    view2131298638.setOnClickListener(null);
    view2131298638 = null;
    view2131298641.setOnClickListener(null);
    view2131298641 = null;
    view2131298639.setOnClickListener(null);
    view2131298639 = null;
    view2131298640.setOnClickListener(null);
    view2131298640 = null;

    // Clearing target last marks the binding as spent for the check above.
    this.target = null;
  }
}
