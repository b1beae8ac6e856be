/*
 * The callbacks the open-promoter presenter uses: purchase success, insufficient funds with the
 * amount and order number, and the plan shown for purchase.
 */
package com.solsavo.com.activity.my.OpenSpreadMerchant;

import com.solsavo.com.activity.my.openVip.VipTemplateBean;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseView;

public interface OpenSpreadMerchantView extends BaseView {

    void openSpreadMerchant(BaseModel o);
    void openSpreadMerchantError(int money, String orID);
    void getPromoterMember(BaseModel<VipTemplateBean> o);
}
