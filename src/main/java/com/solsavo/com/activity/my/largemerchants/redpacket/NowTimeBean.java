package com.solsavo.com.activity.my.largemerchants.redpacket;

/**
 * One sending window of a timed red packet task.
 */
public class NowTimeBean {

    private String currentStartTime;
    private String currentEndTime;

    public String getCurrentStartTime() {
        return currentStartTime;
    }

    public String getCurrentEndTime() {
        return currentEndTime;
    }
}
