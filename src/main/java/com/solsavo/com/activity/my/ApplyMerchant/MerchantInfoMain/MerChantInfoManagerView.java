package com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain;

import com.solsavo.com.base.BaseView;
import com.solsavo.com.model.ApplyMerchantBean;

/**
 * description：商家管理View
 */
public  interface MerChantInfoManagerView extends BaseView {
    //获取到商户的二维码
    public void getCodeInfo(CodeBean codeBean);
    //返回的商家信息
    public  void setApplyMerchantData(ApplyMerchantBean bean);
}
