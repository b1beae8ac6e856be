/*
 * Callbacks the payment-management presenter calls on its screen after each request.
 */
package com.solsavo.com.activity.my.set.PayPwdManager;

import com.solsavo.com.base.BaseView;

public interface PayManagerView extends BaseView {
    void getMmPayStatus();
    void getPayMentData(Payment data);
}
