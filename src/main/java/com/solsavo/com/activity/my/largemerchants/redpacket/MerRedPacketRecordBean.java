package com.solsavo.com.activity.my.largemerchants.redpacket;

import java.util.List;

/**
 * One timed red packet task of a merchant or store. status is "0" done, "1" running, "2" not
 * started, "3" paused; date is its day (yyyy-MM-dd); the time fields are HH:mm:ss and "" when there
 * is no such window.
 */
public class MerRedPacketRecordBean {

    private String id;
    private String taskName;
    private String status;
    private String date;
    private String currentStartTime;
    private String currentEndTime;
    private String nextStartTime;
    private String nextEndTime;
    private String lastStartTime;
    private String lastEndTime;
    private List<NowTimeBean> timeList;

    public String getId() {
        return id;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }

    public String getCurrentStartTime() {
        return currentStartTime;
    }

    public String getCurrentEndTime() {
        return currentEndTime;
    }

    public String getNextStartTime() {
        return nextStartTime;
    }

    public String getNextEndTime() {
        return nextEndTime;
    }

    public String getLastStartTime() {
        return lastStartTime;
    }

    public String getLastEndTime() {
        return lastEndTime;
    }

    public List<NowTimeBean> getTimeList() {
        return timeList;
    }
}
