package com.solsavo.com.fragment.mall;

import java.util.List;

/**
 * Parameter table of a goods item: one entry per parameter.
 */
public class MerchantInfoBean {

    private List<InfoListBean> list;

    public List<InfoListBean> getList() {
        return list;
    }

    /**
     * A parameter's name and its value for this goods item.
     */
    public static class InfoListBean {

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
