package com.solsavo.com.activity.my.largemerchants.redpacket.detail;

/**
 * One task of a timed red packet in detail: hbje is the amount, hbzs the packet count, hblqs the
 * count received, wz the range in kilometres. type "1" is a one-off task, shown with createTime;
 * others repeat repeatCount days between startTime and endTime.
 */
public class MerDetailBean {

    private String taskName;
    private String status;
    private String hbje;
    private String hbzs;
    private String hblqs;
    private String wz;
    private String type;
    private String createTime;
    private String repeatCount;
    private String startTime;
    private String endTime;

    public String getTaskName() {
        return taskName;
    }

    public String getStatus() {
        return status;
    }

    public String getHbje() {
        return hbje;
    }

    public String getHbzs() {
        return hbzs;
    }

    public String getHblqs() {
        return hblqs;
    }

    public String getWz() {
        return wz;
    }

    public String getType() {
        return type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRepeatCount() {
        return repeatCount;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
