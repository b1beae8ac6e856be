/*
 * Screen contract for the merchant info tab: it receives the product list, merchant types,
 * merchant application data and a button-state change.
 */
package com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.MerchantInfo;

import com.solsavo.com.base.BaseView;
import com.solsavo.com.model.ApplyMerchantBean;
import com.solsavo.com.model.MerchantTypeBean;

public interface InfoView extends BaseView {
    void getList(ListDetailBean bean);
    void getMerchantType(boolean isShowLine,MerchantTypeBean bean);
    void changeButton();
    void setApplyMerchantData(ApplyMerchantBean bean);
}
