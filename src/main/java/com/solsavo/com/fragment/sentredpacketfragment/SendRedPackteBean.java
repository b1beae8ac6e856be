package com.solsavo.com.fragment.sentredpacketfragment;

import com.solsavo.com.fragment.openedredpacketfragment.TjhbSendRedBaoBean;

import java.util.List;

/**
 * Packets the user sent, with their total in sumMoney (coins).
 */
public class SendRedPackteBean {

    private String sumMoney;
    private List<TjhbSendRedBaoBean> list;

    public String getSumMoney() {
        return sumMoney;
    }

    public List<TjhbSendRedBaoBean> getList() {
        return list;
    }
}
