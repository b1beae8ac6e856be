/*
 * Holds the record list parsed from the response data; the presenter casts to it and passes it on
 * to the activity.
 */
package com.solsavo.com.activity.my.largemerchants.redpacket;

import java.util.List;

public class MerRedPacketRecordList {

    private List<MerRedPacketRecordBean> taskList;

    public List<MerRedPacketRecordBean> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<MerRedPacketRecordBean> taskList) {
        this.taskList = taskList;
    }
}
