package com.solsavo.com.activity.my.CardVoucherCenter;

import java.io.Serializable;
import java.util.List;

/**
 * Reply data of the coupon list, one page of the user's coupons.
 */
public class CardBean {

    private List<CouponsDetailBean> list;

    public List<CouponsDetailBean> getList() {
        return list;
    }

    /**
     * One coupon. Serializable because the chooser hands it back in a Bundle. discount and
     * threshold carry two decimals ("20.00"), since the views cut the last three characters;
     * startTime and endTime are epoch milliseconds as text; state is "0" usable, "1" not
     * usable, "2" used, "3" expired.
     */
    public static class CouponsDetailBean implements Serializable {

        private String id;
        private String name;
        private String address;
        private String logo;
        private String discount;
        private String threshold;
        private String startTime;
        private String endTime;
        private String state;
        /**
         * Marks the coupon already chosen on the pay screen.
         */
        private boolean display;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getLogo() {
            return logo;
        }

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

        public String getState() {
            return state;
        }

        public boolean getDisplay() {
            return display;
        }

        public void setDisplay(boolean display) {
            this.display = display;
        }
    }
}
