/*
 * Wraps the detail entry of a red packet lookup; the presenter unwraps it and passes the inner
 * entry to the view.
 */
package com.solsavo.com.activity.my.PayMoney.PayDetail;

import com.solsavo.com.fragment.openedredpacketfragment.OpRedPackteBean;

public class PayRedPacketDetail {

    /**
     * detail : {}
     */

    private OpRedPackteBean.ListBean detail;

    public OpRedPackteBean.ListBean getDetail() {
        return detail;
    }

    public void setDetail(OpRedPackteBean.ListBean detail) {
        this.detail = detail;
    }
}
