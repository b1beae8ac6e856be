/*
 * Callbacks through which Cash reports records, withdrawals and errors to its caller.
 */
package com.solsavo.com.pay.cash;

import com.solsavo.com.activity.my.Withdraw.WithDrawList;
import com.solsavo.com.activity.my.moneyrecord.MoneyRecordBean;
import com.solsavo.com.base.BaseModel;

public interface CashListener {
    void getList(BaseModel<MoneyRecordBean> data);
    void error(String msg);
    void getWithDrawList(BaseModel<WithDrawList> data);
    void upToCash(BaseModel data);
    /**
     * Called instead of upToCash when a withdrawal reply's errcode is 10087.
     */
    void onGetZhifuBao();
}
