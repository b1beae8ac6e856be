/*
 * Holds the ApplyMerchantBean for the merchant info screen and passes it to the view. setDataBean
 * stores the bean and showView hands it to setViewInfo, so the bean should be set before showView
 * is called.
 */
package com.solsavo.com.activity.my.ApplyMerchant.ApplyMerchantInfo;

import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.model.ApplyMerchantBean;

/**
 * description：商家信息Presenter
 */
class MerchantInfoPresenter extends BasePresenter<MerchantInfoView> {

    private ApplyMerchantBean bean;

    public void setDataBean(ApplyMerchantBean bean) {
        this.bean = bean;

    }

    public ApplyMerchantBean getBean() {
        return bean;
    }

    public MerchantInfoPresenter(MerchantInfoView baseView) {
        super(baseView);
    }

    //填充页面信息
    public void showView(){
        baseView.setViewInfo(bean);
    }

}
