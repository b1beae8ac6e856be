/*
 * Wires six widgets from a source view into an EditorActivity's fields and later releases them.
 * The constructor looks up each id and casts it to the declared widget type, and the quoted field
 * name is used in the error if the view is absent. unbind nulls the same six fields and drops the
 * target, so a second unbind throws.
 */
package com.solsavo.com.activity.my.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsavo.com.R;

public class EditorActivity_ViewBinding<T extends EditorActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null as its already-cleared marker.
   */
  protected T target;

  @UiThread
  public EditorActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tvTitleDesc, "field 'tvTitleDesc'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvIndividualitySignature = Utils.findRequiredViewAsType(source, R.id.tvIndividualitySignature, "field 'tvIndividualitySignature'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    target.llEditor = Utils.findRequiredViewAsType(source, R.id.llEditor, "field 'llEditor'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleDesc = null;
    target.tvNickName = null;
    target.tvIndividualitySignature = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.llEditor = null;

    // Clearing the reference last makes any later unbind call hit the guard above.
    this.target = null;
  }
}
