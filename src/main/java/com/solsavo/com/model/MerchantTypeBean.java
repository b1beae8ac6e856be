package com.solsavo.com.model;

import java.util.List;

/**
 * Merchant categories offered in the application form. Each entry pairs the numeric id that is
 * submitted with the title shown in the picker.
 */
public class MerchantTypeBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        /**
         * Numeric, unlike most ids in the app; it is sent back as text with the form.
         */
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
