/*
 * Looks up fourteen views under a given root view and stores each in a field of the target
 * activity, then sets those fields back to null on unbind. The constructor has to run once the
 * layout is in the root. After that, unbind() reverses the binding exactly once. The only state
 * held between the two calls is the target reference.
 */
package com.solsavo.com.activity.my.PersonalHomePage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solsavo.com.R;

/**
 * Generic over T, so a subclass of the activity can reuse these bindings; target stays non-null
 * from construction until unbind().
 */
public class SocialDynamicDetailActivity_ViewBinding<T extends SocialDynamicDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SocialDynamicDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class. The quoted field text
    // only feeds the error raised when the id is missing or the view has another type, so a layout
    // lacking any of these ids fails here at bind time instead of later.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_left_back, "field 'mBackIv'", ImageView.class);
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.ivHeadImage, "field 'ivHeadImage'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.ivSex, "field 'ivSex'", ImageView.class);
    target.tvIndividualitySignature = Utils.findRequiredViewAsType(source, R.id.tvIndividualitySignature, "field 'tvIndividualitySignature'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.dynamicIv = Utils.findRequiredViewAsType(source, R.id.grid_nine_social, "field 'dynamicIv'", BGANinePhotoLayout.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    // Bound as a CheckBox, so this field carries a checked state besides its text.
    target.tv_zan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tv_zan'", CheckBox.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.tv_comment_btn = Utils.findRequiredViewAsType(source, R.id.tv_comment_btn, "field 'tv_comment_btn'", TextView.class);
    target.tv_comment_number = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tv_comment_number'", TextView.class);
    target.mSocialCommentRv = Utils.findRequiredViewAsType(source, R.id.rv_social_dynamic_comment, "field 'mSocialCommentRv'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Target is nulled at the end of this method, so a second unbind() call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackIv = null;
    target.ivHeadImage = null;
    target.tvNickName = null;
    target.ivSex = null;
    target.tvIndividualitySignature = null;
    target.tv_content = null;
    target.dynamicIv = null;
    target.tv_date = null;
    target.tv_zan = null;
    target.tv_comment = null;
    target.tv_comment_btn = null;
    target.tv_comment_number = null;
    target.mSocialCommentRv = null;
    target.mSmartRefreshLayout = null;

    this.target = null;
  }
}
