/*
 * Holds a single red packet list entry under detail, with the same field shape as
 * PayRedPacketDetail.
 */
package com.solsavo.com.activity.my.PayMoney.PayDetail;

import com.solsavo.com.fragment.openedredpacketfragment.OpRedPackteBean;

public class RedPacketDetailBean {

    private OpRedPackteBean.ListBean detail;

    public OpRedPackteBean.ListBean getDetail() {
        return detail;
    }

    public void setDetail(OpRedPackteBean.ListBean detail) {
        this.detail = detail;
    }

}
