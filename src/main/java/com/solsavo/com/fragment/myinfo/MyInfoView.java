/*
 * Callback contract the presenter uses to deliver its three server results. The loading and error
 * calls come from BaseView.
 */
package com.solsavo.com.fragment.myinfo;

import com.solsavo.com.activity.my.largemerchants.rolelist.RoleListBean;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseView;
import com.solsavo.com.model.ApplyMerchantBean;

public interface MyInfoView extends BaseView {
    /**
     * Receives the whole BaseModel wrapper, unlike the other two callbacks, which receive only the
     * unwrapped data.
     */
    void onMyInfo(BaseModel<MyInfoBean> myInfoBeanBaseModel);

    void setApplyMerchantData(ApplyMerchantBean applyMerchantBean);

    //用来判断是否显示商户管理入口
    void getMerchantsDataShowOrHide(RoleListBean roleListBean);


}
