/*
 * Callbacks the presenter fires after checking or submitting a password.
 */
package com.solsavo.com.activity.my.set.PayPwdManager.PwdSet;

import com.solsavo.com.base.BaseView;

public interface PwdSetView extends BaseView {
  public void setNewPwd();
  void checkedOldPwd();
}
