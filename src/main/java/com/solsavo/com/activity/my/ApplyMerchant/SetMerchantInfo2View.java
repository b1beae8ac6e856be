/*
 * Callbacks the merchant-info presenter uses to deliver the submission result and read earlier
 * application data.
 */
package com.solsavo.com.activity.my.ApplyMerchant;

import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseView;
import com.solsavo.com.model.ApplyMerchantBean;

interface SetMerchantInfo2View extends BaseView {
    void businessmenStationed(BaseModel baseModel);

    /**
     * 商家入驻获取旧数据
     */
    ApplyMerchantBean getApplyOldBean();
}
