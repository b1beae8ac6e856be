/*
 * Connects the four @BindView fields of PersonSocialUserListActivity to views in the inflated
 * layout, and releases them again. ButterKnife.bind in the activity's onCreate creates it. The
 * constructor sets every field, and unbind clears them exactly once.
 */
package com.solsavo.com.activity.my.PersonalHomePage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solsavo.com.R;

public class PersonSocialUserListActivity_ViewBinding<T extends PersonSocialUserListActivity> implements Unbinder {
  /**
   * The activity whose fields are set. unbind sets it to null, which also marks the binding as
   * released.
   */
  protected T target;

  @UiThread
  public PersonSocialUserListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is absent or the view is not of the
    // given class, so a mismatched layout fails at bind time.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_User_list, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_user_list_social, "field 'mRecyclerView'", RecyclerView.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_user_list__back, "field 'mBackIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_user_list_title_text, "field 'mTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, code that reads these fields sees null.
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.mBackIv = null;
    target.mTitleTv = null;

    this.target = null;
  }
}
