/*
 * Callback the detail presenter uses to deliver fetched details.
 */
package com.solsavo.com.activity.my.largemerchants.redpacket.detail;

import com.solsavo.com.base.BaseView;

public interface MerRedPAcketDetailView extends BaseView {


    void updateDsRedPacket(MerDetailListBean detailList);


}
