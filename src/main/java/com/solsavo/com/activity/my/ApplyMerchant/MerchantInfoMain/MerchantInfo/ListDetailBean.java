package com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.MerchantInfo;

import com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.MerchantProgect.DetailBean;
import java.util.List;

/**
 * Reply data of the product list: the merchant's goods and coupons, one DetailBean each.
 */
public class ListDetailBean {

    private List<DetailBean> list;

    public List<DetailBean> getList() {
        return list;
    }
}
