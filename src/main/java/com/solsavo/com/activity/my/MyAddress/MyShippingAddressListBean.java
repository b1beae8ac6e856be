package com.solsavo.com.activity.my.MyAddress;

import java.util.List;

/**
 * Reply data of the shipping address list.
 */
public class MyShippingAddressListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One shipping address. type is "0" for the default address and "1" otherwise.
     */
    public static class ListBean {

        private String id;
        private String name;
        private String phone;
        private String province;
        private String city;
        private String area;
        private String address;
        private String type;
        /**
         * Selection mark of the address picker ("-1" selected, "-2" not); the spelling is the key
         * callers use.
         */
        private String isSelete;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public String getType() {
            return type;
        }

        public String getIsSelete() {
            return isSelete;
        }

        public void setIsSelete(String isSelete) {
            this.isSelete = isSelete;
        }
    }
}
