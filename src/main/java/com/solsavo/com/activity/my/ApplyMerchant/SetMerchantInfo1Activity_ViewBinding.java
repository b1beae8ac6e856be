/*
 * Binds SetMerchantInfo1Activity's layout views into its fields and sends clicks on nine views to
 * the activity's single onViewClicked(View). The constructor looks up each view by id under source
 * and fails if a view is missing or of the wrong type. It keeps each clickable view so that unbind
 * can detach its listener. unbind clears every field, removes the listeners and drops the target,
 * and a second call throws. Every listener is a DebouncingOnClickListener, so ButterKnife
 * suppresses rapid repeat clicks.
 */
package com.solsavo.com.activity.my.ApplyMerchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.solsavo.com.R;

public class SetMerchantInfo1Activity_ViewBinding<T extends SetMerchantInfo1Activity> implements Unbinder {
  /**
   * The bound activity; non-null exactly while the bindings are live, and checked by unbind.
   */
  protected T target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View ivMerchantLogoView;

  private View ivStoreFacadeView;

  private View btNextView;

  private View tvOnShopTimeView;

  private View tvEndTimeView;

  /**
   * These three views, and the one below, have no field on the target; they are bound only for
   * their click listener.
   */
  private View llBackView;

  private View rlSelectMerchantTypeView;

  private View rlMerchantAddressView;

  /**
   * Holds the view found under the id rlSelectConsumptionType, as assigned in the constructor.
   */
  private View rlShopAddressView;

  @UiThread
  public SetMerchantInfo1Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is absent or the view has another type, this throws IllegalStateException, and the
    // quoted field description appears in the message.
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.llSetting, "field 'llSetting'", LinearLayout.class);
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tvTitleDesc, "field 'tvTitleDesc'", TextView.class);
    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.etMerchantName, "field 'etMerchantName'", EditText.class);
    target.etMerchantLicense = Utils.findRequiredViewAsType(source, R.id.etMerchantLicense, "field 'etMerchantLicense'", EditText.class);
    target.tvMerchantType = Utils.findRequiredViewAsType(source, R.id.tvMerchantType, "field 'tvMerchantType'", TextView.class);
    target.etMerchantDetailAddress = Utils.findRequiredViewAsType(source, R.id.etMerchantDetailAddress, "field 'etMerchantDetailAddress'", EditText.class);
    target.tvMarkAddressOnMap = Utils.findRequiredViewAsType(source, R.id.tvMarkAddressOnMap, "field 'tvMarkAddressOnMap'", TextView.class);
    target.etMerchantContactPhone = Utils.findRequiredViewAsType(source, R.id.etMerchantContactPhone, "field 'etMerchantContactPhone'", EditText.class);
    target.etContacts = Utils.findRequiredViewAsType(source, R.id.etContacts, "field 'etContacts'", EditText.class);
    target.etConsumptionType = Utils.findRequiredViewAsType(source, R.id.etConsumptionType, "field 'etConsumptionType'", EditText.class);
    // For views that are both a field and a click target, the view is found once, then cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.ivMerchantLogo, "field 'ivMerchantLogo' and method 'onViewClicked'");
    target.ivMerchantLogo = Utils.castView(view, R.id.ivMerchantLogo, "field 'ivMerchantLogo'", ImageView.class);
    ivMerchantLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine click targets call this same method, so the activity must tell them apart by
        // view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivStoreFacade, "field 'ivStoreFacade' and method 'onViewClicked'");
    target.ivStoreFacade = Utils.castView(view, R.id.ivStoreFacade, "field 'ivStoreFacade'", ImageView.class);
    ivStoreFacadeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field tvMerchantAddress is bound from the id tvAddress, so renaming that id in the
    // layout means changing this line.
    target.tvMerchantAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvMerchantAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btNext, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.btNext, "field 'btNext'", Button.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etShopDes = Utils.findRequiredViewAsType(source, R.id.etShopDes, "field 'etShopDes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvOnShopTime, "field 'tvOnShopTime' and method 'onViewClicked'");
    target.tvOnShopTime = Utils.castView(view, R.id.tvOnShopTime, "field 'tvOnShopTime'", TextView.class);
    tvOnShopTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tvShopAddress, "field 'tvShopAddress'", TextView.class);
    target.status_ll = Utils.findRequiredViewAsType(source, R.id.status_ll, "field 'status_ll'", LinearLayout.class);
    // These two fields take TextView, so EditText views in the layout would also bind, as EditText
    // extends TextView.
    target.etMerchantstatus = Utils.findRequiredViewAsType(source, R.id.etMerchantstatus, "field 'etMerchantstatus'", TextView.class);
    target.etMerchanremarks = Utils.findRequiredViewAsType(source, R.id.etMerchanremarks, "field 'etMerchanremarks'", TextView.class);
    target.snpl_moment_add_photos = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'snpl_moment_add_photos'", BGASortableNinePhotoLayout.class);
    // From here on the views are bound only for clicks, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSelectMerchantType, "method 'onViewClicked'");
    rlSelectMerchantTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMerchantAddress, "method 'onViewClicked'");
    rlMerchantAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the view stored in rlShopAddressView, and unbind detaches its listener through that
    // field.
    view = Utils.findRequiredView(source, R.id.rlSelectConsumptionType, "method 'onViewClicked'");
    rlShopAddressView = view;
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
    // The target is read into a local first, so the null check and the field clearing act on the
    // same instance.
    T target = this.target;
    // A second unbind fails here instead of throwing a NullPointerException on the cleared views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llSetting = null;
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
    target.status_ll = null;
    target.etMerchantstatus = null;
    target.etMerchanremarks = null;
    target.snpl_moment_add_photos = null;

    // Removing the listeners drops the anonymous classes' references to target, so views that
    // outlive the activity do not keep it alive.
    ivMerchantLogoView.setOnClickListener(null);
    ivMerchantLogoView = null;
    ivStoreFacadeView.setOnClickListener(null);
    ivStoreFacadeView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
    tvOnShopTimeView.setOnClickListener(null);
    tvOnShopTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    rlSelectMerchantTypeView.setOnClickListener(null);
    rlSelectMerchantTypeView = null;
    rlMerchantAddressView.setOnClickListener(null);
    rlMerchantAddressView = null;
    rlShopAddressView.setOnClickListener(null);
    rlShopAddressView = null;

    // The target is cleared last, so any later unbind call hits the guard above.
    this.target = null;
  }
}
