/*
 * Links each annotated field of MerchantsStatisticsActivity to the view with the matching id
 * inside the given root view. Seven views (back, the two full-screen icons and the four tiles)
 * also get a click listener that forwards to onViewClicked. Each of those seven is kept in its own
 * field so unbind can detach its listener. unbind then clears every bound field and can run only
 * once per binding. The activity's fields are usable only after the constructor has run.
 */
package com.solsavo.com.activity.my.largemerchants.merchants.merchantsstatistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
 * Generic in T, so a subclass of the activity can be bound with the same field assignments.
 */
public class MerchantsStatisticsActivity_ViewBinding<T extends MerchantsStatisticsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, where null marks the binding as cleared.
   */
  protected T target;

  /**
   * Holds the iv_back view so unbind can remove its click listener.
   */
  private View view2131296816;

  /**
   * view2131296929 to view2131296932 hold ll1 to ll4 in that order, kept for the same reason.
   */
  private View view2131296929;

  private View view2131296930;

  private View view2131296931;

  private View view2131296932;

  /**
   * Holds the table_all_srceen icon so unbind can remove its listener.
   */
  private View view2131297764;

  /**
   * Holds the data_all_srceen icon so unbind can remove its listener.
   */
  private View view2131296517;

  @UiThread
  public MerchantsStatisticsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views follow one pattern: look up the view, cast it to the field's type, store it
    // in a field, then attach a DebouncingOnClickListener. That listener drops clicks arriving in
    // quick succession and passes the rest to onViewClicked. The description strings name the
    // field and method for the error raised when a required view is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.iv_back, "field 'llBack'", ImageView.class);
    view2131296816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call and are not kept here.
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitleDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.table_all_srceen, "field 'table_all_srceen' and method 'onViewClicked'");
    target.table_all_srceen = Utils.castView(view, R.id.table_all_srceen, "field 'table_all_srceen'", ImageView.class);
    view2131297764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.data_all_srceen, "field 'data_all_srceen' and method 'onViewClicked'");
    target.data_all_srceen = Utils.castView(view, R.id.data_all_srceen, "field 'data_all_srceen'", ImageView.class);
    view2131296517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio buttons are only bound. Their check changes reach the activity through the
    // listener it sets on radioGroup itself.
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.radioButton1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radioButton2, "field 'radioButton2'", RadioButton.class);
    target.radioButton3 = Utils.findRequiredViewAsType(source, R.id.radioButton3, "field 'radioButton3'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.ll1, "field 'll1' and method 'onViewClicked'");
    target.ll1 = Utils.castView(view, R.id.ll1, "field 'll1'", LinearLayout.class);
    view2131296929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll2, "field 'll2' and method 'onViewClicked'");
    target.ll2 = Utils.castView(view, R.id.ll2, "field 'll2'", LinearLayout.class);
    view2131296930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll3, "field 'll3' and method 'onViewClicked'");
    target.ll3 = Utils.castView(view, R.id.ll3, "field 'll3'", LinearLayout.class);
    view2131296931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll4, "field 'll4' and method 'onViewClicked'");
    target.ll4 = Utils.castView(view, R.id.ll4, "field 'll4'", LinearLayout.class);
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The labels and values here are what setSelected, withdraw and onValueSelected later rewrite.
    target.data_title = Utils.findRequiredViewAsType(source, R.id.data_title, "field 'data_title'", TextView.class);
    target.fhbzzc = Utils.findRequiredViewAsType(source, R.id.fhbzzc, "field 'fhbzzc'", TextView.class);
    target.fhbzzc_text = Utils.findRequiredViewAsType(source, R.id.fhbzzc_text, "field 'fhbzzc_text'", TextView.class);
    target.pay_monet1 = Utils.findRequiredViewAsType(source, R.id.pay_monet1, "field 'pay_monet1'", TextView.class);
    target.pay_monet1_text = Utils.findRequiredViewAsType(source, R.id.pay_monet1_text, "field 'pay_monet1_text'", TextView.class);
    target.pay_monet2 = Utils.findRequiredViewAsType(source, R.id.pay_monet2, "field 'pay_monet2'", TextView.class);
    target.pay_monet2_text = Utils.findRequiredViewAsType(source, R.id.pay_monet2_text, "field 'pay_monet2_text'", TextView.class);
    target.pay_monet3 = Utils.findRequiredViewAsType(source, R.id.pay_monet3, "field 'pay_monet3'", TextView.class);
    target.pay_monet3_text = Utils.findRequiredViewAsType(source, R.id.pay_monet3_text, "field 'pay_monet3_text'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
    target.datatype = Utils.findRequiredViewAsType(source, R.id.datatype, "field 'datatype'", TextView.class);
    target.datatype_un = Utils.findRequiredViewAsType(source, R.id.datatype_un, "field 'datatype_un'", TextView.class);
    // The chart is bound last. The activity builds its LineChartViewManager from this field after
    // binding returns.
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local lets the check below reject a second call before anything is touched.
    T target = this.target;
    // A second unbind throws instead of failing later on the already-cleared listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding views after unbind.
    target.llBack = null;
    target.tvTitleDesc = null;
    target.table_all_srceen = null;
    target.data_all_srceen = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.radioButton3 = null;
    target.radioGroup = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.data_title = null;
    target.fhbzzc = null;
    target.fhbzzc_text = null;
    target.pay_monet1 = null;
    target.pay_monet1_text = null;
    target.pay_monet2 = null;
    target.pay_monet2_text = null;
    target.pay_monet3 = null;
    target.pay_monet3_text = null;
    target.listView = null;
    target.datatype = null;
    target.datatype_un = null;
    target.mLineChart = null;

    // Removing each listener drops the view's reference to the anonymous listener, which refers to
    // target. The field is nulled right after.
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
    view2131297764.setOnClickListener(null);
    view2131297764 = null;
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
    view2131296929.setOnClickListener(null);
    view2131296929 = null;
    view2131296930.setOnClickListener(null);
    view2131296930 = null;
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;

    // Cleared last, so the check above fires on any later call.
    this.target = null;
  }
}
