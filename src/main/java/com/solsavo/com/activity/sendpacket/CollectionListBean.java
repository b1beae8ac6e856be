package com.solsavo.com.activity.sendpacket;

import java.util.List;

/**
 * One page of a lottery packet's results: the user's own result in info and the participants in
 * list. state is "0" lost or "1" won; grade is the prize, "0" the special prize, then "1".."8".
 */
public class CollectionListBean {

    private InfoBean info;
    private List<ListBean> list;

    public InfoBean getInfo() {
        return info;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * The user's result: amount won, how many shares have been taken (current) and the packet
     * picture.
     */
    public static class InfoBean {

        private String state;
        private String grade;
        private String amount;
        private String current;
        private String imageUrl;

        public String getState() {
            return state;
        }

        public String getGrade() {
            return grade;
        }

        public String getAmount() {
            return amount;
        }

        public String getCurrent() {
            return current;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }

    /**
     * A participant: name, avatar, amount, result and time (epoch milliseconds as text).
     */
    public static class ListBean {

        private String name;
        private String imageUrl;
        private String amount;
        private String state;
        private String grade;
        private String time;

        public String getName() {
            return name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getAmount() {
            return amount;
        }

        public String getState() {
            return state;
        }

        public String getGrade() {
            return grade;
        }

        public String getTime() {
            return time;
        }
    }
}
