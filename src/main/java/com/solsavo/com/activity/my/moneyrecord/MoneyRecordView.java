/*
 * Defines the callbacks the money record presenter uses to hand results back to the screen:
 * records, QR code data, merchant status, coin balance and payment settings.
 */
package com.solsavo.com.activity.my.moneyrecord;

import com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.CodeBean;
import com.solsavo.com.activity.my.set.PayPwdManager.Payment;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseView;
import com.solsavo.com.fragment.myinfo.MyInfoBean;
import com.solsavo.com.model.ApplyMerchantBean;

public interface MoneyRecordView extends BaseView {
    void onMoneyRecord(MoneyRecordBean bean);
    void getCodeInfo(CodeBean bean);

    void setApplyMerchantData(ApplyMerchantBean applyMerchantBean);

    void getMyMoney(BaseModel<MyInfoBean> bean);

    void getPayMentData(Payment payment);
}
