package com.solsavo.com.activity.my.openVip;

import java.util.List;

/**
 * Reply data of the VIP and promoter price lists.
 */
public class VipTemplateBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One price entry: duration in months, price and discountedPrice as decimal text, discount
     * "0.00" when there is none.
     */
    public static class ListBean {

        private String duration;
        private String price;
        private String discountedPrice;
        private String discount;
        private String type;

        public String getDuration() {
            return duration;
        }

        public String getPrice() {
            return price;
        }

        public String getDiscountedPrice() {
            return discountedPrice;
        }

        public String getDiscount() {
            return discount;
        }

        public String getType() {
            return type;
        }
    }
}
