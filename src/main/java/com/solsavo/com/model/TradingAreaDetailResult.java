package com.solsavo.com.model;

import java.util.List;

/**
 * Shop page of the trading area: the shop itself in detail and its goods and coupons in
 * productList. The screen dereferences detail, its gallery and productList without checks, so a
 * reply should carry all three.
 */
public class TradingAreaDetailResult {

    private DetailBean detail;
    private List<ProductListBean> productList;

    public DetailBean getDetail() {
        return detail;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    /**
     * The shop. consume is the average spend per person; gallery and lisence (the server's
     * spelling) are image URLs; the coordinates are decimal text handed to map apps as they are.
     */
    public static class DetailBean {

        private String name;
        private String businessHours;
        private String address;
        private String phone;
        private String consume;
        private String category;
        private String intro;
        private List<String> gallery;
        private List<String> lisence;
        private String latitude;
        private String longitude;

        public String getName() {
            return name;
        }

        public String getBusinessHours() {
            return businessHours;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        public String getConsume() {
            return consume;
        }

        public String getCategory() {
            return category;
        }

        public String getIntro() {
            return intro;
        }

        public List<String> getGallery() {
            return gallery;
        }

        public List<String> getLisence() {
            return lisence;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }

    /**
     * A goods item (type "0") or a coupon (any other type). link is the page opened on a tap.
     */
    public static class ProductListBean {

        private String type;
        private String name;
        private String logo;
        private String intro;
        private String price;
        private String link;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getIntro() {
            return intro;
        }

        public String getPrice() {
            return price;
        }

        public String getLink() {
            return link;
        }
    }
}
