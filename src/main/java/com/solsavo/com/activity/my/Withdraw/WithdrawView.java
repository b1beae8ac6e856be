/*
 * Callbacks the presenter uses to return results for a withdrawal submission, the Alipay signature
 * request and the Alipay user-info request.
 */
package com.solsavo.com.activity.my.Withdraw;

import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseView;
import com.solsavo.com.model.LoginZhifubaoInfoBean;
import com.solsavo.com.model.LoginZhifubaoSigoeBean;

public interface WithdrawView extends BaseView {
    public void withdraw(BaseModel o);
    public void onZhiFubaoSigo(BaseModel<LoginZhifubaoSigoeBean> response);
    public void onZhiFubaoInfo(BaseModel<LoginZhifubaoInfoBean> response);
}
