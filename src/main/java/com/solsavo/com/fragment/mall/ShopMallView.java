/*
 * Callbacks through which ShopMallPresenter hands back the mall list, a merchant's detail, rule
 * and info data, and the user's shipping addresses.
 */
package com.solsavo.com.fragment.mall;

import com.solsavo.com.activity.my.MyAddress.MyShippingAddressListBean;
import com.solsavo.com.base.BaseView;

import java.util.List;

public interface ShopMallView extends BaseView {

    void onGetShopMallListData(List<MerchantData.MerchantDataBean> data);

    void onGetMerchantDetail(MerchantDetailBean detailBean);


    void onGetMerchantRule(MerchantRuleBean detailBean);

    void onGetMerchantInfo(List<MerchantInfoBean.InfoListBean> detailBean);

    void getShippingList(MyShippingAddressListBean data);
}
