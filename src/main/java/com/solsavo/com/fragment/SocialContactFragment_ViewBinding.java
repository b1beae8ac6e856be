/*
 * Connects a SocialContactFragment to the views in its inflated layout. The constructor looks up
 * the tab layout, the pager and two message icons by id and stores them in the target's fields. It
 * also routes clicks on the back view to target.onViewClicked through a debouncing listener.
 * unbind reverses all of this, and it can run only once.
 */
package com.solsavo.com.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;

public class SocialContactFragment_ViewBinding<T extends SocialContactFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from this view.
   */
  private View llBackView;

  @UiThread
  public SocialContactFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.social_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mSocialVP = Utils.findRequiredViewAsType(source, R.id.vpSocial, "field 'mSocialVP'", ViewPager.class);
    target.mMessageIv = Utils.findRequiredViewAsType(source, R.id.iv_social_dynamic_message, "field 'mMessageIv'", ImageView.class);
    target.mMessageIvDian = Utils.findRequiredViewAsType(source, R.id.iv_social_dynamic_message_dian, "field 'mMessageIvDian'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    llBackView = view;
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
    // A second unbind fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.mSocialVP = null;
    target.mMessageIv = null;
    target.mMessageIvDian = null;

    llBackView.setOnClickListener(null);
    llBackView = null;

    this.target = null;
  }
}
