package com.solsavo.com.fragment.receivepacket;

import java.util.List;

/**
 * Seven-day login gift status. signDay lists the sign-ins made, the last signId being the number
 * of days signed; signList describes the seven days and must not be empty.
 */
public class SignBean {

    private List<SignDayBean> signDay;
    private List<SignListBean> signList;

    public List<SignDayBean> getSignDay() {
        return signDay;
    }

    public List<SignListBean> getSignList() {
        return signList;
    }

    public static class SignDayBean {

        private String signId;

        public String getSignId() {
            return signId;
        }
    }

    /**
     * One day of the seven: its id (sent when signing in), day number "1".."7", award type ("0" a
     * red packet, otherwise VIP) and time, epoch milliseconds as text.
     */
    public static class SignListBean {

        private String id;
        private String signDay;
        private String awardType;
        private String time;

        public String getId() {
            return id;
        }

        public String getSignDay() {
            return signDay;
        }

        public String getAwardType() {
            return awardType;
        }

        public String getTime() {
            return time;
        }
    }
}
