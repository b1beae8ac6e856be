/*
 * Binds ChartLinesActivity to a layout holding a LineChart, a radio group with three buttons, two
 * title text views and a full-screen image. Only the image gets a click handler, which forwards to
 * onViewClicked. Every lookup is required, so a layout that lacks any of these ids, or holds a
 * view of another type, makes the constructor throw an IllegalStateException naming the field.
 */
package com.solsavo.com.activity.my.largemerchants.fullscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.solsavo.com.R;

/**
 * ButterKnife view binding for ChartLinesActivity, in the form butterknife-compiler 8.8.1 writes.
 */
public class ChartLinesActivity_ViewBinding<T extends ChartLinesActivity> implements Unbinder {
  protected T target;

  private View view2131298410;

  @UiThread
  public ChartLinesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The id lineChart lands in a field named mLineChart. The quoted description uses the field
    // name, so errors point at the activity field, not the layout id.
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.radioButton1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radioButton2, "field 'radioButton2'", RadioButton.class);
    target.radioButton3 = Utils.findRequiredViewAsType(source, R.id.radioButton3, "field 'radioButton3'", RadioButton.class);
    target.data_title = Utils.findRequiredViewAsType(source, R.id.data_title, "field 'data_title'", TextView.class);
    target.data_title_nu = Utils.findRequiredViewAsType(source, R.id.data_title_nu, "field 'data_title_nu'", TextView.class);
    // findRequiredView plus castView is used here instead of findRequiredViewAsType, because the
    // untyped view is also needed to attach the listener and to keep it for unbind.
    view = Utils.findRequiredView(source, R.id.table_all_srceen, "field 'table_all_srceen' and method 'onViewClicked'");
    target.table_all_srceen = Utils.castView(view, R.id.table_all_srceen, "field 'table_all_srceen'", ImageView.class);
    view2131298410 = view;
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
    // target doubles as the "bound" flag: after the first unbind it is null, and any later call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLineChart = null;
    target.radioGroup = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.radioButton3 = null;
    target.data_title = null;
    target.data_title_nu = null;
    target.table_all_srceen = null;

    view2131298410.setOnClickListener(null);
    view2131298410 = null;

    this.target = null;
  }
}
