/*
 * Callbacks a presenter uses to return results to a screen: beyond BaseView's loading hooks, it
 * carries the profile record, three social lists, a post's detail, a message result and an
 * image-upload index.
 */
package com.solsavo.com.activity.my.PersonalHomePage;

import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseView;

import java.util.List;

public interface PersonalHomePageView extends BaseView {

    void onGetPersonPageInfo(PersonPagerResult listResults);

    void onGetAttentionUserList(List<AttentionUserListResult.InfoListBean> listResults);

    void onGetAllSocialSynamic(List<AllSocialDynamucLList.DynamicContentListBean> listResults);

    void onSocialSynamicDetail(SocialDynamicDetailResult listResults);

    void onGetNearByUserList(List<NearByUserList.DynamicContentListBean> listResults);

    void onGetMessageQueue(BaseModel result);

    void uploadImg(int index);
}
