/*
 * Callbacks the presenter drives: withdraw delivers the bill record, and JumpToRedPacketDetail
 * delivers a red packet entry.
 */
package com.solsavo.com.activity.my.PayMoney.PayDetail;

import com.solsavo.com.base.BaseView;
import com.solsavo.com.fragment.openedredpacketfragment.OpRedPackteBean;

public interface PayDetailView extends BaseView {
    void withdraw(PayDetail payInfoData);

    void JumpToRedPacketDetail(OpRedPackteBean.ListBean detail);
}
