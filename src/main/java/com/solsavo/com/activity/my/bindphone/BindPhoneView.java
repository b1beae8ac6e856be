/*
 * Callbacks the bind-phone screen implements to receive replies for code requests, phone binding
 * and phone login.
 */
package com.solsavo.com.activity.my.bindphone;

import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseView;

public interface BindPhoneView extends BaseView {

    void onYanZhenMa(BaseModel basemodel);

    void onBindPhone(BaseModel<BindPhoneBean> model);

    void onPhoneLogin(BaseModel<BindPhoneBean> model);
}
