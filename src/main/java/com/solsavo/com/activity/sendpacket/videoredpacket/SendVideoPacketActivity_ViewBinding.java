/*
 * Binds SendVideoPacketActivity's picture grid, share text, counter and video view, and sends five
 * clickable views, among them medial_ll, to its one onViewClicked(View). The superclass binding
 * runs first, storing target and the shared form fields. Each later lookup throws when the id is
 * missing or belongs to another type of view. unbind clears the shared fields through super, then
 * this class's fields and listeners; a second call throws inside super.
 */
package com.solsavo.com.activity.sendpacket.videoredpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import com.solsavo.com.R;
import com.solsavo.com.activity.sendpacket.base.SendRedPacketActivity_ViewBinding;

/**
 * ButterKnife view binding for SendVideoPacketActivity, in the form butterknife-compiler 8.8.1 writes.
 */
public class SendVideoPacketActivity_ViewBinding<T extends SendVideoPacketActivity> extends SendRedPacketActivity_ViewBinding<T> {
  private View view2131297996;

  private View view2131296935;

  private View view2131298287;

  private View view2131298296;

  private View view2131297962;

  @UiThread
  public SendVideoPacketActivity_ViewBinding(final T target, View source) {
    // Must run before the lookups below so that target is stored for unbind.
    super(target, source);

    View view;
    target.snpl_moment_add_photos = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'snpl_moment_add_photos'", BGASortableNinePhotoLayout.class);
    target.etShareContent = Utils.findRequiredViewAsType(source, R.id.etShareContent, "field 'etShareContent'", EditText.class);
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TextView.class);
    target.vido_img = Utils.findRequiredViewAsType(source, R.id.vido_img, "field 'vido_img'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.btPay, "method 'onViewClicked'");
    view2131297996 = view;
    // Debounced, so a click arriving before the previous one has been handled on the main thread
    // never reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    view2131296935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSendRange, "method 'onViewClicked'");
    view2131298287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // medial_ll has no field on the activity; it is found only to receive clicks.
    view = Utils.findRequiredView(source, R.id.medial_ll, "method 'onViewClicked'");
    view2131298296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox, "method 'onViewClicked'");
    view2131297962 = view;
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
    // Read before super.unbind, which sets this.target to null.
    T target = this.target;
    super.unbind();

    target.snpl_moment_add_photos = null;
    target.etShareContent = null;
    target.textNumber = null;
    target.vido_img = null;

    // Each listener holds target, so it is removed before the reference to the view is dropped.
    view2131297996.setOnClickListener(null);
    view2131297996 = null;
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
    view2131298287.setOnClickListener(null);
    view2131298287 = null;
    view2131298296.setOnClickListener(null);
    view2131298296 = null;
    view2131297962.setOnClickListener(null);
    view2131297962 = null;
  }
}
