/*
 * Looks up the views of MyFragmentt, stores them in the fragment's fields and routes the taps of
 * seventeen of them to target.onViewClicked, passing the tapped view. Each tappable view is also
 * kept in one of the binding's own view fields, which is how unbind later reaches it to remove its
 * listener. The constructor is marked to run on the main thread, and unbind may run only once,
 * after which the fragment's bound fields are null.
 */
package com.solsavo.com.fragment.myinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ButterKnife view binding for MyFragmentt, in the form butterknife-compiler 8.8.1 writes.
 */
public class MyFragmentt_ViewBinding<T extends MyFragmentt> implements Unbinder {
  protected T target;

  /**
   * The seventeen view fields hold the tappable views as found; four of them (card_voucher_center,
   * llMyOrder, share_save_money and llPersonalHomePage) have no field on the fragment, so these
   * references are the only way unbind can reach them.
   */
  private View view2131298560;

  private View view2131298566;

  private View view2131298561;

  private View view2131298556;

  private View view2131298564;

  private View view2131298555;

  private View view2131298562;

  private View view2131296968;

  private View view2131298563;

  private View view2131298567;

  private View view2131298559;

  private View view2131298546;

  private View view2131298565;

  private View view2131298557;

  private View view2131298558;

  private View view2131298554;

  private View view2131298547;

  @UiThread
  public MyFragmentt_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each tappable view: it holds the found view long enough to cast it, keep it and
    // attach the listener.
    View view;
    // Views without a click handler are found and cast in one call, which throws if the id is
    // missing or the view is not of the named type.
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.ivWxHeadImage = Utils.findRequiredViewAsType(source, R.id.ivWxHeadImage, "field 'ivWxHeadImage'", CircleImageView.class);
    target.ivVipIcon = Utils.findRequiredViewAsType(source, R.id.ivVipIcon, "field 'ivVipIcon'", ImageView.class);
    target.tvWxNickName = Utils.findRequiredViewAsType(source, R.id.tvWxNickName, "field 'tvWxNickName'", TextView.class);
    target.ivtgsIcon = Utils.findRequiredViewAsType(source, R.id.ivtgsIcon, "field 'ivtgsIcon'", ImageView.class);
    // Tappable views with a fragment field are found as a plain View and then cast, so the same
    // object goes into the fragment field and the view field and gets the listener; castView
    // throws if the type does not match.
    view = Utils.findRequiredView(source, R.id.ll_tuiguangshang, "field 'llTuiguangshang' and method 'onViewClicked'");
    target.llTuiguangshang = Utils.castView(view, R.id.ll_tuiguangshang, "field 'llTuiguangshang'", LinearLayout.class);
    view2131298560 = view;
    // DebouncingOnClickListener checks a flag shared by all such listeners and re-enabled by a
    // post to the main thread, so a second click on any bound view before that post runs is
    // dropped, and a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the tapped view, so onViewClicked has to tell
        // the views apart by that argument.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAgentCommunity, "field 'llAgentCommunity' and method 'onViewClicked'");
    target.llAgentCommunity = Utils.castView(view, R.id.llAgentCommunity, "field 'llAgentCommunity'", LinearLayout.class);
    view2131298566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fenxiangzhuanquan, "field 'llFenxiangzhuanquan' and method 'onViewClicked'");
    target.llFenxiangzhuanquan = Utils.castView(view, R.id.ll_fenxiangzhuanquan, "field 'llFenxiangzhuanquan'", LinearLayout.class);
    view2131298561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hongbao, "field 'llHongbao' and method 'onViewClicked'");
    target.llHongbao = Utils.castView(view, R.id.ll_hongbao, "field 'llHongbao'", LinearLayout.class);
    view2131298556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llJoinMerchant, "field 'llJoinMerchant' and method 'onViewClicked'");
    target.llJoinMerchant = Utils.castView(view, R.id.llJoinMerchant, "field 'llJoinMerchant'", LinearLayout.class);
    view2131298564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMyRedMoney, "field 'llMyRedMoney' and method 'onViewClicked'");
    target.llMyRedMoney = Utils.castView(view, R.id.llMyRedMoney, "field 'llMyRedMoney'", LinearLayout.class);
    view2131298555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMySpread, "field 'llMySpread' and method 'onViewClicked'");
    target.llMySpread = Utils.castView(view, R.id.llMySpread, "field 'llMySpread'", LinearLayout.class);
    view2131298562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llOnlineCustomerService, "field 'llOnlineCustomerService' and method 'onViewClicked'");
    target.llOnlineCustomerService = Utils.castView(view, R.id.llOnlineCustomerService, "field 'llOnlineCustomerService'", LinearLayout.class);
    view2131296968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_social_entrance, "field 'llSocialEntrance' and method 'onViewClicked'");
    target.llSocialEntrance = Utils.castView(view, R.id.ll_social_entrance, "field 'llSocialEntrance'", LinearLayout.class);
    view2131298563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSystemSetting, "field 'llSystemSetting' and method 'onViewClicked'");
    target.llSystemSetting = Utils.castView(view, R.id.llSystemSetting, "field 'llSystemSetting'", LinearLayout.class);
    view2131298567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip_huiyuan, "field 'llVipHuiyuan' and method 'onViewClicked'");
    target.llVipHuiyuan = Utils.castView(view, R.id.ll_vip_huiyuan, "field 'llVipHuiyuan'", LinearLayout.class);
    view2131298559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.image_share, "field 'share'", ImageView.class);
    view2131298546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are found without a listener and get no view field.
    target.sj = Utils.findRequiredViewAsType(source, R.id.back_sj, "field 'sj'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lllargemerc, "field 'lllargemerc' and method 'onViewClicked'");
    target.lllargemerc = Utils.castView(view, R.id.lllargemerc, "field 'lllargemerc'", LinearLayout.class);
    view2131298565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found only for its click: there is no fragment field, so the description names only the
    // method, and the view is kept solely in its view field.
    view = Utils.findRequiredView(source, R.id.card_voucher_center, "method 'onViewClicked'");
    view2131298557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMyOrder, "method 'onViewClicked'");
    view2131298558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_save_money, "method 'onViewClicked'");
    view2131298554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPersonalHomePage, "method 'onViewClicked'");
    view2131298547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fragment's fields first, then detaches every listener and drops the views, and
   * clears target last.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.money = null;
    target.ivWxHeadImage = null;
    target.ivVipIcon = null;
    target.tvWxNickName = null;
    target.ivtgsIcon = null;
    target.llTuiguangshang = null;
    target.llAgentCommunity = null;
    target.llFenxiangzhuanquan = null;
    target.llHongbao = null;
    target.llJoinMerchant = null;
    target.llMyRedMoney = null;
    target.llMySpread = null;
    target.llOnlineCustomerService = null;
    target.llSocialEntrance = null;
    target.llSystemSetting = null;
    target.llVipHuiyuan = null;
    target.share = null;
    target.sj = null;
    target.time = null;
    target.lllargemerc = null;

    // Removing the listener drops the view's link to it and through it to the fragment, so a view
    // still alive after unbind no longer calls onViewClicked.
    view2131298560.setOnClickListener(null);
    view2131298560 = null;
    view2131298566.setOnClickListener(null);
    view2131298566 = null;
    view2131298561.setOnClickListener(null);
    view2131298561 = null;
    view2131298556.setOnClickListener(null);
    view2131298556 = null;
    view2131298564.setOnClickListener(null);
    view2131298564 = null;
    view2131298555.setOnClickListener(null);
    view2131298555 = null;
    view2131298562.setOnClickListener(null);
    view2131298562 = null;
    view2131296968.setOnClickListener(null);
    view2131296968 = null;
    view2131298563.setOnClickListener(null);
    view2131298563 = null;
    view2131298567.setOnClickListener(null);
    view2131298567 = null;
    view2131298559.setOnClickListener(null);
    view2131298559 = null;
    view2131298546.setOnClickListener(null);
    view2131298546 = null;
    view2131298565.setOnClickListener(null);
    view2131298565 = null;
    view2131298557.setOnClickListener(null);
    view2131298557 = null;
    view2131298558.setOnClickListener(null);
    view2131298558 = null;
    view2131298554.setOnClickListener(null);
    view2131298554 = null;
    view2131298547.setOnClickListener(null);
    view2131298547 = null;

    // Cleared last so the check at the top catches any later unbind.
    this.target = null;
  }
}
