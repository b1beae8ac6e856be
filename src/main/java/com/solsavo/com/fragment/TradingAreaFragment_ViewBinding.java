/*
 * Connects TradingAreaFragment's fields to views in its inflated layout. The constructor looks up
 * each required view by id, casts it into the matching field, and routes clicks on the city text,
 * city arrow and scan icon to onViewClicked. unbind clears those fields and listeners.
 */
package com.solsavo.com.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solsavo.com.R;

public class TradingAreaFragment_ViewBinding<T extends TradingAreaFragment> implements Unbinder {
  protected T target;

  /**
   * The views that receive click listeners are kept so that unbind can detach those listeners
   * later.
   */
  private View view2131297844;

  private View view2131296738;

  private View view2131297761;

  @UiThread
  public TradingAreaFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names the field and method so
    // the missing view is easy to find.
    view = Utils.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tvCity, "field 'tvCity'", TextView.class);
    view2131297844 = view;
    // DebouncingOnClickListener ignores quick repeat taps, so a double tap does not start the
    // picker or scanner twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCity, "field 'ivCity' and method 'onViewClicked'");
    target.ivCity = Utils.castView(view, R.id.ivCity, "field 'ivCity'", ImageView.class);
    view2131296738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchEtInput = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'searchEtInput'", TextView.class);
    target.rvBusinessCircle = Utils.findRequiredViewAsType(source, R.id.rvBusinessCircle, "field 'rvBusinessCircle'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_business, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.sys, "field 'sys' and method 'onViewClicked'");
    target.sys = Utils.castView(view, R.id.sys, "field 'sys'", ImageView.class);
    view2131297761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvCity = null;
    target.ivCity = null;
    target.searchEtInput = null;
    target.rvBusinessCircle = null;
    target.mSmartRefreshLayout = null;
    target.sys = null;

    // The listeners are detached so the views stop holding a reference to the fragment after
    // unbind.
    view2131297844.setOnClickListener(null);
    view2131297844 = null;
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
    view2131297761.setOnClickListener(null);
    view2131297761 = null;

    this.target = null;
  }
}
