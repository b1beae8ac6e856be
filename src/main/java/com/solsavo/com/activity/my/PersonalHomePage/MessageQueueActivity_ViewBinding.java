/*
 * Binds nine views of an inflated layout into the fields of a MessageQueueActivity, and clears
 * them again. The constructor looks each view up by resource id inside the source view and casts
 * it to the field's type. A missing or wrongly typed view therefore fails while the binding is
 * built. The unbind method nulls the same fields and then the binding's own target reference, so
 * each binding can be unbound only once.
 */
package com.solsavo.com.activity.my.PersonalHomePage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsavo.com.R;

public class MessageQueueActivity_ViewBinding<T extends MessageQueueActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MessageQueueActivity_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has a different
    // class. The quoted field name only goes into that error message.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_user_list_back, "field 'mBackIv'", ImageView.class);
    target.rl_comment_message = Utils.findRequiredViewAsType(source, R.id.rl_comment_message, "field 'rl_comment_message'", RelativeLayout.class);
    target.rl_fans_message = Utils.findRequiredViewAsType(source, R.id.rl_fans_message, "field 'rl_fans_message'", RelativeLayout.class);
    target.rl_zan_message = Utils.findRequiredViewAsType(source, R.id.rl_zan_message, "field 'rl_zan_message'", RelativeLayout.class);
    target.rl_system_message = Utils.findRequiredViewAsType(source, R.id.rl_system_message, "field 'rl_system_message'", RelativeLayout.class);
    target.iv_message_comment_number = Utils.findRequiredViewAsType(source, R.id.iv_message_comment_number, "field 'iv_message_comment_number'", TextView.class);
    target.iv_message_fans_number = Utils.findRequiredViewAsType(source, R.id.iv_message_fans_number, "field 'iv_message_fans_number'", TextView.class);
    target.iv_message_zan_number = Utils.findRequiredViewAsType(source, R.id.iv_message_zan_number, "field 'iv_message_zan_number'", TextView.class);
    target.iv_message_system_number = Utils.findRequiredViewAsType(source, R.id.iv_message_system_number, "field 'iv_message_system_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first, so the null check and the clearing below act on the
    // same reference.
    T target = this.target;
    // A second call finds target already null and throws here instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackIv = null;
    target.rl_comment_message = null;
    target.rl_fans_message = null;
    target.rl_zan_message = null;
    target.rl_system_message = null;
    target.iv_message_comment_number = null;
    target.iv_message_fans_number = null;
    target.iv_message_zan_number = null;
    target.iv_message_system_number = null;

    // Nulling the target last marks this binding as spent and drops its reference to the activity.
    this.target = null;
  }
}
