package com.solsavo.com.fragment.mall;

import java.util.List;

/**
 * One page of the mall's goods list.
 */
public class MerchantData {

    private List<MerchantDataBean> list;

    public List<MerchantDataBean> getList() {
        return list;
    }

    /**
     * A goods item of the list: its id (which opens the goods page), title, price and picture
     * URL. money is text, as on the goods page.
     */
    public static class MerchantDataBean {

        private String id;
        private String title;
        private String money;
        private String imageUrl;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
