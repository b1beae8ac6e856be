/*
 * Binds the merchant information form fragment. 23 views become fields of the fragment, and clicks
 * on ten views go to its single onViewClicked(View). Seven of those clickable views are also
 * fields: the four image slots, tvEndTime, tvOnShopTime and btNext. Three rows, rlMerchantAddress,
 * rlSelectMerchantType and rlSelectConsumptionType, are click-only and are held solely here. Every
 * lookup is required, so the layout must contain all 26 ids with matching types, or the
 * constructor throws at the first mismatch. unbind() reverses the bindings once and leaves every
 * fragment field null.
 */
package com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.MerchantInfo;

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

/**
 * ButterKnife view binding for InfoFragment, in the form butterknife-compiler 8.8.1 writes.
 */
public class InfoFragment_ViewBinding<T extends InfoFragment> implements Unbinder {
  protected T target;

  /**
   * One field per listener, ten in all, each kept only to detach its listener in unbind().
   */
  private View view2131298127;

  private View view2131298128;

  private View view2131298130;

  private View view2131298131;

  private View view2131298119;

  private View view2131298118;

  private View view2131298025;

  private View view2131298321;

  private View view2131298320;

  private View view2131298323;

  @UiThread
  public InfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The four image slots share one handler, so the fragment receives the tapped ImageView and
    // must branch on its id to know which slot it was.
    view = Utils.findRequiredView(source, R.id.ivMerchantLogo, "field 'ivMerchantLogo' and method 'onViewClicked'");
    target.ivMerchantLogo = Utils.castView(view, R.id.ivMerchantLogo, "field 'ivMerchantLogo'", ImageView.class);
    view2131298127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivStoreFacade, "field 'ivStoreFacade' and method 'onViewClicked'");
    target.ivStoreFacade = Utils.castView(view, R.id.ivStoreFacade, "field 'ivStoreFacade'", ImageView.class);
    view2131298128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivIdCardFace, "field 'ivIdCardFace' and method 'onViewClicked'");
    target.ivIdCardFace = Utils.castView(view, R.id.ivIdCardFace, "field 'ivIdCardFace'", ImageView.class);
    view2131298130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivIdCardOpposite, "field 'ivIdCardOpposite' and method 'onViewClicked'");
    target.ivIdCardOpposite = Utils.castView(view, R.id.ivIdCardOpposite, "field 'ivIdCardOpposite'", ImageView.class);
    view2131298131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text inputs bound as EditText; no listener is set on them here.
    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.etMerchantName, "field 'etMerchantName'", EditText.class);
    target.etMerchantLicense = Utils.findRequiredViewAsType(source, R.id.etMerchantLicense, "field 'etMerchantLicense'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime' and method 'onViewClicked'");
    // tvEndTime is a TextView used as a click target, routed to the same handler as the image
    // slots.
    target.tvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    view2131298119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are only stored; none of them gets a listener from this binding.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.etShopDes = Utils.findRequiredViewAsType(source, R.id.etShopDes, "field 'etShopDes'", EditText.class);
    target.tvMerchantType = Utils.findRequiredViewAsType(source, R.id.tvMerchantType, "field 'tvMerchantType'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tvShopAddress, "field 'tvShopAddress'", TextView.class);
    target.tvMarkAddressOnMap = Utils.findRequiredViewAsType(source, R.id.tvMarkAddressOnMap, "field 'tvMarkAddressOnMap'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvOnShopTime, "field 'tvOnShopTime' and method 'onViewClicked'");
    // tvOnShopTime, like tvEndTime, is both a field and a click source.
    target.tvOnShopTime = Utils.castView(view, R.id.tvOnShopTime, "field 'tvOnShopTime'", TextView.class);
    view2131298118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.llSetting, "field 'llSetting'", LinearLayout.class);
    target.etContacts = Utils.findRequiredViewAsType(source, R.id.etContacts, "field 'etContacts'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btNext, "field 'btNext' and method 'onViewClicked'");
    // btNext is cast to Button, and its click reaches the same handler as every other clickable
    // view here, so the fragment tells it apart by id.
    target.btNext = Utils.castView(view, R.id.btNext, "field 'btNext'", Button.class);
    view2131298025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etMerchantstatus and etMerchanremarks are bound as TextView, not EditText, so the fragment's
    // fields for them must be TextView or a supertype.
    target.etMerchantstatus = Utils.findRequiredViewAsType(source, R.id.etMerchantstatus, "field 'etMerchantstatus'", TextView.class);
    target.etMerchanremarks = Utils.findRequiredViewAsType(source, R.id.etMerchanremarks, "field 'etMerchanremarks'", TextView.class);
    target.status_ll = Utils.findRequiredViewAsType(source, R.id.status_ll, "field 'status_ll'", LinearLayout.class);
    target.etMerchantDetailAddress = Utils.findRequiredViewAsType(source, R.id.etMerchantDetailAddress, "field 'etMerchantDetailAddress'", EditText.class);
    target.etMerchantContactPhone = Utils.findRequiredViewAsType(source, R.id.etMerchantContactPhone, "field 'etMerchantContactPhone'", EditText.class);
    target.etConsumptionType = Utils.findRequiredViewAsType(source, R.id.etConsumptionType, "field 'etConsumptionType'", EditText.class);
    // The photo grid is a BGASortableNinePhotoLayout from the photo picker library and is only
    // stored here.
    target.snpl_moment_add_photos = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'snpl_moment_add_photos'", BGASortableNinePhotoLayout.class);
    // From here on the rows are click-only: their views are never assigned to the fragment, so
    // these references are the sole handle used to detach them.
    view = Utils.findRequiredView(source, R.id.rlMerchantAddress, "method 'onViewClicked'");
    view2131298321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSelectMerchantType, "method 'onViewClicked'");
    view2131298320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSelectConsumptionType, "method 'onViewClicked'");
    view2131298323 = view;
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
    // A repeated unbind() fails here, because the last step below sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling all 23 fields releases the fragment's hold on the view tree, and fragment code that
    // reads them after unbind() gets null.
    target.ivMerchantLogo = null;
    target.ivStoreFacade = null;
    target.ivIdCardFace = null;
    target.ivIdCardOpposite = null;
    target.etMerchantName = null;
    target.etMerchantLicense = null;
    target.tvEndTime = null;
    target.tvAddress = null;
    target.etShopDes = null;
    target.tvMerchantType = null;
    target.tvShopAddress = null;
    target.tvMarkAddressOnMap = null;
    target.tvOnShopTime = null;
    target.llSetting = null;
    target.etContacts = null;
    target.btNext = null;
    target.etMerchantstatus = null;
    target.etMerchanremarks = null;
    target.status_ll = null;
    target.etMerchantDetailAddress = null;
    target.etMerchantContactPhone = null;
    target.etConsumptionType = null;
    target.snpl_moment_add_photos = null;

    // Listeners are detached in the order they were set. Each holds the constructor's target, so
    // skipping one would let a click still reach the fragment after unbinding.
    view2131298127.setOnClickListener(null);
    view2131298127 = null;
    view2131298128.setOnClickListener(null);
    view2131298128 = null;
    view2131298130.setOnClickListener(null);
    view2131298130 = null;
    view2131298131.setOnClickListener(null);
    view2131298131 = null;
    view2131298119.setOnClickListener(null);
    view2131298119 = null;
    view2131298118.setOnClickListener(null);
    view2131298118 = null;
    view2131298025.setOnClickListener(null);
    view2131298025 = null;
    view2131298321.setOnClickListener(null);
    view2131298321 = null;
    view2131298320.setOnClickListener(null);
    view2131298320 = null;
    view2131298323.setOnClickListener(null);
    view2131298323 = null;

    // Clearing target last marks the binding as spent, which is what makes the check above throw
    // on a second call.
    this.target = null;
  }
}
