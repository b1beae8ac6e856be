package com.solsavo.com.activity.my.MyOrder;

import java.util.List;

/**
 * Reply data of the mall order list, one page of orders.
 */
public class MyOrderListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One order row. state is the order state code ("127" unpaid, "126" to ship, "125" shipped,
     * "124" received, "123" done, "122" closed, "121" refunding, "120" refunded); price, count and
     * freight are decimal text.
     */
    public static class ListBean {

        private String orderNo;
        private String name;
        private String icon;
        private String specifications;
        private String price;
        private String count;
        private String freight;
        private String state;
        private String consumerHotline;

        public String getOrderNo() {
            return orderNo;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getSpecifications() {
            return specifications;
        }

        public String getPrice() {
            return price;
        }

        public String getCount() {
            return count;
        }

        public String getFreight() {
            return freight;
        }

        public String getState() {
            return state;
        }

        public String getConsumerHotline() {
            return consumerHotline;
        }
    }
}
