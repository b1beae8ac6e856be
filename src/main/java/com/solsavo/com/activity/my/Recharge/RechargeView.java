/*
 * Callbacks a recharge screen implements so its presenter can report a recharge, a VIP or promoter
 * opening, and the user's balance.
 */
package com.solsavo.com.activity.my.Recharge;

import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseView;
import com.solsavo.com.fragment.myinfo.MyInfoBean;

public interface RechargeView extends BaseView{
    void Recharge();
    void openVip(BaseModel data);
    void openPromoter(BaseModel data);
    void getMyMoney(BaseModel<MyInfoBean> data);
}
