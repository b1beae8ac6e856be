/*
 * Callbacks that BankManager uses to report bank-card results back to its caller.
 */
package com.solsavo.com.pay.blankcard;

import com.solsavo.com.activity.my.bindbankcard.BankCardListBean;
import com.solsavo.com.base.BaseModel;

public interface BankCardListener {
    void getList(BaseModel<BankCardListBean> data);
    void bindResult(String msg);
}
