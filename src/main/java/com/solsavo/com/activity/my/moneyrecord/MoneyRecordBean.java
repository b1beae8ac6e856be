package com.solsavo.com.activity.my.moneyrecord;

import java.util.List;

/**
 * Reply data of the wallet records: the balance, the page delivered and its records.
 */
public class MoneyRecordBean {

    private String sumMoney;
    private PageBean page;
    private List<ItemBean> list;

    public String getSumMoney() {
        return sumMoney;
    }

    public PageBean getPage() {
        return page;
    }

    public List<ItemBean> getList() {
        return list;
    }

    /**
     * Paging state; currentPage is the page number as text.
     */
    public static class PageBean {

        private String currentPage;

        public String getCurrentPage() {
            return currentPage;
        }
    }

    /**
     * One wallet record. moneyType is a key of Money, redPocketType a key of RedType, createDate
     * epoch milliseconds as text. sendName, redPokcetLocation (the key as spelt), payer and payee
     * name the other side, depending on the type.
     */
    public static class ItemBean {

        private String id;
        private String moneyType;
        private String trxAmt;
        private String createDate;
        private String redPocketType;
        private String sendName;
        private String redPokcetLocation;
        private String payer;
        private String payee;

        public String getId() {
            return id;
        }

        public String getMoneyType() {
            return moneyType;
        }

        public String getTrxAmt() {
            return trxAmt;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getRedPocketType() {
            return redPocketType;
        }

        public String getSendName() {
            return sendName;
        }

        public String getRedPokcetLocation() {
            return redPokcetLocation;
        }

        public String getPayer() {
            return payer;
        }

        public String getPayee() {
            return payee;
        }
    }
}
