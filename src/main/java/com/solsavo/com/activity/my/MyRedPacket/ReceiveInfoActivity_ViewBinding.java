/*
 * Binds ReceiveInfoActivity's header views, the sender avatar, the name, amount and count texts,
 * and the list view. Only the back image takes clicks; it is both a field and the view whose taps
 * reach onViewClicked. unbind clears the seven fields and that one listener, and throws if run a
 * second time.
 */
package com.solsavo.com.activity.my.MyRedPacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ButterKnife view binding for ReceiveInfoActivity, in the form butterknife-compiler 8.8.1 writes.
 */
public class ReceiveInfoActivity_ViewBinding<T extends ReceiveInfoActivity> implements Unbinder {
  protected T target;

  private View view2131298051;

  @UiThread
  public ReceiveInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is fetched first as a plain View so the same object can be cast into the back field
    // and also kept in view2131298051 for the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131298051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.headimg = Utils.findRequiredViewAsType(source, R.id.headimg, "field 'headimg'", CircleImageView.class);
    // sendname, money and nums read the ids tv_name, tv_money and tv_num. Because the field names
    // differ from the ids, a layout rename has to follow the ids.
    target.sendname = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'sendname'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'money'", TextView.class);
    target.nums = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'nums'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.title = null;
    target.headimg = null;
    target.sendname = null;
    target.money = null;
    target.nums = null;
    target.listView = null;

    // Detaching still works after the fields are nulled, because view2131298051 holds its own
    // reference to the back view.
    view2131298051.setOnClickListener(null);
    view2131298051 = null;

    this.target = null;
  }
}
