/*
 * Wires PublishSocialActivity's annotated fields to its layout. The constructor finds each
 * required view in source, casts it into the activity's field, and gives the back icon and the
 * publish button debouncing listeners that both call onButtonClick. unbind reverses this by
 * nulling the fields and detaching the listeners. After that, target is null, so a second unbind
 * throws.
 */
package com.solsavo.com.activity.my.PersonalHomePage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.solsavo.com.R;

public class PublishSocialActivity_ViewBinding<T extends PublishSocialActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View backIvView;

  private View publishBtnView;

  @UiThread
  public PublishSocialActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, findRequiredView throws, and the message names the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBackIv' and method 'onButtonClick'");
    target.mBackIv = Utils.castView(view, R.id.iv_back, "field 'mBackIv'", ImageView.class);
    backIvView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap triggers
    // onButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    target.mSocialContentEt = Utils.findRequiredViewAsType(source, R.id.et_social_content, "field 'mSocialContentEt'", EditText.class);
    target.mGridNineLayout = Utils.findRequiredViewAsType(source, R.id.snpl_social_add_photos, "field 'mGridNineLayout'", BGASortableNinePhotoLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_social_sure_publish, "field 'mPublishBtn' and method 'onButtonClick'");
    target.mPublishBtn = Utils.castView(view, R.id.btn_social_sure_publish, "field 'mPublishBtn'", Button.class);
    publishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and the fields and listeners were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackIv = null;
    target.mSocialContentEt = null;
    target.mGridNineLayout = null;
    target.mPublishBtn = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    publishBtnView.setOnClickListener(null);
    publishBtnView = null;

    this.target = null;
  }
}
