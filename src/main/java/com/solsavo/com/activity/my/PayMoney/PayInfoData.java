package com.solsavo.com.activity.my.PayMoney;

/**
 * Reply data that opens a scan-to-pay session: the order number made for it, the payer's pay-
 * password settings ("1" set / on) and the payee, a person (userInfo) or a shop (shopInfo).
 */
public class PayInfoData {

    private String orderNo;
    private String isPassword;
    private String isMianMi;
    private String numOfCoupon;
    private UserInfoBean userInfo;
    private ShopInfoBean shopInfo;

    public String getOrderNo() {
        return orderNo;
    }

    public String getIsPassword() {
        return isPassword;
    }

    public String getIsMianMi() {
        return isMianMi;
    }

    public String getNumOfCoupon() {
        return numOfCoupon;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public ShopInfoBean getShopInfo() {
        return shopInfo;
    }

    /**
     * Payee when a personal code was scanned.
     */
    public static class UserInfoBean {

        private String id;
        private String headImage;

        public String getId() {
            return id;
        }

        public String getHeadImage() {
            return headImage;
        }
    }

    /**
     * Payee when a merchant code was scanned.
     */
    public static class ShopInfoBean {

        private String id;
        private String name;
        private String logo;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }
    }
}
