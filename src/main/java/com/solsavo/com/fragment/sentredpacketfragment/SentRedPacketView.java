/*
 * Callback the presenter uses to deliver the sent-red-packet response; error display comes from
 * BaseView.
 */
package com.solsavo.com.fragment.sentredpacketfragment;

import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseView;

public interface SentRedPacketView extends BaseView {
    void sentRedPacket(BaseModel<SendRedPackteBean> data);
}
