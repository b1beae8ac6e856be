/*
 * Connects a SettingActivity to its settings layout. The constructor finds thirty-one views under
 * source and stores them on target, and also attaches a debouncing click listener to twenty views.
 * One of those twenty, llMyReceivingAddress, has no field on target. Every listener forwards the
 * tapped view to the same target.onViewClicked, so that method must tell the rows apart by the
 * view it is given. unbind nulls all thirty-one fields, then detaches the twenty listeners through
 * the references this binding kept, and finally nulls target, after which a second call throws.
 */
package com.solsavo.com.activity.my.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ButterKnife view binding for SettingActivity, in the form butterknife-compiler 8.8.1 writes.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Non-null from the constructor until unbind; unbind uses the null value to reject a second
   * call.
   */
  protected T target;

  /**
   * Each kept view lets unbind detach its listener. Without these, llMyReceivingAddress, which has
   * no field on target, could not be reached, and the others' fields are already null by then.
   */
  private View view2131296369;

  private View view2131296978;

  private View view2131297538;

  private View view2131296758;

  private View view2131296964;

  private View view2131296979;

  private View view2131296936;

  private View view2131296933;

  private View view2131296945;

  private View view2131297932;

  private View view2131296778;

  private View view2131296935;

  private View view2131297565;

  private View view2131296954;

  private View view2131297047;

  private View view2131296940;

  private View view2131296958;

  private View view2131296968;

  private View view2131296988;

  private View view2131296959;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ivLeftBack is bound with no listener; the back action is wired through llBack further down.
    target.ivLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    target.cache = Utils.findRequiredViewAsType(source, R.id.cache, "field 'cache'", TextView.class);
    // findRequiredView throws IllegalStateException quoting this description if the layout has no
    // view with this id, so every listed view must exist in the settings layout.
    view = Utils.findRequiredView(source, R.id.btExit, "field 'btExit' and method 'onViewClicked'");
    target.btExit = Utils.castView(view, R.id.btExit, "field 'btExit'", Button.class);
    view2131296369 = view;
    // The listener captures target and is debounced: after one click is let through, further
    // clicks are ignored until the main thread re-enables them, so a double tap on btExit calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the other rows, llSetting is cast to LinearLayout; changing the layout to another view
    // class throws during binding rather than at the click.
    view = Utils.findRequiredView(source, R.id.llSetting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.llSetting, "field 'llSetting'", LinearLayout.class);
    view2131296978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlHead and ivHeadImage each get their own listener, so onViewClicked may receive either of
    // these two views.
    view = Utils.findRequiredView(source, R.id.rlHead, "field 'rlHead' and method 'onViewClicked'");
    target.rlHead = Utils.castView(view, R.id.rlHead, "field 'rlHead'", RelativeLayout.class);
    view2131297538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView checks the found view against CircleImageView from the circleimageview library and
    // throws if the layout uses a plain ImageView here.
    view = Utils.findRequiredView(source, R.id.ivHeadImage, "field 'ivHeadImage' and method 'onViewClicked'");
    target.ivHeadImage = Utils.castView(view, R.id.ivHeadImage, "field 'ivHeadImage'", CircleImageView.class);
    view2131296758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNickName, "field 'llNickName' and method 'onViewClicked'");
    target.llNickName = Utils.castView(view, R.id.llNickName, "field 'llNickName'", LinearLayout.class);
    view2131296964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llSex and tvSex below are two separate listener targets, and onViewClicked receives
    // whichever one was tapped, so a handler checking only one of them would miss taps on the
    // other.
    view = Utils.findRequiredView(source, R.id.llSex, "field 'llSex' and method 'onViewClicked'");
    target.llSex = Utils.castView(view, R.id.llSex, "field 'llSex'", LinearLayout.class);
    view2131296979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The birthday, address and signature rows follow the same pattern: a LinearLayout field plus
    // a kept reference for unbind.
    view = Utils.findRequiredView(source, R.id.llBirthDay, "field 'llBirthDay' and method 'onViewClicked'");
    target.llBirthDay = Utils.castView(view, R.id.llBirthDay, "field 'llBirthDay'", LinearLayout.class);
    view2131296936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddress, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    view2131296933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llIndividualitySignature, "field 'llIndividualitySignature' and method 'onViewClicked'");
    target.llIndividualitySignature = Utils.castView(view, R.id.llIndividualitySignature, "field 'llIndividualitySignature'", LinearLayout.class);
    view2131296945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvPhone and tvRight are display-only, with no listener.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    // Unlike the other text views, tvSex is clickable in its own right, separately from llSex.
    view = Utils.findRequiredView(source, R.id.tvSex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = Utils.castView(view, R.id.tvSex, "field 'tvSex'", TextView.class);
    view2131297932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four text views are bound for display and get no listener here.
    target.tvIndividualitySignature = Utils.findRequiredViewAsType(source, R.id.tvIndividualitySignature, "field 'tvIndividualitySignature'", TextView.class);
    target.tvBirthDay = Utils.findRequiredViewAsType(source, R.id.tvBirthDay, "field 'tvBirthDay'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    // ivRightArrow is the only ImageView here with a listener; ivLeftBack has none.
    view = Utils.findRequiredView(source, R.id.ivRightArrow, "field 'ivRightArrow' and method 'onViewClicked'");
    target.ivRightArrow = Utils.castView(view, R.id.ivRightArrow, "field 'ivRightArrow'", ImageView.class);
    view2131296778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvMemberExpireTime, tvTitleDesc, tvVersion and tvMyBankCard are display-only fields.
    target.tvMemberExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_member_expire_time, "field 'tvMemberExpireTime'", TextView.class);
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tvTitleDesc, "field 'tvTitleDesc'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.tvMyBankCard = Utils.findRequiredViewAsType(source, R.id.tv_my_bankCard, "field 'tvMyBankCard'", TextView.class);
    // The back view is looked up late in the sequence. The order of lookups has no effect on the
    // result, since each lookup is independent of the others.
    view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
    view2131296935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlBg gets a listener on this screen, so taps on it also reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_bg, "field 'rlBg' and method 'onViewClicked'");
    target.rlBg = Utils.castView(view, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    view2131297565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llMyBank, llzfgl, llClearCache, llMyPhone, llOnlineCustomerService and llVIP are all
    // LinearLayout rows, each with its own kept reference and listener.
    view = Utils.findRequiredView(source, R.id.llMyBank, "field 'llMyBank' and method 'onViewClicked'");
    target.llMyBank = Utils.castView(view, R.id.llMyBank, "field 'llMyBank'", LinearLayout.class);
    view2131296954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llzfgl, "field 'llzfgl' and method 'onViewClicked'");
    target.llzfgl = Utils.castView(view, R.id.llzfgl, "field 'llzfgl'", LinearLayout.class);
    view2131297047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llClearCache, "field 'llClearCache' and method 'onViewClicked'");
    target.llClearCache = Utils.castView(view, R.id.llClearCache, "field 'llClearCache'", LinearLayout.class);
    view2131296940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMyPhone, "field 'llMyPhone' and method 'onViewClicked'");
    target.llMyPhone = Utils.castView(view, R.id.llMyPhone, "field 'llMyPhone'", LinearLayout.class);
    view2131296958 = view;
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
    // llVIP is the last row with a field; the next lookup binds a click target only.
    view = Utils.findRequiredView(source, R.id.llVIP, "field 'llVIP' and method 'onViewClicked'");
    target.llVIP = Utils.castView(view, R.id.llVIP, "field 'llVIP'", LinearLayout.class);
    view2131296988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only, with no field on target, so the kept reference below is the only
    // handle unbind has on this view.
    view = Utils.findRequiredView(source, R.id.llMyReceivingAddress, "method 'onViewClicked'");
    view2131296959 = view;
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
    // Guards against a second unbind: target is null after the first, and the view fields it would
    // clear are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared before listeners so the activity stops holding the views; the kept
    // references below still allow the listeners to be removed.
    target.ivLeftBack = null;
    target.cache = null;
    target.btExit = null;
    target.llSetting = null;
    target.rlHead = null;
    target.ivHeadImage = null;
    target.llNickName = null;
    target.llSex = null;
    target.llBirthDay = null;
    target.llAddress = null;
    target.llIndividualitySignature = null;
    target.tvPhone = null;
    target.tvRight = null;
    target.tvSex = null;
    target.tvIndividualitySignature = null;
    target.tvBirthDay = null;
    target.tvAddress = null;
    target.tvNickName = null;
    target.ivRightArrow = null;
    target.tvMemberExpireTime = null;
    target.tvTitleDesc = null;
    target.tvVersion = null;
    target.tvMyBankCard = null;
    target.llBack = null;
    target.rlBg = null;
    target.llMyBank = null;
    target.llzfgl = null;
    target.llClearCache = null;
    target.llMyPhone = null;
    target.llOnlineCustomerService = null;
    target.llVIP = null;

    // Setting each listener to null breaks the link from the view back to target that the
    // anonymous listener holds; then the kept reference is dropped.
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131296978.setOnClickListener(null);
    view2131296978 = null;
    view2131297538.setOnClickListener(null);
    view2131297538 = null;
    view2131296758.setOnClickListener(null);
    view2131296758 = null;
    view2131296964.setOnClickListener(null);
    view2131296964 = null;
    view2131296979.setOnClickListener(null);
    view2131296979 = null;
    view2131296936.setOnClickListener(null);
    view2131296936 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131296945.setOnClickListener(null);
    view2131296945 = null;
    view2131297932.setOnClickListener(null);
    view2131297932 = null;
    view2131296778.setOnClickListener(null);
    view2131296778 = null;
    // The back view's listener is removed here in constructor order, not first. The order among
    // these pairs does not matter, since each touches only its own view.
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
    view2131297565.setOnClickListener(null);
    view2131297565 = null;
    view2131296954.setOnClickListener(null);
    view2131296954 = null;
    view2131297047.setOnClickListener(null);
    view2131297047 = null;
    view2131296940.setOnClickListener(null);
    view2131296940 = null;
    view2131296958.setOnClickListener(null);
    view2131296958 = null;
    view2131296968.setOnClickListener(null);
    view2131296968 = null;
    view2131296988.setOnClickListener(null);
    view2131296988 = null;
    // llMyReceivingAddress, reached only through this kept reference, is the last listener
    // removed.
    view2131296959.setOnClickListener(null);
    view2131296959 = null;

    // Nulling target last marks the binding as spent, which makes any further unbind throw at the
    // check above.
    this.target = null;
  }
}
