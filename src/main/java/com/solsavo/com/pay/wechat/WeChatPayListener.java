/*
 * Callbacks for WeChat order creation and order-status check results.
 */
package com.solsavo.com.pay.wechat;

import com.solsavo.com.base.BaseModel;

public interface WeChatPayListener {
    void getPayResultWx(BaseModel<WeChatPayBean> msg);
    void getPayCheckResultWx(String msg);
}
