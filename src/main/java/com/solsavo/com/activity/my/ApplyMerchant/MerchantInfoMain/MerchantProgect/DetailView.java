/*
 * Callbacks DetailPresenter uses to hand back a loaded record and to report a saved create or
 * update.
 */
package com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.MerchantProgect;

import com.solsavo.com.base.BaseView;

public interface DetailView extends BaseView {
    void getDetailInfo(DetailBean detail);
    void setDetailInfo();
    void updateDetailInfo();
}
