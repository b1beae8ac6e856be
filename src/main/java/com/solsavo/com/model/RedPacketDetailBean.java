/*
 * Serializable model of one red packet's receipt details: total packet count, click count, and a
 * list of receiver entries. Every value is a string, with no parsing or checks. ListBean is
 * Serializable as well, which Java serialization of the outer object needs for the list's
 * elements.
 */
package com.solsavo.com.model;

import java.io.Serializable;
import java.util.List;

public class RedPacketDetailBean implements Serializable {

    /**
     * Counts are kept as strings, so callers must parse them before any arithmetic.
     */
    private String rpTotalCount;
    private String clicksCount;
    /**
     * Null until setList is called; the getter returns the stored list itself rather than a copy.
     */
    private List<ListBean> list;

    public String getRpTotalCount() {
        return rpTotalCount;
    }

    public void setRpTotalCount(String rpTotalCount) {
        this.rpTotalCount = rpTotalCount;
    }

    public String getClicksCount() {
        return clicksCount;
    }

    public void setClicksCount(String clicksCount) {
        this.clicksCount = clicksCount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        /**
         * Each entry holds a receive time, an avatar, an amount, a user name and a remaining
         * value, all as strings.
         */
        private String receiverTime;
        private String headImg;
        private String rpMoney;
        private String userName;
        private String remaining;

        public String getReceiverTime() {
            return receiverTime;
        }

        public void setReceiverTime(String receiverTime) {
            this.receiverTime = receiverTime;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getRpMoney() {
            return rpMoney;
        }

        public void setRpMoney(String rpMoney) {
            this.rpMoney = rpMoney;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getRemaining() {
            return remaining;
        }

        public void setRemaining(String remaining) {
            this.remaining = remaining;
        }
    }
}
