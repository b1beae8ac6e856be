/*
 * Butter Knife binding for ReceivePacketFragment: the constructor looks up each required view in
 * source by id and assigns it to the matching field on target. Five clickable views also get a
 * debouncing listener that forwards to target.onViewClicked, and those five are kept in the view
 * fields so their listeners can be removed later. unbind reverses this: it nulls every bound
 * field, detaches and drops the five listeners, then clears target. It is meant to be constructed
 * once on the UI thread and unbound once; a second unbind throws.
 */
package com.solsavo.com.fragment.receivepacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.maps.MapView;
import com.solsavo.com.R;
import com.solsavo.com.view.CountDownView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReceivePacketFragment_ViewBinding<T extends ReceivePacketFragment> implements Unbinder {
  /**
   * Set to null as the last step of unbind, which is how a repeated unbind call is detected.
   */
  protected T target;

  /**
   * The five view fields exist only so unbind can call setOnClickListener(null) on the same views
   * that got listeners.
   */
  private View view2131297898;

  private View view2131297919;

  private View view2131296880;

  private View view2131296948;

  private View view2131297921;

  @UiThread
  public ReceivePacketFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source or, for the AsType and
    // castView forms, if the view is not of the given class, so a layout change surfaces here
    // rather than as a later null.
    target.ivMorning = Utils.findRequiredViewAsType(source, R.id.ivMorning, "field 'ivMorning'", ImageView.class);
    target.mCoverView = Utils.findRequiredView(source, R.id.view_home_cover, "field 'mCoverView'");
    target.ivAfternoon = Utils.findRequiredViewAsType(source, R.id.ivAfternoon, "field 'ivAfternoon'", ImageView.class);
    target.tvAfternoonCountDown = Utils.findRequiredViewAsType(source, R.id.tvAfternoonCountDown, "field 'tvAfternoonCountDown'", TextView.class);
    target.ivEvening = Utils.findRequiredViewAsType(source, R.id.ivEvening, "field 'ivEvening'", ImageView.class);
    target.tvEveningCountDown = Utils.findRequiredViewAsType(source, R.id.tvEveningCountDown, "field 'tvEveningCountDown'", TextView.class);
    // Clickable fields follow a longer pattern: find the plain View, cast it for the field, keep
    // it for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.tvMyRP, "field 'tvMyRP' and method 'onViewClicked'");
    target.tvMyRP = Utils.castView(view, R.id.tvMyRP, "field 'tvMyRP'", TextView.class);
    view2131297898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onViewClicked, so the fragment has to tell the clicks
        // apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRedpacketTask, "field 'tvRedpacketTask' and method 'onViewClicked'");
    target.tvRedpacketTask = Utils.castView(view, R.id.tvRedpacketTask, "field 'tvRedpacketTask'", TextView.class);
    view2131297919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRefreshMap = Utils.findRequiredViewAsType(source, R.id.tvRefreshMap, "field 'tvRefreshMap'", TextView.class);
    target.ivCurrentHead = Utils.findRequiredViewAsType(source, R.id.iv_currentHead, "field 'ivCurrentHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onViewClicked'");
    target.ivTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    view2131296880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llReceiveRedPacket = Utils.findRequiredViewAsType(source, R.id.llReceiveRedPacket, "field 'llReceiveRedPacket'", LinearLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.llTimer = Utils.findRequiredViewAsType(source, R.id.llTimer, "field 'llTimer'", LinearLayout.class);
    target.tvMorningCountDown = Utils.findRequiredViewAsType(source, R.id.tvMorningCountDown, "field 'tvMorningCountDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llLoginProfit, "field 'llLoginProfit' and method 'onViewClicked'");
    target.llLoginProfit = Utils.castView(view, R.id.llLoginProfit, "field 'llLoginProfit'", LinearLayout.class);
    view2131296948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvVipCard = Utils.findRequiredViewAsType(source, R.id.rv_vip_card, "field 'rvVipCard'", RecyclerView.class);
    // time1 and tv_time1_award must be CountDownView instances in the layout; a plain TextView
    // with those ids would fail the type check.
    target.time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'time1'", CountDownView.class);
    target.tv_red = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tv_red'", TextView.class);
    target.tv_time1_award = Utils.findRequiredViewAsType(source, R.id.tv_time1_award, "field 'tv_time1_award'", CountDownView.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_red_time, "field 'll_time'", RelativeLayout.class);
    target.ll_award_red = Utils.findRequiredViewAsType(source, R.id.ll_award_red, "field 'll_award_red'", RelativeLayout.class);
    target.ll_total_red = Utils.findRequiredViewAsType(source, R.id.ll_total_red, "field 'll_total_red'", RelativeLayout.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    // tvRefreshMap0 gets no target field, so the view field assigned next is the only reference
    // through which its listener can be removed.
    view = Utils.findRequiredView(source, R.id.tvRefreshMap0, "method 'onViewClicked'");
    view2131297921 = view;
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
    // A local copy of target is used below while the field itself stays set until the final step.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the fragment's view fields are null, so any code in the fragment that touches
    // them after unbind will hit a NullPointerException.
    target.ivMorning = null;
    target.mCoverView = null;
    target.ivAfternoon = null;
    target.tvAfternoonCountDown = null;
    target.ivEvening = null;
    target.tvEveningCountDown = null;
    target.tvMyRP = null;
    target.tvRedpacketTask = null;
    target.tvRefreshMap = null;
    target.ivCurrentHead = null;
    target.ivTitleRight = null;
    target.llReceiveRedPacket = null;
    target.mapView = null;
    target.llTimer = null;
    target.tvMorningCountDown = null;
    target.llLoginProfit = null;
    target.rvVipCard = null;
    target.time1 = null;
    target.tv_red = null;
    target.tv_time1_award = null;
    target.ll_time = null;
    target.ll_award_red = null;
    target.ll_total_red = null;
    target.animationView = null;

    // The anonymous listeners capture target, so detaching them stops the bound views from keeping
    // the fragment reachable.
    view2131297898.setOnClickListener(null);
    view2131297898 = null;
    view2131297919.setOnClickListener(null);
    view2131297919 = null;
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131296948.setOnClickListener(null);
    view2131296948 = null;
    view2131297921.setOnClickListener(null);
    view2131297921 = null;

    // Cleared last, so the check above rejects any later call to unbind.
    this.target = null;
  }
}
