/*
 * Connects a MerchantInfoActivity to the views of its inflated layout and later releases them. The
 * constructor looks up each view by id inside source, casts it to the field's type and stores it
 * on the target. Only the back row gets a click handler, which forwards to target.onViewClicked.
 * unbind() reverses all of this: it clears every view field, detaches that one listener and drops
 * the target. The bindings must be created before they are released, and they can be released only
 * once.
 */
package com.solsavo.com.activity.my.ApplyMerchant.ApplyMerchantInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.solsavo.com.R;

public class MerchantInfoActivity_ViewBinding<T extends MerchantInfoActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(). A null value marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * Keeps the back row view that received the click listener, so unbind() can remove the listener
   * from that same view.
   */
  private View view2131296935;

  @UiThread
  public MerchantInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if source has no view with that id, or if the view
    // is not of the given class. The quoted text names the field in that error. Every view here is
    // required, so a layout missing any one of them fails at construction.
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tvTitleDesc, "field 'tvTitleDesc'", TextView.class);
    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.etMerchantName, "field 'etMerchantName'", EditText.class);
    target.etMerchantLicense = Utils.findRequiredViewAsType(source, R.id.etMerchantLicense, "field 'etMerchantLicense'", EditText.class);
    target.tvMerchantType = Utils.findRequiredViewAsType(source, R.id.tvMerchantType, "field 'tvMerchantType'", TextView.class);
    target.etMerchantDetailAddress = Utils.findRequiredViewAsType(source, R.id.etMerchantDetailAddress, "field 'etMerchantDetailAddress'", EditText.class);
    target.tvMarkAddressOnMap = Utils.findRequiredViewAsType(source, R.id.tvMarkAddressOnMap, "field 'tvMarkAddressOnMap'", TextView.class);
    target.etMerchantContactPhone = Utils.findRequiredViewAsType(source, R.id.etMerchantContactPhone, "field 'etMerchantContactPhone'", EditText.class);
    target.etContacts = Utils.findRequiredViewAsType(source, R.id.etContacts, "field 'etContacts'", EditText.class);
    target.etConsumptionType = Utils.findRequiredViewAsType(source, R.id.etConsumptionType, "field 'etConsumptionType'", EditText.class);
    target.ivMerchantLogo = Utils.findRequiredViewAsType(source, R.id.ivMerchantLogo, "field 'ivMerchantLogo'", ImageView.class);
    target.ivStoreFacade = Utils.findRequiredViewAsType(source, R.id.ivStoreFacade, "field 'ivStoreFacade'", ImageView.class);
    // The field tvMerchantAddress is filled from the view with id tvAddress, not from an id of the
    // same name. Renaming either side means checking the other.
    target.tvMerchantAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvMerchantAddress'", TextView.class);
    target.btNext = Utils.findRequiredViewAsType(source, R.id.btNext, "field 'btNext'", Button.class);
    target.etShopDes = Utils.findRequiredViewAsType(source, R.id.etShopDes, "field 'etShopDes'", EditText.class);
    target.tvOnShopTime = Utils.findRequiredViewAsType(source, R.id.tvOnShopTime, "field 'tvOnShopTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tvShopAddress, "field 'tvShopAddress'", TextView.class);
    target.ivLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    // The back row is looked up as a plain View first, so the same reference can be cast into the
    // field and also given the click listener.
    view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
    view2131296935 = view;
    // The debouncing listener drops taps that arrive before it re-enables itself after a handled
    // click, so onViewClicked runs once per quick burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.ivIdCardFace = Utils.findRequiredViewAsType(source, R.id.ivIdCardFace, "field 'ivIdCardFace'", ImageView.class);
    target.ivIdCardOpposite = Utils.findRequiredViewAsType(source, R.id.ivIdCardOpposite, "field 'ivIdCardOpposite'", ImageView.class);
    target.ivRunLicense = Utils.findRequiredViewAsType(source, R.id.ivRunLicense, "field 'ivRunLicense'", ImageView.class);
    target.btComplete = Utils.findRequiredViewAsType(source, R.id.btComplete, "field 'btComplete'", Button.class);
    target.etMerchantstatus = Utils.findRequiredViewAsType(source, R.id.etMerchantstatus, "field 'etMerchantstatus'", TextView.class);
    target.etMerchanremarks = Utils.findRequiredViewAsType(source, R.id.etMerchanremarks, "field 'etMerchanremarks'", TextView.class);
    target.snpl_moment_add_photos = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'snpl_moment_add_photos'", BGASortableNinePhotoLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field stops the activity holding the views once the bindings are released. Code
    // that reads these fields after unbind() gets null.
    target.tvTitleDesc = null;
    target.etMerchantName = null;
    target.etMerchantLicense = null;
    target.tvMerchantType = null;
    target.etMerchantDetailAddress = null;
    target.tvMarkAddressOnMap = null;
    target.etMerchantContactPhone = null;
    target.etContacts = null;
    target.etConsumptionType = null;
    target.ivMerchantLogo = null;
    target.ivStoreFacade = null;
    target.tvMerchantAddress = null;
    target.btNext = null;
    target.etShopDes = null;
    target.tvOnShopTime = null;
    target.tvEndTime = null;
    target.tvShopAddress = null;
    target.ivLeftBack = null;
    target.llBack = null;
    target.tvRight = null;
    target.rlBg = null;
    target.ivIdCardFace = null;
    target.ivIdCardOpposite = null;
    target.ivRunLicense = null;
    target.btComplete = null;
    target.etMerchantstatus = null;
    target.etMerchanremarks = null;
    target.snpl_moment_add_photos = null;

    // The anonymous listener holds a reference to target, so it is removed before the stored view
    // is dropped.
    view2131296935.setOnClickListener(null);
    view2131296935 = null;

    // Clearing target last is what makes any later unbind() call throw.
    this.target = null;
  }
}
