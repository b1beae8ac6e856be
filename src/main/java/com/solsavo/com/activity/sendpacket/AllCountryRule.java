package com.solsavo.com.activity.sendpacket;

import java.util.List;

/**
 * Rules of the nationwide unlock, one numbered line per entry.
 */
public class AllCountryRule {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One rule: the number shown before it and its text.
     */
    public static class ListBean {

        private String index;
        private String info;

        public String getIndex() {
            return index;
        }

        public String getInfo() {
            return info;
        }
    }
}
