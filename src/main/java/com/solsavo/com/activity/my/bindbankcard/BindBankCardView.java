/*
 * Declares the callbacks through which the bind presenter delivers the bind, bank lookup and code
 * request replies.
 */
package com.solsavo.com.activity.my.bindbankcard;

import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseView;

public interface BindBankCardView extends BaseView {
    void onBindBankCard(BaseModel o);

    void getBankName(BaseModel<BankNameBean> o);

    void getVerificationCode(BaseModel o);
}
