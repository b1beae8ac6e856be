package com.solsavo.com.activity.my.set.PayPwdManager.checkInfo;

import com.solsavo.com.base.BaseView;

/**
 * Contract for the check screen: three form getters and the two response callbacks.
 */
public interface CheckInfoView extends BaseView {
    void getRzResult();

    void getSmsWaitting();



    String getName();

    String getPhone();

    String smsCode();
}
