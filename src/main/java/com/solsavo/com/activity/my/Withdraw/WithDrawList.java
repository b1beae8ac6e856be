/*
 * Holds the withdrawal records that the record screens receive inside a BaseModel. Each record
 * keeps its time, amount and status code as strings, and the adapters read them through the
 * getters to fill each row.
 */
package com.solsavo.com.activity.my.Withdraw;

import java.util.List;

public class WithDrawList {
    /**
     * This is an inner, non-static class, so each bean belongs to a WithDrawList instance. The
     * adapters display all three fields without parsing them.
     */
    public class WidthDrawBean
    {
        private String recordtime;
        private String cashOutMoney;
        /**
         * The adapters turn codes "0" to "4" into text labels and show any other value unchanged.
         */
        private String orderStatus;


        public String getRecordtime() {
            return recordtime;
        }

        public void setRecordtime(String recordtime) {
            this.recordtime = recordtime;
        }

        public String getCashOutMoney() {
            return cashOutMoney;
        }

        public void setCashOutMoney(String cashOutMoney) {
            this.cashOutMoney = cashOutMoney;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }
    }

    /**
     * WithDrawRecordActivity2 calls size() on this list to choose between showing the list and
     * showing its empty view.
     */
    private List<WidthDrawBean> cashoutrecordlist;

    public List<WidthDrawBean> getCashoutrecordlist() {
        return cashoutrecordlist;
    }

    public void setCashoutrecordlist(List<WidthDrawBean> cashoutrecordlist) {
        this.cashoutrecordlist = cashoutrecordlist;
    }
}
