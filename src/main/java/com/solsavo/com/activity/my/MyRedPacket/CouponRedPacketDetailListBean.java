package com.solsavo.com.activity.my.MyRedPacket;

import java.util.List;

/**
 * Reply data of a coupon red packet's detail: its coupons and the sending merchant.
 */
public class CouponRedPacketDetailListBean {

    private List<CouponsListBean> couponsList;
    private RedPocketInfoBean redPocketInfo;

    public List<CouponsListBean> getCouponsList() {
        return couponsList;
    }

    public RedPocketInfoBean getRedPocketInfo() {
        return redPocketInfo;
    }

    /**
     * One coupon of the packet. discount and threshold carry two decimals ("10.00"); startTime and
     * endTime are epoch milliseconds as text.
     */
    public static class CouponsListBean {

        private String discount;
        private String threshold;
        private String startTime;
        private String endTime;

        public String getDiscount() {
            return discount;
        }

        public String getThreshold() {
            return threshold;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }

    /**
     * The packet itself: imageUrls is a comma separated list of picture URLs.
     */
    public static class RedPocketInfoBean {

        private String imageUrls;
        private SenderInfoBean senderInfo;

        public String getImageUrls() {
            return imageUrls;
        }

        public SenderInfoBean getSenderInfo() {
            return senderInfo;
        }
    }

    /**
     * The merchant that sent the packet.
     */
    public static class SenderInfoBean {

        private String name;
        private String address;
        private String phoneNumber;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }
    }
}
