package com.solsavo.com.activity.my.ApplyMerchant.ApplyMerchantInfo;

import com.solsavo.com.base.BaseView;
import com.solsavo.com.model.ApplyMerchantBean;

/**
 * description：商家信息View
 */
interface MerchantInfoView extends BaseView{

    //设置页面信息
    void setViewInfo(ApplyMerchantBean bean);

}
