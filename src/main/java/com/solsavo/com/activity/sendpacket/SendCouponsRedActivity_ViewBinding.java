/*
 * Wires the coupon red-packet send screen's layout to its activity. After the base binding runs,
 * the constructor looks up each required view in source, stores it on the activity and attaches
 * listeners that forward events to it. Every click goes to the single target.onViewClicked, which
 * must tell the views apart by id; this covers add, the three deletes, the six start and end time
 * views, pay, back and send range. Each of the six amount and door-amount edit boxes forwards only
 * afterTextChanged, to its own method. The private view and watcher fields keep what unbind needs
 * to detach those listeners, so unbind must run after construction and only once.
 */
package com.solsavo.com.activity.sendpacket;

import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.solsavo.com.R;
import com.solsavo.com.activity.sendpacket.base.SendRedPacketActivity_ViewBinding;

/**
 * T is bound to SendCouponsRedActivity so the target's fields and handler methods used below can
 * be reached directly, while the base binding takes care of the views its own class declares.
 */
public class SendCouponsRedActivity_ViewBinding<T extends SendCouponsRedActivity> extends SendRedPacketActivity_ViewBinding<T> {

  @UiThread
  public SendCouponsRedActivity_ViewBinding(final T target, View source) {
    // The base binding runs first, so its views are bound before these; a missing id there fails
    // before any field here is set.
    super(target, source);

    // Each findRequiredViewAsType throws, naming the quoted field, if the id is absent from source
    // or the view is not of the given class, so a layout edit that drops one of these ids breaks
    // opening the screen instead of leaving a null field.
    target.snpl_moment_add_photos = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'snpl_moment_add_photos'", BGASortableNinePhotoLayout.class);
    target.mMerchantHeadIv = Utils.findRequiredViewAsType(source, R.id.iv_coupons_red_merchant, "field 'mMerchantHeadIv'", ImageView.class);
    target.mMerchantNameTv = Utils.findRequiredViewAsType(source, R.id.tv_coupons_red_merchant_name, "field 'mMerchantNameTv'", TextView.class);
    target.mMerchantAddressTv = Utils.findRequiredViewAsType(source, R.id.tv_coupons_red_merchant_address, "field 'mMerchantAddressTv'", TextView.class);
    target.mMerchantPhoneTv = Utils.findRequiredViewAsType(source, R.id.tv_coupons_red_merchant_phone, "field 'mMerchantPhoneTv'", TextView.class);
    // This one local is reused for every view that gets a listener; each value is copied into its
    // own private field before the local is overwritten.
    View view;
    // Views that get a listener are found untyped first so the same reference can be cast into the
    // target field and also kept here; the cast on the next line checks the type on its own.
    view = Utils.findRequiredView(source, R.id.tv_add_red_coupon, "field 'mAddConpounTv' and method 'onViewClicked'");
    target.mAddConpounTv = Utils.castView(view, R.id.tv_add_red_coupon, "field 'mAddConpounTv'", TextView.class);
    // Kept so unbind can clear the listener after target.mAddConpounTv has already been nulled.
    addCouponView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAddConpounNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_tv_add_red_coupon_number, "field 'mAddConpounNumberTv'", TextView.class);

    // The discount container and the three slot layouts get no listeners, so unbind only has to
    // null them.
    target.mCouponsDiscountContainer = Utils.findRequiredViewAsType(source, R.id.ll_coupons_discount_container, "field 'mCouponsDiscountContainer'", LinearLayout.class);
    target.mCouponsContainerOne = Utils.findRequiredViewAsType(source, R.id.rl_red_coupon_one, "field 'mCouponsContainerOne'", RelativeLayout.class);
    target.mCouponsContainerTwo = Utils.findRequiredViewAsType(source, R.id.rl_red_coupon_two, "field 'mCouponsContainerTwo'", RelativeLayout.class);
    target.mCouponsContainerThree = Utils.findRequiredViewAsType(source, R.id.rl_red_coupon_three, "field 'mCouponsContainerThree'", RelativeLayout.class);

    // The three delete buttons share onViewClicked with the add button; which slot is meant
    // depends only on the id of the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_red_coupon_one_delete, "field 'mDeleteOneTv' and method 'onViewClicked'");
    target.mDeleteOneTv = Utils.castView(view, R.id.tv_red_coupon_one_delete, "field 'mDeleteOneTv'", TextView.class);
    deleteOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_red_coupon_two_delete, "field 'mDeleteTwoTv' and method 'onViewClicked'");
    target.mDeleteTwoTv = Utils.castView(view, R.id.tv_red_coupon_two_delete, "field 'mDeleteTwoTv'", TextView.class);
    deleteTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_red_coupon_three_delete, "field 'mDeleteThreeTv' and method 'onViewClicked'");
    target.mDeleteThreeTv = Utils.castView(view, R.id.tv_red_coupon_three_delete, "field 'mDeleteThreeTv'", TextView.class);
    deleteThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // first
    view = Utils.findRequiredView(source, R.id.tv_red_coupon_one_time_start, "field 'mStartTimeOne' and method 'onViewClicked'");
    target.mStartTimeOne = Utils.castView(view, R.id.tv_red_coupon_one_time_start, "field 'mStartTimeOne'", TextView.class);
    startTimeOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The start and end time views of every slot also feed onViewClicked, so that handler must
    // keep the six time ids distinct from each other and from the delete ids.
    view = Utils.findRequiredView(source, R.id.tv_red_coupon_one_time_end, "field 'mEndTimeOne' and method 'onViewClicked'");
    target.mEndTimeOne = Utils.castView(view, R.id.tv_red_coupon_one_time_end, "field 'mEndTimeOne'", TextView.class);
    endTimeOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The amount box gets a watcher instead of a click listener, and only afterTextChanged
    // forwards, passing the whole Editable, so the activity sees the full text after each edit,
    // including an empty Editable when the box is cleared.
    view = Utils.findRequiredView(source, R.id.et_red_coupon_one_amount, "field 'mOneCouponAmountEt' and method 'afterOneTextChanged'");
    target.mOneCouponAmountEt = Utils.castView(view, R.id.et_red_coupon_one_amount, "field 'mOneCouponAmountEt'", EditText.class);
    oneCouponAmountView = view;
    // The watcher is held in a field because removeTextChangedListener in unbind must receive this
    // exact instance; a fresh watcher there would remove nothing.
    oneCouponAmountWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterOneTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(oneCouponAmountWatcher);
    // Slot one's door-amount box reports to afterOneDorTextChanged, apart from the amount box, so
    // each box's edits reach a different handler.
    view = Utils.findRequiredView(source, R.id.et_red_coupon_one_discount_door, "field 'mOneCouponDoorAmounEt' and method 'afterOneDorTextChanged'");
    target.mOneCouponDoorAmounEt = Utils.castView(view, R.id.et_red_coupon_one_discount_door, "field 'mOneCouponDoorAmounEt'", EditText.class);
    oneCouponDoorAmountView = view;
    oneCouponDoorAmountWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterOneDorTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(oneCouponDoorAmountWatcher);
    // two
    view = Utils.findRequiredView(source, R.id.tv_red_coupon_two_time_start, "field 'mStartTimeTwo' and method 'onViewClicked'");
    // Slot two repeats slot one's pattern with its own start, end, amount and door-amount views
    // and handlers; any view added here also needs its listener removed in unbind.
    target.mStartTimeTwo = Utils.castView(view, R.id.tv_red_coupon_two_time_start, "field 'mStartTimeTwo'", TextView.class);
    startTimeTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_red_coupon_two_time_end, "field 'mEndTimeTwo' and method 'onViewClicked'");
    target.mEndTimeTwo = Utils.castView(view, R.id.tv_red_coupon_two_time_end, "field 'mEndTimeTwo'", TextView.class);
    endTimeTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_red_coupon_two_amount, "field 'mTwoCouponAmountEt' and method 'afterTwoTextChanged'");
    target.mTwoCouponAmountEt = Utils.castView(view, R.id.et_red_coupon_two_amount, "field 'mTwoCouponAmountEt'", EditText.class);
    twoCouponAmountView = view;
    twoCouponAmountWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTwoTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(twoCouponAmountWatcher);
    // Each slot's door-amount watcher is separate from its amount watcher, giving six watcher
    // fields in all, each matched to one view field.
    view = Utils.findRequiredView(source, R.id.et_red_coupon_two_discount_door, "field 'mTwoCouponDoorAmountEt' and method 'afterTwoDorTextChanged'");
    target.mTwoCouponDoorAmountEt = Utils.castView(view, R.id.et_red_coupon_two_discount_door, "field 'mTwoCouponDoorAmountEt'", EditText.class);
    twoCouponDoorAmountView = view;
    twoCouponDoorAmountWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTwoDorTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(twoCouponDoorAmountWatcher);
    // three
    view = Utils.findRequiredView(source, R.id.tv_red_coupon_three_time_start, "field 'mStartTimeThree' and method 'onViewClicked'");
    target.mStartTimeThree = Utils.castView(view, R.id.tv_red_coupon_three_time_start, "field 'mStartTimeThree'", TextView.class);
    startTimeThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_red_coupon_three_time_end, "field 'mEndTimeThree' and method 'onViewClicked'");
    target.mEndTimeThree = Utils.castView(view, R.id.tv_red_coupon_three_time_end, "field 'mEndTimeThree'", TextView.class);
    endTimeThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Slot three's handlers are called afterthreeTextChanged and afterthreeDorTextChanged with a
    // lower-case three, and these calls must match the activity's method names exactly.
    view = Utils.findRequiredView(source, R.id.et_red_coupon_three_amount, "field 'mThreeCouponAmountEt' and method 'afterthreeTextChanged'");
    target.mThreeCouponAmountEt = Utils.castView(view, R.id.et_red_coupon_three_amount, "field 'mThreeCouponAmountEt'", EditText.class);
    threeCouponAmountView = view;
    threeCouponAmountWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterthreeTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(threeCouponAmountWatcher);
    view = Utils.findRequiredView(source, R.id.et_red_coupon_three_discount_door, "field 'mThreeCouponDoorAmountEt' and method 'afterthreeDorTextChanged'");
    target.mThreeCouponDoorAmountEt = Utils.castView(view, R.id.et_red_coupon_three_discount_door, "field 'mThreeCouponDoorAmountEt'", EditText.class);
    threeCouponDoorAmountView = view;
    threeCouponDoorAmountWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterthreeDorTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(threeCouponDoorAmountWatcher);
    // ll_check is bound as a RelativeLayout, so a different layout class for that id in the XML
    // makes the lookup throw.
    target.ll_check = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'll_check'", RelativeLayout.class);

    // Pay, back and send range are bound for clicks only and get no target field, so this class
    // holds the only stored reference to them.
    view = Utils.findRequiredView(source, R.id.btPay, "method 'onViewClicked'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSendRange, "method 'onViewClicked'");
    sendRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor: clears the base binding, nulls every view field set on the activity,
   * then detaches each click listener and text watcher and drops this class's own references. A
   * second call would dereference view fields that the first call already set to null.
   */
  @Override
  public void unbind() {
    // The target is read before super.unbind() so the nulling below applies to the instance this
    // binding was created with.
    T target = this.target;

    super.unbind();
    target.snpl_moment_add_photos = null;
    target.mMerchantHeadIv = null;
    target.mMerchantNameTv = null;
    target.mMerchantAddressTv = null;
    target.mMerchantPhoneTv = null;

    target.mAddConpounTv = null;
    target.mAddConpounNumberTv = null;

    target.mCouponsDiscountContainer = null;
    target.mCouponsContainerOne = null;
    target.mCouponsContainerTwo = null;
    target.mCouponsContainerThree = null;

    target.mDeleteOneTv = null;
    target.mDeleteTwoTv = null;
    target.mDeleteThreeTv = null;
    target.mStartTimeOne = null;
    target.mEndTimeOne = null;
    target.mOneCouponAmountEt = null;
    target.mOneCouponDoorAmounEt = null;
    target.mStartTimeTwo = null;
    target.mEndTimeTwo = null;
    target.mTwoCouponAmountEt = null;
    target.mTwoCouponDoorAmountEt = null;

    target.mStartTimeThree = null;
    target.mEndTimeThree = null;
    target.mThreeCouponAmountEt = null;
    target.mThreeCouponDoorAmountEt = null;
    target.ll_check = null;


    // Listeners are removed through the private copies, since the matching target fields were
    // nulled above; passing null leaves the view holding no listener that points back to the
    // activity.
    addCouponView.setOnClickListener(null);
    addCouponView = null;
    deleteOneView.setOnClickListener(null);
    deleteOneView = null;
    deleteTwoView.setOnClickListener(null);
    deleteTwoView = null;
    deleteThreeView.setOnClickListener(null);
    deleteThreeView = null;
    startTimeOneView.setOnClickListener(null);
    startTimeOneView = null;
    endTimeOneView.setOnClickListener(null);
    endTimeOneView = null;
    ((TextView) oneCouponAmountView).removeTextChangedListener(oneCouponAmountWatcher);
    // The watcher is nulled only after removal, because removal needs the same instance that was
    // given to addTextChangedListener.
    oneCouponAmountWatcher = null;
    oneCouponAmountView = null;
    ((TextView) oneCouponDoorAmountView).removeTextChangedListener(oneCouponDoorAmountWatcher);
    oneCouponDoorAmountWatcher = null;
    oneCouponDoorAmountView = null;

    startTimeTwoView.setOnClickListener(null);
    startTimeTwoView = null;
    endTimeTwoView.setOnClickListener(null);
    endTimeTwoView = null;
    ((TextView) twoCouponAmountView).removeTextChangedListener(twoCouponAmountWatcher);
    twoCouponAmountWatcher = null;
    twoCouponAmountView = null;
    ((TextView) twoCouponDoorAmountView).removeTextChangedListener(twoCouponDoorAmountWatcher);
    twoCouponDoorAmountWatcher = null;
    twoCouponDoorAmountView = null;

    startTimeThreeView.setOnClickListener(null);
    startTimeThreeView = null;
    endTimeThreeView.setOnClickListener(null);
    endTimeThreeView = null;
    ((TextView) threeCouponAmountView).removeTextChangedListener(threeCouponAmountWatcher);
    threeCouponAmountWatcher = null;
    threeCouponAmountView = null;
    ((TextView) threeCouponDoorAmountView).removeTextChangedListener(threeCouponDoorAmountWatcher);
    threeCouponDoorAmountWatcher = null;
    threeCouponDoorAmountView = null;
    // The click-only views have no target field to clear, so releasing them here is all unbind
    // does for them.
    payView.setOnClickListener(null);
    payView = null;
    backView.setOnClickListener(null);
    backView = null;
    sendRangeView.setOnClickListener(null);
    sendRangeView = null;
  }

  /**
   * Private copies of each view that got a listener, set once in the constructor and read only by
   * unbind.
   */
  private View addCouponView;

  private View deleteOneView;
  private View deleteTwoView;
  private View deleteThreeView;

  private View startTimeOneView;
  private View endTimeOneView;
  private View oneCouponAmountView;
  /**
   * Watcher and view are stored in pairs so unbind can remove each watcher from the view it was
   * added to.
   */
  private TextWatcher oneCouponAmountWatcher;
  private View oneCouponDoorAmountView;
  private TextWatcher oneCouponDoorAmountWatcher;

  private View startTimeTwoView;
  private View endTimeTwoView;
  private View twoCouponAmountView;
  private TextWatcher twoCouponAmountWatcher;
  private View twoCouponDoorAmountView;
  private TextWatcher twoCouponDoorAmountWatcher;

  private View startTimeThreeView;
  private View endTimeThreeView;
  private View threeCouponAmountView;
  private TextWatcher threeCouponAmountWatcher;
  private View threeCouponDoorAmountView;
  private TextWatcher threeCouponDoorAmountWatcher;

  /**
   * Pay, back and send range are stored only here, since the constructor sets no target field for
   * them.
   */
  private View payView;

  private View backView;
  private View sendRangeView;
}
