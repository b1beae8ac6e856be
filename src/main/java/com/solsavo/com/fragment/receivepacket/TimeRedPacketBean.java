package com.solsavo.com.fragment.receivepacket;

/**
 * Amount received from a timed red packet, in coins as text.
 */
public class TimeRedPacketBean {

    private String amount;

    public String getAmount() {
        return amount;
    }
}
