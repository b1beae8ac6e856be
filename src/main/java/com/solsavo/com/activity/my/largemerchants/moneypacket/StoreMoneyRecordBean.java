package com.solsavo.com.activity.my.largemerchants.moneypacket;

import java.util.List;

/**
 * Reply data of a store wallet's records, with the wallet balance.
 */
public class StoreMoneyRecordBean {

    private String sumMoney;
    private List<ItemBean> shopWalletList;

    public String getSumMoney() {
        return sumMoney;
    }

    public List<ItemBean> getShopWalletList() {
        return shopWalletList;
    }

    /**
     * One record; moneyType is a key of Money, roleName the merchant on the other side.
     */
    public static class ItemBean {

        private String moneyType;
        private String roleName;
        private String createDate;
        private String trxAmt;

        public String getMoneyType() {
            return moneyType;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getTrxAmt() {
            return trxAmt;
        }
    }
}
