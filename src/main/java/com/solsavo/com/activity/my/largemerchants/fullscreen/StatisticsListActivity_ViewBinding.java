/*
 * Binds StatisticsListActivity to a ListView, two text views and an image that forwards clicks to
 * onViewClicked. unbind nulls those four activity fields, detaches the one listener and marks the
 * binding spent.
 */
package com.solsavo.com.activity.my.largemerchants.fullscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;

/**
 * ButterKnife view binding for StatisticsListActivity, in the form butterknife-compiler 8.8.1 writes.
 */
public class StatisticsListActivity_ViewBinding<T extends StatisticsListActivity> implements Unbinder {
  protected T target;

  private View view2131298663;

  @UiThread
  public StatisticsListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
    target.data_title = Utils.findRequiredViewAsType(source, R.id.data_title, "field 'data_title'", TextView.class);
    // The lookup and the cast both use the id data_all_srceen, while the field is
    // table_all_srceen. Error texts name the field, but the layout must contain data_all_srceen.
    view = Utils.findRequiredView(source, R.id.data_all_srceen, "field 'table_all_srceen' and method 'onViewClicked'");
    target.table_all_srceen = Utils.castView(view, R.id.data_all_srceen, "field 'table_all_srceen'", ImageView.class);
    view2131298663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lj is looked up after the listener is set. The order only decides which missing view is
    // reported first.
    target.lj = Utils.findRequiredViewAsType(source, R.id.lj, "field 'lj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.data_title = null;
    target.table_all_srceen = null;
    target.lj = null;

    view2131298663.setOnClickListener(null);
    view2131298663 = null;

    this.target = null;
  }
}
