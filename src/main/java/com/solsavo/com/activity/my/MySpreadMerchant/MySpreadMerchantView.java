/*
 * The two callbacks the promotion presenter uses to fill the header and the data.
 */
package com.solsavo.com.activity.my.MySpreadMerchant;

import com.solsavo.com.base.BaseView;

public interface MySpreadMerchantView extends BaseView {
    void initHeadImgInfo(String name, String url);

    void refreshView(SpreadMerchantBean bean);

}
