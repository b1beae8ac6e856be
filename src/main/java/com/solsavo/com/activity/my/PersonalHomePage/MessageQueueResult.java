package com.solsavo.com.activity.my.PersonalHomePage;

/**
 * Reply data of the message centre: the unread count of each kind of notice.
 */
public class MessageQueueResult {

    private InfoBean commentInfo;
    private InfoBean fansInfo;
    private InfoBean giveLikeInfo;
    private InfoBean systemInfo;

    public InfoBean getCommentInfo() {
        return commentInfo;
    }

    public InfoBean getFansInfo() {
        return fansInfo;
    }

    public InfoBean getGiveLikeInfo() {
        return giveLikeInfo;
    }

    public InfoBean getSystemInfo() {
        return systemInfo;
    }

    /**
     * Unread count of one kind, as text.
     */
    public static class InfoBean {

        private String amount;

        public String getAmount() {
            return amount;
        }
    }
}
