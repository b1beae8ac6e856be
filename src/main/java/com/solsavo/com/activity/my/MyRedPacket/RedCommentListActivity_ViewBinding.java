/*
 * ButterKnife binding for the reply screen: the constructor finds each required view in source by
 * id and assigns it to the activity's field. A missing view or one of the wrong type makes the
 * lookup throw, with the field name in the message. unbind sets every bound field to null and then
 * clears target, so a second call fails.
 */
package com.solsavo.com.activity.my.MyRedPacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solsavo.com.R;

public class RedCommentListActivity_ViewBinding<T extends RedCommentListActivity> implements Unbinder {
  /**
   * The bound activity; null once unbind has run, which marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public RedCommentListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_comment, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_user_list_back, "field 'mBackIv'", ImageView.class);
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.ivHeadImage, "field 'ivHeadImage'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_comment_user_name, "field 'tvNickName'", TextView.class);
    target.mCommentSizeTv = Utils.findRequiredViewAsType(source, R.id.tv_comment_size, "field 'mCommentSizeTv'", TextView.class);
    target.tv_comment_content = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tv_comment_content'", TextView.class);
    target.tv_comment_time = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tv_comment_time'", TextView.class);
    target.mSocialCommentRv = Utils.findRequiredViewAsType(source, R.id.rv_social_dynamic_comment_child, "field 'mSocialCommentRv'", RecyclerView.class);
    target.tv_zan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tv_zan'", CheckBox.class);
    target.tv_comment_btn = Utils.findRequiredViewAsType(source, R.id.tv_comment_btn, "field 'tv_comment_btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSmartRefreshLayout = null;
    target.mBackIv = null;
    target.ivHeadImage = null;
    target.tvNickName = null;
    target.mCommentSizeTv = null;
    target.tv_comment_content = null;
    target.tv_comment_time = null;
    target.mSocialCommentRv = null;
    target.tv_zan = null;
    target.tv_comment_btn = null;

    // Cleared last so that any later unbind call trips the guard above.
    this.target = null;
  }
}
