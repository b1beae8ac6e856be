package com.solsavo.com.activity.my.set.PayPwdManager.RealNameAuthentication;

import com.solsavo.com.base.BaseView;

/**
 * Contract between the real-name screen and its presenter: the form getters and two response
 * callbacks.
 */
public interface RealNameView extends BaseView {
    void getRzResult();

    void getSmsWaitting();

    String getName();

    String getIdCard();

    String getPhone();

    String getBankCard();

    String smsCode();
}
