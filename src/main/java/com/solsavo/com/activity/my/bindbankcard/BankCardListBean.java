package com.solsavo.com.activity.my.bindbankcard;

import java.util.List;

/**
 * Reply data of the bound bank card list.
 */
public class BankCardListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One bound card; bankName is the bank's Chinese name, e.g. "建设银行".
     */
    public static class ListBean {

        private String id;
        private String bankName;
        private String bankcardNo;

        public String getId() {
            return id;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankcardNo() {
            return bankcardNo;
        }
    }
}
