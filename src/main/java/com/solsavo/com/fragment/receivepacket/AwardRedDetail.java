package com.solsavo.com.fragment.receivepacket;

/**
 * The lottery packet currently on offer. id is the packet id that joining the draw sends as
 * tsrId; the sender fields and content are what the packet shows, named as in
 * TjhbSendRedBaoBean.
 */
public class AwardRedDetail {

    private String id;
    private String senderName;
    private String senderHeadImage;
    private String content;

    public String getId() {
        return id;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderHeadImage() {
        return senderHeadImage;
    }

    public String getContent() {
        return content;
    }
}
