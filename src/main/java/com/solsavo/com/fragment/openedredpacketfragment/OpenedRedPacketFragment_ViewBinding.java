package com.solsavo.com.fragment.openedredpacketfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nbl.nblswiperefreshview.SwipeRefreshView;
import com.solsavo.com.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ButterKnife view binding for OpenedRedPacketFragment, in the form butterknife-compiler 8.8.1 writes.
 */
public class OpenedRedPacketFragment_ViewBinding<T extends OpenedRedPacketFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OpenedRedPacketFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tvAllMoney, "field 'tvAllMoney'", TextView.class);
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.ivHeadImage, "field 'ivHeadImage'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.listView = null;
    target.tvAllMoney = null;
    target.ivHeadImage = null;
    target.tvUserName = null;

    this.target = null;
  }
}
