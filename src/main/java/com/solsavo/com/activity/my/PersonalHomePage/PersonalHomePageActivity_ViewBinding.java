/*
 * Binds the PersonalHomePageActivity layout into its fields and sends taps on all five of
 * rlVisitors, rlDynamic, rlFans, iv_back and iv_publish to the single target.onViewClicked method.
 * The constructor resolves every id under source once. It stores each view in the activity and,
 * for the clickable five, also in this object so unbind can later remove their listeners. unbind
 * nulls all twenty activity fields, detaches the five listeners and clears target, after which a
 * further call throws. The activity's view fields are valid only between the constructor and
 * unbind.
 */
package com.solsavo.com.activity.my.PersonalHomePage;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solsavo.com.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ButterKnife view binding for PersonalHomePageActivity, in the form butterknife-compiler 8.8.1 writes.
 */
public class PersonalHomePageActivity_ViewBinding<T extends PersonalHomePageActivity> implements Unbinder {
  protected T target;

  private View view2131297553;

  private View view2131297534;

  private View view2131297536;

  private View view2131296816;

  private View view2131298238;

  /**
   * Main thread only, and source must already contain the full layout; a missing id or a view of
   * another class throws IllegalStateException whose message quotes the field text.
   */
  @UiThread
  public PersonalHomePageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.ivHeadImage, "field 'ivHeadImage'", CircleImageView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.ivSex, "field 'ivSex'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvDynamicCount = Utils.findRequiredViewAsType(source, R.id.tvDynamicCount, "field 'tvDynamicCount'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tvFans, "field 'tvFans'", TextView.class);
    target.tvVisitors = Utils.findRequiredViewAsType(source, R.id.tvVisitors, "field 'tvVisitors'", TextView.class);
    target.tvRecentVisitors = Utils.findRequiredViewAsType(source, R.id.tvRecentVisitors, "field 'tvRecentVisitors'", TextView.class);
    target.rvRecentVisitorsHead = Utils.findRequiredViewAsType(source, R.id.rvRecentVisitorsHead, "field 'rvRecentVisitorsHead'", RecyclerView.class);
    // Field and id names differ here and below: mMoreVisibleIv reads iv_more_visible,
    // mSmartRefreshLayout reads smart_person_home_page, tvTitleText reads tv_title_text and
    // rlTitle reads rl_title. A rename on one side must be matched on the other.
    target.mMoreVisibleIv = Utils.findRequiredViewAsType(source, R.id.iv_more_visible, "field 'mMoreVisibleIv'", ImageView.class);
    target.rvPersonalDynamic = Utils.findRequiredViewAsType(source, R.id.rvPersonalDynamic, "field 'rvPersonalDynamic'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_person_home_page, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // Each clickable view is found once with findRequiredView, cast for the activity field, then
    // kept here for unbind, which cannot reach it through the activity after nulling its field.
    view = Utils.findRequiredView(source, R.id.rlVisitors, "field 'rlVisitors' and method 'onViewClicked'");
    target.rlVisitors = Utils.castView(view, R.id.rlVisitors, "field 'rlVisitors'", RelativeLayout.class);
    view2131297553 = view;
    // A debouncing listener ignores a tap that comes before the main thread has re-enabled clicks
    // after the previous one, so rapid double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls this same method with itself as the argument; the activity
        // must branch on that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDynamic, "field 'rlDynamic' and method 'onViewClicked'");
    target.rlDynamic = Utils.castView(view, R.id.rlDynamic, "field 'rlDynamic'", RelativeLayout.class);
    view2131297534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFans, "field 'rlFans' and method 'onViewClicked'");
    target.rlFans = Utils.castView(view, R.id.rlFans, "field 'rlFans'", RelativeLayout.class);
    view2131297536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvIndividualitySignature = Utils.findRequiredViewAsType(source, R.id.tvIndividualitySignature, "field 'tvIndividualitySignature'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_publish, "field 'iv_publish' and method 'onViewClicked'");
    target.iv_publish = Utils.castView(view, R.id.iv_publish, "field 'iv_publish'", ImageView.class);
    view2131298238 = view;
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
    // target is null only after a previous unbind, so unbinding twice fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHeadImage = null;
    target.ivSex = null;
    target.tvNickName = null;
    target.tvDynamicCount = null;
    target.tvFans = null;
    target.tvVisitors = null;
    target.tvRecentVisitors = null;
    target.rvRecentVisitorsHead = null;
    target.mMoreVisibleIv = null;
    target.rvPersonalDynamic = null;
    target.ll = null;
    target.mSmartRefreshLayout = null;
    target.rlVisitors = null;
    target.rlDynamic = null;
    target.rlFans = null;
    target.ivBack = null;
    target.tvTitleText = null;
    target.rlTitle = null;
    target.tvIndividualitySignature = null;
    target.iv_publish = null;

    // Listeners are removed through this object's references because the activity fields were
    // nulled above. Each listener holds target, so leaving one attached keeps the activity
    // reachable from the view.
    view2131297553.setOnClickListener(null);
    view2131297553 = null;
    view2131297534.setOnClickListener(null);
    view2131297534 = null;
    view2131297536.setOnClickListener(null);
    view2131297536 = null;
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
    view2131298238.setOnClickListener(null);
    view2131298238 = null;

    // Set last so the guard at the top rejects any later call.
    this.target = null;
  }
}
