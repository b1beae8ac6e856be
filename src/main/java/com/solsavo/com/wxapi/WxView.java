/*
 * Callbacks through which the presenter reports the WeChat login result.
 */
package com.solsavo.com.wxapi;

import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseView;

public interface WxView extends BaseView {
    void onWxLoginSuccess(BaseModel<Wxdata> data);
    void onWxLoginFail();
}
