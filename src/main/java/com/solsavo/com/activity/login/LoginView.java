/*
 * Declares the callbacks LoginPresenter calls after each Alipay request: the signed auth string,
 * the user details for an auth code, and the login result. Each receives the server's BaseModel
 * unchanged.
 */
package com.solsavo.com.activity.login;

import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseView;
import com.solsavo.com.model.LoginZhifuBaoLoginBean;
import com.solsavo.com.model.LoginZhifubaoInfoBean;
import com.solsavo.com.model.LoginZhifubaoSigoeBean;

public interface LoginView extends BaseView {
    /**
     * 支付宝授权
     * @param model
     */
    void onZhiFubaoSigo(BaseModel<LoginZhifubaoSigoeBean> model);

    /***
     * 支付宝详情信息
     * @param model
     */
    void onZhiFubaoInfo(BaseModel<LoginZhifubaoInfoBean> model);

    /***
     * 支付宝登录接口
     * @param model
     */
    void onZhiFubaoLogin(BaseModel<LoginZhifuBaoLoginBean> model);

}
