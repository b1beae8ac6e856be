/*
 * Binds StoreMainActivity's lists, drawer, refresh container, chart, radio group and text views to
 * the activity's fields, and routes clicks on seven of them to its single onViewClicked handler.
 * The constructor looks up each view under source, checks its class and writes it straight into
 * the activity. It also keeps the clickable views in fields here. unbind reverses both steps: it
 * nulls every bound field, detaches the seven listeners and then clears target, so it works once
 * per construction.
 */
package com.solsavo.com.activity.my.largemerchants.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.solsavo.com.R;

/**
 * ButterKnife view binding for StoreMainActivity, in the form butterknife-compiler 8.8.1 writes.
 */
public class StoreMainActivity_ViewBinding<T extends StoreMainActivity> implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null; that null is what makes a repeated unbind
   * throw.
   */
  protected T target;

  private View view2131298336;

  private View view2131298356;

  private View view2131298655;

  private View view2131296816;

  private View view2131298758;

  private View view2131298663;

  private View view2131298410;

  /**
   * Runs on the main thread. A missing id or a view of another class throws IllegalStateException
   * with the quoted field and method text, so layout changes must keep every id below present with
   * a matching type.
   */
  @UiThread
  public StoreMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Two ListViews are bound from different ids, list_qianbao from R.id.list_qianbao and listView
    // from R.id.list, so the field names and ids do not line up one to one.
    target.list_qianbao = Utils.findRequiredViewAsType(source, R.id.list_qianbao, "field 'list_qianbao'", ListView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.ll1, "field 'll1' and method 'onViewClicked'");
    target.ll1 = Utils.castView(view, R.id.ll1, "field 'll1'", LinearLayout.class);
    view2131298336 = view;
    // The debounced listener ignores clicks that arrive before it re-enables itself on a later
    // main-thread pass, so a double tap reaches onViewClicked once. Passing p0 lets the shared
    // handler see which view was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll2, "field 'll2' and method 'onViewClicked'");
    target.ll2 = Utils.castView(view, R.id.ll2, "field 'll2'", LinearLayout.class);
    view2131298356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll3, "field 'll3' and method 'onViewClicked'");
    target.ll3 = Utils.castView(view, R.id.ll3, "field 'll3'", LinearLayout.class);
    view2131298655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text views only display values, so they get no listener and unbind merely sets them to
    // null.
    target.pay_monet = Utils.findRequiredViewAsType(source, R.id.pay_monet, "field 'pay_monet'", TextView.class);
    target.red_packet_sums = Utils.findRequiredViewAsType(source, R.id.red_packet_sums, "field 'red_packet_sums'", TextView.class);
    target.store_nums = Utils.findRequiredViewAsType(source, R.id.store_nums, "field 'store_nums'", TextView.class);
    target.pay_monet_text = Utils.findRequiredViewAsType(source, R.id.pay_monet_text, "field 'pay_monet_text'", TextView.class);
    target.red_packet_sums_text = Utils.findRequiredViewAsType(source, R.id.red_packet_sums_text, "field 'red_packet_sums_text'", TextView.class);
    target.jb_11 = Utils.findRequiredViewAsType(source, R.id.jb_11, "field 'jb_11'", TextView.class);
    target.store_nums_text = Utils.findRequiredViewAsType(source, R.id.store_nums_text, "field 'store_nums_text'", TextView.class);
    // llBack here is the ImageView at R.id.iv_back, and tvTitleDesc below comes from R.id.title,
    // so the field names match neither the ids nor the view class.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.iv_back, "field 'llBack'", ImageView.class);
    view2131296816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitleDesc'", TextView.class);
    // change_store is an ImageView whose clicks also go to onViewClicked, as do the full-screen
    // icons data_all_srceen and table_all_srceen further down.
    view = Utils.findRequiredView(source, R.id.change_store, "field 'change_store' and method 'onViewClicked'");
    target.change_store = Utils.castView(view, R.id.change_store, "field 'change_store'", ImageView.class);
    view2131298758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.data_title = Utils.findRequiredViewAsType(source, R.id.data_title, "field 'data_title'", TextView.class);
    target.data_type = Utils.findRequiredViewAsType(source, R.id.data_type, "field 'data_type'", TextView.class);
    target.data_type_nu = Utils.findRequiredViewAsType(source, R.id.data_type_nu, "field 'data_type_nu'", TextView.class);
    // mLineChart is cast to the charting library's LineChart, so the element at R.id.lineChart
    // must be that class or a subclass of it.
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.data_all_srceen, "field 'data_all_srceen' and method 'onViewClicked'");
    target.data_all_srceen = Utils.castView(view, R.id.data_all_srceen, "field 'data_all_srceen'", ImageView.class);
    view2131298663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.table_all_srceen, "field 'table_all_srceen' and method 'onViewClicked'");
    target.table_all_srceen = Utils.castView(view, R.id.table_all_srceen, "field 'table_all_srceen'", ImageView.class);
    view2131298410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.radioButton1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radioButton2, "field 'radioButton2'", RadioButton.class);
    target.radioButton3 = Utils.findRequiredViewAsType(source, R.id.radioButton3, "field 'radioButton3'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The guard runs before any field is touched; without it a second call would hit a null view
    // field below instead of giving this clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.list_qianbao = null;
    target.listView = null;
    target.drawerLayout = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.pay_monet = null;
    target.red_packet_sums = null;
    target.store_nums = null;
    target.pay_monet_text = null;
    target.red_packet_sums_text = null;
    target.jb_11 = null;
    target.store_nums_text = null;
    target.llBack = null;
    target.tvTitleDesc = null;
    target.change_store = null;
    target.shop_name = null;
    target.head_img = null;
    target.swipeRefreshLayout = null;
    target.data_title = null;
    target.data_type = null;
    target.data_type_nu = null;
    target.mLineChart = null;
    target.data_all_srceen = null;
    target.table_all_srceen = null;
    target.radioGroup = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.radioButton3 = null;

    // Each clickable view has its listener removed and its field cleared, in the order the views
    // were bound. Otherwise a view that outlives the binding would keep the anonymous listener
    // and, through it, the activity.
    view2131298336.setOnClickListener(null);
    view2131298336 = null;
    view2131298356.setOnClickListener(null);
    view2131298356 = null;
    view2131298655.setOnClickListener(null);
    view2131298655 = null;
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
    view2131298758.setOnClickListener(null);
    view2131298758 = null;
    view2131298663.setOnClickListener(null);
    view2131298663 = null;
    view2131298410.setOnClickListener(null);
    view2131298410 = null;

    // Cleared last, which arms the guard above for any later call.
    this.target = null;
  }
}
