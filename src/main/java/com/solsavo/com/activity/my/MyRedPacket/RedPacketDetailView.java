/*
 * Callbacks the presenter calls when a request finishes. Some receive the full BaseModel wrapper,
 * others only its unwrapped data, and errors arrive through BaseView's showError.
 */
package com.solsavo.com.activity.my.MyRedPacket;

import com.solsavo.com.activity.my.PersonalHomePage.PersonPagerResult;
import com.solsavo.com.activity.my.PersonalHomePage.SocialDynamicDetailResult;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseView;
import com.solsavo.com.model.H5Bean;
import com.solsavo.com.model.RedPacketDetailBean;

interface RedPacketDetailView extends BaseView {
    void getRedPacketDetail(BaseModel<RedPacketDetailBean> redPacketDetailBean);
    void couponRedPackageDetails(CouponRedPacketDetailListBean couponRedPacketDetailListBean);

    void getInfoUrl(BaseModel<H5Bean> info);
    void onGetPersonPageInfo(PersonPagerResult result);

    void onSocialSynamicDetail(SocialDynamicDetailResult result);

    void onGetMessageQueue(BaseModel result);
}
