/*
 * Callbacks that ZfbPayManager invokes with the results of its server requests and of the SDK
 * payment, the last with a status label.
 */
package com.solsavo.com.pay.zfb;

import com.solsavo.com.base.BaseModel;

public interface ZfbPayListener {

    void getPayResultZFB(BaseModel<PayCodeBean> barcordEntity);

    void getPayCheckResultZFB(ZfbResultSearchBean resultBean);

    void getCreateResultZFB(ZfbCreateBean bean);

    void  getPayResultByZFB(ZfbResultBean bean, String resultStatus);
}
