/*
 * Holds four string values read and written through plain getters and setters, with no parsing or
 * checks, so each field stays null until its setter runs and callers must interpret the text
 * themselves.
 */
package com.solsavo.com.fragment.receivepacket;

public class AwardTimeBean {
    private String countDown;//开奖时间倒计时
    private String remindDuration;
    private String remindBeforeStart;
    /**
     * Kept as a String rather than a boolean, so any yes or no meaning depends on how callers
     * compare the text.
     */
    private String isJoined;

    public String getRemindBeforeStart() {
        return remindBeforeStart;
    }

    public String getRemindDuration() {
        return remindDuration;
    }

    public void setRemindDuration(String remindDuration) {
        this.remindDuration = remindDuration;
    }

    public String getIsJoined() {
        return isJoined;
    }

    public void setIsJoined(String isJoined) {
        this.isJoined = isJoined;
    }

    public void setRemindBeforeStart(String remindBeforeStart) {
        this.remindBeforeStart = remindBeforeStart;
    }

    public String getCountDown() {
        return countDown;
    }

    public void setCountDown(String countDown) {
        this.countDown = countDown;
    }
}
