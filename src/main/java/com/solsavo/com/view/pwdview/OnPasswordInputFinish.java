package com.solsavo.com.view.pwdview;

/**
 * Told of what happens on a PasswordView or PasswordDialog.
 */
public interface OnPasswordInputFinish {

    /**
     * All six digits have been entered.
     */
    void inputFinish(String pwd);

    /**
     * The user left the entry (取消 on the number pad, or the close mark of the dialog).
     */
    void outfo();

    /**
     * The user tapped 忘记密码.
     */
    void forgetPwd();
}
