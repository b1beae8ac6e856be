package com.solsavo.com.model;

import com.solsavo.com.fragment.openedredpacketfragment.TimingRedPacket;
import com.solsavo.com.fragment.openedredpacketfragment.TjhbSendRedBaoBean;

import java.util.List;

/**
 * Red packets visible around the current position: the ordinary ones in redBaolist and the timed
 * ones in timingRedBaoList. Both lists are expected in every reply; a missing key leaves the list
 * null.
 */
public class LocationRedPacketBean {

    private List<TjhbSendRedBaoBean> redBaolist;
    private List<TimingRedPacket> timingRedBaoList;

    public List<TjhbSendRedBaoBean> getRedBaolist() {
        return redBaolist;
    }

    public List<TimingRedPacket> getTimingRedBaoList() {
        return timingRedBaoList;
    }

    /**
     * Only named as a field type; the entries of redBaolist are TjhbSendRedBaoBean, so this type
     * carries no values.
     */
    public static class RedBaolistBean {

    }
}
