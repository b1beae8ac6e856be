/*
 * Fills the fields of OtherPersonalHomePageActivity from its layout and routes four tappable
 * areas, iv_back, rlDynamic, rlVisitors and rlFans, to the one target.onViewClicked method through
 * debouncing listeners. Some field names differ from their ids: isAttentionCb reads
 * cb_item_attention and mSmartRefreshLayout reads smart_other_person_home_page. Renaming either
 * side alone therefore breaks the lookup. The four clickable views are kept in this object so
 * unbind can detach their listeners after the activity's fields are nulled; unbind throws if
 * called again.
 */
package com.solsavo.com.activity.my.PersonalHomePage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solsavo.com.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ButterKnife view binding for OtherPersonalHomePageActivity, in the form butterknife-compiler 8.8.1 writes.
 */
public class OtherPersonalHomePageActivity_ViewBinding<T extends OtherPersonalHomePageActivity> implements Unbinder {
  protected T target;

  private View view2131296816;

  private View view2131297534;

  private View view2131297553;

  private View view2131297536;

  /**
   * Needs the main thread and the inflated layout in source; any absent id or wrong view class
   * throws IllegalStateException with the quoted field text.
   */
  @UiThread
  public OtherPersonalHomePageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296816 = view;
    // A tap arriving before the main thread re-enables clicks after the previous one is ignored,
    // so a double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.ivHeadImage, "field 'ivHeadImage'", CircleImageView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.ivSex, "field 'ivSex'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvIndividualitySignature = Utils.findRequiredViewAsType(source, R.id.tvIndividualitySignature, "field 'tvIndividualitySignature'", TextView.class);
    // The follow checkbox gets no listener in this binding; only its reference is handed to the
    // activity.
    target.isAttentionCb = Utils.findRequiredViewAsType(source, R.id.cb_item_attention, "field 'isAttentionCb'", CheckBox.class);
    target.tvDynamicCount = Utils.findRequiredViewAsType(source, R.id.tvDynamicCount, "field 'tvDynamicCount'", TextView.class);
    target.tvVisitors = Utils.findRequiredViewAsType(source, R.id.tvVisitors, "field 'tvVisitors'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tvFans, "field 'tvFans'", TextView.class);
    target.rvPersonalDynamic = Utils.findRequiredViewAsType(source, R.id.rvPersonalDynamic, "field 'rvPersonalDynamic'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_other_person_home_page, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rlDynamic, "field 'rlDynamic' and method 'onViewClicked'");
    target.rlDynamic = Utils.castView(view, R.id.rlDynamic, "field 'rlDynamic'", RelativeLayout.class);
    view2131297534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlVisitors and rlFans are bound for taps only. The activity has no field for them, so only
    // this binding holds them, and unbind is the one place their listeners are removed.
    view = Utils.findRequiredView(source, R.id.rlVisitors, "method 'onViewClicked'");
    view2131297553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFans, "method 'onViewClicked'");
    view2131297536 = view;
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
    // Throws on a second call, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.ivHeadImage = null;
    target.ivSex = null;
    target.tvNickName = null;
    target.tvIndividualitySignature = null;
    target.isAttentionCb = null;
    target.tvDynamicCount = null;
    target.tvVisitors = null;
    target.tvFans = null;
    target.rvPersonalDynamic = null;
    target.mSmartRefreshLayout = null;
    target.rlDynamic = null;

    // Done after the fields are nulled; the listener objects keep target reachable until the views
    // drop them.
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
    view2131297534.setOnClickListener(null);
    view2131297534 = null;
    view2131297553.setOnClickListener(null);
    view2131297553 = null;
    view2131297536.setOnClickListener(null);
    view2131297536 = null;

    this.target = null;
  }
}
