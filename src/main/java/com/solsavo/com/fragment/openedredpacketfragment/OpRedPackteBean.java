package com.solsavo.com.fragment.openedredpacketfragment;

import java.util.List;

/**
 * Packets the user received, with the total in sumMoney (coins).
 */
public class OpRedPackteBean {

    private String sumMoney;
    private List<ListBean> list;

    public String getSumMoney() {
        return sumMoney;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One receipt: the packet id (tsrId), the amount received, the packet kind ("1" normal,
     * "2" timed, "3" lottery) and the packet itself.
     */
    public static class ListBean {

        private String tsrId;
        private String rpMoney;
        private String type;
        private TjhbSendRedBaoBean tjhbSendRedBaoBean;

        public String getTsrId() {
            return tsrId;
        }

        public String getRpMoney() {
            return rpMoney;
        }

        public String getType() {
            return type;
        }

        public TjhbSendRedBaoBean getTjhbSendRedBaoBean() {
            return tjhbSendRedBaoBean;
        }
    }
}
