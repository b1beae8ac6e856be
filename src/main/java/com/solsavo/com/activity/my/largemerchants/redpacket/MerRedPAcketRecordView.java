/*
 * Screen callbacks for red packet records: one takes a MerRedPacketRecordList, one takes nothing.
 */
package com.solsavo.com.activity.my.largemerchants.redpacket;

import com.solsavo.com.base.BaseView;

public interface MerRedPAcketRecordView extends BaseView {
    void updateDsRedPacket(MerRedPacketRecordList merRedPacketRecordList);

    void refreshData();
}
