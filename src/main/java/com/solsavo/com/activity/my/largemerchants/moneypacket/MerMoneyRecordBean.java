package com.solsavo.com.activity.my.largemerchants.moneypacket;

import java.util.List;

/**
 * Reply data of a merchant wallet's records, with the wallet balance.
 */
public class MerMoneyRecordBean {

    private String sumMoney;
    private List<ItemBean> streamlist;

    public String getSumMoney() {
        return sumMoney;
    }

    public List<ItemBean> getStreamlist() {
        return streamlist;
    }

    /**
     * One record; moneyType is a key of Money, shopName the store on the other side.
     */
    public static class ItemBean {

        private String moneyType;
        private String shopName;
        private String createDate;
        private String trxAmt;

        public String getMoneyType() {
            return moneyType;
        }

        public String getShopName() {
            return shopName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getTrxAmt() {
            return trxAmt;
        }
    }
}
