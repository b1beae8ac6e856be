/*
 * Holds the list of red-packet details parsed from the detail response and passed on to the detail
 * activity.
 */
package com.solsavo.com.activity.my.largemerchants.redpacket.detail;

import java.util.List;

public class MerDetailListBean {
    private List<MerDetailBean> taskList;

    public List<MerDetailBean> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<MerDetailBean> taskList) {
        this.taskList = taskList;
    }
}
