/*
 * Callbacks that MainPresenter invokes on the main screen as replies arrive; three take the whole
 * BaseModel reply and the rest take plain values.
 */
package com.solsavo.com.activity.main;

import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseView;
import com.solsavo.com.fragment.myinfo.MyInfoBean;
import com.solsavo.com.model.ApplyMerchantBean;
import com.solsavo.com.model.PushMessageBean;

public interface MainView extends BaseView {

    /**
     * Receives either a merchant id, after errcode 0, or the literal "505" from getPayInfo.
     */
    void withdraw(String id);

    void withCoupons(String id, String NubmerOfCoupon);

    void onMyInfo(BaseModel<MyInfoBean> beanBaseModel);

    void pushInformation(BaseModel<PushMessageBean> beanBaseModel);

    void getProvincialAndUrbanAreas(BaseModel<ProvincialAndUrbanAreasBean> beanBaseModel);

    void setApplyMerchantData(ApplyMerchantBean data);

}
